/*
 * Click handler for the favorite image of a product row. It hands the row view, a product and the
 * listener to ProductViewHolder.toggleFavorite. Both branches first check the holder, view and
 * listener for null; the product itself may be null.
 */
package product;

import android.view.View;

import com.or.cafe_amazon.model.product.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * 0 when the row shows the up-size variant, so that variant is toggled; any other value
     * toggles the product itself, and ProductAdapter passes 1 for that case.
     */
    public final int kind;
    public final ProductViewHolder holder;
    public final View view;
    public final Product product;
    public final ProductAdapter.ProductListener listener;

    @Override
    public final void onClick(final View it) {
        switch (kind) {
            case 0: {
                // The up-size variant is the one shown.
                final ProductViewHolder holder = this.holder;
                final View view = this.view;
                final Product product = this.product;
                final ProductAdapter.ProductListener listener = this.listener;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // A null product yields a null variant instead of failing here.
                Product upSizeProduct = null;
                if (product != null) {
                    upSizeProduct = product.upSizeProduct;
                }
                holder.toggleFavorite(view, upSizeProduct, listener);
                return;
            }
            default: {
                final ProductViewHolder holder2 = this.holder;
                final View view2 = this.view;
                final Product product2 = this.product;
                final ProductAdapter.ProductListener listener2 = this.listener;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$this_apply");
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                holder2.toggleFavorite(view2, product2, listener2);
                break;
            }
        }
    }

    /**
     * kind comes last in the arguments; ProductAdapter picks it from the item's selectedUpSize
     * flag.
     */
    public ProductClickListener(final ProductViewHolder holder, final View view, final Product product, final ProductAdapter.ProductListener listener, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
        this.product = product;
        this.listener = listener;
    }
}
