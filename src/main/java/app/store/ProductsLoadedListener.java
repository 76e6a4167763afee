/*
 * Category selection callback. It scrolls the product list back to the top and records the chosen
 * position in the fragment's pendingCount, which CategoryLayoutListener later uses as the row to
 * click. It then loads the category's products into the product adapter.
 */
package app.store;

import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;

import java.util.List;

import app.binding.StoreDetailBinding;
import product.CategoryAdapter;
import product.ProductAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsLoadedListener implements CategoryAdapter.CategoryListener {
    public final StoreDetailFragment fragment;
    /**
     * Passed unchanged as the last argument of every setProducts call this listener makes.
     */
    public final boolean flag;

    public ProductsLoadedListener(StoreDetailFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override // product.CategoryAdapter.CategoryListener
    public void onCategorySelected(int position, List<Product> list, Boolean isFavorite) {
        StoreDetailBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.rvMenu.scrollToPosition(0);
        StoreDetailFragment fragment = this.fragment;
        fragment.pendingCount = position;
        ProductAdapter productAdapter = fragment.productAdapter;
        if (productAdapter != null) {
            Store store = fragment.store;
            // The pre-order value is sent as null, not false, when the fragment has no store yet.
            // An unset productAdapter throws.
            productAdapter.setProducts(list, isFavorite, store == null ? null : Boolean.valueOf(store.isPreOrder), this.flag);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
            throw null;
        }
    }
}
