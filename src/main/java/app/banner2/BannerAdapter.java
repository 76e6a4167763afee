/*
 * Feeds a RecyclerView of banner cards. onCreateViewHolder picks a large or standard card layout
 * from the style chosen at construction, or a spacer for any other view type. onBindViewHolder
 * then fills the card from the Banner at that position. Both banners and itemCount are public and
 * start empty, so the caller must assign them, and while banners is non-null must keep itemCount
 * no larger than banners.size(). Every card sends taps through a BannerClickListener to the
 * listener given at construction.
 */
package app.banner2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;

import app.binding.ItemBannerImageMiniBinding;
import app.cafe.model.BannerLayout;
import app.cafe.model.LinkType;
import common.SpaceViewHolder;
import app.login3.Helpers;
import app.widget.ImageViewsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source list read by position in onBindViewHolder. While it is null, each card binds as if
     * its banner were absent: the action icon is shown and the enrolment label is hidden.
     */
    public List<Banner> banners;

    /**
     * Chooses the card layout in onCreateViewHolder: StaticLarge gives the large layout, and every
     * other value, null included, gives the standard one.
     */
    public final BannerLayout style;

    /**
     * Passed to each card's click handler. It may be null, in which case taps do nothing.
     */
    public final BannerCarousel.OnBannerClickListener listener;

    /**
     * Row count reported by getItemCount and the upper bound used by getItemViewType. It is not
     * derived from banners, so it must be updated whenever that list is replaced.
     */
    public int itemCount;

    /**
     * Fills a card from banners.get(position). SpaceViewHolder rows match neither branch and are
     * left untouched. The two branches differ only in holder type and in the click-listener type
     * code: 1 for standard cards and 0 for large ones.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Banner item;
        if (holder instanceof BannerViewHolder) {
            // A null list gives a null banner, and every read below then falls back to null or
            // false instead of failing.
            if (banners == null) item = null;
            else item = banners.get(position);
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            BannerCarousel.OnBannerClickListener listener = this.listener;
            View itemView = viewHolder.itemView;

            String image = null;
            // The card image uses the banner's high-resolution URL, or null when the banner or its
            // image is missing.
            if (item != null && item.image != null) {
                BaseImage baseImage = item.image;
                image = baseImage.highImageUrl;
            }
            LinkType actionType = item == null ? null : item.getActionType();
            String actionImage = null;
            if (item != null && item.actionImage != null) {
                BaseImage baseImage = item.actionImage;
                actionImage = baseImage.highImageUrl;
            }
            boolean isEnrolled = item == null ? false : item.isEnrolled;
            ImageView ivImage = viewHolder.binding.ivImage;
            Intrinsics.checkNotNullExpressionValue(ivImage, "itemBinding.ivImage");
            ProgressBar progressImage = viewHolder.binding.progressImage;
            Intrinsics.checkNotNullExpressionValue(progressImage, "itemBinding.progressImage");
            ImageViewsKt.loadUrlWithPlaceholder(ivImage, image, progressImage);

            // None and MKA hide the action icon. Any other type, including the null type of a
            // missing banner, loads actionImage and shows the icon. Both branches set visibility
            // because a recycled view keeps whatever the previous banner left.
            if (actionType == LinkType.None || actionType == LinkType.MKA) {
                ImageView iv = viewHolder.binding.ivAction;
                Intrinsics.checkNotNullExpressionValue(iv, "itemBinding.ivAction");
                Helpers.gone(iv);
            }
            else {
                ImageView ivAction = viewHolder.binding.ivAction;
                Intrinsics.checkNotNullExpressionValue(ivAction, "itemBinding.ivAction");
                ImageViewsKt.loadUrlAsBitmap(ivAction, actionImage);
                ImageView ivAction2 = viewHolder.binding.ivAction;
                Intrinsics.checkNotNullExpressionValue(ivAction2, "itemBinding.ivAction");
                Helpers.visible(ivAction2);
            }

            // Enrolled banners show the text from getEnrolledText with this card's Context, and
            // the rest hide the label, again resetting state left by an earlier bind.
            if (!isEnrolled) {
                TextView tvEnroll = viewHolder.binding.tvEnroll;
                Intrinsics.checkNotNullExpressionValue(tvEnroll, "itemBinding.tvEnroll");
                Helpers.gone(tvEnroll);
            }
            else {
                String enrolledText = item == null ? null : item.getEnrolledText(itemView.getContext());
                viewHolder.binding.tvEnroll.setText(enrolledText);
                TextView tvEnroll = viewHolder.binding.tvEnroll;
                Intrinsics.checkNotNullExpressionValue(tvEnroll, "itemBinding.tvEnroll");
                Helpers.visible(tvEnroll);
            }

            // A new listener is made on every bind and captures this banner, so a recycled card
            // never reports the banner it showed before.
            itemView.setOnClickListener(new BannerClickListener(listener, item, 1));
        }
        else if (holder instanceof LargeBannerViewHolder) {
            // Same null-list fallback as the standard branch.
            if (banners == null) item = null;
            else item = banners.get(position);
            LargeBannerViewHolder viewHolder = (LargeBannerViewHolder) holder;
            BannerCarousel.OnBannerClickListener listener = this.listener;
            View itemView = viewHolder.itemView;

            String image = null;
            if (item != null && item.image != null) {
                BaseImage baseImage = item.image;
                image = baseImage.highImageUrl;
            }
            LinkType actionType = item == null ? null : item.getActionType();
            String actionImage = null;
            if (item != null && item.actionImage != null) {
                BaseImage baseImage = item.actionImage;
                actionImage = baseImage.highImageUrl;
            }
            boolean isEnrolled = item == null ? false : item.isEnrolled;
            ImageView ivImage = viewHolder.binding.ivImage;
            Intrinsics.checkNotNullExpressionValue(ivImage, "itemBinding.ivImage");
            ProgressBar progressImage = viewHolder.binding.progressImage;
            Intrinsics.checkNotNullExpressionValue(progressImage, "itemBinding.progressImage");
            ImageViewsKt.loadUrlWithPlaceholder(ivImage, image, progressImage);
            if (actionType == LinkType.None || actionType == LinkType.MKA) {
                ImageView iv = viewHolder.binding.ivAction;
                Intrinsics.checkNotNullExpressionValue(iv, "itemBinding.ivAction");
                Helpers.gone(iv);
            }
            else {
                ImageView ivAction = viewHolder.binding.ivAction;
                Intrinsics.checkNotNullExpressionValue(ivAction, "itemBinding.ivAction");
                ImageViewsKt.loadUrlAsBitmap(ivAction, actionImage);
                ImageView ivAction2 = viewHolder.binding.ivAction;
                Intrinsics.checkNotNullExpressionValue(ivAction2, "itemBinding.ivAction");
                Helpers.visible(ivAction2);
            }
            if (!isEnrolled) {
                TextView tvEnroll = viewHolder.binding.tvEnroll;
                Intrinsics.checkNotNullExpressionValue(tvEnroll, "itemBinding.tvEnroll");
                Helpers.gone(tvEnroll);
            }
            else {
                String enrolledText = item == null ? null : item.getEnrolledText(itemView.getContext());
                viewHolder.binding.tvEnroll.setText(enrolledText);
                TextView tvEnroll = viewHolder.binding.tvEnroll;
                Intrinsics.checkNotNullExpressionValue(tvEnroll, "itemBinding.tvEnroll");
                Helpers.visible(tvEnroll);
            }
            // Type 0 marks the large card. BannerClickListener forwards both codes in the same
            // way.
            itemView.setOnClickListener(new BannerClickListener(listener, item, 0));
        }
    }

    /**
     * Only viewType 2 yields a banner card, chosen by style. Any other value inflates
     * item_space_large into a SpaceViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 2) {
            if (this.style == BannerLayout.StaticLarge) {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_banner_image_large,
                                parent, false);
                // Required children are looked up in the order ivAction, ivImage, progressImage,
                // tvEnroll. The first one absent is named in the NullPointerException below, and
                // no holder is created.
                int missingId;
                ImageView ivAction = (ImageView) ViewBindings.findChildViewById(
                        rootView, R.id.ivAction);
                if (ivAction != null) {
                    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(
                            rootView, R.id.ivImage);
                    if (ivImage != null) {
                        ProgressBar progressImage = (ProgressBar) ViewBindings.findChildViewById(
                                rootView, R.id.progressImage);
                        if (progressImage != null) {
                            TextView tvEnroll = (TextView) ViewBindings.findChildViewById(
                                    rootView, R.id.tvEnroll);
                            if (tvEnroll != null) {
                                // The cast requires the layout's root to be a CardView; otherwise
                                // a ClassCastException is thrown.
                                CardView cardView = (CardView) rootView;
                                ItemBannerImageMiniBinding binding = new ItemBannerImageMiniBinding(cardView,
                                        ivAction, ivImage, progressImage, tvEnroll, 1);
                                return new LargeBannerViewHolder(binding);
                            }
                            else {
                                missingId = R.id.tvEnroll;
                            }
                        }
                        else {
                            missingId = R.id.progressImage;
                        }
                    }
                    else {
                        missingId = R.id.ivImage;
                    }
                }
                else {
                    missingId = R.id.ivAction;
                }
                // getResourceName turns the numeric id into its full resource name for the
                // message.
                String message = "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            } else {
                // Every style other than StaticLarge uses the standard layout and a
                // BannerViewHolder.
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_banner_image,
                                parent, false);
                // Same lookup order and failure as the large branch.
                int missingId;
                ImageView ivAction = (ImageView) ViewBindings.findChildViewById(
                        rootView, R.id.ivAction);
                if (ivAction != null) {
                    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(
                            rootView, R.id.ivImage);
                    if (ivImage != null) {
                        ProgressBar progressImage = (ProgressBar) ViewBindings.findChildViewById(
                                rootView, R.id.progressImage);
                        if (progressImage != null) {
                            TextView tvEnroll = (TextView) ViewBindings.findChildViewById(
                                    rootView, R.id.tvEnroll);
                            if (tvEnroll != null) {
                                CardView cardView = (CardView) rootView;
                                ItemBannerImageMiniBinding binding = new ItemBannerImageMiniBinding(cardView,
                                        ivAction, ivImage, progressImage, tvEnroll, 0);
                                return new BannerViewHolder(binding);
                            }
                            else {
                                missingId = R.id.tvEnroll;
                            }
                        }
                        else {
                            missingId = R.id.progressImage;
                        }
                    }
                    else {
                        missingId = R.id.ivImage;
                    }
                }
                else {
                    missingId = R.id.ivAction;
                }
                String message = "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_space_large, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ace_large, parent, false)");
            return new SpaceViewHolder(view);
        }
    }

    /**
     * Reports the itemCount field, not banners.size().
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Positions 0 to itemCount-1 are banner cards (type 2), and anything outside maps to 1, which
     * onCreateViewHolder turns into a spacer. Example: with itemCount 3, position 2 gives 2 and
     * position 3 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        return (position < 0 || position >= itemCount) ? 1 : 2;
    }

    /**
     * Sets only style and listener. banners stays null and itemCount stays 0 until assigned, so a
     * fresh adapter shows no rows.
     */
    public BannerAdapter(BannerLayout style, BannerCarousel.OnBannerClickListener listener) {
        this.style = style;
        this.listener = listener;
    }
}
