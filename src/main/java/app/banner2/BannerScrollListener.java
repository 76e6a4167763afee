/*
 * Keeps a BannerCarousel's current page in step with manual swipes: when its RecyclerView comes to
 * rest, the first fully visible item becomes the carousel's page.
 */
package app.banner2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;

import java.util.Objects;

public final class BannerScrollListener extends RecyclerView.OnScrollListener {
    public final BannerCarousel carousel;
    public final LinearLayoutManager layoutManager;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Once scrolling stops, follow the page the user landed on
        if (newState == 0) {
            BannerCarousel carousel = this.carousel;
            LinearLayoutManager manager = this.layoutManager;
            int defaultPosition = BannerCarousel.DEFAULT_POSITION;
            // Fails with a NullPointerException if the listener was built without a carousel.
            Objects.requireNonNull(carousel);
            // Returns -1 when no item is fully visible, and that case is ignored.
            int position = manager.findFirstCompletelyVisibleItemPosition();
            // Example: resting on item 3 with currentPage 2 sets the page to 3, refreshes the
            // indicators and restarts auto-scroll. Settling back on 2 changes nothing.
            if (position >= 0 && position != carousel.currentPage) {
                carousel.currentPage = position;
                carousel.updateIndicators();
                carousel.startAutoScroll();
            }
        }
    }
    public BannerScrollListener(BannerCarousel carousel, LinearLayoutManager manager) {
        super();
        this.carousel = carousel;
        this.layoutManager = manager;
    }
}
