package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_edit_profile}, the edit-profile form: profile picture, first and
 * last name, gender choice, birth date, e-mail, mobile number (etMobileNo, view tvMobileNumber) and
 * the save button. EditProfileFragment builds it.
 */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView btnBirthDate;
    public final LinearLayout btnFemale;
    public final CardView btnImagePicker;
    public final LinearLayout btnMale;
    public final Button btnSave;
    public final EditText etEmail;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final ImageView ivFemale;
    public final ImageView ivImage;
    public final ImageView ivMale;
    public final TextView tvFemale;
    public final TextView tvMale;
    public final TextView etMobileNo;

    /**
     * Arguments follow the view ids in alphabetical order. The mobile number view is kept as
     * etMobileNo; btnEditMobileNumber, header, the icons, captions, rgGender and the divider views
     * are not kept.
     */
    public RegisterBinding(ConstraintLayout root, TextView btnBirthDate,
            TextView btnEditMobileNumber, LinearLayout btnFemale, CardView btnImagePicker,
            LinearLayout btnMale, Button btnSave, EditText etEmail, EditText etFirstName,
            EditText etLastName, ImageView header, ImageView imageView10, ImageView imageView11,
            ImageView imageView12, ImageView imageView13, ImageView imageView14,
            ImageView ivFemale, ImageView ivImage, ImageView ivMale, LinearLayout rgGender,
            TextView textView3, TextView textView7, TextView tvFemale, TextView tvMale,
            TextView etMobileNo, View view12, View view3, View view5, View view6) {
        this.root = root;
        this.btnBirthDate = btnBirthDate;
        this.btnFemale = btnFemale;
        this.btnImagePicker = btnImagePicker;
        this.btnMale = btnMale;
        this.btnSave = btnSave;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.ivFemale = ivFemale;
        this.ivImage = ivImage;
        this.ivMale = ivMale;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.etMobileNo = etMobileNo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
