/*
 * Handles taps and the add-to-cart action from the menu list for the ProductListFragment it holds.
 * A product tap or a favourite change first puts up the shared loading dialog kept in the static
 * LoadingDialogManager.loadingDialog slot. It then starts a request on the fragment's view model.
 * A tap calls submitProduct, which sends addProductFavorite, and a favourite change calls
 * fetchProductDetail, which sends removeProductFavorite. Both reload the product list on success,
 * and the fragment's observers dismiss the dialog once the categories or an error arrive. Add to
 * cart instead opens ZensaRelActivity through the fragment's registered launcher.
 */
package app.menu;

import android.content.Intent;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;

import com.or.cafe_amazon.feature.product_viewer.ZensaRelActivity;
import com.or.cafe_amazon.model.product.Product;

import product.ProductAdapter;

public final class ProductItemListener extends ProductAdapter.ProductListener {
    /**
     * The host fragment: its child fragment manager hosts the loading dialog, and its view model
     * and launcher receive each action.
     */
    public final ProductListFragment fragment;

    @Override // product.ProductAdapter.ProductListener
    public void onProductClick(Product product) {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Show the current loading dialog, or replace it with a new one
            ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
            kotlin.Unit shown;
            // With no stored dialog, the marker stays null, so the block further down creates a
            // dialog, stores it in the slot and shows it under the tag "Loading".
            if (currentDialog == null) {
                shown = null;
            } else {
                // A stored dialog that is not yet added is reused and shown again under the same
                // tag.
                if (!currentDialog.isAdded()) {
                    currentDialog.show(childFragmentManager, "Loading");
                } else {
                    // The stored dialog is already added, so it is dismissed and the slot cleared
                    // before any dialog is shown again; the same added instance is never shown a
                    // second time.
                    androidx.fragment.app.DialogFragment previousDialog = LoadingDialogManager.loadingDialog;
                    if (previousDialog != null && previousDialog.isAdded()) {
                        previousDialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    // The slot was cleared on the line above, so this read finds null and the null
                    // branch builds the replacement. For example, an added dialog A ends up
                    // dismissed, and a new dialog B is stored and shown.
                    ProgressDialog dialogAfterReset = LoadingDialogManager.loadingDialog;
                    kotlin.Unit reshown;
                    if (dialogAfterReset == null) {
                        reshown = null;
                    } else {
                        if (!dialogAfterReset.isAdded()) {
                            dialogAfterReset.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        reshown = kotlin.Unit.INSTANCE;
                    }
                    if (reshown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                shown = kotlin.Unit.INSTANCE;
            }
            // The new dialog is kept in the static slot so the category and error observers can
            // dismiss it when the request ends.
            if (shown == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        ProductListFragment productListFragment = this.fragment;
        int i10 = ProductListFragment.defaultCode;
        // Sends addProductFavorite for this product. Its success callback calls fetchProductList,
        // and the result of that reload ends the loading state shown above.
        productListFragment.getViewModel().submitProduct(product);
    }

    @Override // product.ProductAdapter.ProductListener
    public void onAddToCart(Product product, Boolean bool) {
        Intent intent = new Intent(fragment.requireContext(), ZensaRelActivity.class);
        // putExtra only accepts this argument because Product is Parcelable or Serializable.
        intent.putExtra("product", product);
        this.fragment.zensaRelLauncher.launch(intent);
    }

    @Override // product.ProductAdapter.ProductListener
    public void onFavoriteChanged(Product product) {
        // Same dialog handling as onProductClick; only the request that follows differs.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Show the current loading dialog, or replace it with a new one
            ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
            kotlin.Unit shown;
            if (currentDialog == null) {
                shown = null;
            } else {
                if (!currentDialog.isAdded()) {
                    currentDialog.show(childFragmentManager, "Loading");
                } else {
                    androidx.fragment.app.DialogFragment previousDialog = LoadingDialogManager.loadingDialog;
                    if (previousDialog != null && previousDialog.isAdded()) {
                        previousDialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog dialogAfterReset = LoadingDialogManager.loadingDialog;
                    kotlin.Unit reshown;
                    if (dialogAfterReset == null) {
                        reshown = null;
                    } else {
                        if (!dialogAfterReset.isAdded()) {
                            dialogAfterReset.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        reshown = kotlin.Unit.INSTANCE;
                    }
                    if (reshown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                shown = kotlin.Unit.INSTANCE;
            }
            if (shown == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        ProductListFragment productListFragment = this.fragment;
        int i10 = ProductListFragment.defaultCode;
        // fetchProductDetail sends this product's id to removeProductFavorite. On success the list
        // is reloaded, and on failure the error goes to errorEvent.
        productListFragment.getViewModel().fetchProductDetail(product);
    }

    /**
     * Created once in setupUI and passed to the ProductAdapter of the menu list.
     */
    public ProductItemListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }
}
