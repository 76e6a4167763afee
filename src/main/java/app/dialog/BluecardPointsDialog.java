/*
 * Builds a non-cancelable dialog from a custom layout that shows a title, a detail text and an
 * optional reference line taken from a BluecardPointsData parcel in the fragment arguments, with a
 * single button whose tap dismisses it. Each text is picked from its Thai or English field by the
 * hosting activity's language, where "th" or a host that is not a BaseActivity selects Thai and
 * any other language selects English. The button label comes from the "action_label" argument, or
 * the ok string when that is absent. With no activity attached, the superclass dialog is returned
 * instead.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.bluecard.BluecardPointsData;

public final class BluecardPointsDialog extends PermissionDialog {

    public static final Companion FACTORY = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        String string = null;
        // Null when there are no arguments or no "bluecard_info" entry; each text setter below
        // checks this value and clears its view when it is null.
        BluecardPointsData bluecardPointsData = arguments == null ? null : (BluecardPointsData) arguments.getParcelable("bluecard_info");
        if (!(bluecardPointsData instanceof BluecardPointsData)) {
            bluecardPointsData = null;
        }
        Bundle arguments2 = getArguments();
        String string2 = arguments2 == null ? null : arguments2.getString("action_label");
        // An absent or null "action_label" argument falls back to the localized ok string.
        if (string2 == null) {
            string2 = getString(R.string.ok);
        }
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog dialog;
        if (activity == null) {
            dialog = null;
        } else {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_bluecard_points, false);
            // Back press and outside taps do not close the dialog, so the button's click handler
            // is the way out.
            builder.cancelable(false);
            dialog = builder.build();
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A color of 0 is fully transparent, so only the custom layout's own background is
                // drawn instead of the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Each view lookup yields null when the dialog or its custom view is missing, and every
        // later use of a view checks that.
        TextView textView = (dialog == null || dialog.getCustomView() == null) ? null : (TextView) dialog.getCustomView().findViewById(R.id.tvTitle);
        if (!(textView instanceof TextView)) {
            textView = null;
        }
        TextView textView2 = (dialog == null || dialog.getCustomView() == null) ? null : (TextView) dialog.getCustomView().findViewById(R.id.tvContent);
        if (!(textView2 instanceof TextView)) {
            textView2 = null;
        }
        TextView textView3 = (dialog == null || dialog.getCustomView() == null) ? null : (TextView) dialog.getCustomView().findViewById(R.id.tvReference);
        if (!(textView3 instanceof TextView)) {
            textView3 = null;
        }
        Button button = (dialog == null || dialog.getCustomView() == null) ? null : (Button) dialog.getCustomView().findViewById(R.id.btnOk);
        if (!(button instanceof Button)) {
            button = null;
        }
        if (textView != null) {
            if (bluecardPointsData == null) {
                textView.setText((CharSequence) null);
            } else {
                Context context = requireContext();
                BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                // The language test runs on the String.valueOf of getLanguage, so a null language
                // becomes "null" and selects English; for example "en" shows titleEn. The chosen
                // field goes through orDefault with "".
                textView.setText(NetworkUtilKt.orDefault(String.valueOf(baseActivity == null ? "th" : baseActivity.getLanguage()).equals("th") ? bluecardPointsData.titleTh : bluecardPointsData.titleEn, ""));
            }
        }
        if (textView2 != null) {
            if (bluecardPointsData == null) {
                textView2.setText((CharSequence) null);
            } else {
                Context context2 = requireContext();
                BaseActivity baseActivity2 = context2 instanceof BaseActivity ? (BaseActivity) context2 : null;
                textView2.setText(NetworkUtilKt.orDefault(String.valueOf(baseActivity2 == null ? "th" : baseActivity2.getLanguage()).equals("th") ? bluecardPointsData.detailTh : bluecardPointsData.detailEn, ""));
            }
        }
        if (bluecardPointsData != null) {
            Context context3 = requireContext();
            BaseActivity baseActivity3 = context3 instanceof BaseActivity ? (BaseActivity) context3 : null;
            // The reference string is only computed when data exists, so it stays null without a
            // parcel and the reference view is hidden below.
            string = NetworkUtilKt.orDefault(String.valueOf(baseActivity3 == null ? "th" : baseActivity3.getLanguage()).equals("th") ? bluecardPointsData.referenceTh : bluecardPointsData.referenceEn, "");
        }
        // Null, empty or whitespace-only references, for example "  ", hide the reference view
        // with Helpers.gone; any other text is set and made visible.
        if (!(string == null || kotlin.text.StringsKt.isBlank(string))) {
            if (textView3 != null) {
                textView3.setText(string);
            }
            if (textView3 != null) {
                Helpers.visible(textView3);
            }
        } else if (textView3 != null) {
            Helpers.gone(textView3);
        }
        if (button != null) {
            button.setText(string2);
        }
        if (button != null) {
            Helpers.setOnClick(button, () -> {
                // This handler is only attached when the button was found, which needs a non-null
                // dialog, so dialog is set here.
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        return dialog == null ? super.onCreateDialog(bundle) : dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }
}
