/*
 * Shows promotion details as RecyclerView rows, each with an image, localized title, date and
 * content. The owner sets promotions and itemCount. onCreateViewHolder inflates item_stamp_detail,
 * checks its four required child views and wraps them in a ToolbarBinding held by
 * StampDetailViewHolder. onBindViewHolder fills those views and makes the whole row tappable
 * through a StampDetailClickCallback that gives the promotion's stampId to the listener.
 */
package stamp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.promotion.PromotionDetail;

import java.util.List;

import app.login3.Helpers;
import ui.ToolbarBinding;
import app.widget.ImageViewsKt;

public final class StampDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the stampId of the tapped promotion row, which may be null.
     */
    public interface OnDetailStampClickListener {
        void onStampClick(Integer stampId);
    }

    public final OnDetailStampClickListener listener;
    /**
     * Row count reported to RecyclerView. When promotions is non-null it must stay within
     * promotions.size(), since binding reads promotions.get(position).
     */
    public int itemCount;
    /**
     * If this is null, rows bind nothing and recycled rows keep their old content.
     */
    public List<PromotionDetail> promotions;

    public StampDetailAdapter(final OnDetailStampClickListener listener) {
        this.listener = listener;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stamp_detail, parent, false);
        // Each view's id is recorded before its lookup, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.ivStamp;
        final ImageView ivStamp = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStamp);
        if (ivStamp != null) {
            missingId = R.id.tvDate;
            final TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
            if (tvDate != null) {
                missingId = R.id.tvDetail;
                final TextView tvDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvDetail);
                if (tvDetail != null) {
                    missingId = R.id.tvTitle;
                    final TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The inflated root must be a ConstraintLayout for this cast to succeed.
                        final ToolbarBinding binding = new ToolbarBinding((ConstraintLayout) view, ivStamp, tvDate, tvDetail, tvTitle);
                        return new StampDetailViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are skipped.
        if (!(holder instanceof StampDetailViewHolder)) return;

        final PromotionDetail promotion = (promotions == null) ? null : promotions.get(position);
        final ToolbarBinding binding = ((StampDetailViewHolder) holder).binding;
        final OnDetailStampClickListener listener = this.listener;
        final View itemView = holder.itemView;

        if (promotion != null) {
            final Integer stampId = promotion.stampId;
            final BaseImage image = promotion.image;
            // A missing image yields a null URL, which is still passed to the loader.
            final String imageUrl = image != null ? image.highImageUrl : null;
            final Context titleContext = itemView.getContext();
            // Title, date and content each come from the promotion's localized getters using the
            // row's context.
            final String title = promotion.getLocalizedTitle(titleContext);
            final Context dateContext = itemView.getContext();
            final String date = promotion.getLocalizedDate(dateContext);
            final Context detailContext = itemView.getContext();
            final String detail = promotion.getLocalizedContent(detailContext);

            ImageViewsKt.loadUrlAsBitmap((ImageView) binding.ivStamp, imageUrl);
            ((TextView) binding.tvTitle).setText(title);
            ((TextView) binding.tvDate).setText(date);
            ((TextView) binding.tvDetail).setText(detail);

            // Unlike campaign rows, the tap target here is the whole itemView; the stampId is
            // captured at bind time.
            Helpers.setDebouncedClickListener(itemView, new StampDetailClickCallback(listener, stampId));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the externally set count rather than the list size.
        return itemCount;
    }

}
