/*
 * Timer task fired by the search debounce; it runs on the Timer's background thread, so it hands
 * StoreSearchAction to the UI thread through the activity.
 */
package app.storelist;

import android.app.Activity;

import androidx.appcompat.widget.v0_2;

import java.util.TimerTask;

public final class SearchTimerTask extends TimerTask {
    public final StoreListFragment fragment;

    public SearchTimerTask(StoreListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Activity activity;
        StoreListFragment storeListFragment = this.fragment;
        activity = storeListFragment.getActivity();
        // If the fragment is detached, the search is dropped.
        if (activity != null) {
            activity.runOnUiThread(new v0_2(new StoreSearchAction(storeListFragment)));
        }
    }
}
