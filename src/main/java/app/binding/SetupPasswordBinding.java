package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_setup_password}, the last registration step: the mobile number
 * being registered, password and confirmation fields with their show/hide toggles, and the register
 * button.
 */
public final class SetupPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnRegister;
    public final ImageView btnToggleConfirmPassword;
    public final ImageView btnTogglePassword;
    public final EditText etConfirmPassword;
    public final EditText etPassword;
    public final TextView tvMobileNumber;

    /**
     * Arguments follow the view ids in alphabetical order (the order SetupPasswordFragment passes
     * them); the field containers, header, icons, caption and underlines are not kept.
     */
    public SetupPasswordBinding(ConstraintLayout root, Button btnRegister,
            ImageView btnToggleConfirmPassword, ImageView btnTogglePassword,
            ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
            EditText etConfirmPassword, EditText etPassword, ImageView header, ImageView imageView,
            ImageView imageView7, ImageView imageView8, TextView textView12,
            TextView tvMobileNumber, View view2, View view3) {
        this.root = root;
        this.btnRegister = btnRegister;
        this.btnToggleConfirmPassword = btnToggleConfirmPassword;
        this.btnTogglePassword = btnTogglePassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.tvMobileNumber = tvMobileNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
