/*
 * Reacts to the results of the profile edit screen, with one class covering four outcomes chosen
 * by the case number given at construction. Loaded user info is copied into the fragment's
 * customer info and then into the form fields. An uploaded image URL is stored, and the whole
 * customer info is passed to the view model for update. A finish result closes the host activity,
 * and an error is shown in a dialog. The load and error cases also dismiss the shared loading
 * dialog and clear its static reference.
 */
package app.profile;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.binding.RegisterBinding;
import app.dialog.LoadingDialogManager;
import app.home.NetworkUtilKt;
import app.permission.BaseFragment;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.register.RequestCustomerInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResultObserver implements Observer<Object> {
    // 0: user info loaded, 1: image uploaded, 2: finish, other: error
    public final int caseId;
    public final EditProfileFragment owner;

    public ResultObserver(EditProfileFragment fragment, int caseId) {
        this.caseId = caseId;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String selectedGender;
        switch (this.caseId) {
            case 0: {
                EditProfileFragment fragment = this.owner;
                // The value is cast unchecked, so anything other than a UserInfo or null throws
                // ClassCastException here.
                UserInfo userInfo = (UserInfo) value;
                int emptyId = EditProfileFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RequestCustomerInfo customerInfo = fragment.getCustomerInfo();
                String imageUrl = null;
                // A null UserInfo does not skip the copy: every field is set to null, and the form
                // below is then filled with those nulls.
                customerInfo.setFirstName(userInfo == null ? null : userInfo.getFirstName());
                customerInfo.setLastName(userInfo == null ? null : userInfo.getLastName());
                customerInfo.setMobileNo(userInfo == null ? null : userInfo.getMobileNo());
                customerInfo.setEmail(userInfo == null ? null : userInfo.getEmail());
                customerInfo.setBirthDate(userInfo == null ? null : userInfo.getBirthDate());
                customerInfo.setGender(userInfo == null ? null : userInfo.getGender());
                customerInfo.setImageProfileUrl(userInfo == null ? null : userInfo.getImageProfileUrl());
                if (userInfo != null) {
                    imageUrl = userInfo.getImageProfileUrl();
                }
                // The image is loaded only for a non-blank URL. A URL of "   " counts as blank, so
                // the image view keeps what it showed, while the value copied above is still
                // stored.
                if (!(imageUrl == null || StringsKt.isBlank(imageUrl))) {
                    RegisterBinding imageBinding = fragment.binding;
                    // Reading binding before the view exists throws an uninitialized-property
                    // exception rather than a plain null pointer. Each later read of binding
                    // repeats this check.
                    if (imageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView ivImage = imageBinding.ivImage;
                    Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
                    ImageViewsKt.loadUrlOriginal(ivImage, imageUrl);
                    fragment.getCustomerInfo().setImageProfileUrl(imageUrl);
                }
                RegisterBinding firstNameBinding = fragment.binding;
                if (firstNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The fields are filled from the customer info just written, not from userInfo
                // directly, so the form shows exactly what will be submitted.
                firstNameBinding.etFirstName.setText(fragment.getCustomerInfo().getFirstName());
                RegisterBinding lastNameBinding = fragment.binding;
                if (lastNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                lastNameBinding.etLastName.setText(fragment.getCustomerInfo().getLastName());
                RegisterBinding mobileNoBinding = fragment.binding;
                if (mobileNoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The mobile number is shown through formatDashedCode rather than as stored, while
                // the customer info keeps the unformatted value.
                mobileNoBinding.etMobileNo.setText(NetworkUtilKt.formatDashedCode(fragment.getCustomerInfo().getMobileNo()));
                RegisterBinding emailBinding = fragment.binding;
                if (emailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emailBinding.etEmail.setText(fragment.getCustomerInfo().getEmail());
                RegisterBinding birthDateBinding = fragment.binding;
                if (birthDateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                birthDateBinding.btnBirthDate.setText(fragment.getCustomerInfo().getBirthDate());
                String gender = fragment.getCustomerInfo().getGender();
                // The gender is matched against the fragment's two codes. Any other value,
                // including null, leaves the selection as it was.
                if (Intrinsics.areEqual(gender, fragment.getMaleCode())) {
                    selectedGender = fragment.getMaleCode();
                    fragment.updateGenderSelection(selectedGender);
                } else if (Intrinsics.areEqual(gender, fragment.getFemaleCode())) {
                    selectedGender = fragment.getFemaleCode();
                    fragment.updateGenderSelection(selectedGender);
                }
                RegisterBinding selectionBinding = fragment.binding;
                if (selectionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = selectionBinding.etFirstName;
                // This puts the cursor after the loaded first name, and the focus request below
                // makes editing start there.
                editText.setSelection(editText.length());
                RegisterBinding focusBinding = fragment.binding;
                if (focusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                focusBinding.etFirstName.requestFocus();
                // Dismiss the loading dialog if it is showing
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                // The dialog is dismissed only while it is added to a fragment manager. The static
                // reference is cleared either way, so a later caller will not act on a stale
                // dialog.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            case 1: {
                EditProfileFragment fragment = this.owner;
                String imageUrl = (String) value;
                int emptyId = EditProfileFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // photoFile is cleared once its upload has returned a URL. That URL replaces the
                // profile image URL before the full customer info is sent, so the update carries
                // the new image.
                fragment.photoFile = null;
                fragment.getCustomerInfo().setImageProfileUrl(imageUrl);
                fragment.getViewModel().updateCustomerInfo(fragment.getCustomerInfo());
                return;
            }
            case 2: {
                Fragment fragment = this.owner;
                int emptyId = EditProfileFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity returns null when the fragment is detached, and then this result
                // does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                BaseFragment fragment = this.owner;
                // The value is cast unchecked to BaseError. The error dialog is shown first, and
                // the loading dialog is then closed as in the load case.
                BaseError baseError = (BaseError) value;
                int emptyId = EditProfileFragment.EMPTY_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showErrorDialog(baseError);
                // Dismiss the loading dialog if it is showing
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
        }
    }
}
