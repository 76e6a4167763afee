/*
 * Adapts the carousel's click callback to BannerRowAdapter.OnBannerClickListener: each clicked
 * banner is passed on unchanged to the wrapped listener, and a null listener makes every click do
 * nothing.
 */
package app.banner;

import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;

public final class BannerCarouselClickListener implements BannerCarousel.OnBannerClickListener {
    private final BannerRowAdapter.OnBannerClickListener listener;

    public BannerCarouselClickListener(BannerRowAdapter.OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerClick(final Banner banner) {
        BannerRowAdapter.OnBannerClickListener onBannerClickListener = listener;
        if (onBannerClickListener != null) {
            onBannerClickListener.onBannerClick(banner);
        }
    }
}
