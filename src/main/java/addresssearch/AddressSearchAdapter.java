/*
 * Shows address search results in a RecyclerView, one row per Address, and reports a tapped row's
 * Address to an OnAddressClickListener. onCreateViewHolder inflates a row and binds its three
 * child views, and onBindViewHolder fills them from the list at that position. getItemCount
 * returns the public itemCount field, not the list size, so whoever sets addresses must also set
 * itemCount. While addresses is non-null, itemCount must not exceed the list's size, or
 * get(position) throws.
 */
package addresssearch;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;

import app.binding2.LayoutBinding;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import app.login3.Helpers;

public final class AddressSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Row count given to RecyclerView, set directly by callers and never derived from addresses.
    */
   public int itemCount;
   /**
    * May be null, in which case rows are bound without setting any text, click or divider.
    */
   public List<? extends Address> addresses;
   public final OnAddressClickListener listener;

   public AddressSearchAdapter(OnAddressClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.itemCount;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof AddressViewHolder) {
         List<? extends Address> addresses = this.addresses;
         Address address;
         if (addresses != null) {
            // The position indexes the list directly, so it must be below the list's size.
            address = addresses.get(position);
         } else {
            address = null;
         }

         boolean isFirst;
         if (position == 0) {
            isFirst = true;
         } else {
            isFirst = false;
         }

         AddressViewHolder viewHolder = (AddressViewHolder) holder;
         OnAddressClickListener listener = this.listener;
         if (address != null) {
            ((TextView) viewHolder.binding.title).setText(address.getFeatureName());
            ((TextView) viewHolder.binding.content).setText(address.getAddressLine(0));
            LinearLayout root = viewHolder.binding.getLinearRoot();
            // The action captures the address bound now, so a later rebind of this holder replaces
            // what a click reports.
            Helpers.setOnClick(root, new AddressSelectAction(listener, address));
            // the first row hides its divider line
            if (isFirst) {
               View line = (View) viewHolder.binding.line;
               Helpers.gone(line);
            } else {
               // Set back to visible because a recycled holder may come from position 0, where the
               // line was hidden.
               Helpers.visible((View) viewHolder.binding.line);
            }
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_search_result, parent, false);
      // Tracks the ID being looked up at each step, so the exception names the first missing child
      // in the order line, tvContent, tvTitle.
      int missingId = R.id.line;
      View line = ViewBindings.findChildViewById(view, R.id.line);
      if (line != null) {
         missingId = R.id.tvContent;
         TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
         if (content != null) {
            missingId = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (title != null) {
               // The inflated root must be a LinearLayout for this cast to succeed.
               LayoutBinding binding = new LayoutBinding((LinearLayout) view, line, content, title);
               return new AddressViewHolder(binding);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      // Reached when any of the three children is absent, e.g. a layout without tvContent reports
      // that name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Callback that receives the Address of the tapped row.
    */
   public interface OnAddressClickListener {
      void onAddressClick(Address address);
   }
}
