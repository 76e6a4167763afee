/*
 * Represents the trailing "add" row of the delivery address list. Its root view is itself the add
 * button, and taps on it go to the adapter's listener.
 */
package delivery.address.list;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageViewerBinding;

import app.login3.Helpers;

import kotlin.Unit;

public final class AddViewHolder extends RecyclerView.ViewHolder {
    public final ImageViewerBinding binding;

    public AddViewHolder(ImageViewerBinding binding) {
        // The binding's root is cast to Button; the adapter builds this binding with the same
        // Button as both root and btnAdd.
        super(((Button) binding.root));
        this.binding = binding;
    }

    // Wires the add button to the listener.
    public void bindItem(DeliveryAddressAdapter.Listener listener) {
        Helpers.setOnClick((Button) binding.btnAdd, () -> {
            listener.onAddClick();
            return Unit.INSTANCE;
        });
    }
}
