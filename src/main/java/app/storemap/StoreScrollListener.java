/*
 * When the store card list stops scrolling, it takes the last fully visible card and moves the map
 * camera to that card's store, so the map follows the list.
 */
package app.storemap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.model.store.Store;

import java.util.List;
import java.util.Objects;

public final class StoreScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final StoreMapFragment host;

    public StoreScrollListener(StoreMapFragment host, LinearLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; the dragging and settling states are ignored.
        if (i == 0) {
            StoreMapFragment storeMapFragment = this.host;
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            int initialIndex = StoreMapFragment.INITIAL_INDEX;
            Objects.requireNonNull(storeMapFragment);
            int index = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // NO_POSITION comes back when no card is fully visible, and then the camera stays
            // where it is.
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // currentIndex skips repeat moves when the list settles on the same card again.
            if (index != storeMapFragment.getCurrentIndex()) {
                storeMapFragment.setCurrentIndex(index);
                Store store = null;
                // An index past the end of stores falls back to the last store. When stores is
                // null, the camera is moved with null coordinates.
                try {
                    List<Store> list = storeMapFragment.stores;
                    if (list != null) {
                        store = list.get(index);
                    }
                } catch (IndexOutOfBoundsException unused) {
                    List<Store> list2 = storeMapFragment.stores;
                    store = list2 == null ? null : kotlin.collections.CollectionsKt.last(list2);
                }
                storeMapFragment.moveCamera(store == null ? null : store.latitude, store != null ? store.longitude : null);
            }
        }
    }
}
