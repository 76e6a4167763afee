/*
 * Confirm handler of a DecideDialog that marks a product row as favorite. It stores the
 * ic_favorite drawable id in imageB's tag, shows that icon on imageB, then reports the product
 * through the listener's onFavoriteChanged.
 */
package product;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;

import app.dialog.DecideDialog;

public final class FavoriteAction extends DecideDialog.DecideListener {
    public final ProductViewHolder holder;
    public final ProductAdapter.ProductListener listener;
    public final Product product;

    @Override
    public void onConfirm() {
        holder.binding.imageB.setTag((Object)Integer.valueOf(R.drawable.ic_favorite));
        holder.binding.imageB.setImageResource(R.drawable.ic_favorite);
        listener.onFavoriteChanged(product);
    }

    public FavoriteAction(ProductViewHolder holder, ProductAdapter.ProductListener listener, Product product) {
        this.holder = holder;
        this.listener = listener;
        this.product = product;
    }
}
