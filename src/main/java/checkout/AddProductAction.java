/*
 * Handles confirmation by showing the shared loading dialog from LoadingDialogManager, then
 * deleting this product's cart row through the view model's product DAO and refreshing the cart.
 * Before the delete, the view model's discount is set to zero. If the fragment holds a promotion,
 * its code is copied into the view model and verifyOrder runs again. The loading dialog lives in a
 * static field that PriceRefreshAction and ResetCheckoutAction read and replace in the same way.
 */
package checkout;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.promotion.Promotion;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Confirm handler of the "remove this item" dialog: shows a fresh loading dialog, removes the
 * product from the cart and reapplies any current promotion.
 */
public final class AddProductAction extends DecideDialog.DecideListener {

    public final CheckoutFragment fragment;
    public final Product product;

    public AddProductAction(CheckoutFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onConfirm() {
        FragmentManager fm = this.fragment.getChildFragmentManager();
        // The loading dialog is shown only when a child FragmentManager is returned, but the cart
        // change below runs in every case.
        if (fm != null) {
            // Show the loading dialog; an already added one is dismissed and a new one shown
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (loadingDialog == null) {
                shown = null;
            } else {
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fm, "Loading");
                } else {
                    DialogFragment current = LoadingDialogManager.loadingDialog;
                    if (current != null && current.isAdded()) {
                        current.dismiss();
                    }
                    // The shared field is cleared here, so the read just below returns null.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog previous = LoadingDialogManager.loadingDialog;
                    Unit reshown;
                    if (previous == null) {
                        reshown = null;
                    } else {
                        if (!previous.isAdded()) {
                            previous.show(fm, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(fm, null);
                        }
                        reshown = Unit.INSTANCE;
                    }
                    // Builds a fresh ProgressDialog, calls w0_2.a on it with the key "content" and
                    // a null value, stores it in the static field for later handlers, and shows it
                    // under the tag "Loading".
                    if (reshown == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        w0_2.a("content", null, dialog);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(fm, "Loading");
                    }
                }
                shown = Unit.INSTANCE;
            }
            if (shown == null) {
                ProgressDialog dialog = new ProgressDialog();
                w0_2.a("content", null, dialog);
                LoadingDialogManager.loadingDialog = dialog;
                dialog.show(fm, "Loading");
            }
        }
        CheckoutViewModel viewModel = this.fragment.getViewModel();
        Product product = this.product;
        // Both checks throw on null before any cart state is touched.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(product, "product");
        // The discount is zeroed first. When a promotion is present, verifyOrder is the only later
        // call here that could change it.
        viewModel.discount = 0.0d;
        // The cart row is removed by the product's primaryKey.
        viewModel.getProductDao().deleteById(product.primaryKey);
        viewModel.refreshCart();
        CheckoutFragment checkoutFragment = this.fragment;
        // The promotion is read from the fragment, not the view model, so its code is copied into
        // the view model before verifyOrder runs.
        Promotion promotion = checkoutFragment.promotion;
        if (promotion != null) {
            CheckoutViewModel viewModel2 = checkoutFragment.getViewModel();
            String str = promotion.code;
            viewModel2.promotionCode = str;
            viewModel2.verifyOrder();
        }
    }

}
