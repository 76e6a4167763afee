/*
 * Zero-argument callback for a product row's edit button. It passes its product to the listener's
 * onEditClick, which ProductListener defines as doing nothing unless overridden.
 */
package product;

import com.or.cafe_amazon.model.product.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditClickAction extends Lambda implements Function0 {
    public final ProductAdapter.ProductListener $listener;
    public final Product $product;

    @Override
    public Object invoke() {
        $listener.onEditClick($product);
        return Unit.INSTANCE;
    }

    public EditClickAction(ProductAdapter.ProductListener listener, Product product) {
        super(0);
        this.$listener = listener;
        this.$product = product;
    }
}
