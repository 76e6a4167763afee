/*
 * Holds the views of one banner row and fills a single diagram slot from a banner: the banner's
 * high-resolution image is loaded with Glide while a progress bar shows, the action image and
 * enroll text are shown or hidden from the link type and enrolment flag, and a debounced click on
 * the image reports the banner to the listener. A null banner gives a null image URL, hides the
 * action image and enroll text, and makes a click report null.
 */
package app.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.base.BaseImage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.LayoutBinding;
import app.cafe.model.LinkType;
import kotlin.Unit;
import app.login3.Helpers;
import app.widget.HideViewOnLoadListener;
import app.widget.ImageViewsKt;

public final class BannerRowViewHolder extends RecyclerView.ViewHolder {

    public final LayoutBinding binding;

    public BannerRowViewHolder(LayoutBinding binding) {
        // The binding's ConstraintLayout root becomes this holder's itemView.
        super(binding.getConstraintRoot());
        this.binding = (LayoutBinding) binding;
    }

    public void bindBanner(View itemView, Banner banner, ImageView imageView, ImageView imgActionBtn, TextView txtEnroll, ProgressBar progressBar, final BannerRowAdapter.OnBannerClickListener listener) {
        String urlImage;
        BaseImage actionImage;
        String enrollText = null;
        String string = null;
        BaseImage image;
        if (banner != null && (image = banner.image) != null) {
            string = image.highImageUrl;
        }
        String imageUrl = string;
        LinkType linkType = banner == null ? null : banner.getActionType();
        boolean isEnrolled = banner == null ? false : banner.isEnrolled;

        // If building or starting the request throws, the bar is hidden, the trace printed, and
        // the rest of the slot is still bound.
        try {
            progressBar.setVisibility(View.VISIBLE);

            RequestBuilder glideRequest = (RequestBuilder) com.bumptech.glide.Glide
                    .with(imageView)
                    .asDrawable()
                    .load(imageUrl)
                    .centerCrop();

            glideRequest
                    .listener(new HideViewOnLoadListener(progressBar))
                    .into(imageView);

        } catch (Exception e) {
            Helpers.gone(progressBar);
            e.printStackTrace();
        }

        // The action button is hidden for no banner, None and MKA. Any other type, including a
        // null one, shows it, possibly with a null URL.
        if (banner != null && linkType != LinkType.None && linkType != LinkType.MKA) {
            if (!(banner == null) && (actionImage = banner.actionImage) != null) {
                urlImage = actionImage.highImageUrl;
            } else {
                urlImage = null;
            }
            ImageViewsKt.loadUrlAsBitmap(imgActionBtn, (String) urlImage);
            // 0 is View.VISIBLE, undoing an earlier gone on a recycled slot.
            imgActionBtn.setVisibility(0);
        } else {
            Helpers.gone(imgActionBtn);
        }

        if (isEnrolled) {
            if (!(banner == null)) {
                // getEnrolledText needs a Context, taken from the row view.
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue((Object) context, "context");
                enrollText = banner.getEnrolledText(context);
            }
            txtEnroll.setText(enrollText);
            txtEnroll.setVisibility(View.VISIBLE);
        } else {
            Helpers.gone(txtEnroll);
        }

        // Only the banner image gets the click; the action image and enroll text get none here.
        Helpers.setDebouncedClickListener((View) imageView, new Function0() {
            @Override
            public Object invoke() {
                if (!(listener == null)) {
                    listener.onBannerClick(banner);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
