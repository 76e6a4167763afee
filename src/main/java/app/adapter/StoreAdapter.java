package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.store.Store;
import com.or.cafe_amazon.model.store.StoreDistance;

import app.cafe.model.TravelMode;
import app.login3.Helpers;
import bluecard.register.PriceFormatter;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * The store cards that scroll sideways over the store map, one per store, numbered like the
 * store's marker (the first store is 1). A card shows the name, the distance and time for the
 * current travel mode (with the shipping fee in delivery mode) and the opening hours. A tap on the
 * card reports onStoreClick, a tap on its map icon onStoreMapClick.
 */
public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.CardViewHolder> {

    public interface Listener {
        void onStoreClick(Store store);

        void onStoreMapClick(Store store);
    }

    public final Listener listener;

    /** May be null, which shows no cards. */
    public List<Store> stores;
    public TravelMode travelMode;

    public StoreAdapter(Listener listener) {
        this.listener = listener;
    }

    /** Replaces the cards with the given stores, shown for the given travel mode. */
    public final void setStores(List<Store> stores, TravelMode travelMode) {
        this.stores = stores;
        this.travelMode = travelMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Store store = stores.get(position);
        Context context = holder.itemView.getContext();
        String kilometerText = context.getString(R.string.kilometer);
        String minuteText = context.getString(R.string.minute);

        holder.tvStoreNumber.setText(String.valueOf(position + 1));
        holder.tvStoreName.setText(store.getLocalizedName(context));

        // Walking shows the walking figures; driving and delivery show the driving ones, and
        // delivery adds the shipping fee.
        StoreDistance distance = travelMode == TravelMode.Walking ? store.walking : store.driving;
        Double kilometers = distance == null || distance.distanceKM == null ? null : StringsKt.toDoubleOrNull(distance.distanceKM);
        String minutes = PriceFormatter.format(distance == null ? null : Double.valueOf(distance.durationMinute));
        holder.tvStoreDistance.setText(PriceFormatter.format(kilometers) + " " + kilometerText);
        if (travelMode == TravelMode.Delivery) {
            holder.tvStoreTime.setText(minutes + " " + minuteText + " | " + PriceFormatter.format(store.shippingFee) + "\u0e3f");
        } else {
            holder.tvStoreTime.setText(minutes + " " + minuteText);
        }
        holder.tvStoreAvailable.setText(context.getString(R.string.store_available_time) + " " + store.openTime + " - " + store.closeTime);

        // Set on every bind, so a recycled card reports the store now at its position.
        Helpers.setDebouncedClickListener(holder.itemView, () -> {
            listener.onStoreClick(store);
            return Unit.INSTANCE;
        });
        Helpers.setDebouncedClickListener(holder.btnStoreMap, () -> {
            listener.onStoreMapClick(store);
            return Unit.INSTANCE;
        });
    }

    /** The views of one item_store_card. */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvStoreNumber;
        public final TextView tvStoreName;
        public final TextView tvStoreDistance;
        public final TextView tvStoreTime;
        public final TextView tvStoreAvailable;
        public final ImageView btnStoreMap;

        public CardViewHolder(View itemView) {
            super(itemView);
            this.tvStoreNumber = ViewBindings.findChildViewById(itemView, R.id.tvStoreNumber);
            this.tvStoreName = ViewBindings.findChildViewById(itemView, R.id.tvStoreName);
            this.tvStoreDistance = ViewBindings.findChildViewById(itemView, R.id.tvStoreDistance);
            this.tvStoreTime = ViewBindings.findChildViewById(itemView, R.id.tvStoreTime);
            this.tvStoreAvailable = ViewBindings.findChildViewById(itemView, R.id.tvStoreAvailable);
            this.btnStoreMap = ViewBindings.findChildViewById(itemView, R.id.btnStoreMap);
        }
    }
}
