/*
 * Builds a non-cancelable dialog that shows a received order's localized title and detail, plus an
 * underlined action label. The order comes from the "order" argument. The MaterialDialog is built
 * only when the fragment has an activity, and each view lookup and text assignment below skips its
 * step when the dialog, layout or view is missing. The label's language depends on the hosting
 * BaseActivity, and the label's click handler depends on the order's action as mapped through
 * RewardType. The close button dismisses the dialog through DismissAction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.cafe.model.RewardType;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.order.Order;
import base.ActivityContext;
import app.orderhistory2.CurveUtil;
import app.home.NetworkUtilKt;

public final class ReceivedOrderDialog extends PermissionDialog {

    public static OrderReceivedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Object data = null;
        // With no arguments or no "order" entry, orderReceived stays null, and the title, detail
        // and action type below stay null while the action label stays empty.
        Order orderReceived = (Order) (args != null ? args.getParcelable("order") : null);
        if (!(orderReceived instanceof Order)) {
            orderReceived = null;
        }
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog contentDialog = null;
        Dialog dialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_received_order, false);
            // Not cancelable, so the back key and outside touches do not close the dialog.
            builder.cancelable(false);
            contentDialog = builder.build();
            dialog = contentDialog;
        }
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Color 0 is fully transparent, so the custom layout's own background shows instead of
            // the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog != null ? dialog.getWindow() : null;
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (contentDialog != null) {
            View dialogLayout = contentDialog.getCustomView();
            data = dialogLayout != null ? dialogLayout.findViewById(R.id.tvTitle) : null;
        }
        // When no dialog was built, every lookup is skipped and data stays null, so all four views
        // end up null.
        TextView titleView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout2 = contentDialog.getCustomView();
            data = dialogLayout2 != null ? dialogLayout2.findViewById(R.id.tvContent) : null;
        }
        TextView contentView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout3 = contentDialog.getCustomView();
            data = dialogLayout3 != null ? dialogLayout3.findViewById(R.id.tvActionLabel) : null;
        }
        TextView actionLabelView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout4 = contentDialog.getCustomView();
            data = dialogLayout4 != null ? dialogLayout4.findViewById(R.id.btnClose) : null;
        }
        Button closeButton = data instanceof Button ? (Button) data : null;

        String titleText = orderReceived != null ? orderReceived.localizedTitle(requireContext()) : null;

        String content = orderReceived != null ? orderReceived.localizedDetail(requireContext()) : null;

        // When fromValue returns null for the order's action, Unknown is used instead, and the
        // switch below gives Unknown no click handler.
        RewardType actionType = orderReceived != null ? (RewardType) RewardType.LOOKUP.fromValue(orderReceived.action) : null;
        if (orderReceived != null && actionType == null) {
            actionType = RewardType.Unknown;
        }

        String actionLabel = "";
        if (orderReceived != null) {
            // A context that is not a BaseActivity gives no language source and counts as "th". A
            // BaseActivity returning a null language gives String.valueOf(null), which is "null",
            // so actionLabelEn is selected.
            Context context = requireContext();
            ActivityContext localeSource = context instanceof BaseActivity ? (BaseActivity) context : null;
            // The Thai label is used unless the activity reports another language
            actionLabel = NetworkUtilKt.orDefault(String.valueOf(localeSource == null ? "th" : (Object) localeSource.getCurrentLanguage()).equals("th") ? orderReceived.actionLabelTh : orderReceived.actionLabelEn, "");
        }

        SpannableString actionText = new SpannableString(actionLabel);

        // The underline spans the whole label: for an 8-character label it covers 0 to 8, and for
        // the empty label it covers 0 to 0. The span flags are 0.
        actionText.setSpan(new UnderlineSpan(), 0, CurveUtil.orZero(actionLabel != null ? Integer.valueOf(actionLabel.length()) : null), 0);

        if (titleView != null) {
            titleView.setText(titleText);
        }
        if (contentView != null) {
            contentView.setText(content);
        }

        if (actionLabelView != null) {
            actionLabelView.setText(actionText);
        }
        if (actionType != null) {
            // Only DiscountCode and Stamps get a handler, a ShortcutClickListener with 0 and 1
            // respectively. Every other action, including Unknown, leaves the label without a
            // click handler.
            switch (actionType) {
                case DiscountCode:
                    if (actionLabelView != null) {
                        actionLabelView.setOnClickListener(new ShortcutClickListener(contentDialog, 0));
                        break;
                    }
                    break;
                case Stamps:
                    if (actionLabelView != null) {
                        actionLabelView.setOnClickListener(new ShortcutClickListener(contentDialog, 1));
                        break;
                    }
                    break;
            }
        }
        if (closeButton != null) {
            // contentDialog is non-null here because the button was found in its custom view.
            Helpers.setDebouncedClickListener((View) closeButton, new DismissAction(contentDialog));
        }

        // Without an activity no MaterialDialog exists, so the superclass creates the dialog.
        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    /**
     * Callback that receives the activity class to navigate to; the static listener field holds
     * one.
     */
    public interface OrderReceivedListener {
        void onNavigate(Class<? extends androidx.appcompat.app.AppCompatActivity> destination);
    }

}
