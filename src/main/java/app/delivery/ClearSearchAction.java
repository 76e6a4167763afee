/*
 * Resets the held fragment's search UI when called as a no-argument Kotlin function. It empties
 * the search field, hides the results card, updates the search buttons with false, cancels the
 * search timer and then posts a v0_2 runnable to the UI thread. Each binding read throws an
 * uninitialized-property exception if the fragment's binding has not been set yet.
 */
package app.delivery;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.v0_2;
import androidx.cardview.widget.CardView;

import app.binding.MainScreenBinding;
import app.binding.SearchBarBinding;
import app.login3.Helpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final Unit invoke() {
        MainScreenBinding mainScreenBinding = this.fragment.binding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) ((SearchBarBinding) mainScreenBinding.groupSearch).etSearch).setText("");
        MainScreenBinding mainScreenBinding2 = this.fragment.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CardView groupSearchResults = (CardView) mainScreenBinding2.groupSearchResults;
        Intrinsics.checkNotNullExpressionValue(groupSearchResults, "binding.groupSearchResults");
        Helpers.gone(groupSearchResults);
        DeliveryAddressMapFragment.updateSearchButtons(this.fragment, false);
        // Cancelling the timer stops any pending search debounce task from firing after the field
        // has been cleared.
        this.fragment.timer.cancel();
        Activity activity = this.fragment.getActivity();
        // If the fragment has no activity, the runnable is skipped and nothing is posted.
        if (activity != null) activity.runOnUiThread(new v0_2(this.fragment));
        return Unit.INSTANCE;
    }

    public ClearSearchAction(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        super(0);
        this.fragment = deliveryAddressMapFragment;
    }
}
