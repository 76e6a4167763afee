/*
 * Reacts to observed values from the register screen and turns each one into navigation or a
 * dialog. The mode fixed at construction sets the value type an instance expects. Facebook, LINE
 * or Google account info goes to mobile verification, an OTP result goes to OTP verification along
 * with the typed mobile number, and a LINE channel id starts LINE login. An ErrorDetail opens a
 * link dialog, and any other mode shows a BaseError. Every branch except the channel-id one first
 * dismisses the shared loading dialog in LoadingDialogManager.loadingDialog and clears that
 * reference.
 */
package app.register2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.or.cafe_amazon.feature.mobile_verification.MobileVerificationActivity;
import com.or.cafe_amazon.feature.otp_verification.OtpVerificationActivity;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.otp.ResultOTP;

import app.dialog.ErrorLinkDialog;
import app.dialog.LoadingDialogManager;
import app.home.NetworkUtilKt;
import app.cafe.model.AuthPurpose;
import app.widget.TextFieldsKt;

public final class SocialNavigationObserver implements Observer {

   // selects which of the register screen's observed values this instance handles
   public final int mode;
   public final RegisterFragment owner;

   /**
    * Every mode takes the same path, so owner is always set to the fragment and only mode changes
    * behaviour.
    */
   public SocialNavigationObserver(RegisterFragment fragment, int i) {
      this.mode = i;
      switch (i) {
         default:
            this.owner = fragment;
      }
   }

   /**
    * obj is cast to the type that matches mode, so each instance must observe a source of exactly
    * that type; a mismatch throws ClassCastException.
    */
   @Override
   public final void onChanged(Object obj) {
      switch (this.mode) {
         case 0:
            FacebookInfo facebookinfo_facebookinfo = (FacebookInfo)obj;
            AuthPurpose authpurpose_authpurpose = AuthPurpose.Register;
            DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
            // The dialog is dismissed only when it is added, but the reference is cleared in every
            // case, so SignInResultHandler creates a fresh dialog the next time it shows one.
            if (loadingDialog != null && loadingDialog.isAdded()) {
               loadingDialog.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
            Intent outcome_intent = new Intent(this.owner.requireContext(), MobileVerificationActivity.class);
            // page_type always carries the Register purpose value, while provider_type differs per
            // branch: 2 here, 3 for LINE, 4 for Google and 13 for OTP, each paired with its own
            // info extra key.
            outcome_intent.putExtra("page_type", authpurpose_authpurpose.getValue());
            outcome_intent.putExtra("provider_type", 2);
            // Passing FacebookInfo through putExtra requires it to be Parcelable or Serializable;
            // the same holds for LineInfo, GoogleInfo and ResultOTP below.
            outcome_intent.putExtra("facebook_info", facebookinfo_facebookinfo);
            this.owner.startActivity(outcome_intent);
            return;
         case 1:
            LineInfo lineInfo_lineinfo = (LineInfo)obj;
            AuthPurpose authpurpose_authpurpose2 = AuthPurpose.Register;
            DialogFragment loadingDialog2 = LoadingDialogManager.loadingDialog;
            if (loadingDialog2 != null && loadingDialog2.isAdded()) {
               loadingDialog2.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
            Intent outcome_intent2 = new Intent(this.owner.requireContext(), MobileVerificationActivity.class);
            outcome_intent2.putExtra("page_type", authpurpose_authpurpose2.getValue());
            outcome_intent2.putExtra("provider_type", 3);
            outcome_intent2.putExtra("line_info", lineInfo_lineinfo);
            this.owner.startActivity(outcome_intent2);
            return;
         case 2:
            GoogleInfo googleinfo = (GoogleInfo)obj;
            AuthPurpose authpurpose_authpurpose3 = AuthPurpose.Register;
            DialogFragment loadingDialog3 = LoadingDialogManager.loadingDialog;
            if (loadingDialog3 != null && loadingDialog3.isAdded()) {
               loadingDialog3.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
            Intent outcome_intent3 = new Intent(this.owner.requireContext(), MobileVerificationActivity.class);
            outcome_intent3.putExtra("page_type", authpurpose_authpurpose3.getValue());
            outcome_intent3.putExtra("provider_type", 4);
            outcome_intent3.putExtra("google_info", googleinfo);
            this.owner.startActivity(outcome_intent3);
            return;
         case 3:
            ResultOTP resultotp_resultotp = (ResultOTP)obj;
            AuthPurpose authpurpose_authpurpose4 = AuthPurpose.Register;
            DialogFragment loadingDialog4 = LoadingDialogManager.loadingDialog;
            if (loadingDialog4 != null && loadingDialog4.isAdded()) {
               loadingDialog4.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
            // The number is read from the screen's input field when the OTP result arrives, not
            // taken from the OTP result, so any edit made after the request is what gets passed
            // on.
            EditText mobileNumberInput = this.owner.binding.etMobileNumber;
            String s2 = NetworkUtilKt.formatDashedCode(TextFieldsKt.textOf(mobileNumberInput));
            Intent outcome_intent4 = new Intent(this.owner.requireContext(), OtpVerificationActivity.class);
            outcome_intent4.putExtra("page_type", authpurpose_authpurpose4.getValue());
            outcome_intent4.putExtra("provider_type", 13);
            outcome_intent4.putExtra("result_otp", resultotp_resultotp);
            outcome_intent4.putExtra("mobile_number", s2);
            this.owner.startActivity(outcome_intent4);
            return;
         case 4:
            String obj5 = (String)obj;
            // A null channel id cannot build a login intent, so a dialog with a fixed message is
            // shown instead; this branch leaves the loading dialog untouched.
            if (obj5 != null) {
               Context lineScopes_context = this.owner.requireContext();
               LineAuthenticationParams.Builder lineScopes_c2dbuilder = new LineAuthenticationParams.Builder();
               // OPENID_CONNECT is the scope that lets a LINE login result include an ID token,
               // alongside PROFILE.
               lineScopes_c2dbuilder.scopes(kotlin.collections.CollectionsKt.listOf(new com.linecorp.linesdk.Scope[] { com.linecorp.linesdk.Scope.PROFILE, com.linecorp.linesdk.Scope.OPENID_CONNECT }));
               Intent lineScopes_intent = LineLoginApi.getLoginIntent(lineScopes_context, obj5, lineScopes_c2dbuilder.build());
               // The login activity's result comes back through the owner's loginLauncher
               // callback, not through this observer.
               this.owner.loginLauncher.launch(lineScopes_intent, null);
               return;
            } else {
               ErrorDetail channelIdErrorDetail = new ErrorDetail(null, null, 3);
               channelIdErrorDetail.message = new ErrorDisplay("Channel Id not found.", null, null, null, 14);
               BaseError noChannelIdError = new BaseError(null, null, channelIdErrorDetail, 3);
               this.owner.showErrorDialog(noChannelIdError);
               return;
            }
         case 5:
            ErrorDetail errorDetail_eddetail = (ErrorDetail)obj;
            DialogFragment loadingDialog5 = LoadingDialogManager.loadingDialog;
            if (loadingDialog5 != null && loadingDialog5.isAdded()) {
               loadingDialog5.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
            DialPhoneListener dial_listener = new DialPhoneListener(this.owner);
            ErrorLinkDialog error_link_dialog = new ErrorLinkDialog();
            // listener is a static field, so assigning it replaces any listener left from an
            // earlier dialog; it is set before show so it is in place when the dialog appears.
            ErrorLinkDialog.listener = dial_listener;
            Bundle dial_phone_data = new Bundle();
            dial_phone_data.putParcelable("error", errorDetail_eddetail);
            error_link_dialog.setArguments(dial_phone_data);
            FragmentManager error_link_dialog_childFragmentManager = this.owner.getChildFragmentManager();
            // Each ErrorDetail creates and shows a new dialog instance, and nothing here checks
            // whether one is already showing.
            error_link_dialog.show(error_link_dialog_childFragmentManager, null);
            return;
         default:
            BaseError sendValue = (BaseError)obj;
            DialogFragment loadingDialog6 = LoadingDialogManager.loadingDialog;
            if (loadingDialog6 != null && loadingDialog6.isAdded()) {
               loadingDialog6.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
            // Any mode outside 0 to 5 lands here and treats the value as a BaseError.
            this.owner.showErrorDialog(sendValue);
      }
   }
}
