/*
 * Keeps the fragment's product in step with edits to extra quantities. Each change from the extras
 * list is copied onto the matching extras of the current product, and the total price is then
 * recomputed from that product.
 */
package app.cart;

import com.or.cafe_amazon.model.product.Extra;
import com.or.cafe_amazon.model.product.Product;

import app.productoptions.ExtraAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraUpdateListener implements ExtraAdapter.ExtraListener {
    public final ProductDetailFragment owner;

    @Override // app.productoptions.ExtraAdapter.ExtraListener
    public void onExtraChanged(Extra extra) {
        Iterable iterable;
        Product product = this.owner.product;
        if (product != null) {
            iterable = product.extras;
            if (iterable != null) {
                for (Object obj : iterable) {
                    Extra extra2 = (Extra) obj;
                    // Matching uses extraId with null-tolerant equality. Every extra that shares
                    // the id gets the new qty, and with no match nothing changes.
                    if (Intrinsics.areEqual(extra2.extraId, extra.extraId)) {
                        extra2.qty = extra.qty;
                    }
                }
            }
        }
        // Runs even when no product is loaded, in which case it passes null to the view model.
        this.owner.getViewModel().updateTotalPrice(this.owner.product);
    }

    public ExtraUpdateListener(ProductDetailFragment productDetailFragment) {
        this.owner = productDetailFragment;
    }
}
