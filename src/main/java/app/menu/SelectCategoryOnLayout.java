/*
 * Once the category strip has been laid out, clicks the stored category item and then removes
 * itself, so it acts on a single layout pass.
 */
package app.menu;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.model.product.Category;

import databinding.ToolbarBinding;

import java.util.List;

public final class SelectCategoryOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The list the category branch just gave the adapter; a null or empty list skips the click.
     */
    public final List<Category> categories;
    public final ProductListFragment fragment;

    @Override
    public void onGlobalLayout() {
        if (!(categories == null || categories.isEmpty())) {
            // Select the stored category position once the list is laid out
            ProductListFragment productListFragment;
            productListFragment = this.fragment;
            ToolbarBinding toolbarBinding = productListFragment.binding;
            if (toolbarBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Returns null when no item is laid out at selectedPosition, for example position 1
            // with a single category; then nothing is clicked.
            RecyclerView.ViewHolder viewHolder = ((RecyclerView) toolbarBinding.rvCategory).findViewHolderForAdapterPosition(productListFragment.selectedPosition);
            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                if (itemView != null) {
                    itemView.performClick();
                }
            }
        }

        ToolbarBinding toolbarBinding;
        // The listener is removed whether or not a click happened, so each category list adds one
        // listener and uses it once.
        toolbarBinding = this.fragment.binding;
        if (toolbarBinding != null) {
            ((RecyclerView) toolbarBinding.rvCategory).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SelectCategoryOnLayout(List<Category> list, ProductListFragment fragment) {
        this.categories = list;
        this.fragment = fragment;
    }
}
