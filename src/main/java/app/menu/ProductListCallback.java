/*
 * Reacts to a category chosen in the category strip by showing that category's products in the
 * fragment's menu list.
 */
package app.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.model.product.Product;

import databinding.ToolbarBinding;

import product.CategoryAdapter;
import product.ProductAdapter;

import java.util.List;

public final class ProductListCallback implements CategoryAdapter.CategoryListener {
    /**
     * Value given at construction: setupUI passes UserPrefs.isGuest(). It is forwarded unchanged
     * as the last setProducts argument.
     */
    public final boolean preferenceEnabled;
    public final ProductListFragment fragment;

    @Override
    public void onCategorySelected(int i10, List<Product> products, Boolean bool) {
        // Throws UninitializedPropertyAccessException if onCreateView has not built the binding
        // yet. Otherwise the menu list scrolls back to its first row before the new products go
        // in.
        ToolbarBinding toolbarBinding = this.fragment.binding;
        if (toolbarBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarBinding.rvMenu).scrollToPosition(0);
        ProductListFragment productListFragment = this.fragment;
        // The chosen position is stored so that SelectCategoryOnLayout can click the same item
        // again after the categories reload.
        productListFragment.selectedPosition = i10;
        ProductAdapter productAdapter = productListFragment.productAdapter;
        if (productAdapter != null) {
            productAdapter.setProducts(products, bool, Boolean.FALSE, this.preferenceEnabled);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
            throw null;
        }
    }

    public ProductListCallback(ProductListFragment productListFragment, boolean z10) {
        this.fragment = productListFragment;
        this.preferenceEnabled = z10;
    }
}
