/*
 * Fires when the search debounce delay ends. run executes on the Timer's background thread, so it
 * switches to the UI thread through the fragment's activity and posts a v0_2 runnable there. If
 * the fragment has no activity, nothing happens.
 */
package app.delivery;

import android.app.Activity;

import androidx.appcompat.widget.v0_2;

import java.util.TimerTask;

public final class SearchDebounceTask extends TimerTask {
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final void run() {
        DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
        int i8 = DeliveryAddressMapFragment.REQUEST_CODE;
        Activity activity = deliveryAddressMapFragment.getActivity();
        if (activity != null) activity.runOnUiThread(new v0_2(deliveryAddressMapFragment));
    }

    public SearchDebounceTask(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        this.fragment = deliveryAddressMapFragment;
    }
}
