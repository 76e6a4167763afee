/*
 * Feeds a RecyclerView with the saved delivery addresses followed by one extra "add" row.
 * itemCount says how many leading rows are addresses, and getItemViewType uses it to pick the row
 * type for each position. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the holder its address and the shared listener. Callers must keep itemCount no larger than
 * the size of addresses.
 */
package delivery.address.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.ImageViewerBinding;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import java.util.List;
import java.util.Objects;

public final class DeliveryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type for a saved address; any other type value builds the add row.
     */
    private static final int VIEW_TYPE_ADDRESS = 2;
    private static final int VIEW_TYPE_ADD = 1;

    public final Listener listener;
    public List<DeliveryAddress> addresses;
    /**
     * Set by callers separately from addresses; it is not derived from the list size.
     */
    public int itemCount;

    public DeliveryAddressAdapter(Listener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeliveryAddress address;
        if (holder instanceof AddressViewHolder) {
            // With no list set, the address row is bound with null and keeps its earlier content.
            if (this.addresses == null) {
                address = null;
            } else {
                // Position indexes the list directly because address rows come first. This throws
                // if itemCount exceeds addresses.size().
                address = addresses.get(position);
            }

            ((AddressViewHolder) holder).bindItem(address, listener);
        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bindItem(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentViewBinding binding;
        ImageViewerBinding addBinding;
        if (viewType == VIEW_TYPE_ADDRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, parent, false);
            // Remembers which child view is looked up, for the error message below
            int missingId = R.id.btnEdit;
            ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.btnEdit);
            if (btnEdit != null) {
                // missingId is updated before each lookup, so the exception below names the first
                // child view not found.
                missingId = R.id.imageView27;
                ImageView imageView27 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView27);
                if (imageView27 != null) {
                    missingId = R.id.tvAddress;
                    TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
                    if (tvAddress != null) {
                        missingId = R.id.tvDefault;
                        TextView tvDefault = (TextView) ViewBindings.findChildViewById(view, R.id.tvDefault);
                        if (tvDefault != null) {
                            missingId = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                // Built only when all five child views exist; the layout root must
                                // be a ConstraintLayout.
                                binding = new FragmentViewBinding((ConstraintLayout) view, btnEdit, imageView27, tvAddress, tvDefault, tvName);
                                return new AddressViewHolder(binding);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // Reached when any required child is missing, naming that child's resource.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Every viewType other than VIEW_TYPE_ADDRESS reaches here and gets the add row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address_add, parent, false);
        Objects.requireNonNull(view, "rootView");
        Button button = (Button) view;
        // The inflated root is a Button that serves as both the binding root and btnAdd.
        addBinding = new ImageViewerBinding(button, button);
        return new AddViewHolder(addBinding);
    }

    @Override
    public int getItemCount() {
        // One extra row for the add button, so an empty address list still shows it. For example,
        // itemCount 3 gives 4 rows.
        return this.itemCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with itemCount 3, positions 0 to 2 are addresses and position 3 is the add
        // row.
        return position >= 0 && position < this.itemCount ? VIEW_TYPE_ADDRESS : VIEW_TYPE_ADD;
    }

    /**
     * Callbacks raised from the holders' click handlers.
     */
    public interface Listener {

        void onEditClick(DeliveryAddress address);
        void onItemClick(DeliveryAddress address);
        void onAddClick();
    }
}
