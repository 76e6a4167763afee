package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a list's spacer row (the item_space layouts): a view with nothing to bind. */
public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(View itemView) {
        super(itemView);
    }
}
