/*
 * Runs when the user confirms removing a product from the order being edited. It puts up the
 * shared loading dialog, deletes the product's row by primary key, and posts a completion event
 * through the view model's LiveData. Nothing here dismisses the loading dialog; it stays up after
 * this method returns.
 */
package app.cart;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.model.product.Product;

import java.util.Objects;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CartRemoveConfirmListener extends DecideDialog.DecideListener {
    public final ProductDetailFragment owner;
    public final Product product;

    @Override
    public void onConfirm() {
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        // The dialog lives in the static LoadingDialogManager.loadingDialog, which every screen
        // using it shares. All three states are handled: absent, built but not attached, and
        // attached.
        if (childFragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            if (progressDialog == null) {
                ProgressDialog progressDialog2 = new ProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putString("content", null);
                progressDialog2.setArguments(bundle);
                // The new dialog is stored in the shared field before show, so later dismiss code
                // finds it there.
                LoadingDialogManager.loadingDialog = progressDialog2;
                progressDialog2.show(childFragmentManager, "Loading");
            } else if (!progressDialog.isAdded()) {
                progressDialog.show(childFragmentManager, "Loading");
            } else {
                // When isAdded() is true, the dialog is swapped through LoadingDialogManager
                // instead of being built inline.
                LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                loadingDialogManager.dismiss();
                loadingDialogManager.show(childFragmentManager, null);
            }
        }
        ProductDetailFragment productDetailFragment = this.owner;
        int i = ProductDetailFragment.DEFAULT_VALUE;
        CartViewModel viewModel = productDetailFragment.getViewModel();
        Product product = this.product;
        // Throws before the delete if the fragment has no view model.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(product, "product");
        // Only the primary key picks the row; no other field of the product affects which row is
        // deleted.
        viewModel.getProductDao().deleteById(product.primaryKey);
        // postValue hands the Unit to observers later, on the main thread, so they run after this
        // method returns and after the delete call above.
        viewModel.completedEvent.postValue(Unit.INSTANCE);
    }

    public CartRemoveConfirmListener(ProductDetailFragment productDetailFragment, Product product) {
        this.owner = productDetailFragment;
        this.product = product;
    }
}
