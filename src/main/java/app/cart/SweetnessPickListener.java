/*
 * Applies a chosen sweetness to the fragment's current product, then redraws the sweetness list
 * with that choice marked.
 */
package app.cart;

import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.product.Sweetness;

import app.productoptions.SweetnessAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SweetnessPickListener implements SweetnessAdapter.SweetnessListener {
    public final ProductDetailFragment owner;
    public final Product product;

    @Override
    public void onSweetnessSelected(Sweetness sweetness) {
        Intrinsics.checkNotNullParameter(sweetness, "sweetness");
        ProductDetailFragment productDetailFragment = this.owner;
        Product product = productDetailFragment.product;
        if (product != null) {
            // Level and percent are copied together so both reflect the same choice. With no
            // current product both copies are skipped.
            product.sweetnessLevel = sweetness.sweetnessLevel;
        }
        if (product != null) {
            product.sweetnessPercent = sweetness.sweetnessPercent;
        }
        SweetnessAdapter sweetnessAdapter = productDetailFragment.sweetnessAdapter;
        if (sweetnessAdapter != null) {
            // The option list comes from the product this listener holds, while the marked level
            // comes from the fragment's current product. If there is no current product, null is
            // passed as the level.
            sweetnessAdapter.updateSweetnesses(this.product.sweetnesses, product == null ? null : Integer.valueOf(product.sweetnessLevel));
        }
    }

    public SweetnessPickListener(ProductDetailFragment productDetailFragment, Product product) {
        this.owner = productDetailFragment;
        this.product = product;
    }
}
