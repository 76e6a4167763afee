package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_reset_password}: new password and confirmation fields with their
 * show/hide toggles, and the confirm button.
 */
public final class ResetPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnConfirm;
    public final ImageView btnToggleConfirmPassword;
    public final ImageView btnTogglePassword;
    public final EditText etConfirmPassword;
    public final EditText etPassword;

    /**
     * Arguments follow the view ids in alphabetical order (the order ResetPasswordFragment passes
     * them); the field containers, header, icons, caption and underlines are not kept.
     */
    public ResetPasswordBinding(ConstraintLayout root, Button btnConfirm,
            ImageView btnToggleConfirmPassword, ImageView btnTogglePassword,
            ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
            EditText etConfirmPassword, EditText etPassword, ImageView header, ImageView imageView,
            ImageView imageView7, ImageView imageView8, TextView textView12, View view2,
            View view3) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnToggleConfirmPassword = btnToggleConfirmPassword;
        this.btnTogglePassword = btnTogglePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
