/*
 * Handles the product-row callbacks of MenuFragment's favorites list. Add to cart opens
 * ZensaRelActivity through the fragment's result launcher. Edit opens ProductDetailActivity in
 * favorite mode. Toggling a favorite and opening a product both run the same loading-dialog step
 * on the shared LoadingDialogManager.loadingDialog before calling the view model. In that step, a
 * stored dialog that is not added is shown again. A stored dialog that is added is dismissed and
 * replaced by a new ProgressDialog. With no stored dialog, a new one is created, stored and shown
 * under the tag "Loading".
 */
package app.menu;

import android.content.Intent;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.feature.product_viewer.ZensaRelActivity;
import com.or.cafe_amazon.model.product.Product;

import app.cafe.model.FavoriteAction;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;
import product.ProductAdapter;

public final class FavoriteProductListener extends ProductAdapter.ProductListener {
   public final MenuFragment fragment;

   public FavoriteProductListener(MenuFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAddToCart(Product product, Boolean flag) {
      MenuFragment fragment = this.fragment;
      int index = MenuFragment.DEFAULT_INDEX;
      // requireContext() throws IllegalStateException when the fragment has no context.
      Intent intent = new Intent(fragment.requireContext(), ZensaRelActivity.class);
      intent.putExtra("product", product);
      // Launched with no options; the result goes to whatever callback the fragment registered for
      // resultLauncher.
      fragment.resultLauncher.launch(intent, null);
   }

   @Override
   public void onEditClick(Product product) {
      MenuFragment fragment = this.fragment;
      int index = MenuFragment.DEFAULT_INDEX;
      Intent intent = new Intent(fragment.getContext(), ProductDetailActivity.class);
      // A null product puts a null product_id extra.
      intent.putExtra("product_id", product == null ? null : product.productId);
      intent.putExtra("favorite_cat", true);
      // The detail screen's view type is passed as the Favorite value's int.
      intent.putExtra("product_detail_view_type", FavoriteAction.Favorite.getValue());
      fragment.startActivity(intent);
   }

   @Override
   public void onFavoriteChanged(Product product) {
      FragmentManager manager = this.fragment.getChildFragmentManager();
      if (manager != null) {
         // Loading dialog step: a stored dialog with isAdded() false has show() called on it;
         // otherwise a new ProgressDialog ends up stored and has show() called with the "Loading"
         // tag.
         ProgressDialog dialog = LoadingDialogManager.loadingDialog;
         Unit shown;
         if (dialog == null) {
            shown = null;
         } else {
            if (!dialog.isAdded()) {
               dialog.show(manager, "Loading");
            } else {
               // With isAdded() true, dismiss() is called on the stored dialog and the field is set
               // to null before being read back.
               DialogFragment current = LoadingDialogManager.loadingDialog;
               if (current != null && current.isAdded()) {
                  current.dismiss();
               }

               LoadingDialogManager.loadingDialog = null;
               ProgressDialog cleared = LoadingDialogManager.loadingDialog;
               Unit reshown;
               if (cleared == null) {
                  reshown = null;
               } else {
                  if (!cleared.isAdded()) {
                     cleared.show(manager, "Loading");
                  } else {
                     LoadingDialogManager dialogManager = LoadingDialogManager.INSTANCE;
                     dialogManager.dismiss();
                     dialogManager.show(manager, null);
                  }

                  reshown = Unit.INSTANCE;
               }

               // Reached after the field was just set to null, so a new dialog replaces the one
               // dismissed above.
               if (reshown == null) {
                  ProgressDialog newDialog = new ProgressDialog();
                  w0_2.a("content", null, newDialog);
                  LoadingDialogManager.loadingDialog = newDialog;
                  newDialog.show(manager, "Loading");
               }
            }

            shown = Unit.INSTANCE;
         }

         // Reached only when no dialog was stored at the start.
         if (shown == null) {
            ProgressDialog newDialog = new ProgressDialog();
            w0_2.a("content", null, newDialog);
            LoadingDialogManager.loadingDialog = newDialog;
            newDialog.show(manager, "Loading");
         }
      }

      MenuFragment fragment = this.fragment;
      int index = MenuFragment.DEFAULT_INDEX;
      // The dialog step runs first, so the loading dialog is already requested when the toggle
      // starts.
      fragment.getViewModel().toggleFavorite(product);
   }

   @Override
   public void onProductClick(Product product) {
      FragmentManager manager = this.fragment.getChildFragmentManager();
      if (manager != null) {
         // Same loading-dialog step as in onFavoriteChanged.
         ProgressDialog dialog = LoadingDialogManager.loadingDialog;
         Unit shown;
         if (dialog == null) {
            shown = null;
         } else {
            if (!dialog.isAdded()) {
               dialog.show(manager, "Loading");
            } else {
               DialogFragment current = LoadingDialogManager.loadingDialog;
               if (current != null && current.isAdded()) {
                  current.dismiss();
               }

               LoadingDialogManager.loadingDialog = null;
               ProgressDialog cleared = LoadingDialogManager.loadingDialog;
               Unit reshown;
               if (cleared == null) {
                  reshown = null;
               } else {
                  if (!cleared.isAdded()) {
                     cleared.show(manager, "Loading");
                  } else {
                     LoadingDialogManager dialogManager = LoadingDialogManager.INSTANCE;
                     dialogManager.dismiss();
                     dialogManager.show(manager, null);
                  }

                  reshown = Unit.INSTANCE;
               }

               if (reshown == null) {
                  ProgressDialog newDialog = new ProgressDialog();
                  w0_2.a("content", null, newDialog);
                  LoadingDialogManager.loadingDialog = newDialog;
                  newDialog.show(manager, "Loading");
               }
            }

            shown = Unit.INSTANCE;
         }

         // Reached only when no dialog was stored at the start.
         if (shown == null) {
            ProgressDialog newDialog = new ProgressDialog();
            w0_2.a("content", null, newDialog);
            LoadingDialogManager.loadingDialog = newDialog;
            newDialog.show(manager, "Loading");
         }
      }

      MenuFragment fragment = this.fragment;
      int index = MenuFragment.DEFAULT_INDEX;
      // Product opening is left to the view model once the dialog step is done.
      fragment.getViewModel().openProduct(product);
   }
}
