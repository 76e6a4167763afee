/*
 * Shows stamp campaigns as RecyclerView rows. Each row has a localized title, a "filled / limit"
 * count, a nested five-column grid of stamp slots, and the linked promotion's image, title, date
 * and content. The owner sets stamps and itemCount. onCreateViewHolder inflates
 * item_stamp_campaign, checks every required child view and wraps them in a StampCampaignBinding
 * held by a StampCampaignViewHolder. onBindViewHolder fills those views, builds a fresh
 * StampGridAdapter for the row, and wires a StampCampaignClickCallback that passes the row's
 * stampId to the listener.
 */
package stamp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import com.or.cafe_amazon.model.stamp.Stamp;

import java.util.List;

import app.permission.BaseActivity;
import binding.StampCampaignBinding;
import app.login3.Helpers;
import app.home.NetworkUtilKt;
import app.orderhistory2.CurveUtil;
import app.widget.ImageViewsKt;

public final class StampCampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the stampId the tapped row held when it was bound; being an Integer, it can be
     * null.
     */
    public interface OnCampaignStampClickListener {
        void onStampClick(Integer stampId);
    }

    public final OnCampaignStampClickListener listener;
    /**
     * Row count reported to RecyclerView and set separately from stamps, so when stamps is
     * non-null it must not exceed stamps.size(), or get(position) in onBindViewHolder throws.
     */
    public int itemCount;
    /**
     * When this is null every row binds nothing, and a recycled row keeps whatever it last showed.
     */
    public List<Stamp> stamps;

    public StampCampaignAdapter(final OnCampaignStampClickListener listener) {
        this.listener = listener;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stamp_campaign, parent, false);
        // missingId is set to each view's id just before that view is looked up, so the first
        // lookup that returns null leaves its own id here for the exception; a layout lacking
        // tvDate, for example, fails with tvDate's resource name.
        int missingId = R.id.itemPromotion;
        final ConstraintLayout itemPromotion = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.itemPromotion);
        if (itemPromotion != null) {
            missingId = R.id.ivStamp;
            final ImageView ivStamp = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStamp);
            if (ivStamp != null) {
                missingId = R.id.rvStamp;
                final RecyclerView rvStamp = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvStamp);
                if (rvStamp != null) {
                    missingId = R.id.tvCurrentStamp;
                    final TextView tvCurrentStamp = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentStamp);
                    if (tvCurrentStamp != null) {
                        missingId = R.id.tvDate;
                        final TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                        if (tvDate != null) {
                            missingId = R.id.tvDetail;
                            final TextView tvDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvDetail);
                            if (tvDetail != null) {
                                missingId = R.id.tvStampDetailTitle;
                                final TextView tvStampDetailTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvStampDetailTitle);
                                if (tvStampDetailTitle != null) {
                                    missingId = R.id.tvStampTitle;
                                    final TextView tvStampTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvStampTitle);
                                    if (tvStampTitle != null) {
                                        missingId = R.id.tvTitle;
                                        final TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            missingId = R.id.tvTotalStamp;
                                            final TextView tvTotalStamp = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalStamp);
                                            if (tvTotalStamp != null) {
                                                // The inflated root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                final StampCampaignBinding binding = new StampCampaignBinding((LinearLayout) view,
                                                        itemPromotion, ivStamp, rvStamp, tvCurrentStamp, tvDate, tvDetail,
                                                        tvStampDetailTitle, tvStampTitle, tvTitle, tvTotalStamp);
                                                return new StampCampaignViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups above returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof StampCampaignViewHolder)) return;

        final Stamp stamp = (stamps == null) ? null : stamps.get(position);
        final StampCampaignBinding binding = ((StampCampaignViewHolder) holder).binding;
        final OnCampaignStampClickListener listener = this.listener;
        final View itemView = holder.itemView;

        if (stamp != null) {
            final Integer stampId = stamp.stampId;
            // These two counts feed both the text and the grid below; stamp 7 with limitStamp 12
            // reads "7 /" followed by " 12".
            final int filledCount = CurveUtil.unboxOrZero(stamp.stamp);
            final int limitStamp = CurveUtil.unboxOrZero(stamp.limitStamp);

            // Thai text is used unless the hosting activity reports another language
            final Context context = itemView.getContext();
            final BaseActivity activity = context instanceof BaseActivity ? (BaseActivity) context : null;
            // A context that is not a BaseActivity counts as Thai. If getLanguage returns null,
            // String.valueOf yields "null", which is not "th", so the English title is picked.
            final String title = NetworkUtilKt.ifNullOrEmpty(
                    "th".equals(String.valueOf(activity == null ? "th" : (Object) activity.getLanguage()))
                            ? stamp.stampTitleTh : stamp.stampTitleEn, "");
            // The same language test is repeated to choose between the Thai and English promotion
            // title fields.
            final Context detailContext = itemView.getContext();
            final BaseActivity detailActivity = detailContext instanceof BaseActivity ? (BaseActivity) detailContext : null;
            final String detailTitle = NetworkUtilKt.ifNullOrEmpty(
                    "th".equals(String.valueOf(detailActivity == null ? "th" : (Object) detailActivity.getLanguage()))
                            ? stamp.promotionTitleTh : stamp.promotionTitleEn, "");

            // imageUrl stays null when the stamp has no promotion or the promotion has no image,
            // and it is still handed to loadUrl.
            final PromotionDetail promotion = stamp.promotion;
            final BaseImage image = promotion == null ? null : promotion.image;
            String imageUrl = null;
            if (image != null) {
                imageUrl = image.highImageUrl;
            }

            ((TextView) binding.tvStampTitle).setText(title);
            // Together with tvTotalStamp this reads as "filled / limit".
            binding.tvCurrentStamp.setText(filledCount + " /");
            ((TextView) binding.tvTotalStamp).setText(" " + limitStamp);
            binding.tvStampDetailTitle.setText(detailTitle);

            // A new grid adapter is built on every bind, so a recycled row never carries over the
            // previous stamp's counts. With five columns, limitStamp 12 lays out as rows of 5, 5
            // and 2, and filledCount 7 makes the first seven slots opaque.
            final StampGridAdapter stampAdapter = new StampGridAdapter();
            stampAdapter.filledCount = filledCount;
            stampAdapter.itemCount = limitStamp;
            stampAdapter.notifyDataSetChanged();

            ((RecyclerView) binding.rvStamp).setLayoutManager(new GridLayoutManager(itemView.getContext(), 5, GridLayoutManager.VERTICAL, false));
            ((RecyclerView) binding.rvStamp).setAdapter(stampAdapter);

            // When the stamp has no promotion, the three promotion text views are set to null and
            // show nothing.
            ImageViewsKt.loadUrl(binding.ivStamp, imageUrl);
            ((TextView) binding.tvTitle).setText(promotion == null ? null : promotion.getLocalizedTitle(itemView.getContext()));
            binding.tvDate.setText(promotion == null ? null : promotion.getLocalizedDate(itemView.getContext()));
            binding.tvDetail.setText(promotion == null ? null : promotion.getLocalizedContent(itemView.getContext()));

            // Only the itemPromotion area takes the tap. The callback captures this bind's
            // stampId, so the id delivered matches what the row showed.
            Helpers.setDebouncedClickListener((ConstraintLayout) binding.itemPromotion,
                    new StampCampaignClickCallback(listener, stampId));
        }
    }

    @Override
    public int getItemCount() {
        // Uses the externally set count, not the size of stamps.
        return itemCount;
    }

}
