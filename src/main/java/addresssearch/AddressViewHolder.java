/*
 * Holder that keeps the row binding so the adapter can reach title, content and divider views; the
 * binding's root becomes itemView.
 */
package addresssearch;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LayoutBinding;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
   public final LayoutBinding binding;

   public AddressViewHolder(LayoutBinding binding) {
      super(binding.getLinearRoot());
      this.binding = binding;
   }
}
