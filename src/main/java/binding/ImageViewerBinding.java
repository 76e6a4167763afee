package binding;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_delivery_address_add}, the "add address" row at the end of the
 * delivery address list. The layout is a single Button, which is both the root and btnAdd.
 */
public final class ImageViewerBinding implements ViewBinding {
    public final Button root;

    public final Button btnAdd;

    /**
     * The button is the root, so it comes again as btnAdd.
     */
    public ImageViewerBinding(Button root, Button btnAdd) {
        this.root = root;
        this.btnAdd = btnAdd;
    }

    @Override
    public Button getRoot() {
        return root;
    }
}
