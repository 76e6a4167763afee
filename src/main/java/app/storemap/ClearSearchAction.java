/*
 * Clears the store search at once. It empties the keyword and the search box, hides the search
 * control, drops any pending delayed search, and runs the store search on the UI thread straight
 * away instead of waiting for the timer.
 */
package app.storemap;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.v0_2;

import com.or.cafe_amazon.databinding.FragmentStoreMapBinding;
import app.binding.SearchBarBinding;

public final class ClearSearchAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final StoreMapFragment host;

    public ClearSearchAction(StoreMapFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.host.keyword = "";
        FragmentStoreMapBinding detailScreenBinding = this.host.binding;
        if (detailScreenBinding != null) {
            ((EditText) detailScreenBinding.groupSearch.searchInput).setText("");
            StoreMapFragment.setSearchVisible(this.host, false);
            // The timer is cancelled after the text is cleared, so a delayed search that was
            // already scheduled is dropped and only the immediate search below runs.
            this.host.refreshTimer.cancel();
            Activity activity = this.host.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new v0_2(new StoreSearchAction(this.host)));
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
