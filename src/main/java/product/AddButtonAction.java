/*
 * Zero-argument callback for a product row's add button. It forwards the product and its
 * favoriteCat flag to the listener's onAddToCart, unless the list is the Store view and the
 * product is not ready to buy.
 */
package product;

import com.or.cafe_amazon.model.product.Product;

import app.cafe.model.ListFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddButtonAction extends Lambda implements Function0 {
    public final ProductAdapter.ProductListener $listener;
    public final Product $product;
    public final Boolean $favoriteCat;
    public final ListFilter $productViewType;
    public final boolean $readyToBuy;

    @Override
    public Object invoke() {
        // Example: in Store with $readyToBuy false, nothing is called; any other view type
        // forwards even when $readyToBuy is false.
        if ($productViewType != ListFilter.Store || $readyToBuy) {
            $listener.onAddToCart($product, $favoriteCat);
        }
        return Unit.INSTANCE;
    }

    public AddButtonAction(ListFilter productViewType, boolean readyToBuy, ProductAdapter.ProductListener listener, Product product, Boolean favoriteCat) {
        // Arity 0 for the Kotlin Lambda base class, matching Function0.
        super(0);
        this.$productViewType = productViewType;
        this.$readyToBuy = readyToBuy;
        this.$listener = listener;
        this.$product = product;
        this.$favoriteCat = favoriteCat;
    }
}
