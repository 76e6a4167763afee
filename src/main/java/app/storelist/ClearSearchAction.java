package app.storelist;

import android.app.Activity;

import androidx.appcompat.widget.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public final StoreListFragment fragment;

    public ClearSearchAction(StoreListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        Activity activity;
        StoreListFragment storeListFragment = fragment;
        String searchKeyword = "";
        storeListFragment.searchKeyword = searchKeyword;
        fragment.getBinding().groupSearch.searchInput.setText(searchKeyword);
        StoreListFragment.updateSearchButtons(fragment, false);
        // Cancelling after setText also stops any timer a text watcher scheduled on that change.
        // The runnable SearchTimerTask posts then runs once, at once, instead of after searchDelayMillis.
        fragment.searchTimer.cancel();
        activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new v0_2(new StoreSearchAction(fragment)));
        }
        return Unit.INSTANCE;
    }
}
