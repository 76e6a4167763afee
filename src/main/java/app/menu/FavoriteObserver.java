/*
 * Reacts to three LiveData streams of MenuFragment, chosen by the type given at construction: the
 * favorite product list, a BaseError, or an Integer status code. The list and error paths both
 * hide the progress bar, dismiss and clear the shared LoadingDialogManager.loadingDialog, and stop
 * the swipe refresh. The status path reacts only to RESULT_LOGIN: it shows the loading dialog and
 * asks the view model to refresh favorites. The outcome of that refresh then comes back through a
 * type 0 or type 1 observer, which closes the dialog.
 */
package app.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import status.ResultCodes;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import java.util.List;

import kotlin.Unit;
import app.orderhistory2.CurveUtil;
import product.ProductAdapter;
import app.location.FragmentViewBinding;
import app.login3.Helpers;

public final class FavoriteObserver implements Observer {
   // 0: favorite list, 1: error, otherwise: status code
   public final int type;
   /**
    * Fragment whose binding, adapter and view model this observer updates.
    */
   public final MenuFragment fragment;

   public FavoriteObserver(MenuFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // The value's runtime type must match the type, or the casts below throw ClassCastException.
      int type = this.type;
      if (type != 0) {
         if (type != 1) {
            MenuFragment fragment = this.fragment;
            Integer code = (Integer) value;
            int index = MenuFragment.DEFAULT_INDEX;
            // A null code or any code other than RESULT_LOGIN is ignored.
            if (code == null || code.intValue() != ResultCodes.RESULT_LOGIN) {
               return;
            }

            FragmentManager manager = fragment.getChildFragmentManager();
            // Loading dialog step: a stored dialog with isAdded() false has show() called on it;
            // with isAdded() true, dismiss() is called and a fresh ProgressDialog replaces it; with
            // none stored, a fresh one is created.
            if (manager != null) {
               ProgressDialog dialog = LoadingDialogManager.loadingDialog;
               Unit shown;
               if (dialog == null) {
                  shown = null;
               } else {
                  boolean isShowing = dialog.isAdded();
                  if (!isShowing) {
                     dialog.show(manager, "Loading");
                  } else {
                     if (isShowing) {
                        dialog.dismiss();
                     }

                     LoadingDialogManager.loadingDialog = null;
                     ProgressDialog newDialog = new ProgressDialog();
                     // The new dialog gets a "content" argument of null, the same as on the other
                     // creation path below.
                     Bundle arguments = new Bundle();
                     arguments.putString("content", null);
                     newDialog.setArguments(arguments);
                     LoadingDialogManager.loadingDialog = newDialog;
                     newDialog.show(manager, "Loading");
                  }

                  shown = Unit.INSTANCE;
               }

               if (shown == null) {
                  ProgressDialog newDialog = new ProgressDialog();
                  Bundle arguments = new Bundle();
                  arguments.putString("content", null);
                  newDialog.setArguments(arguments);
                  LoadingDialogManager.loadingDialog = newDialog;
                  newDialog.show(manager, "Loading");
               }
            }

            // The refreshed list or an error comes back through the type 0 or type 1 observer,
            // which dismisses this dialog.
            fragment.getViewModel().refreshFavorites();
         } else {
            MenuFragment fragment = this.fragment;
            BaseError error = (BaseError) value;
            int index = MenuFragment.DEFAULT_INDEX;
            // The error dialog is shown first, then the loading indicators are cleared.
            fragment.showErrorDialog(error);
            FragmentViewBinding binding = fragment.binding;
            ProgressBar progress = (ProgressBar) binding.progress;
            Helpers.gone(progress);
            DialogFragment dialog = LoadingDialogManager.loadingDialog;
            // dismiss() is called only when the dialog is attached.
            if (dialog != null && dialog.isAdded()) {
               dialog.dismiss();
            }

            // Cleared whether or not isAdded() was true, so the next loading step creates a new
            // dialog.
            LoadingDialogManager.loadingDialog = null;
            binding = fragment.binding;
            ((CustomSwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
         }
      } else {
         MenuFragment fragment = this.fragment;
         // May be null; it is still passed to the adapter.
         List products = (List) value;
         int index = MenuFragment.DEFAULT_INDEX;
         ProductAdapter adapter = fragment.adapter;
         adapter.setProducts(products, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
         FragmentViewBinding binding;
         // A null list passes null to unboxOrZero. A size above zero, e.g. 3 favorites, hides the
         // background overlay, and an empty list shows the not-found message instead.
         if (CurveUtil.unboxOrZero(products == null ? null : Integer.valueOf(products.size())) > 0) {
            binding = fragment.binding;
            FrameLayout background = (FrameLayout) binding.groupBackground;
            Helpers.gone(background);
         } else {
            binding = fragment.binding;
            ((TextView) binding.searchNotFound).setText(fragment.getString(R.string.favorite_menu_not_found));
            binding = fragment.binding;
            View background = (FrameLayout) binding.groupBackground;
            // 0 is View.VISIBLE.
            background.setVisibility(0);
         }

         binding = fragment.binding;
         ProgressBar progress = (ProgressBar) binding.progress;
         Helpers.gone(progress);
         DialogFragment dialog = LoadingDialogManager.loadingDialog;
         if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
         }

         // Cleared so the next loading step builds a fresh dialog.
         LoadingDialogManager.loadingDialog = null;
         binding = fragment.binding;
         ((CustomSwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
      }

   }
}
