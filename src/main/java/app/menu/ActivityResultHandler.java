/*
 * Serves MenuFragment both as an activity-result callback and as a swipe-to-refresh listener, and
 * each path ends by asking the fragment's view model to refresh favorites. A result code of -1
 * refreshes and posts RESULT_LOGOUT to the shared LiveDataHolder.statusCode. A result code of 1
 * shows the shared loading dialog from LoadingDialogManager before refreshing. Any other code does
 * nothing. FavoriteObserver dismisses that dialog once the favorites list or an error arrives.
 */
package app.menu;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import status.ResultCodes;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;
import preference.LiveDataHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ActivityResultHandler implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
   public final MenuFragment fragment;

   public ActivityResultHandler(MenuFragment fragment, int type) {
      this.fragment = fragment;
   }

   @Override
   public void onActivityResult(Object value) {
      MenuFragment fragment = this.fragment;
      ActivityResult result = (ActivityResult) value;
      int index = MenuFragment.DEFAULT_INDEX;
      // -1 is the value of Activity.RESULT_OK.
      if (result.getResultCode() == -1) {
         fragment.getViewModel().refreshFavorites();
         LiveDataHolder holder = LiveDataHolder.instance;
         LiveDataHolder.statusCode.setValue(ResultCodes.RESULT_LOGOUT);
      }

      // Only code 1 goes on, so a -1 result returns here after its refresh and logout post.
      if (result.getResultCode() != 1) {
         return;
      }

      FragmentManager manager = fragment.getChildFragmentManager();
      if (manager != null) {
         // A stored dialog with isAdded() false has show() called on it; with isAdded() true it is
         // replaced by a new ProgressDialog; with none stored, one is created.
         ProgressDialog dialog = LoadingDialogManager.loadingDialog;
         Unit shown;
         // No stored dialog leaves shown null, which makes the block below create and show a new
         // one.
         if (dialog == null) {
            shown = null;
         } else {
            boolean isShowing = dialog.isAdded();
            if (!isShowing) {
               dialog.show(manager, "Loading");
            } else {
               if (dialog != null && isShowing) {
                  dialog.dismiss();
               }

               // The field is cleared before the replacement is stored, so it never points at the
               // dismissed dialog.
               LoadingDialogManager.loadingDialog = null;
               ProgressDialog newDialog = new ProgressDialog();
               w0_2.a("content", null, newDialog);
               LoadingDialogManager.loadingDialog = newDialog;
               newDialog.show(manager, "Loading");
            }

            shown = Unit.INSTANCE;
         }

         if (shown == null) {
            ProgressDialog newDialog = new ProgressDialog();
            w0_2.a("content", null, newDialog);
            LoadingDialogManager.loadingDialog = newDialog;
            newDialog.show(manager, "Loading");
         }
      }

      // Called after the dialog step, so the dialog is already requested when the refresh starts.
      fragment.getViewModel().refreshFavorites();
   }

   @Override
   public void onRefresh() {
      // A pull-to-refresh only reloads favorites; no loading dialog is shown.
      MenuFragment fragment = this.fragment;
      int index = MenuFragment.DEFAULT_INDEX;
      fragment.getViewModel().refreshFavorites();
   }
}
