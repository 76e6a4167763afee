/*
 * Relays clicks from app.banner3.BannerAdapter to a BannerRowAdapter.OnBannerClickListener with
 * the same banner; when constructed with null, every click is dropped.
 */
package app.banner;

import com.or.cafe_amazon.model.banner.Banner;

import app.banner3.BannerAdapter;

public final class BannerItemClickForwarder implements BannerAdapter.OnBannerClickListener {
    private final BannerRowAdapter.OnBannerClickListener listener;

    public BannerItemClickForwarder(BannerRowAdapter.OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerClick(final Banner banner) {
        BannerRowAdapter.OnBannerClickListener onBannerClickListener = this.listener;
        if (onBannerClickListener != null) {
            onBannerClickListener.onBannerClick(banner);
        }
    }
}
