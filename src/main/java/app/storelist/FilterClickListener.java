/*
 * One click listener shared by the store-list filter buttons, with index choosing the action: 0 to
 * 2 toggle the NearBy, Favorite and Recent store modes, 3 and 4 pick Driving or Walking, and any
 * other index toggles pre-order. A store-mode button counts as selected when its tag equals the
 * positive button drawable id.
 */
package app.storelist;

import android.view.View;
import android.widget.TextView;

import coupon.search.ArrayHelper;
import app.cafe.model.StoreFilter;
import app.cafe.model.TravelMode;

import com.or.cafe_amazon.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int index;
    public final StoreListFragment fragment;

    public FilterClickListener(StoreListFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Boxed so that areEqual compares by equals against the Integer stored as the view tag; a
        // view with no tag never matches.
        Integer positiveTag = R.drawable.shape_button_corner_positive;
        switch (this.index) {
            case 0:
                // Example: ViewModelObserver tags the near-me button with this id, so the first
                // tap on it after a reset clears the store mode and reloads instead of selecting
                // NearBy.
                if (Intrinsics.areEqual(view.getTag(), positiveTag)) {
                    fragment.resetStoreModeFilter();
                    fragment.loadStores();
                } else {
                    fragment.selectStoreMode(StoreFilter.NearBy);
                }
                return;
            case 1:
                if (Intrinsics.areEqual(view.getTag(), positiveTag)) {
                    fragment.resetStoreModeFilter();
                    fragment.loadStores();
                } else {
                    fragment.selectStoreMode(StoreFilter.Favorite);
                }
                return;
            case 2:
                if (Intrinsics.areEqual(view.getTag(), positiveTag)) {
                    fragment.resetStoreModeFilter();
                    fragment.loadStores();
                } else {
                    fragment.selectStoreMode(StoreFilter.Recent);
                }
                return;
            case 3:
                fragment.selectTravelMode(TravelMode.Driving);
                return;
            case 4:
                fragment.selectTravelMode(TravelMode.Walking);
                return;
            default:
                boolean preOrder;
                // The flag and the button style flip together: on means white text on the positive
                // shape, and off means theme text on the negative shape.
                if (fragment.preOrder) {
                    TextView btnFilterPreOrder = fragment.getBinding().btnFilterPreOrder;
                    ArrayHelper.setTextColorRes(btnFilterPreOrder, R.color.theme);
                    fragment.getBinding().btnFilterPreOrder.setBackgroundResource(R.drawable.shape_button_corner_negative);
                    preOrder = false;
                } else {
                    TextView btnFilterPreOrder = fragment.getBinding().btnFilterPreOrder;
                    ArrayHelper.setTextColorRes(btnFilterPreOrder, R.color.white);
                    fragment.getBinding().btnFilterPreOrder.setBackgroundResource(R.drawable.shape_button_corner_positive);
                    preOrder = true;
                }
                fragment.preOrder = preOrder;
                // Reloads after the new flag is stored, so the query uses it.
                fragment.loadStores();
                return;
        }
    }
}
