/*
 * Builds a dialog from the networking layout with a transparent background and places its window
 * near the top of the screen. When no activity is attached, the base class's dialog is returned
 * instead.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionDialog;

import com.or.cafe_amazon.R;

/**
 * A dialog shown near the top of the screen with the networking layout.
 */
public final class NetworkingDialog extends PermissionDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        WindowManager.LayoutParams params = null;
        Dialog dialog = null;
        if (context != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
            builder.customView(R.layout.dialog_networking, false);
            builder.cancelable(false);
            dialog = builder.build();
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // getAttributes returns the window's own LayoutParams, which are edited in place here
            // before the dialog is shown.
            params = window.getAttributes();
        }
        if (params != null) {
            params.gravity = Gravity.TOP;
        }
        if (params != null) {
            // verticalMargin is a fraction of the container height. So 0.05 places the dialog
            // about 5% below the top edge, for example 100 px on a 2000 px tall screen.
            params.verticalMargin = 0.05f;
        }

        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }
}
