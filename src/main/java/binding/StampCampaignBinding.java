/*
 * Keeps direct references to the views of one stamp campaign card, so the code filling a card can
 * set its texts, stamp image and stamp grid without searching the view tree again. Every view
 * arrives already found through the constructor, and getRoot hands back the outer LinearLayout.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_stamp_campaign}, one stamp campaign card: the promotion header
 * (image, title, date, detail), stamp counts, and the grid of stamps. StampCampaignAdapter builds
 * it.
 */
public final class StampCampaignBinding implements ViewBinding {
    public final LinearLayout root;

    public final ConstraintLayout itemPromotion;
    public final ImageView ivStamp;
    public final RecyclerView rvStamp;
    public final TextView tvCurrentStamp;
    public final TextView tvDate;
    public final TextView tvDetail;
    public final TextView tvStampDetailTitle;
    public final TextView tvStampTitle;
    public final TextView tvTitle;
    public final TextView tvTotalStamp;

    /**
     * Takes each view ready-made and checks none for null, so the caller must have found every one
     * under root before building the binding.
     */
    public StampCampaignBinding(LinearLayout root, ConstraintLayout itemPromotion,
            ImageView ivStamp, RecyclerView rvStamp, TextView tvCurrentStamp, TextView tvDate,
            TextView tvDetail, TextView tvStampDetailTitle, TextView tvStampTitle,
            TextView tvTitle, TextView tvTotalStamp) {
        this.root = root;
        this.itemPromotion = itemPromotion;
        this.ivStamp = ivStamp;
        this.rvStamp = rvStamp;
        this.tvCurrentStamp = tvCurrentStamp;
        this.tvDate = tvDate;
        this.tvDetail = tvDetail;
        this.tvStampDetailTitle = tvStampDetailTitle;
        this.tvStampTitle = tvStampTitle;
        this.tvTitle = tvTitle;
        this.tvTotalStamp = tvTotalStamp;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
