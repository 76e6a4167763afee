package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_store_location}, one store row of the store list: name, address,
 * opening status and hours, pre-order tag, driving / walking icons with the distance, and the
 * expandable info / navigation / share buttons. StoreListAdapter builds it.
 */
public final class StoreLocationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView btnInfo;
    public final ImageView btnNavigation;
    public final ImageView btnShare;
    public final ConstraintLayout groupDetail;
    public final ImageView ivDriving;
    public final ImageView ivWalking;
    public final View line;
    public final TextView tvDetail;
    public final TextView tvDistance;
    public final TextView tvPreOrder;
    public final TextView tvStoreAvailable;
    public final TextView tvTime;
    public final TextView tvTitle;

    /**
     * Arguments follow the view ids in alphabetical order; imageView19, imageView21 and imageView24
     * are not kept.
     */
    public StoreLocationBinding(ConstraintLayout root, ImageView btnInfo, ImageView btnNavigation,
            ImageView btnShare, ConstraintLayout groupDetail, ImageView imageView19,
            ImageView imageView21, ImageView imageView24, ImageView ivDriving, ImageView ivWalking,
            View line, TextView tvDetail, TextView tvDistance, TextView tvPreOrder,
            TextView tvStoreAvailable, TextView tvTime, TextView tvTitle) {
        this.root = root;
        this.btnInfo = btnInfo;
        this.btnNavigation = btnNavigation;
        this.btnShare = btnShare;
        this.groupDetail = groupDetail;
        this.ivDriving = ivDriving;
        this.ivWalking = ivWalking;
        this.line = line;
        this.tvDetail = tvDetail;
        this.tvDistance = tvDistance;
        this.tvPreOrder = tvPreOrder;
        this.tvStoreAvailable = tvStoreAvailable;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
