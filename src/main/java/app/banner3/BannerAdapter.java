/*
 * Shows a list of banners as mini image cards in a RecyclerView. getItemCount reports the public
 * itemCount field, and getItemViewType maps positions from 0 to itemCount-1 to type 2, which
 * onCreateViewHolder inflates into a card whose child views are looked up and checked one by one;
 * other types get a spacer holder. onBindViewHolder reads the banner at the same position from the
 * public banners list, loads its image and action icon, toggles the enrolled label, and routes
 * item clicks to the listener through DispatchClickListener. Callers assign itemCount and banners
 * directly.
 */
package app.banner3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;

import androidx.viewbinding.ViewBindings;

import app.binding.ItemBannerImageMiniBinding;

import app.cafe.model.LinkType;

import app.ui.listeners.DispatchClickListener;

import app.widget.ImageViewsKt;

import app.login3.Helpers;

import common.SpaceViewHolder;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; it is handed unchanged to the DispatchClickListener of each bound item.
     */
    @Nullable
    public final OnBannerClickListener clickListener;

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    /**
     * Item count reported to RecyclerView; it is not derived from banners, while binding reads
     * banners at each position below it.
     */
    public int itemCount;
    @Nullable
    public List<Banner> banners;

    public BannerAdapter(@Nullable OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is the banner card, the type getItemViewType returns for positions inside
        // itemCount.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_banner_image_mini, parent, false);
            // id of the view that is checked next, reported if it is missing
            int missingId = R.id.ivAction;
            // Each required child is looked up in turn, and missingId always holds the id of the
            // one being checked, so a layout lacking tvEnroll ends in an exception naming
            // R.id.tvEnroll.
            ImageView ivAction = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAction);
            if (ivAction != null) {
                missingId = R.id.ivImage;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
                if (ivImage != null) {
                    missingId = R.id.progressImage;
                    ProgressBar progressImage = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressImage);
                    if (progressImage != null) {
                        missingId = R.id.tvEnroll;
                        TextView tvEnroll = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnroll);
                        if (tvEnroll != null) {
                            // The layout root is cast to CardView, so item_banner_image_mini must
                            // have a CardView root or a ClassCastException follows.
                            CardView root = (CardView) view;
                            ItemBannerImageMiniBinding binding = new ItemBannerImageMiniBinding(
                                    root, ivAction, ivImage, progressImage, tvEnroll, 2);
                            return new BannerViewHolder(binding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // spacer item for every other view type
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_space_large, parent, false);
        return new SpaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // The list is indexed directly by adapter position; a null list yields a null banner,
            // which leaves every derived value below null or false.
            Banner banner = (banners == null) ? null : banners.get(position);
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            final OnBannerClickListener listener = this.clickListener;

            View view = holder.itemView;
            // Only the high-resolution URLs of the banner image and the action image are used.
            String imageUrl = banner == null || banner.image == null ? null : banner.image.highImageUrl;
            LinkType linkType = banner == null ? null : banner.getActionType();
            String iconImageUrl = banner == null || banner.actionImage == null ? null : banner.actionImage.highImageUrl;
            boolean isEnrolled = banner != null && banner.isEnrolled;

            ImageView ivImage = viewHolder.binding.ivImage;

            // load ivImage
            ImageViewsKt.loadUrlWithPlaceholder(ivImage, imageUrl, viewHolder.binding.progressImage);

            // action icon is hidden for None and MKA links
            if (linkType == LinkType.None || linkType == LinkType.MKA) {
                Helpers.gone(viewHolder.binding.ivAction);
            } else {
                ImageViewsKt.loadUrlAsBitmap(viewHolder.binding.ivAction, iconImageUrl);
                Helpers.visible(viewHolder.binding.ivAction);
            }

            // show enrolled text
            if (isEnrolled) {
                String enrolledText = banner == null ? null : banner.getEnrolledText(view.getContext());
                viewHolder.binding.tvEnroll.setText(enrolledText);
                Helpers.visible(viewHolder.binding.tvEnroll);
            } else {
                Helpers.gone(viewHolder.binding.tvEnroll);
            }

            // click
            view.setOnClickListener(new DispatchClickListener(listener, banner));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With itemCount 3, positions 0 to 2 give type 2; type 1 comes only from positions outside
        // that range.
        return position >= 0 && position < itemCount ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
