/*
 * Shows a lucky draw result in a dialog. onCreateDialog reads a LuckyDraw from the "lucky_draw"
 * argument, then fills an image, a title, a message with a tappable highlight and a button from
 * the popup's Thai or English texts. Both tap targets report through one static listener shared by
 * every instance, then dismiss the dialog. The highlight always reports onSuccess. The button
 * reports onSuccess or onFailure according to the draw's success flag.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.lucky_draw.LuckyDraw;
import com.or.cafe_amazon.model.lucky_draw.LuckyDrawPopup;

public final class LuckyDrawDialog extends PermissionDialog {

    public interface LuckyDrawListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * A tap on the dialog button will activate this listener's callback.
     */
    public static LuckyDrawListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Parcelable parcelable = arguments == null ? null : arguments.getParcelable("lucky_draw");
        // Anything other than a LuckyDraw under the key leaves luckyDraw null, and so does having
        // no arguments at all. A null draw means the sad image and a failure result on the button.
        LuckyDraw luckyDraw = parcelable instanceof LuckyDraw ? (LuckyDraw) parcelable : null;
        LuckyDrawPopup luckyDrawPopup = luckyDraw == null ? null : luckyDraw.popup;

        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog dialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_lucky_draw, false);
            builder.cancelable(false);
            dialog = builder.build();
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the custom layout's own shape show around
                // the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View customView = dialog == null ? null : dialog.getCustomView();
        View ivImageView = customView == null ? null : customView.findViewById(R.id.ivImage);
        ImageView ivImage = ivImageView instanceof ImageView ? (ImageView) ivImageView : null;
        View tvTitleView = customView == null ? null : customView.findViewById(R.id.tvTitle);
        TextView tvTitle = tvTitleView instanceof TextView ? (TextView) tvTitleView : null;
        View tvContentView = customView == null ? null : customView.findViewById(R.id.tvContent);
        TextView tvContent = tvContentView instanceof TextView ? (TextView) tvContentView : null;
        View btnCloseView = customView == null ? null : customView.findViewById(R.id.btnClose);
        Button btnClose = btnCloseView instanceof Button ? (Button) btnCloseView : null;

        // A missing draw counts as failure. For example, no argument gives ic_sad, and the button
        // later calls onFailure.
        boolean isSuccess = luckyDraw != null && luckyDraw.success;
        int image = isSuccess ? R.drawable.ic_congrat : R.drawable.ic_sad;
        if (ivImage != null) {
            ivImage.setImageResource(image);
        }

        // The Thai field is used only when the language code is exactly "th". Any other code,
        // including the "null" that languageCode can return, picks the English field.
        String title = luckyDrawPopup == null ? null : Helpers.ifNullOrEmpty(
                languageCode(requireContext()).equals("th") ? luckyDrawPopup.thaiTitle : luckyDrawPopup.englishTitle,
                "");
        title = Helpers.ifNullOrEmptyDefault(title, null, 1);

        String message = luckyDrawPopup == null ? null : Helpers.ifNullOrEmpty(
                languageCode(requireContext()).equals("th") ? luckyDrawPopup.thaiMessage : luckyDrawPopup.englishMessage,
                "");
        message = Helpers.ifNullOrEmptyDefault(message, null, 1);

        String messageHighlight = luckyDrawPopup == null ? null : Helpers.ifNullOrEmpty(
                languageCode(requireContext()).equals("th")
                        ? luckyDrawPopup.thaiMessageHighlight
                        : luckyDrawPopup.englishMessageHighlight,
                "");
        messageHighlight = Helpers.ifNullOrEmptyDefault(messageHighlight, null, 1);

        String action = luckyDrawPopup == null ? null : Helpers.ifNullOrEmpty(
                languageCode(requireContext()).equals("th") ? luckyDrawPopup.thaiAction : luckyDrawPopup.englishAction,
                "");
        action = Helpers.ifNullOrEmptyDefault(action, null, 1);

        // The span starts at the first "#" in the raw message, and it lines up with the highlight
        // because the placeholder is replaced in place. For "Tap #textHighlight now" with
        // highlight "here", startIndex is 4, finalMessage is "Tap here now", and the span covers 4
        // to 8, the word "here". A "#" before the placeholder would move the span.
        int startIndex = message.indexOf("#");
        String finalMessage = message.replace("#textHighlight", messageHighlight);
        SpannableString spannableString = new SpannableString(finalMessage);
        ClickableSpan clickableSpan = new LinkClickSpan(dialog, this);
        // With no "#", the start is -1 and setSpan throws IndexOutOfBoundsException. The exception
        // is caught, so the message still shows, just with no clickable part.
        try {
            spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + messageHighlight.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvContent != null) {
            tvContent.setText(spannableString);
        }
        if (tvContent != null) {
            // LinkMovementMethod routes touches on the text to the ClickableSpan. Without it the
            // highlight would be drawn but would not react to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (btnClose != null) {
            btnClose.setText(action);
        }
        if (btnClose != null) {
            // The result is fixed when the dialog is built, so the callback matches the image that
            // was shown. setDebouncedClickListener takes a Kotlin Function0 rather than a
            // View.OnClickListener.
            NetworkUtilKt.setDebouncedClickListener(btnClose, new LuckyDrawResultAction(isSuccess, dialog));
        }

        // The base class's dialog is returned only when no activity was attached, and then none of
        // the views above were set up.
        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    /**
     * Language of the hosting activity; "th" when the context is not a {@link BaseActivity}.
     */
    private static String languageCode(Context context) {
        base.ActivityContext localizedActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        // String.valueOf turns a null language into the text "null", which is not "th", so English
        // texts are chosen.
        return String.valueOf(localizedActivity == null ? "th" : (Object) localizedActivity.getCurrentLanguage());
    }

    public static final class LinkClickSpan extends ClickableSpan {
        public final com.afollestad.materialdialogs.MaterialDialog alertDialog;
        public final LuckyDrawDialog fragment;

        public LinkClickSpan(com.afollestad.materialdialogs.MaterialDialog alertDialog, LuckyDrawDialog fragment) {
            this.alertDialog = alertDialog;
            this.fragment = fragment;
        }

        @Override
        public void onClick(View widget) {
            // The static listener is read once into a local, so the null check and the call see
            // the same object even if the field is reassigned.
            LuckyDrawListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onSuccess();
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
            // requireContext throws once the fragment is detached, so drawing the span relies on
            // the dialog still being hosted.
            Context context = fragment.requireContext();
            ds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.gold));
        }
    }

    public static final class LuckyDrawResultAction implements kotlin.jvm.functions.Function0 {
        private final boolean isSuccess;
        public final com.afollestad.materialdialogs.MaterialDialog dialog;

        public LuckyDrawResultAction(boolean isSuccess, com.afollestad.materialdialogs.MaterialDialog dialog) {
            this.isSuccess = isSuccess;
            this.dialog = dialog;
        }

        @Override
        public Object invoke() {
            if (isSuccess) {
                LuckyDrawListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onSuccess();
                }
            } else {
                LuckyDrawListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onFailure();
                }
            }
            // The dialog is not null-checked here. The button holding this action came from the
            // dialog's own custom view, so a dialog exists whenever it runs.
            dialog.dismiss();
            return kotlin.Unit.INSTANCE;
        }
    }
}
