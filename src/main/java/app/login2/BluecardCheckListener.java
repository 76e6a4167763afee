/*
 * Ties a checkbox to the mobile-number field of a MobileVerificationFragment. Checking it fills
 * the field from the card info and locks the field; unchecking unlocks it. The fragment's binding
 * must be set before the box changes, or every branch throws.
 */
package app.login2;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.or.cafe_amazon.model.authentication.BluecardInfo;

import app.binding.FragmentMobileVerificationBinding;
import kotlin.jvm.internal.Intrinsics;
import app.home.NetworkUtilKt;

public final class BluecardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MobileVerificationFragment fragment;
    /**
     * May be null; then null is passed to formatDashedCode instead of the card's number.
     */
    public final BluecardInfo info;

    public BluecardCheckListener(MobileVerificationFragment mobileVerificationFragment, BluecardInfo bluecardInfo) {
        this.fragment = mobileVerificationFragment;
        this.info = bluecardInfo;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MobileVerificationFragment mobileVerificationFragment = this.fragment;
        BluecardInfo bluecardInfo = this.info;
        int defaultPage = MobileVerificationFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(mobileVerificationFragment, "this$0");
        // Unchecking only re-enables the field and leaves whatever number is in it, including one
        // copied from the card.
        if (checked) {
            FragmentMobileVerificationBinding mainScreenBinding = mobileVerificationFragment.binding;
            if (mainScreenBinding != null) {
                ((EditText) mainScreenBinding.etMobileNumber).setText(NetworkUtilKt.formatDashedCode(bluecardInfo == null ? null : bluecardInfo.mobileNo));
                // binding is read again before the field is disabled, and the same missing-binding
                // check applies.
                FragmentMobileVerificationBinding mainScreenBinding2 = mobileVerificationFragment.binding;
                if (mainScreenBinding2 != null) {
                    ((EditText) mainScreenBinding2.etMobileNumber).setEnabled(false);
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentMobileVerificationBinding mainScreenBinding3 = mobileVerificationFragment.binding;
            if (mainScreenBinding3 != null) {
                ((EditText) mainScreenBinding3.etMobileNumber).setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
