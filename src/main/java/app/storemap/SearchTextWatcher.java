/*
 * Debounces search typing. Each edit restarts a timer that runs the store search after the host's
 * delayMillis. It also shows or hides the search control depending on whether the box holds
 * non-blank text.
 */
package app.storemap;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.or.cafe_amazon.databinding.FragmentStoreMapBinding;
import app.binding.SearchBarBinding;
import app.widget.TextFieldsKt;

import java.util.Objects;
import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    public final StoreMapFragment host;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A cancelled Timer cannot take new tasks, so a new Timer replaces it. For example, typing
        // three letters within the delay cancels the first two schedules, and only the last edit's
        // search runs.
        this.host.refreshTimer.cancel();
        StoreMapFragment storeMapFragment = this.host;
        storeMapFragment.refreshTimer = new Timer();
        storeMapFragment.refreshTimer.schedule(new SearchTimerTask(storeMapFragment), storeMapFragment.delayMillis);
        FragmentStoreMapBinding detailScreenBinding = this.host.binding;
        if (detailScreenBinding != null) {
            EditText editText = (EditText) detailScreenBinding.groupSearch.searchInput;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.groupSearch.etSearch");
            // Whitespace-only text counts as blank, so false is passed and the control is hidden.
            StoreMapFragment.setSearchVisible(this.host, !kotlin.text.StringsKt.isBlank(TextFieldsKt.getTextString(editText)));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(StoreMapFragment host) {
        this.host = host;
    }

    /**
     * Only a null check on host runs here; all the work happens in afterTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int initialIndex = StoreMapFragment.INITIAL_INDEX;
        Objects.requireNonNull(this.host);
    }
}
