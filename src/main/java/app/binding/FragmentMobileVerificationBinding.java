package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_mobile_verification}, where the user enters the mobile number for
 * an OTP: the number field, the "same number" check box with the known number, and the next button.
 * MobileVerificationFragment builds it.
 */
public final class FragmentMobileVerificationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnNext;
    public final CheckBox cbSameMobileNumber;
    public final EditText etMobileNumber;
    public final TextView tvMobileNumber;

    /**
     * Arguments follow the view ids in alphabetical order; constraintLayout2, header, the two
     * images and the divider are not kept.
     */
    public FragmentMobileVerificationBinding(ConstraintLayout root, Button btnNext,
            CheckBox cbSameMobileNumber, ConstraintLayout constraintLayout2,
            EditText etMobileNumber, ImageView header, ImageView imageView15, ImageView imageView6,
            TextView tvMobileNumber, View view) {
        this.root = root;
        this.btnNext = btnNext;
        this.cbSameMobileNumber = cbSameMobileNumber;
        this.etMobileNumber = etMobileNumber;
        this.tvMobileNumber = tvMobileNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
