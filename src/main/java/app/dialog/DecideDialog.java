package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;

import app.orderhistory2.CurveUtil;
import app.permission.PermissionDialog;
import app.login3.Helpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm-or-cancel dialog with an icon, a title, optional content and footer, and a confirm label
 * that falls back to R.string.ok.
 */
public final class DecideDialog extends PermissionDialog {
    public static final Companion companion = new Companion();
    /**
     * Static: the dialog built just before an assignment takes it as its own listener. It is not
     * saved in the arguments bundle.
     */
    public static DecideListener listener;
    /** The listener this dialog was built or shown with; the confirm button runs only this one. */
    private DecideListener ownListener;
    public static final Companion Companion = companion;

    /** Marks a name below as not assigned since the last DecideDialog was built. */
    private static final DecideListener UNASSIGNED = new DecideListener() {
        @Override
        public void onConfirm() {
        }
    };
    /*
     * Other names callers give listener: they build a DecideDialog, assign one of these and show
     * it. What was assigned under any name goes to the dialog built just before, at its show or
     * when the next dialog is built.
     */
    public static DecideListener confirmCallback = UNASSIGNED;
    public static DecideListener confirmListener = UNASSIGNED;
    public static DecideListener callback = UNASSIGNED;
    public static DecideListener actionCallback = UNASSIGNED;

    /** The dialog built last, until it is shown: what is assigned after its build is its own. */
    private static DecideDialog lastBuilt;

    public DecideDialog() {
        super();
        // An assignment counts for the dialog built just before it.
        if (lastBuilt != null) {
            lastBuilt.takeAssigned();
        }
        lastBuilt = this;
    }

    /** Takes what was assigned under any of the names since this dialog was built. */
    private void takeAssigned() {
        for (DecideListener assigned : new DecideListener[]{listener, confirmCallback, confirmListener, callback, actionCallback}) {
            if (assigned != UNASSIGNED) {
                ownListener = assigned;
            }
        }
        listener = confirmCallback = confirmListener = callback = actionCallback = UNASSIGNED;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (lastBuilt == this) {
            takeAssigned();
            lastBuilt = null;
        }
        super.show(manager, tag);
    }

    public static final class Companion {
        private Companion() {
        }

        // Bits of the mask select defaults: 4 no listener, 8 no action label, 16 the default icon.
        public static DecideDialog newInstance(Companion companion, String str, String str2, DecideListener decideListener, String str3, Integer num, String str4, int i) {
            if ((i & 4) != 0) {
                decideListener = null;
            }
            if ((i & 8) != 0) {
                str3 = null;
            }
            if ((i & 16) != 0) {
                num = null;
            }
            DecideDialog decideDialog = new DecideDialog();
            // Set before any view exists. The click handlers read this dialog's own copy, so
            // replacing it later does not change which listener fires.
            DecideDialog.listener = decideListener;
            decideDialog.ownListener = decideListener;
            Bundle bundle = new Bundle();
            // With no icon given, R.drawable.ic_popup_question is stored, so the bundle always
            // holds an icon id.
            bundle.putInt("icon", num == null ? R.drawable.ic_popup_question : num.intValue());
            bundle.putString("title", str);
            bundle.putString("content", str2);
            // This factory always leaves the footer null, so tvFooter is hidden for dialogs built
            // here.
            bundle.putString("footer", null);
            bundle.putString("action_label", str3);
            decideDialog.setArguments(bundle);
            return decideDialog;
        }
    }

    /**
     * The factory as the Kotlin screens call it (icon first, then the texts and the listener). A
     * null icon gives the default question icon; a footer, when given, is shown under the content.
     */
    public static DecideDialog newInstance(Integer icon, String title, String content, String footer, String actionLabel, DecideListener confirmCallback) {
        DecideDialog dialog = DecideDialog.Companion.newInstance(companion, title, content, confirmCallback, actionLabel, icon, footer, 0);
        dialog.getArguments().putString("footer", footer);
        return dialog;
    }

    /** A question with the default icon and labels whose confirm runs onConfirmCallback. */
    public static DecideDialog newInstanceForFragment(String title, String content, final Function0<Unit> onConfirmCallback) {
        return newInstance(null, title, content, null, null, new DecideListener() {
            @Override
            public void onConfirm() {
                onConfirmCallback.invoke();
            }
        });
    }

    public static abstract class DecideListener {
        public abstract void onConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        boolean z;
        int unboxOrZero = CurveUtil.unboxOrZero(getArguments() == null ? null : Integer.valueOf(getArguments().getInt("icon")));
        Bundle arguments = getArguments();
        Button cancelButton = null;
        String string = arguments == null ? null : arguments.getString("title");
        Bundle arguments2 = getArguments();
        String string2 = arguments2 == null ? null : arguments2.getString("content");
        Bundle arguments3 = getArguments();
        String string3 = arguments3 == null ? null : arguments3.getString("footer");
        Bundle arguments4 = getArguments();
        String string4 = arguments4 == null ? null : arguments4.getString("action_label");
        if (string4 == null) {
            string4 = getString(R.string.ok);
        }
        String str2 = string4;
        Dialog dialog = null;
        FragmentActivity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog customDialog;
        // Without an activity no custom dialog is made, every view below stays null, and the
        // superclass dialog is returned.
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_decide, false);
            builder.cancelable(false);
            customDialog = builder.build();
            dialog = customDialog;
        } else {
            customDialog = null;
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View view = dialog == null ? null : customDialog.getCustomView();
        ImageView imageView = (ImageView) (view == null ? null : view.findViewById(R.id.ivImage));
        // The cast above throws on a view of another type, so this check only passes a null lookup
        // through as null.
        if (!(imageView instanceof ImageView)) {
            imageView = null;
        }
        view = dialog == null ? null : customDialog.getCustomView();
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
        TextView textView3 = (TextView) (view == null ? null : view.findViewById(R.id.tvFooter));
        if (!(textView3 instanceof TextView)) {
            textView3 = null;
        }
        view = dialog == null ? null : customDialog.getCustomView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.btnConfirm));
        if (!(button instanceof Button)) {
            button = null;
        }
        view = dialog == null ? null : customDialog.getCustomView();
        Button button2 = (Button) (view == null ? null : view.findViewById(R.id.btnCancel));
        if (button2 instanceof Button) {
            cancelButton = button2;
        }
        if (imageView != null) {
            imageView.setImageResource(unboxOrZero);
        }
        if (textView != null) {
            textView.setText(string);
        }
        // Content that is null or matches the fg.i_2.j check hides tvContent instead of showing
        // it.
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
        if (string3 == null || kotlin.text.StringsKt.isBlank(string3)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            if (textView3 != null) {
                Helpers.gone(textView3);
            }
        } else {
            if (textView3 != null) {
                textView3.setText(string3);
            }
            if (textView3 != null) {
                Helpers.visible(textView3);
            }
        }
        if (button != null) {
            button.setText(str2);
        }
        if (button != null) {
            // The listener runs before the dismiss, and only if one was set. customDialog is
            // non-null here, since without it no button is found.
            Helpers.setDebouncedClickListener(button, () -> {
                DecideListener decideListener = ownListener;
                if (decideListener != null) {
                    decideListener.onConfirm();
                }
                customDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        if (cancelButton != null) {
            // Cancel only dismisses; the listener gets no callback.
            Helpers.setDebouncedClickListener(cancelButton, () -> {
                DecideListener decideListener = listener;
                customDialog.dismiss();
                return kotlin.Unit.INSTANCE;
            });
        }
        return customDialog == null ? super.onCreateDialog(bundle) : customDialog;
    }
}
