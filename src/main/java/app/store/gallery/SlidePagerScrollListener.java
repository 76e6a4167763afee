/*
 * Keeps CustomSlidePager's page state in step with manual swipes. When scrolling comes to rest,
 * the first fully visible item becomes currentPage, the indicators are redrawn and auto scroll
 * restarts.
 */
package app.store.gallery;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.utility.custom.view.slide_pager.CustomSlidePager;

import java.util.Objects;

public final class SlidePagerScrollListener extends RecyclerView.OnScrollListener {

    public final CustomSlidePager pager;
    public final LinearLayoutManager layoutManager;

    public SlidePagerScrollListener(CustomSlidePager customSlidePager, LinearLayoutManager linearLayoutManager) {
        this.pager = customSlidePager;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // React only once scrolling has come to rest
        if (newState == 0) {
            CustomSlidePager customSlidePager = this.pager;
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            int defaultPosition = CustomSlidePager.DEFAULT_POSITION;
            Objects.requireNonNull(customSlidePager);
            // This returns -1 when no item is fully visible. That case is ignored, and so is
            // settling back on the current page, so auto scroll restarts only on a real page
            // change.
            int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstPosition >= 0 && firstPosition != customSlidePager.currentPage) {
                customSlidePager.currentPage = firstPosition;
                customSlidePager.updateIndicators();
                customSlidePager.startAutoScroll();
            }
        }
    }
}
