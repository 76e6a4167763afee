package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the three banner cells that share one set of views: {@code item_banner_image},
 * {@code item_banner_image_large} and {@code item_banner_image_mini}. Each is a CardView with the
 * banner image, its loading spinner, an action icon and an enroll label. The banner adapters build
 * it.
 */
public final class ItemBannerImageMiniBinding implements ViewBinding {
    public final CardView root;

    public final ImageView ivAction;
    public final ImageView ivImage;
    public final ProgressBar progressImage;
    public final TextView tvEnroll;

    /**
     * The trailing int tells the three layouts apart (1 large, 0 standard, 2 mini, as the adapters
     * pass it); nothing reads it, so it is not kept.
     */
    public ItemBannerImageMiniBinding(CardView root, ImageView ivAction, ImageView ivImage,
            ProgressBar progressImage, TextView tvEnroll, int variant) {
        this.root = root;
        this.ivAction = ivAction;
        this.ivImage = ivImage;
        this.progressImage = progressImage;
        this.tvEnroll = tvEnroll;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
