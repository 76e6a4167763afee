/*
 * Shows an ErrorDetail from the "error" argument in a non-cancelable dialog whose message holds a
 * tappable link marked by a '#' character. The title and message are localized, then the message
 * is split at its first '#'. The text after that '#' becomes the link, and the '#' is removed from
 * what is shown. A tap on the link passes that text to the static listener's onLinkClick. The
 * close button only dismisses, and every dismissal clears listener, so callers set it before each
 * show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.orderhistory2.CurveUtil;
import app.permission.PermissionDialog;
import app.login3.Helpers;
import app.home.NetworkUtilKt;

public final class ErrorLinkDialog extends PermissionDialog {
    /**
     * Shared by all instances and read at tap time; onDismiss sets it to null.
     */
    public static ErrorLinkListener listener;

    public static abstract class ErrorLinkListener {
        public abstract void onLinkClick(String str);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context requireContext = requireContext();
        String str = null;
        ErrorDetail errorDetail = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            errorDetail = (ErrorDetail) arguments.getParcelable("error");
        }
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
        // A null or blank localized title falls back to the R.string.error text.
        if (kotlin.text.StringsKt.isBlank(str2)) {
            str2 = requireContext.getString(R.string.error);
        }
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
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_error, false);
            // Back press and outside touches do not close the dialog; the close button does.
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
        if (!(button instanceof Button)) {
            button = null;
        }
        // The text after '#' in the message becomes a clickable link; the marker itself is removed.
        int unboxOrZero = CurveUtil.unboxOrZero(str3 == null ? null : Integer.valueOf(kotlin.text.StringsKt.indexOf(str3, "#", 0, false)));
        // Worked example: for "Call us #help", indexOf gives 8 and substring(9) is "help". The
        // shown text is "Call us help", and the span covers 8 to 12, exactly "help".
        String str4 = null;
        if (str3 != null) {
            str4 = str3.substring(unboxOrZero + 1);
        }
        String linkText = NetworkUtilKt.ifNullOrEmptyDefault(str4, null, 1);
        String str5 = str3 != null ? kotlin.text.StringsKt.replace(str3, "#", "", false) : "";
        // The shown text drops the marker, so characters after the '#' shift down by one; that is
        // why the span starts at the '#' index rather than one past it.
        SpannableString spannableString = new SpannableString(str5);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reads listener at tap time, so a null listener, such as after an earlier
                // dismissal, makes the tap do nothing.
                ErrorLinkListener errorLinkListener = listener;
                if (errorLinkListener != null) {
                    errorLinkListener.onLinkClick(linkText);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                Context context = ErrorLinkDialog.this.requireContext();
                Object lock = androidx.core.content.ContextCompat.class;
                ds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue));
            }
        };
        // With no '#' in the message, indexOf returns -1, so the span would start at -1. setSpan
        // then throws IndexOutOfBoundsException, which is caught, and the message is shown without
        // a link.
        try {
            spannableString.setSpan(clickableSpan, unboxOrZero, linkText.length() + unboxOrZero, 33);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if (textView != null) {
            textView.setText(str2);
        }
        if (textView2 != null) {
            textView2.setText(spannableString);
        }
        if (textView2 != null) {
            // LinkMovementMethod lets taps on tvContent reach the ClickableSpan's onClick.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (button != null) {
            // The close button does not notify the listener; only the link reports to it.
            Helpers.setDebouncedClickListener(button, () -> {
                ErrorLinkListener errorLinkListener = listener;
                customDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        return customDialog == null ? super.onCreateDialog(bundle) : customDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Cleared on every dismissal, whichever dialog assigned it, so a listener meant for
        // another ErrorLinkDialog must be set again before that one is shown.
        listener = null;
        super.onDismiss(dialogInterface);
    }
}
