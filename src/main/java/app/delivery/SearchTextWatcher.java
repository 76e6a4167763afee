/*
 * Debounces search input: each text change drops the pending search timer and schedules a fresh
 * SearchDebounceTask after the fragment's searchDelayMs. Only the last edit in a quick burst
 * therefore reaches the task. The watcher also toggles the search buttons by whether the field
 * holds any non-blank text.
 */
package app.delivery;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Objects;
import java.util.Timer;

import app.binding.MainScreenBinding;
import app.binding.SearchBarBinding;
import app.widget.TextFieldsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final DeliveryAddressMapFragment fragment;

    public SearchTextWatcher(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        this.fragment = deliveryAddressMapFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
        // A cancelled java.util.Timer rejects new tasks, so a new Timer is made before scheduling.
        // For example, typing "ab" within the delay cancels the task for "a", and only the task
        // for "ab" runs.
        deliveryAddressMapFragment.timer.cancel();
        deliveryAddressMapFragment.timer = new Timer();
        deliveryAddressMapFragment.timer.schedule(new SearchDebounceTask(deliveryAddressMapFragment), deliveryAddressMapFragment.searchDelayMs);
        MainScreenBinding mainScreenBinding = this.fragment.binding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) ((SearchBarBinding) mainScreenBinding.groupSearch).etSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.groupSearch.etSearch");
        // Blank means empty or whitespace only, so "   " gives false and "a" gives true.
        DeliveryAddressMapFragment.updateSearchButtons(this.fragment, !StringsKt.isBlank(TextFieldsKt.getTextString(editText)));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i8, int i9, int i10) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i8, int i9, int i10) {
        DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
        int i11 = DeliveryAddressMapFragment.REQUEST_CODE;
        Objects.requireNonNull(deliveryAddressMapFragment);
    }
}
