package androidx.appcompat.widget;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.DeliveryAddressMapFragment;
import app.permission.BaseActivity;
import app.widget.TextFieldsKt;
import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;
import kotlin.jvm.functions.Function0;
import preference.ConnectivityMonitor;

/**
 * The app's posted Runnables, which R8 merged into one class: which job run() does follows the
 * constructor. A callback is invoked; an activity shows the shared "no connection" dialog once; a
 * banner carousel moves on to its next banner (back to the first after the last) and schedules
 * the move after that.
 */
public final class v0_2 implements Runnable {
    private final Function0<?> callback;
    private final BaseActivity activity;
    private final BannerCarousel carousel;
    private DeliveryAddressMapFragment addressMap;

    public v0_2(Function0<?> callback) {
        this(callback, null, null);
    }

    public v0_2(BaseActivity activity) {
        this(null, activity, null);
    }

    public v0_2(BannerCarousel carousel) {
        this(null, null, carousel);
    }

    /**
     * The delivery map's address search: the text in its search box is looked up and the matches
     * go to the view model's addressResults (a blank box gives no matches).
     */
    public v0_2(DeliveryAddressMapFragment addressMap) {
        this(null, null, null);
        this.addressMap = addressMap;
    }

    private v0_2(Function0<?> callback, BaseActivity activity, BannerCarousel carousel) {
        this.callback = callback;
        this.activity = activity;
        this.carousel = carousel;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.invoke();
        } else if (activity != null) {
            if (!ConnectivityMonitor.fragment.isAdded()) {
                ConnectivityMonitor.fragment.show(activity.getSupportFragmentManager(), "Networking");
            }
        } else if (addressMap != null) {
            addressMap.getViewModel().searchAddress(addressMap.getContext(),
                    TextFieldsKt.getTextString(addressMap.binding.groupSearch.searchInput));
        } else if (carousel.banners != null && carousel.banners.size() > 1) {
            int next = (carousel.currentPage + 1) % carousel.banners.size();
            ((RecyclerView) carousel.binding.J).smoothScrollToPosition(next);
            carousel.startAutoScroll();
        }
    }
}
