/*
 * Zero-argument action that either ends the hosting activity or opens the order screen, depending
 * on the fragment's isAddMenu flag.
 */
package app.store;

import android.app.Activity;
import android.content.Intent;

import com.or.cafe_amazon.feature.order.OrderActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderOrFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final StoreDetailFragment fragment;

    public OrderOrFinishAction(StoreDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        StoreDetailFragment fragment = this.fragment;
        // In add-menu mode the activity closes with result -1 (Activity.RESULT_OK). Each activity
        // lookup is null-checked, so a detached fragment does nothing.
        if (fragment.isAddMenu) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            Activity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        } else {
            // Otherwise OrderActivity starts through basketLauncher, so its result comes back to
            // the fragment's launcher callback.
            Intent intent = new Intent(this.fragment.requireContext(), OrderActivity.class);
            this.fragment.basketLauncher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
