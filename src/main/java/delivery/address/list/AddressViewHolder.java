/*
 * Shows one saved delivery address as a list row: its name, address text and a default badge. Taps
 * on the edit icon and on the whole row go to the adapter's listener with that address.
 */
package delivery.address.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import app.login3.Helpers;

import kotlin.Unit;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final FragmentViewBinding binding;

    public AddressViewHolder(FragmentViewBinding binding) {
        super(binding.getRootConstraintLayout());
        this.binding = binding;
    }

    // Fills the row from the address and wires the edit and row clicks.
    public void bindItem(DeliveryAddress address, DeliveryAddressAdapter.Listener listener) {
        // A null address, which the adapter passes when its address list is null, leaves the row's
        // text, badge and click handlers as an earlier bind set them.
        if (address != null) {
            // Both branches are needed because holders are recycled: a row that showed a default
            // address can be reused for one that is not.
            if (address.isDefault) {
                Helpers.visible((TextView) binding.tvDefault);
            } else {
                Helpers.hide((TextView) binding.tvDefault);
            }
            ((TextView) binding.tvName).setText(String.valueOf(address.name));
            ((TextView) binding.tvAddress).setText(String.valueOf(address.addrInfo));
            // Each bind replaces the previous handlers, so a recycled row reports the address it
            // now shows.
            Helpers.setOnClick((ImageView) binding.btnEdit, () -> {
                listener.onEditClick(address);
                return Unit.INSTANCE;
            });
            Helpers.setOnClick(binding.getRootConstraintLayout(), () -> {
                listener.onItemClick(address);
                return Unit.INSTANCE;
            });
        }
    }
}
