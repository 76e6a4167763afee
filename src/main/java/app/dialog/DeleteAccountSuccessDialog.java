/*
 * Builds a non-cancelable MaterialDialog from a custom layout that shows a title, optional
 * content, an underlined blue link and a confirm button, all read from the fragment's arguments
 * bundle under "title", "content" and "link". Link and confirm clicks go to the static listener,
 * which every instance shares. Whoever shows the dialog sets listener beforehand, and the value is
 * read at click time rather than at build time. Confirm calls onConfirm and then dismisses; the
 * link only calls onLinkClick and leaves the dialog open. Without a host activity no views are
 * found, and the plain dialog from the superclass is returned.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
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

import app.permission.PermissionDialog;
import app.login3.Helpers;
import app.home.NetworkUtilKt;

public final class DeleteAccountSuccessDialog extends PermissionDialog {
    /**
     * Shared by all instances and read when a click happens, not when the dialog is built, so
     * assigning a new value while a dialog is open changes which listener that open dialog reports
     * to. Nothing in this class clears it.
     */
    public static DeleteAccountListener listener;

    public static abstract class DeleteAccountListener {
        public abstract void onConfirm();

        public abstract void onLinkClick(String str);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        boolean z;
        Bundle arguments = getArguments();
        Button confirmButton = null;
        String string = arguments == null ? null : arguments.getString("title");
        Bundle arguments2 = getArguments();
        String string2 = arguments2 == null ? null : arguments2.getString("content");
        Bundle arguments3 = getArguments();
        // The link argument and a default address go through NetworkUtilKt.ifNullOrEmpty. The
        // result is both the text shown and the string handed to onLinkClick, so the two never
        // differ.
        String ifNullOrEmpty = NetworkUtilKt.ifNullOrEmpty(arguments3 == null ? null : arguments3.getString("link"), "http://pdpa.example/");
        Dialog dialog = null;
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog customDialog;
        // Views exist only when a host activity is attached; otherwise customDialog stays null and
        // every lookup below yields null.
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_delete_account_succcess, false);
            // Back press and outside touches do not close it; the confirm button is how this code
            // closes it.
            builder.cancelable(false);
            customDialog = builder.build();
            dialog = customDialog;
        } else {
            customDialog = null;
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the custom layout's own background is
                // drawn.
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
        TextView textView3 = (TextView) (view == null ? null : view.findViewById(R.id.tvLink));
        if (!(textView3 instanceof TextView)) {
            textView3 = null;
        }
        view = dialog == null ? null : customDialog.getCustomView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.btnConfirm));
        if (button instanceof Button) {
            confirmButton = button;
        }
        SpannableString spannableString = new SpannableString(ifNullOrEmpty);
        // The span covers the whole link text, from 0 to its length, so a tap anywhere on that
        // text counts as a link click.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeleteAccountListener deleteAccountListener = listener;
                if (deleteAccountListener != null) {
                    deleteAccountListener.onLinkClick(ifNullOrEmpty);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                Context context = DeleteAccountSuccessDialog.this.requireContext();
                Object lock = androidx.core.content.ContextCompat.class;
                ds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue));
            }
        }, 0, ifNullOrEmpty.length(), 33);
        if (textView != null) {
            textView.setText(string);
        }
        if (string2 == null || kotlin.text.StringsKt.isBlank(string2)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            if (textView2 != null) {
                Helpers.gone(textView2);
            }
        } else {
            if (textView2 != null) {
                textView2.setText(string2);
            }
            if (textView2 != null) {
                Helpers.visible(textView2);
            }
        }
        // Blank link text hides tvLink instead of showing an empty clickable line.
        if (kotlin.text.StringsKt.isBlank(ifNullOrEmpty)) {
            if (textView3 != null) {
                Helpers.gone(textView3);
            }
        } else {
            if (textView3 != null) {
                textView3.setText(spannableString);
            }
            if (textView3 != null) {
                // Without LinkMovementMethod the ClickableSpan would be drawn, but taps would not
                // reach its onClick.
                textView3.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (textView3 != null) {
                Helpers.visible(textView3);
            }
        }
        if (confirmButton != null) {
            // onConfirm runs before dismiss, so the listener is called while the dialog is still
            // showing.
            Helpers.setDebouncedClickListener(confirmButton, () -> {
                DeleteAccountListener deleteAccountListener = listener;
                if (deleteAccountListener != null) {
                    deleteAccountListener.onConfirm();
                }
                customDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        return customDialog == null ? super.onCreateDialog(bundle) : customDialog;
    }
}
