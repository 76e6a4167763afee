package delivery.address.list;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageViewerBinding;

import extensions.ViewExtensions;

import kotlin.Unit;

public final class AddViewHolder extends RecyclerView.ViewHolder {
    public final ImageViewerBinding binding;

    public AddViewHolder(ImageViewerBinding binding) {
        super(((Button) binding.root));
        this.binding = binding;
    }

    // Wires the add button to the listener.
    public void bindItem(DeliveryAddressAdapter.Listener listener) {
        ViewExtensions.setOnClick((Button) binding.btnAdd, () -> {
            listener.onAddClick();
            return Unit.INSTANCE;
        });
    }
}
