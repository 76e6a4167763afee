/*
 * Shows a non-cancelable dialog where the user picks an order cancellation reason from a spinner,
 * types an optional remark, and confirms or cancels. The spinner holds a placeholder entry with
 * reasonId -1 followed by the current session user's reasons, with labels in Thai or English by
 * the hosting activity's language. Each selection is stored in a shared holder read by the confirm
 * handler; it clears the remark field, shows it only for reasons with displayRemark, and enables
 * confirm for any entry but the placeholder. Confirm hands the stored reason and remark text to
 * the static listener, then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.network.UserSession;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;
import app.widget.TextFieldsKt;
import kotlin.collections.CollectionsKt;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.account.OrderCancelReason;
import com.or.cafe_amazon.model.account.UserInfo;

import java.util.ArrayList;

public final class CancelOrderDialog extends PermissionDialog {
    /**
     * Static, so it is shared by every instance and must be set before confirm is tapped; when it
     * is null, confirm only dismisses.
     */
    public static OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(OrderCancelReason reason, String text);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog dialog;
        if (activity == null) {
            dialog = null;
        } else {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_cancel_order, false);
            builder.cancelable(false);
            dialog = builder.build();
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Spinner spinner = (dialog == null || dialog.getCustomView() == null) ? null : (Spinner) dialog.getCustomView().findViewById(R.id.snReason);
        if (!(spinner instanceof Spinner)) {
            spinner = null;
        }
        EditText editText = (dialog == null || dialog.getCustomView() == null) ? null : (EditText) dialog.getCustomView().findViewById(R.id.etReason);
        if (!(editText instanceof EditText)) {
            editText = null;
        }
        EditText editText2 = editText;
        Button button = (dialog == null || dialog.getCustomView() == null) ? null : (Button) dialog.getCustomView().findViewById(R.id.btnConfirm);
        if (!(button instanceof Button)) {
            button = null;
        }
        Button button2 = button;
        Button button3 = (dialog == null || dialog.getCustomView() == null) ? null : (Button) dialog.getCustomView().findViewById(R.id.btnCancel);
        if (!(button3 instanceof Button)) {
            button3 = null;
        }
        UserInfo userInfo = UserSession.currentUser;
        ArrayList<OrderCancelReason> arrayList = userInfo == null ? null : userInfo.orderCancelReasons;
        if (arrayList == null) {
            // With no signed-in user or no reason list, a one-item list is used, so the spinner
            // still offers one entry after the placeholder.
            arrayList = CollectionsKt.arrayListOf(new OrderCancelReason[]{new OrderCancelReason(null, null, null, null, false, 31)});
        }
        // This placeholder carries reasonId -1, the value that disables confirm, and uses the
        // reason string for both its Thai and English text.
        OrderCancelReason orderCancelReason = new OrderCancelReason(-1, getString(R.string.reason), getString(R.string.reason), null, false, 24);
        // The copy keeps the insert at index 0 off the session's own list; its order matches the
        // adapter labels, so a spinner position indexes straight into it, for example [A, B]
        // becomes [placeholder, A, B] and position 2 is B.
        ArrayList<OrderCancelReason> arrayList2 = new ArrayList<>(arrayList);
        arrayList2.add(0, orderCancelReason);
        ArrayList<String> arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        for (OrderCancelReason reason : arrayList2) {
            Context context = requireContext();
            BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
            // Labels are built in the same order as the reason list; "th" or a non-BaseActivity
            // host gives the Thai text, any other language the English text, each passed through
            // orDefault with "-".
            arrayList3.add(NetworkUtilKt.orDefault(String.valueOf(baseActivity == null ? "th" : baseActivity.getLanguage()).equals("th") ? reason.reasonTh : reason.reasonEn, "-"));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_text, arrayList3);
        kotlin.jvm.internal.Ref.ObjectRef<OrderCancelReason> selectedReason = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // Until the spinner reports a selection, confirm would send the placeholder.
        selectedReason.element = orderCancelReason;
        if (spinner != null) {
            spinner.setAdapter(arrayAdapter);
        }
        if (spinner != null) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                    selectedReason.element = arrayList2.get(position);
                    if (editText2 != null) {
                        // Clearing on every selection stops a remark typed for one reason from
                        // being sent with another.
                        editText2.setText("");
                    }
                    // Only reasons that ask for it show the free-text field.
                    if (selectedReason.element.displayRemark) {
                        if (editText2 != null) {
                            editText2.setVisibility(0);
                        }
                    } else if (editText2 != null) {
                        Helpers.gone(editText2);
                    }
                    if (button2 != null) {
                        Integer reasonId = selectedReason.element.reasonId;
                        Context buttonContext;
                        int background;
                        // Any reasonId other than -1, including null, enables confirm with the
                        // positive background; only -1 disables it and greys it out.
                        if (reasonId == null || reasonId.intValue() != -1) {
                            button2.setEnabled(true);
                            buttonContext = button2.getContext();
                            background = R.drawable.shape_button_positive;
                        } else {
                            button2.setEnabled(false);
                            buttonContext = button2.getContext();
                            background = R.drawable.shape_button_disable;
                        }
                        Object lock = androidx.core.content.ContextCompat.class;
                        button2.setBackground(androidx.core.content.ContextCompat.getDrawable(buttonContext, background));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        if (button2 != null) {
            Helpers.setOnClick(button2, () -> {
                // The remark is read at click time, so it reflects the field's text as it is when
                // confirm is tapped; it is null when the layout has no remark field.
                String reasonText = editText2 == null ? null : TextFieldsKt.textOf(editText2);
                OnConfirmListener onConfirmListener = listener;
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(selectedReason.element, reasonText);
                }
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        if (button3 != null) {
            Helpers.setOnClick(button3, () -> {
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        return dialog == null ? super.onCreateDialog(bundle) : dialog;
    }
}
