/*
 * Shows a non-cancelable warning dialog with an icon, a title, optional body text and one close
 * button, all read from arguments filled in by WarningDialogCompanion.newInstance. The dismissal
 * callback lives in the static dismissListener. newInstance sets it, callers may override it
 * through the four alias fields between construction and show(), and show() copies the last
 * assigned alias into it. onDismiss takes the listener out of the slot and clears it before
 * calling it. Because the slot is static, one pending listener is shared by all WarningDialog
 * instances.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.coupon.BundleUtils;
import app.login3.Helpers;
import app.permission.PermissionDialog;
import com.or.cafe_amazon.R;

public final class WarningDialog extends PermissionDialog {
    /**
     * Single static slot; null means nothing runs on dismissal.
     */
    public static DismissListener dismissListener;
    public static final WarningDialogCompanion companion = new WarningDialogCompanion(null);
    /**
     * Both names point to the one companion instance.
     */
    public static final WarningDialogCompanion Companion = companion;

    /** Marks a name below as not assigned since the last WarningDialog was built. */
    private static final DismissListener UNASSIGNED = new DismissListener() {
        @Override
        public void onDismissed() {
        }
    };
    /*
     * Other names callers give dismissListener: they build a WarningDialog, assign one of these
     * (a listener, or null to have none) and show it. show() hands what was assigned over to
     * dismissListener, so all the names act as the one static slot.
     */
    public static DismissListener listener = UNASSIGNED;
    public static DismissListener confirmCallback = UNASSIGNED;
    public static DismissListener actionCallback = UNASSIGNED;
    public static DismissListener onAction = UNASSIGNED;

    public WarningDialog() {
        super();
        // An assignment counts for the dialog built just before it.
        listener = confirmCallback = actionCallback = onAction = UNASSIGNED;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The aliases are checked in this order, and a later one wins: if both listener and
        // onAction were assigned, onAction's value ends up in dismissListener. An alias set to
        // null clears the slot, while unassigned aliases leave the listener from newInstance in
        // place.
        for (DismissListener assigned : new DismissListener[]{listener, confirmCallback, actionCallback, onAction}) {
            if (assigned != UNASSIGNED) {
                dismissListener = assigned;
            }
        }
        // Resetting before super.show means that assignments made after this call count only for
        // the next show.
        listener = confirmCallback = actionCallback = onAction = UNASSIGNED;
        super.show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the warning icon is used. A bundle that lacks "icon" gives 0 from
        // getInt, which is then passed to setImageResource.
        int icon = args != null ? args.getInt("icon") : R.drawable.ic_popup_warning;
        Bundle args2 = getArguments();
        String title = args2 != null ? args2.getString("title") : null;
        Bundle bundle2 = getArguments();
        String content = bundle2 != null ? bundle2.getString("content") : null;
        Bundle bundle3 = getArguments();
        String actionLabel = bundle3 != null ? bundle3.getString("action_label") : null;
        if (actionLabel == null) {
            // A null label, from mask bit 16 or a null argument, falls back to the close string
            // resource.
            actionLabel = getString(R.string.close);
        }
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog contentDialog = null;
        Dialog dialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_warning, false);
            builder.cancelable(false);
            contentDialog = builder.build();
            dialog = contentDialog;
        }
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Object data = null;

        if (contentDialog != null) {
            View dialogLayout = contentDialog.getCustomView();
            data = dialogLayout != null ? dialogLayout.findViewById(R.id.ivImage) : null;
        }
        ImageView iconView = data instanceof ImageView ? (ImageView) data : null;

        if (contentDialog != null) {
            View dialogLayout2 = contentDialog.getCustomView();
            data = dialogLayout2 != null ? dialogLayout2.findViewById(R.id.tvTitle) : null;
        }
        TextView titleView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout3 = contentDialog.getCustomView();
            data = dialogLayout3 != null ? dialogLayout3.findViewById(R.id.tvContent) : null;
        }
        TextView contentView = data instanceof TextView ? (TextView) data : null;

        if (contentDialog != null) {
            View dialogLayout4 = contentDialog.getCustomView();
            data = dialogLayout4 != null ? dialogLayout4.findViewById(R.id.btnClose) : null;
        }
        Button closeButtonView = data instanceof Button ? (Button) data : null;
        if (iconView != null) {
            iconView.setImageResource(icon);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        // Null or whitespace-only content hides the body view through Helpers.gone; any other text
        // is set and the view is made visible.
        if (!(content == null || kotlin.text.StringsKt.isBlank(content))) {
            if (contentView != null) {
                contentView.setText(content);
            }
            if (contentView != null) {
                Helpers.visible((View) contentView);
            }
        } else if (contentView != null) {
            Helpers.gone((View) contentView);
        }
        if (closeButtonView != null) {
            closeButtonView.setText(actionLabel);
        }
        if (closeButtonView != null) {
            // Clicking dismisses the dialog, which leads to onDismiss and the pending listener.
            Helpers.setDebouncedClickListener((View) closeButtonView, new WarningCloseAction(contentDialog));
        }

        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The slot is read and nulled before the call. A listener that builds another
        // WarningDialog therefore stores its new value, and this dismissal does not erase it.
        DismissListener listener = dismissListener;
        dismissListener = null;
        if (listener != null) {
            listener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    public static final class WarningDialogCompanion {
        public WarningDialogCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        // Bits 4, 8 and 16 of the mask reset content, dismiss and actionLabel to null
        public static WarningDialog newInstance(WarningDialogCompanion warningDialogCompanion, int icon, String title, String content, DismissListener dismiss, String actionLabel, int mask) {
            // Example: mask 12 (4 | 8) clears content and dismiss but keeps actionLabel; mask 0
            // keeps all three.
            if ((mask & 4) != 0) {
                content = null;
            }
            if ((mask & 8) != 0) {
                dismiss = null;
            }
            if ((mask & 16) != 0) {
                actionLabel = null;
            }
            // The constructor resets the aliases before the listener is stored, so aliases left
            // from an earlier unshown dialog do not carry over.
            WarningDialog dialogFragment = new WarningDialog();
            WarningDialogCompanion companionRef = WarningDialog.companion;

            // Overwrites any listener still pending for another WarningDialog, since the slot is
            // static.
            WarningDialog.dismissListener = dismiss;

            // content and action_label are stored even when null; onCreateDialog then reads null
            // and applies its own fallbacks.
            Bundle args = BundleUtils.createBundle("icon", icon, "title", title);
            args.putString("content", content);
            args.putString("action_label", actionLabel);
            dialogFragment.setArguments(args);

            return dialogFragment;
        }
    }


    /**
     * The private UNASSIGNED instance is a no-op subclass used only as a marker.
     */
    public static abstract class DismissListener {
        public abstract void onDismissed();
    }
}
