/*
 * Debounces the search box: each text change cancels the pending search timer, starts a new one
 * that runs SearchTimerTask after searchDelayMillis, and updates the search buttons from whether
 * the box holds non-blank text.
 */
package app.storelist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.widget.TextFieldsKt;

import kotlin.text.StringsKt;

import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    public final StoreListFragment fragment;

    public SearchTextWatcher(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Timer timer;
        Timer timer2;
        StoreListFragment storeListFragment = fragment;
        timer = storeListFragment.searchTimer;
        // A cancelled Timer rejects new tasks, so each edit replaces it. Only the last edit within
        // searchDelayMillis ms reaches SearchTimerTask.
        timer.cancel();
        // The new Timer is stored back on the fragment, so the next edit or ClearSearchAction
        // cancels this one.
        storeListFragment.searchTimer = new Timer();
        timer2 = storeListFragment.searchTimer;
        // Restart the debounce timer on every edit
        timer2.schedule(new SearchTimerTask(storeListFragment), storeListFragment.searchDelayMillis);
        EditText etSearch = fragment.getBinding().groupSearch.searchInput;
        // isBlank treats whitespace-only text as empty, so "  " sends false, while the timer is
        // still restarted.
        boolean z = !StringsKt.isBlank(TextFieldsKt.getText(etSearch));
        StoreListFragment.updateSearchButtons(fragment, z);
    }
}
