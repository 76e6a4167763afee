/*
 * Timer task fired by the search debounce. It runs on the Timer's background thread, so it hands
 * StoreSearchAction to the activity's UI thread, and it does nothing if the fragment has no
 * activity.
 */
package app.storemap;

import android.app.Activity;

import androidx.appcompat.widget.v0_2;

import java.util.TimerTask;

public final class SearchTimerTask extends TimerTask {
    public final StoreMapFragment host;

    public SearchTimerTask(StoreMapFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        StoreMapFragment storeMapFragment = this.host;
        int initialIndex = StoreMapFragment.INITIAL_INDEX;
        Activity activity = storeMapFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new v0_2(new StoreSearchAction(storeMapFragment)));
    }
}
