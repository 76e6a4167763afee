/*
 * Reacts to three events from the order list. A long press opens product details in edit mode
 * through the fragment's storeLauncher. A quantity change shows the shared loading dialog, resets
 * the view model's discount, and then either saves the product and re-verifies the order or
 * deletes it and reloads the cart once the quantity is no longer positive. A remove request asks
 * for confirmation with a question dialog.
 */
package checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;

import app.coupon.BundleUtils;
import app.dao.SelectedStoreDao;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.cafe.model.FavoriteAction;
import app.order.ui.OrderAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductActionHandler implements OrderAdapter.OrderItemListener {

    public final CheckoutFragment fragment;

    public ProductActionHandler(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public void onItemLongPressed(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        CheckoutFragment checkoutFragment = this.fragment;
        // selectedStoreDao is late-initialized on the fragment; it must be set before any long
        // press, or this throws.
        SelectedStoreDao selectedStoreDao = checkoutFragment.selectedStoreDao;
        if (selectedStoreDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
            throw null;
        }
        Store store = selectedStoreDao.getStore();
        Intent intent = new Intent(checkoutFragment.requireContext(), ProductDetailActivity.class);
        // The detail screen receives the selected store, the product's primary key and the edit
        // view type, so it opens the cart item instead of starting a new one.
        intent.putExtra("store", store);
        intent.putExtra("product_id", product.primaryKey);
        intent.putExtra("product_detail_view_type", FavoriteAction.Edit.getValue());
        checkoutFragment.storeLauncher.launch(intent);
    }

    @Override
    public void onQuantityChanged(Product product) {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Show the loading dialog, resetting it when one is already shown
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            // shown stays null when the slot is empty, which sends control to the creation
            // fallback after this block.
            Unit shown;
            if (progressDialog == null) {
                shown = null;
            } else {
                if (!progressDialog.isAdded()) {
                    // A stored dialog that is not added is shown again as it is.
                    progressDialog.show(childFragmentManager, "Loading");
                } else {
                    DialogFragment currentDialog = LoadingDialogManager.loadingDialog;
                    // The current dialog is re-read from the slot and dismissed only if it is
                    // added.
                    if (currentDialog != null && currentDialog.isAdded()) {
                        currentDialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog resetDialog = LoadingDialogManager.loadingDialog;
                    Unit reshown;
                    if (resetDialog == null) {
                        reshown = null;
                    } else {
                        if (!resetDialog.isAdded()) {
                            resetDialog.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        reshown = Unit.INSTANCE;
                    }
                    if (reshown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                shown = Unit.INSTANCE;
            }
            if (shown == null) {
                ProgressDialog newDialog2 = new ProgressDialog();
                w0_2.a("content", null, newDialog2);
                LoadingDialogManager.loadingDialog = newDialog2;
                newDialog2.show(childFragmentManager, "Loading");
            }
        }
        CheckoutFragment checkoutFragment = this.fragment;
        int i = CheckoutFragment.DEFAULT_INDEX;
        // A quantity of 1 or more keeps the item; 0 or less, for example after decreasing from 1,
        // removes it from the cart.
        if (product.qty > 0) {
            CheckoutViewModel viewModel = checkoutFragment.getViewModel();
            // The discount is zeroed before saving, so the following verification works from a
            // cart total without any earlier discount.
            viewModel.discount = 0.0d;
            viewModel.getProductDao().update(product);
            // The edited product row is written before verifyOrder(), so the check sees the new
            // quantity.
            viewModel.verifyOrder();
        } else {
            FragmentManager childFragmentManager1 = checkoutFragment.getChildFragmentManager();
            // On the delete path, the loading block runs again and follows the same rules as above
            // before the row is removed.
            if (childFragmentManager1 != null) {
                // Show the loading dialog, recreating it when one is already shown
                ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                Unit shown;
                if (progressDialog == null) {
                    shown = null;
                } else {
                    boolean showing = progressDialog.isAdded();
                    if (!showing) {
                        progressDialog.show(childFragmentManager1, "Loading");
                    } else {
                        if (showing) {
                            progressDialog.dismiss();
                        }
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager1, "Loading");
                    }
                    shown = Unit.INSTANCE;
                }
                if (shown == null) {
                    ProgressDialog newDialog2 = new ProgressDialog();
                    w0_2.a("content", null, newDialog2);
                    LoadingDialogManager.loadingDialog = newDialog2;
                    newDialog2.show(childFragmentManager1, "Loading");
                }
            }
            CheckoutViewModel viewModel = checkoutFragment.getViewModel();
            viewModel.discount = 0.0d;
            // The row is removed by primary key, and the cart is then reloaded rather than
            // verified.
            viewModel.getProductDao().deleteById(product.primaryKey);
            viewModel.refreshCart();
        }
    }

    @Override
    public void onRemoveRequested(Product product) {
        CheckoutFragment checkoutFragment = this.fragment;
        int i = CheckoutFragment.DEFAULT_INDEX;
        String string = checkoutFragment.getString(R.string.remove_order_description);
        Context requireContext = checkoutFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The title puts the product name, localised through the context, between two string
        // resources, each joined by a single space.
        String title = string + " " + product.getProductName(requireContext) + " " + checkoutFragment.getString(R.string.remove_order_description2);
        AddProductAction addProductAction = new AddProductAction(checkoutFragment, product);
        DecideDialog decideDialog = new DecideDialog();
        // The confirm action is assigned through the DecideDialog class rather than the new
        // instance, so it must be set before showing, and any dialog reading that field sees the
        // latest action.
        DecideDialog.confirmCallback = addProductAction;
        Bundle createBundle = BundleUtils.createBundle("icon", R.drawable.ic_popup_question, "title", title);
        // Content, footer and action label are set to null, so only the icon and title carry text.
        createBundle.putString("content", null);
        createBundle.putString("footer", null);
        createBundle.putString("action_label", null);
        decideDialog.setArguments(createBundle);
        FragmentManager childFragmentManager = checkoutFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        decideDialog.show(childFragmentManager, null);
    }
}
