/*
 * Zero-argument callback bound to a whole product row. Like the add button, a row tap forwards the
 * product and favoriteCat to onAddToCart, under the same rule that the Store view requires
 * $readyToBuy.
 */
package product;

import com.or.cafe_amazon.model.product.Product;

import app.cafe.model.ListFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RootClickAction extends Lambda implements Function0 {
    public final ProductAdapter.ProductListener $listener;
    public final Product $product;
    public final Boolean $favoriteCat;
    public final ListFilter $productViewType;
    public final boolean $readyToBuy;

    @Override
    public Object invoke() {
        // Example: Store with $readyToBuy false does nothing; other view types forward regardless
        // of readiness.
        if ($productViewType != ListFilter.Store || $readyToBuy) {
            $listener.onAddToCart($product, $favoriteCat);
        }
        return Unit.INSTANCE;
    }

    public RootClickAction(ListFilter productViewType, boolean readyToBuy, ProductAdapter.ProductListener listener, Product product, Boolean favoriteCat) {
        // Arity 0 for the Kotlin Lambda base class, matching Function0.
        super(0);
        this.$productViewType = productViewType;
        this.$readyToBuy = readyToBuy;
        this.$listener = listener;
        this.$product = product;
        this.$favoriteCat = favoriteCat;
    }
}
