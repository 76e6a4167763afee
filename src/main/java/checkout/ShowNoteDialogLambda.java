/*
 * Opens RiderRemarkDialog prefilled with the text currently in the fragment's rider-remark view.
 * It wires in an AddressTextListener, so a submitted remark is stored on the delivery address and
 * written back into that same view. The listener is kept in a static field on RiderRemarkDialog
 * and is set before the dialog is shown.
 */
package checkout;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.binding.CheckoutBinding;
import app.dialog.RiderRemarkDialog;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowNoteDialogLambda extends Lambda implements Function0 {

    public final CheckoutFragment fragment;

    public ShowNoteDialogLambda(CheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        CheckoutBinding checkoutBinding = fragment.binding;
        // A null binding throws before any dialog is built.
        if (checkoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Prefilling from the view means reopening the dialog shows whatever AddressTextListener
        // last wrote there.
        String text = checkoutBinding.riderRemarkView.getText().toString();

        CheckoutFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AddressTextListener listener = new AddressTextListener(this.fragment);
        RiderRemarkDialog dialog = new RiderRemarkDialog();
        // A static assignment, so this listener replaces any earlier one for every
        // RiderRemarkDialog.
        RiderRemarkDialog.listener = listener;
        Bundle bundle = new Bundle();
        // The current text is passed to the dialog as the "content" argument.
        bundle.putString("content", text);
        dialog.setArguments(bundle);
        FragmentManager fm = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
        dialog.showDialog(fm);

        return Unit.INSTANCE;
    }
}
