/*
 * Shows a consent dialog built from a PDPAPayload passed under "pdpa_payload". Its title, content
 * and button label are chosen by the host activity's language. Taps and cancels are reported
 * through one static PdpaListener shared by all instances. The underlined link reports onLinkClick
 * and leaves the dialog open. The button reports onAgree and then dismisses, and cancelling the
 * dialog reports onDismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.pdpa.PDPAPayload;

public final class PdpaDialog extends PermissionDialog {

    /**
     * Receives the dialog's button, link and cancel events.
     */
    public static PdpaListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws unless the fragment is attached, so the dialog can only be created
        // while it is hosted.
        Context context = requireContext();
        Bundle arguments = getArguments();
        Parcelable parcelable = arguments == null ? null : arguments.getParcelable("pdpa_payload");
        // Without a PDPAPayload under the key, the title, content, label and link all stay null,
        // and the text views show nothing.
        PDPAPayload payload = parcelable instanceof PDPAPayload ? (PDPAPayload) parcelable : null;

        String title = payload == null ? null : Helpers.ifNullOrEmpty(
                languageCode(context).equals("th") ? payload.titleTh : payload.titleEn, "");
        String content = payload == null ? null : Helpers.ifNullOrEmpty(
                languageCode(context).equals("th") ? payload.contentTh : payload.contentEn, "");

        String actionLabel = payload == null ? null : Helpers.ifNullOrEmpty(
                languageCode(context).equals("th") ? payload.actionLabelTh : payload.actionLabelEn, "");
        // The link text is not localized. Only the title, content and label depend on the
        // language.
        String link = payload == null ? null : payload.linkText;

        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog dialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_pdpa_mfec, false);
            builder.cancelable(false);
            dialog = builder.build();
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View customView = dialog == null ? null : dialog.getCustomView();
        View tvTitleView = customView == null ? null : customView.findViewById(R.id.tvTitle);
        TextView tvTitle = tvTitleView instanceof TextView ? (TextView) tvTitleView : null;
        View tvContentView = customView == null ? null : customView.findViewById(R.id.tvContent);
        TextView tvContent = tvContentView instanceof TextView ? (TextView) tvContentView : null;
        View tvLinkView = customView == null ? null : customView.findViewById(R.id.tvLink);
        TextView tvLink = tvLinkView instanceof TextView ? (TextView) tvLinkView : null;
        View btnActionView = customView == null ? null : customView.findViewById(R.id.btnAction);
        Button btnAction = btnActionView instanceof Button ? (Button) btnActionView : null;

        // A null link becomes an empty string, so the SpannableString can be built and the
        // underline gets a valid 0 to 0 range.
        SpannableString spannableString = new SpannableString(link != null ? link : "");
        spannableString.setSpan(
                new UnderlineSpan(),
                0,
                spannableString.length(),
                0);

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvContent != null) {
            tvContent.setText(content);
        }
        if (tvLink != null) {
            tvLink.setText(spannableString);
        }
        if (btnAction != null) {
            btnAction.setText(actionLabel);
        }

        if (tvLink != null) {
            // PdpaLinkAction keeps no state, so a single shared instance serves every dialog. It
            // does not dismiss.
            NetworkUtilKt.setDebouncedClickListener(tvLink, PdpaLinkAction.INSTANCE);
        }
        if (btnAction != null) {
            // This is the only place the class dismisses the dialog. Because it calls dismiss and
            // not cancel, onCancel is not triggered, so agreeing never reports onDismiss.
            NetworkUtilKt.setDebouncedClickListener(btnAction, new PdpaAgreeAction(dialog));
        }

        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, as opposed to the agree button's dismiss, is the path that reaches
        // onDismiss.
        PdpaListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onDismiss();
        }
    }

    /**
     * Language of the hosting activity; "th" when the context is not a {@link BaseActivity}.
     */
    private static String languageCode(Context context) {
        base.ActivityContext localizedActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        // A null language becomes "null", which is not "th", so the English fields are used.
        return String.valueOf(localizedActivity == null ? "th" : (Object) localizedActivity.getCurrentLanguage());
    }

    public static final class PdpaAgreeAction implements kotlin.jvm.functions.Function0 {
        public final com.afollestad.materialdialogs.MaterialDialog dialog;

        public PdpaAgreeAction(com.afollestad.materialdialogs.MaterialDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Object invoke() {
            PdpaListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onAgree();
            }
            // The dialog is non-null here because the button this action is attached to came from
            // the dialog's custom view.
            dialog.dismiss();
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class PdpaLinkAction implements kotlin.jvm.functions.Function0 {
        public static final PdpaLinkAction INSTANCE = new PdpaLinkAction();

        @Override
        public Object invoke() {
            PdpaListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onLinkClick();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public interface PdpaListener {
        void onAgree();

        void onDismiss();

        void onLinkClick();
    }
}
