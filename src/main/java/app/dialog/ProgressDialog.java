package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.permission.PermissionDialog;

import com.or.cafe_amazon.R;

/**
 * A non-cancelable dialog that shows a loading message, or the "content" argument when given.
 */
public final class ProgressDialog extends PermissionDialog {
    /**
     * Names callers read for isAdded(): true from when the dialog is attached to its host (shown:
     * from its show) until it is detached.
     */
    public boolean isShowing;
    public boolean shown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isShowing = shown = true;
    }

    @Override
    public void onDetach() {
        isShowing = shown = false;
        super.onDetach();
    }

    /**
     * Callers test isAdded() before they dismiss, so the show's transaction is run at once: the
     * dialog counts as showing from here, and whichever answer comes first closes it. Only while
     * the manager is already running transactions does the show wait for that same pass; a second
     * show before then is not added again (the fragment manager refuses a fragment twice).
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!shown) {
            shown = true;
            super.show(manager, tag);
            try {
                manager.executePendingTransactions();
            } catch (IllegalStateException ex) {
                // The manager is already running transactions: the show runs later in that pass.
            }
        }
    }

    /** The same as show(manager, tag). */
    public final void display(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String content = arguments == null ? null : arguments.getString("content");

        Activity activity = getActivity();
        com.afollestad.materialdialogs.MaterialDialog dialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_progress, false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            dialog = builder.build();
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The pixel value of _66sdp, already scaled for the display density, is used as the width.
        int width = getResources().getDimensionPixelSize(R.dimen._66sdp);
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Width is fixed; height wraps the content.
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        View customView = dialog == null ? null : dialog.getCustomView();
        View tvContentView = customView == null ? null : customView.findViewById(R.id.tvContent);
        TextView tvContent = tvContentView instanceof TextView ? (TextView) tvContentView : null;
        if (tvContent != null) {
            // With no "content" argument the loading string is shown. If the activity is gone by
            // then, the text is set to null and shows empty.
            if (content == null) {
                Activity currentActivity = getActivity();
                content = currentActivity != null ? currentActivity.getString(R.string.loading) : null;
            }
            tvContent.setText(content);
        }

        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }
}
