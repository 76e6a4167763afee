/*
 * Routes clicks from the store map's filter buttons to the host fragment, with kind chosen per
 * button when the listener is built. Kinds 0 to 2 toggle the near-by, favourite and recent
 * filters, and kinds 3 and 4 pick driving or walking. Any other kind flips the nearbyOnly flag and
 * repaints the pre-order button. Whether a filter button counts as selected is read from its view
 * tag, which must hold the positive-shape drawable id for the toggle-off path to run.
 */
package app.storemap;

import android.view.View;
import android.widget.TextView;

import com.or.cafe_amazon.R;

import com.or.cafe_amazon.databinding.FragmentStoreMapBinding;
import app.cafe.model.StoreFilter;
import app.cafe.model.TravelMode;
import coupon.search.ArrayHelper;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed for the listener's life, so one instance serves
     * one button.
     */
    public final int kind;
    public final StoreMapFragment fragment;

    public FilterClickListener(StoreMapFragment storeMapFragment, int i) {
        this.kind = i;
        this.fragment = storeMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // A button tagged with the positive shape is currently selected
        Integer positiveTag = Integer.valueOf(R.drawable.shape_button_corner_positive);
        StoreMapFragment storeMapFragment = this.fragment;
        switch (i) {
            // If the tapped button's tag equals the positive-shape id, a second tap on the active
            // filter clears all filter buttons and reloads the stores. Otherwise setFilterMode
            // applies the near-by filter. A button whose tag was never set is always treated as
            // not selected.
            case 0: {
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), positiveTag)) {
                    storeMapFragment.resetFilterButtons();
                    storeMapFragment.loadStores();
                    return;
                } else {
                    storeMapFragment.setFilterMode(StoreFilter.NearBy);
                    return;
                }
            }
            // Same toggle as kind 0, for the favourite filter.
            case 1: {
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), positiveTag)) {
                    storeMapFragment.resetFilterButtons();
                    storeMapFragment.loadStores();
                    return;
                } else {
                    storeMapFragment.setFilterMode(StoreFilter.Favorite);
                    return;
                }
            }
            // Same toggle as kind 0, for the recent filter.
            case 2: {
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                if (kotlin.jvm.internal.Intrinsics.areEqual(view.getTag(), positiveTag)) {
                    storeMapFragment.resetFilterButtons();
                    storeMapFragment.loadStores();
                    return;
                } else {
                    storeMapFragment.setFilterMode(StoreFilter.Recent);
                    return;
                }
            }
            // Travel-mode buttons only set the mode. No toggle-off check is made, so tapping the
            // active mode applies it again.
            case 3: {
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                storeMapFragment.setTravelMode(TravelMode.Driving);
                return;
            }
            // Walking counterpart of kind 3, with the same lack of a toggle-off check.
            case 4: {
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                storeMapFragment.setTravelMode(TravelMode.Walking);
                return;
            }
            // Any kind above 4 lands here. The flag and the button look change together: true is
            // shown as white text on the positive shape, false as theme-coloured text on the
            // negative shape. Each tap flips both, for example true becomes false with the
            // negative shape.
            default: {
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                boolean enabled;
                if (storeMapFragment.nearbyOnly) {
                    FragmentStoreMapBinding detailScreenBinding = storeMapFragment.binding;
                    if (detailScreenBinding != null) {
                        TextView textView = detailScreenBinding.btnFilterPreOrder;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.btnFilterPreOrder");
                        ArrayHelper.setTextColorRes(textView, R.color.theme);
                        FragmentStoreMapBinding detailScreenBinding2 = storeMapFragment.binding;
                        if (detailScreenBinding2 != null) {
                            detailScreenBinding2.btnFilterPreOrder.setBackgroundResource(R.drawable.shape_button_corner_negative);
                            enabled = false;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Binding was never set, so the lateinit error is thrown before nearbyOnly
                        // changes.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentStoreMapBinding detailScreenBinding3 = storeMapFragment.binding;
                    if (detailScreenBinding3 != null) {
                        TextView textView2 = detailScreenBinding3.btnFilterPreOrder;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnFilterPreOrder");
                        ArrayHelper.setTextColorRes(textView2, R.color.white);
                        FragmentStoreMapBinding detailScreenBinding4 = storeMapFragment.binding;
                        if (detailScreenBinding4 != null) {
                            detailScreenBinding4.btnFilterPreOrder.setBackgroundResource(R.drawable.shape_button_corner_positive);
                            enabled = true;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The flag is stored before loadStores is called, so any read of nearbyOnly during
                // the reload gets the new value.
                storeMapFragment.nearbyOnly = enabled;
                storeMapFragment.loadStores();
                return;
            }
        }
    }
}
