/*
 * Runs once after the category list's next layout pass. When there are categories, it taps the
 * category row whose adapter position is the fragment's pendingCount. StoreDetailObserver
 * registers it after adjusting pendingCount for a new category list, and ProductsLoadedListener
 * writes pendingCount when a category is chosen. The listener unregisters itself at the end of
 * every call, whether or not the list was empty.
 */
package app.store;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.model.product.Category;

import java.util.Collection;
import java.util.List;

import app.binding.StoreDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List<Category> categories;
    public final StoreDetailFragment fragment;

    public CategoryLayoutListener(List<Category> list, StoreDetailFragment fragment) {
        this.categories = list;
        this.fragment = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Collection<Category> collection = this.categories;
        if (true ^ (collection == null || collection.isEmpty())) {
            StoreDetailFragment fragment = this.fragment;
            // Position 0 is raised to 1, so a pendingCount of 0 ends up clicking the row at
            // adapter position 1, never the first row.
            if (fragment.pendingCount == 0) {
                fragment.pendingCount = 1;
            }
            StoreDetailBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.ViewHolder holder = binding.categoryRecycler.findViewHolderForAdapterPosition(fragment.pendingCount);
            // A row that has not been laid out yet has no view holder, and then nothing is
            // clicked.
            if (holder != null) {
                View view = holder.itemView;
                if (view != null) {
                    view.performClick();
                }
            }
        }
        StoreDetailBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.categoryRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
