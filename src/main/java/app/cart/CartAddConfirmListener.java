/*
 * Runs when the user confirms starting a new cart. It empties the product DAO and then adds the
 * held product with the owning fragment's current store and delivery address, so the add starts
 * from an empty DAO.
 */
package app.cart;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;

import java.util.Objects;

import app.dialog.DecideDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CartAddConfirmListener extends DecideDialog.DecideListener {
    public final ProductDetailFragment owner;
    public final Product product;

    @Override
    public void onConfirm() {
        ProductDetailFragment productDetailFragment = this.owner;
        int i = ProductDetailFragment.DEFAULT_VALUE;
        CartViewModel viewModel = productDetailFragment.getViewModel();
        Store store = this.owner.store;
        Product product = this.product;
        DeliveryAddress deliveryAddress = this.owner.deliveryAddress;
        // Both checks throw before anything is cleared: a NullPointerException if the fragment has
        // no view model, and a Kotlin null-check failure if no product was given.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(product, "product");
        // The clear must come before the add. Reversed, the add would see the old cart and the
        // clear would then wipe the newly added product as well.
        viewModel.getProductDao().clear();
        viewModel.addOrMergeProduct(store, product, deliveryAddress);
    }

    public CartAddConfirmListener(ProductDetailFragment productDetailFragment, Product product) {
        this.owner = productDetailFragment;
        this.product = product;
    }
}
