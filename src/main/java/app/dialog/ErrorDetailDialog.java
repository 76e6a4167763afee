/*
 * Shows an ErrorDetail, passed as a parcelable under "error", in a non-cancelable dialog with a
 * title, a message and a close button. Companion.newInstance builds the fragment, stores the
 * detail in its arguments and puts the given listener in the static listener field that all
 * instances share. onCreateDialog localizes the title and message with the host context, falling
 * back to the R.string.error text and to "-". The close button calls onConfirm and dismisses, and
 * onDismiss then calls onDismissed and releases the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.permission.PermissionDialog;
import app.login3.Helpers;
import app.home.NetworkUtilKt;

public final class ErrorDetailDialog extends PermissionDialog {
    public static final Companion companion = new Companion();
    /**
     * Static, so the listener from the latest newInstance call is the one every open instance
     * uses. It is not stored in the arguments bundle.
     */
    public static ErrorDetailListener listener;

    public static final class Companion {
        private Companion() {
        }

        public static ErrorDetailDialog newInstance(ErrorDetail errorDetail, ErrorDetailListener errorDetailListener) {
            ErrorDetailDialog errorDetailDialog = new ErrorDetailDialog();
            // Assigned before show; passing null leaves the dialog with no callbacks.
            ErrorDetailDialog.listener = errorDetailListener;
            Bundle bundle = new Bundle();
            bundle.putParcelable("error", errorDetail);
            errorDetailDialog.setArguments(bundle);
            return errorDetailDialog;
        }
    }

    /**
     * Both callbacks do nothing by default, so a subclass overrides only the ones it needs.
     */
    public static abstract class ErrorDetailListener {
        public void onConfirm() {
        }

        public void onDismissed() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        boolean z;
        Context requireContext = requireContext();
        Button closeButton = null;
        ErrorDetail errorDetail = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            errorDetail = (ErrorDetail) arguments.getParcelable("error");
        }
        // A missing bundle or entry leaves errorDetail null, which later yields the fallback title
        // and the "-" message.
        if (!(errorDetail instanceof ErrorDetail)) {
            errorDetail = null;
        }
        String str2 = "";
        if (errorDetail != null) {
            ErrorDisplay errorDisplay = errorDetail.title;
            if (errorDisplay != null) {
                String localize = errorDisplay.localize(requireContext);
                if (localize != null) {
                    str2 = localize;
                }
            }
        }
        // A null or blank localized title, for example from an ErrorDetail with no title, is
        // replaced by the R.string.error text.
        if (kotlin.text.StringsKt.isBlank(str2)) {
            str2 = requireContext.getString(R.string.error);
        }
        String str = "-";
        String str3 = null;
        if (errorDetail != null) {
            ErrorDisplay errorDisplay2 = errorDetail.message;
            if (errorDisplay2 != null) {
                String localize2 = errorDisplay2.localize(requireContext);
                if (localize2 != null) {
                    str3 = NetworkUtilKt.ifNullOrEmpty(localize2, "-");
                }
            }
        }
        Dialog dialog = null;
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog customDialog;
        // Without a host activity no dialog or views are built, and the superclass dialog is
        // returned at the end.
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_error, false);
            builder.cancelable(false);
            customDialog = builder.build();
            dialog = customDialog;
        } else {
            customDialog = null;
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View view = dialog == null ? null : customDialog.getCustomView();
        TextView textView = (TextView) (view == null ? null : view.findViewById(R.id.tvTitle));
        if (!(textView instanceof TextView)) {
            textView = null;
        }
        view = dialog == null ? null : customDialog.getCustomView();
        TextView textView2 = (TextView) (view == null ? null : view.findViewById(R.id.tvContent));
        if (!(textView2 instanceof TextView)) {
            textView2 = null;
        }
        view = dialog == null ? null : customDialog.getCustomView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.btnClose));
        if (button instanceof Button) {
            closeButton = button;
        }
        if (textView != null) {
            textView.setText(str2);
        }
        if (textView2 != null) {
            // Blank message text also shows "-", because str starts as "-" and is replaced only
            // when str3 has non-blank text.
            if (str3 == null || kotlin.text.StringsKt.isBlank(str3)) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                str = str3;
            }
            textView2.setText(str);
        }
        if (closeButton != null) {
            // onConfirm runs before dismiss; the dismissal then reaches onDismiss, so a close
            // gives onConfirm followed by onDismissed.
            Helpers.setDebouncedClickListener(closeButton, () -> {
                ErrorDetailListener errorDetailListener = listener;
                if (errorDetailListener != null) {
                    errorDetailListener.onConfirm();
                }
                customDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        return customDialog == null ? super.onCreateDialog(bundle) : customDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ErrorDetailListener errorDetailListener = listener;
        if (errorDetailListener != null) {
            errorDetailListener.onDismissed();
        }
        // Cleared only if onDismissed did not assign a new listener, for example by opening the
        // next error dialog through newInstance inside that callback; in that case the newer
        // listener is kept.
        if (listener == errorDetailListener) {
            listener = null;
        }
        super.onDismiss(dialogInterface);
    }
}
