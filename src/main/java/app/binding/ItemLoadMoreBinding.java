package app.binding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_load_more}, the loading footer of the store list. The layout is a
 * single ProgressBar, which is both the root and progress.
 */
public final class ItemLoadMoreBinding implements ViewBinding {
    public final ProgressBar root;

    public final ProgressBar progress;

    /**
     * The progress bar is the root, so it comes again as progress.
     */
    public ItemLoadMoreBinding(ProgressBar root, ProgressBar progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    public ProgressBar getRoot() {
        return root;
    }
}
