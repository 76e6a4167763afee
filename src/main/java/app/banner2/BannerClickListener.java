/*
 * Click handler that hands one bound Banner to a BannerCarousel.OnBannerClickListener.
 * BannerAdapter creates one per bind, with type 1 for standard cards and 0 for large ones.
 */
package app.banner2;

import android.view.View;

import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;

public final class BannerClickListener implements View.OnClickListener {

    /**
     * Card kind set by BannerAdapter. The 0 case and the default case both forward the banner in
     * the same way.
     */
    public final int type;
    public final BannerCarousel.OnBannerClickListener listener;
    public final Banner banner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BannerCarousel.OnBannerClickListener clickListener;
                Banner clickedBanner;
                clickListener = this.listener;
                clickedBanner = this.banner;
                // A null listener turns the tap into a no-op. The banner itself may be null when
                // the adapter had no list.
                if (clickListener != null) {
                    clickListener.onBannerClick(clickedBanner);
                }
                break;
            }

            default: {
                BannerCarousel.OnBannerClickListener clickListener;
                Banner clickedBanner;
                clickListener = this.listener;
                clickedBanner = this.banner;
                int defaultIndex = BannerViewHolder.defaultIndex;
                if (clickListener != null) {
                    clickListener.onBannerClick(clickedBanner);
                }
                break;
            }
        }
    }

    public BannerClickListener(BannerCarousel.OnBannerClickListener listener, Banner banner, int type) {
        this.type = type;
        this.listener = listener;
        this.banner = banner;
    }
}
