package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_stamp_detail}, one promotion row on a stamp campaign's detail list:
 * stamp image, title, date and detail text. StampDetailAdapter builds it.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivStamp;
    public final TextView tvDate;
    public final TextView tvDetail;
    public final TextView tvTitle;

    public ToolbarBinding(ConstraintLayout root, ImageView ivStamp, TextView tvDate,
            TextView tvDetail, TextView tvTitle) {
        this.root = root;
        this.ivStamp = ivStamp;
        this.tvDate = tvDate;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
