/*
 * Holds one day row's d_2 binding, passing binding.H, cast to LinearLayout, as the item view.
 */
package app.store.schedule;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.d_2;

public final class AvailableDayViewHolder extends RecyclerView.ViewHolder {

    public final d_2 binding;

    public AvailableDayViewHolder(d_2 binding) {
        super((LinearLayout) binding.H);
        this.binding = binding;
    }
}
