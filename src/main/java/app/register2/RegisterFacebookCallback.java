/*
 * Receives the Facebook login outcome for RegisterFragment. On success it shows the shared loading
 * dialog and passes the access token string, with the fragment's context, to the view model's
 * registerFacebook. On error it wraps the exception message in a BaseError and shows it through
 * the fragment's error dialog. A cancel is ignored.
 */
package app.register2;

import android.content.Context;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.permission.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFacebookCallback implements FacebookCallback<LoginResult> {
   public final RegisterFragment fragment;

   /**
    * A cancelled login does nothing, and nothing needs closing: in the shown flow the loading
    * dialog is put up only in onSuccess.
    */
   @Override
   public void onCancel() {
   }

   @Override
   public void onSuccess(LoginResult result) {
      Intrinsics.checkNotNullParameter(result, "result");
      // Same shared loading-dialog rule as the fragment's buttons. A dialog whose isAdded() is
      // false is shown again; otherwise a fresh one is created and stored.
      FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
      if (fragmentManager != null) {
         ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
         Unit shown;
         if (currentDialog == null) {
            shown = null;
         } else {
            boolean isShown = currentDialog.isAdded();
            if (!isShown) {
               currentDialog.show(fragmentManager, "Loading");
            } else {
               if (currentDialog != null && isShown) {
                  currentDialog.dismiss();
               }
               LoadingDialogManager.loadingDialog = null;
               ProgressDialog newDialog = new ProgressDialog();
               w0_2.a("content", null, newDialog);
               LoadingDialogManager.loadingDialog = newDialog;
               newDialog.show(fragmentManager, "Loading");
            }
            shown = Unit.INSTANCE;
         }
         if (shown == null) {
            ProgressDialog newDialog = new ProgressDialog();
            w0_2.a("content", null, newDialog);
            LoadingDialogManager.loadingDialog = newDialog;
            newDialog.show(fragmentManager, "Loading");
         }
      }

      // requireContext throws IllegalStateException when the fragment is detached, so a success
      // that arrives after the fragment has left its host fails here instead of reaching the view
      // model.
      String token = result.getAccessToken().getToken();
      RegisterViewModel viewModel = this.fragment.getViewModel();
      Context ctx = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
      viewModel.registerFacebook(ctx, token);
   }

   @Override
   public void onError(FacebookException error) {
      BaseFragment baseFragment = this.fragment;
      String message = error.getMessage();
      ErrorDetail detail = new ErrorDetail(null, null, 3);
      // A null exception message is replaced by "-", so the error display always has some text;
      // for example, a FacebookException without a message shows "-".
      ErrorDisplay display = new ErrorDisplay(message == null ? "-" : message, null, null, null, 14);
      detail.message = display;
      // The message reaches showErrorDialog as detail.message inside a new BaseError.
      baseFragment.showErrorDialog(new BaseError(null, null, detail, 3));
   }

   public RegisterFacebookCallback(RegisterFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
