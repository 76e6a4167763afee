/*
 * Click handler for one category row. It records the row's adapter position as the adapter's
 * selection, passes that position plus the category's products and favoriteCat flag to the
 * CategoryListener, then rebinds all rows.
 */
package product;

import android.view.View;

import com.or.cafe_amazon.model.product.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public final int position;

    public final Category category;

    @Override
    public final void onClick(final View it) {
        final CategoryAdapter adapter = this.adapter;
        final int position = this.position;
        final Category category = this.category;
        Intrinsics.checkNotNullParameter((Object)adapter, "this$0");
        Intrinsics.checkNotNullParameter((Object)category, "$category");
        adapter.selectedPosition = position;
        adapter.listener.onCategorySelected(position, category.products, category.favoriteCat);
        // The full rebind runs after selectedPosition changes, so both the old and the new
        // selected rows redraw their images.
        adapter.notifyDataSetChanged();
    }

    public CategoryClickListener(final CategoryAdapter adapter, final int position, final Category category) {
        this.adapter = adapter;
        this.position = position;
        this.category = category;
    }
}
