/*
 * Shows a non-cancelable terms-and-conditions dialog whose title and description are string
 * resources, picked by whether a "delivery_address" argument was supplied. The confirm button is
 * wired to TermsConfirmAction, which reports to the static listener before dismissing. The cancel
 * button is wired to TermsCloseAction, which only dismisses. Lookups and assignments are skipped
 * for any missing dialog, layout or view.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.login3.Helpers;
import app.permission.PermissionDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

public final class TermsDialog extends PermissionDialog {

    /**
     * Shared static slot that TermsConfirmAction reads when confirm is clicked, so it must be set
     * before that click; onConfirm receives no address.
     */
    public static TermsListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Object data = null;
        // Only presence matters: no field of the address is read, so any non-null DeliveryAddress
        // selects the delivery texts.
        DeliveryAddress deliveryAddress = (DeliveryAddress) (args != null ? args.getParcelable("delivery_address") : null);
        if (!(deliveryAddress instanceof DeliveryAddress)) {
            deliveryAddress = null;
        }
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog contentDialog = null;
        Dialog dialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_term_and_condition, false);
            builder.cancelable(false);
            contentDialog = builder.build();
            dialog = contentDialog;
        }
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (contentDialog != null) {
            View dialogLayout = contentDialog.getCustomView();
            data = dialogLayout != null ? dialogLayout.findViewById(R.id.tvTitle) : null;
        }
        TextView titleView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout2 = contentDialog.getCustomView();
            data = dialogLayout2 != null ? dialogLayout2.findViewById(R.id.tvContent) : null;
        }
        TextView contentView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout3 = contentDialog.getCustomView();
            data = dialogLayout3 != null ? dialogLayout3.findViewById(R.id.btnConfirm) : null;
        }
        Button confirmButton = data instanceof Button ? (Button) data : null;

        if (contentDialog != null) {
            View dialogLayout4 = contentDialog.getCustomView();
            data = dialogLayout4 != null ? dialogLayout4.findViewById(R.id.btnCancel) : null;
        }
        Button closeButton = data instanceof Button ? (Button) data : null;

        // A delivery address means the delivery terms apply, otherwise the pre-order ones
        String title = getString(deliveryAddress != null ? R.string.term_and_con_delivery_title : R.string.term_and_con_pre_order_title);

        // The description follows the same branch as the title; with no address, the pre-order
        // title is paired with the pre-order description.
        String description = getString(deliveryAddress != null ? R.string.term_and_con_description : R.string.term_and_con_description_pre_order);

        if (titleView != null) {
            titleView.setText(title);
        }
        if (contentView != null) {
            contentView.setText(description);
        }
        if (confirmButton != null) {
            // contentDialog is non-null here because the button came from its custom view, so the
            // action's dismiss call has a dialog.
            Helpers.setDebouncedClickListener((View) confirmButton, new TermsConfirmAction(contentDialog));
        }
        if (closeButton != null) {
            Helpers.setDebouncedClickListener((View) closeButton, new TermsCloseAction(contentDialog));
        }

        // With no activity no MaterialDialog was built, so the superclass creates the dialog.
        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    /**
     * Declared abstract rather than as an interface, so callers subclass it to supply onConfirm.
     */
    public static abstract class TermsListener {
        public abstract void onConfirm();
    }

}
