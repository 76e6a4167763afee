/*
 * Handles the activity result returned from an external sign-in screen and turns it into either a
 * registration request or an error event on the register screen's view model. The mode fixed at
 * construction decides whether the result is read as a LINE login result or as a Google sign-in
 * task. On success it first shows the shared loading dialog kept in
 * LoadingDialogManager.loadingDialog. It then passes the provider's ID token, which may be null,
 * to registerLine or registerGoogle. On failure or cancellation it posts a BaseError carrying the
 * cancel_by_user text to the view model's errorEvent, and no register method is called.
 */
package app.register2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

public final class SignInResultHandler implements ActivityResultCallback {

   // 0 handles the LINE login result, any other value the Google sign-in result
   public final int mode;
   /**
    * Fragment whose child fragment manager hosts the loading dialog and whose view model and
    * context are used for both registration and error reporting.
    */
   public final RegisterFragment owner;

   /**
    * The mode never changes after construction, so one instance serves only one provider for its
    * whole life.
    */
   public SignInResultHandler(RegisterFragment fragment, int i) {
      this.mode = i;
      this.owner = fragment;
   }

   /**
    * Receives the launched sign-in activity's result; both branches cast obj to ActivityResult, so
    * the launcher must deliver ActivityResult values or a ClassCastException follows.
    */
   @Override
   public final void onActivityResult(Object obj) {
      switch (this.mode) {
         case 0:
            ActivityResult activityresult = (ActivityResult)obj;
            LineLoginResult lineloginresult = LineLoginApi.getLoginResultFromIntent(activityresult.getData());
            // Only SUCCESS leads to registration; every other response code, whether a cancel or
            // an error, goes to the default branch and is reported with the cancel_by_user text.
            switch (lineloginresult.getResponseCode()) {
               case SUCCESS:
                  String s = null;
                  FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
                  // The dialog is shown only when a child fragment manager is returned, but the
                  // token lookup and registration below run either way.
                  if (childFragmentManager != null) {
                     // show the loading dialog, replacing one that is already added
                     ProgressDialog current = LoadingDialogManager.loadingDialog;
                     // There are three cases: with no stored dialog, a new one is created, stored
                     // and shown; a stored dialog that is not added is shown again; a dialog that
                     // is already added is dismissed and replaced, so the stored reference ends up
                     // pointing at the dialog just shown.
                     if (current == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        dialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                     } else if (!current.isAdded()) {
                        current.show(childFragmentManager, "Loading");
                     } else {
                        current.dismiss();
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog dialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        dialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                     }
                  }
                  LineIdToken lineIdToken = lineloginresult.getLineIdToken();
                  // A successful result can lack an ID token; s then stays null and registerLine
                  // is called with null.
                  if (lineIdToken != null) {
                     s = lineIdToken.getRawString();
                  }
                  RegisterViewModel viewmodel = this.owner.getViewModel();
                  Context requireContext = this.owner.requireContext();
                  viewmodel.registerLine(requireContext, s);
                  // Both inner branches return, so the LINE path never falls through into the
                  // Google branch below.
                  return;
               default:
                  String string = this.owner.getString(R.string.cancel_by_user);
                  ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                  // If getString gives null, the "-" fallback keeps the displayed message
                  // non-null.
                  errorDetail.message = new ErrorDisplay(string == null ? "-" : string, null, null, null, 14);
                  BaseError sendValue2 = new BaseError(null, null, errorDetail, 3);
                  // postValue hands the error to the main thread asynchronously, so observers see
                  // it only after this callback has returned.
                  this.owner.getViewModel().errorEvent.postValue(sendValue2);
                  return;
            }
         default:
            ActivityResult activityresult2 = (ActivityResult)obj;
            // The task is created before the loading dialog is shown, but its result is only read
            // inside the try block.
            com.google.android.gms.tasks.Task<GoogleSignInAccount> pendingtask = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(activityresult2.getData());
            try {
               FragmentManager childFragmentManager2 = this.owner.getChildFragmentManager();
               if (childFragmentManager2 != null) {
                  // show the loading dialog, replacing one that is already added
                  ProgressDialog current = LoadingDialogManager.loadingDialog;
                  if (current == null) {
                     ProgressDialog dialog = new ProgressDialog();
                     Bundle bundle = new Bundle();
                     bundle.putString("content", null);
                     dialog.setArguments(bundle);
                     LoadingDialogManager.loadingDialog = dialog;
                     dialog.show(childFragmentManager2, "Loading");
                  } else if (!current.isAdded()) {
                     current.show(childFragmentManager2, "Loading");
                  } else {
                     current.dismiss();
                     LoadingDialogManager.loadingDialog = null;
                     ProgressDialog dialog = new ProgressDialog();
                     Bundle bundle = new Bundle();
                     bundle.putString("content", null);
                     dialog.setArguments(bundle);
                     LoadingDialogManager.loadingDialog = dialog;
                     dialog.show(childFragmentManager2, "Loading");
                  }
               }
               // getResult throws ApiException when the Google sign-in failed or was cancelled,
               // which skips registration; the loading dialog shown just above stays up, because
               // this handler does not dismiss it.
               GoogleSignInAccount task_gsiacct = pendingtask.getResult(com.google.android.gms.common.api.ApiException.class);
               // A null account yields a null token, which is passed unchanged to registerGoogle.
               String gsiacct_string = task_gsiacct == null ? null : task_gsiacct.getIdToken();
               RegisterViewModel viewModel = this.owner.getViewModel();
               Context requireContext2 = this.owner.requireContext();
               viewModel.registerGoogle(requireContext2, gsiacct_string);
            } catch (com.google.android.gms.common.api.ApiException exception) {
               // A failed Google task is reported the same way as a non-success LINE result, using
               // the same cancel_by_user text.
               String string2 = this.owner.getString(R.string.cancel_by_user);
               ErrorDetail errorDetail_string2 = new ErrorDetail(null, null, 3);
               errorDetail_string2.message = new ErrorDisplay(string2 == null ? "-" : string2, null, null, null, 14);
               BaseError sendValue = new BaseError(null, null, errorDetail_string2, 3);
               this.owner.getViewModel().errorEvent.postValue(sendValue);
            }
      }
   }
}
