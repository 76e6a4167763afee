/*
 * Shows an error dialog for a failed API response and is meant to run on the UI thread, since it
 * touches the activity's fragment manager. It reads the title and message from the response's
 * error detail, localized against the activity, and leaves either one null when the detail or that
 * part is missing. The mode chooses the dialog's action: 0 attaches a BluecardAction, and any
 * other value attaches an OpenBluecardAction. MainViewModel's ShowErrorDialog posts it with mode 0
 * through runOnUiThread.
 */
package app.home;

import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.account.OpenBluecardAction;
import response.ApiResponseData;
import app.dialog.DecideDialog;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;

public final class ErrorDialogRunnable implements Runnable {

   public final BaseActivity activity;
   /**
    * Only 0 is matched as a case, so every other value, negative ones included, takes the default
    * branch.
    */
   public final int mode;
   public final ApiResponseData response;

   public ErrorDialogRunnable(BaseActivity activity, ApiResponseData response, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.response = response;
   }

   @Override
   public final void run() {
      // Both branches pass the same warning icon, so the two dialogs differ only in their action
      // object.
      Integer icon = R.drawable.ic_popup_warning;
      switch (this.mode) {
         case 0: {
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            ErrorDetail error = this.response.error;
            String title;
            ErrorDisplay titleDisplay;
            // A null error or a null title gives a null title and does not throw, so the dialog
            // can get a message with no title, or neither.
            if (error != null && (titleDisplay = error.title) != null) {
               title = titleDisplay.localize(this.activity);
            } else {
               title = null;
            }
            String message;
            ErrorDisplay messageDisplay;
            if (error != null && (messageDisplay = error.message) != null) {
               message = messageDisplay.localize(this.activity);
            } else {
               message = null;
            }
            PermissionDialog dialog = DecideDialog.Companion.newInstance(DecideDialog.companion, title, message, new BluecardAction(this.response, this.activity), null, icon, null, 40);
            // The dialog is shown with a null tag, so it cannot later be found by tag in the
            // fragment manager.
            dialog.show(fragmentManager, null);
            return;
         }
         default: {
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            ErrorDetail error = this.response.error;
            String title;
            ErrorDisplay titleDisplay;
            if (error != null && (titleDisplay = error.title) != null) {
               title = titleDisplay.localize(this.activity);
            } else {
               title = null;
            }
            String message;
            ErrorDisplay messageDisplay;
            if (error != null && (messageDisplay = error.message) != null) {
               message = messageDisplay.localize(this.activity);
            } else {
               message = null;
            }
            PermissionDialog dialog = DecideDialog.Companion.newInstance(DecideDialog.companion, title, message, new OpenBluecardAction(this.response, this.activity), null, icon, null, 40);
            dialog.show(fragmentManager, null);
            return;
         }
      }
   }
}
