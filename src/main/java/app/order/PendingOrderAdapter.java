/*
 * Shows pending orders in a RecyclerView, one row per entry of orders. onCreateViewHolder inflates
 * the pending-order row, checks that each required child view exists and wraps them in a binding
 * held by PendingOrderViewHolder. onBindViewHolder writes the order's status, creation time, store
 * name, quantity and reference into that binding and attaches a debounced click that passes the
 * order to the listener through PendingOrderClickAction. orders and itemCount are public and set
 * from outside; the row count comes only from itemCount, which must not exceed the list size.
 */
package app.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.order.OrderHistory;

import app.login3.Helpers;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.datepicker.b_2;

import java.util.List;

public final class PendingOrderAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the tapped order; every click action created while binding captures this same
     * listener.
     */
    public final OnPendingClickListener listener;

    public List<OrderHistory> orders;
    /**
     * Returned as-is by getItemCount, independent of orders.size().
     */
    public int itemCount;

    public interface OnPendingClickListener {
        void onOrderClick(OrderHistory orderHistory);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pending, parent, false);
        // id tracks the lookup in progress, so the exception below names the first missing view;
        // for example, a missing tvPendingTime leaves id at R.id.tvPendingTime.
        int id = R.id.imageView24;
        ImageView imageView24 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView24);
        if (imageView24 != null) {
            id = R.id.textView18;
            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.textView18);
            if (textView18 != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    id = R.id.tvOrderReference;
                    TextView tvOrderReference = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderReference);
                    if (tvOrderReference != null) {
                        id = R.id.tvOrderStatus;
                        TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderStatus);
                        if (tvOrderStatus != null) {
                            id = R.id.tvPendingTime;
                            TextView tvPendingTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvPendingTime);
                            if (tvPendingTime != null) {
                                id = R.id.tvQty;
                                TextView tvQty = (TextView) ViewBindings.findChildViewById(view, R.id.tvQty);
                                if (tvQty != null) {
                                    return new PendingOrderViewHolder(
                                        new b_2((ConstraintLayout) view, imageView24, textView18, tvName, tvOrderReference, tvOrderStatus, tvPendingTime, tvQty));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the numeric ID is turned into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are ignored.
        if (holder instanceof PendingOrderViewHolder) {
            OrderHistory orderHistory = null;
            // A null list leaves the order null, so nothing is bound; otherwise position must be a
            // valid index or get throws.
            if (orders != null) {
                orderHistory = orders.get(position);
            }
            PendingOrderViewHolder pendingOrderViewHolder = (PendingOrderViewHolder) holder;
            OnPendingClickListener listener = this.listener;
            final View itemView = pendingOrderViewHolder.itemView;
            // Unlike the history rows, the time is shown as the raw createdTime without a date,
            // and no status colour is applied.
            if (orderHistory != null) {
                final TextView textView = (TextView) pendingOrderViewHolder.binding.g;
                Context context = itemView.getContext();
                textView.setText(orderHistory.getOrderStatusText(context));
                ((TextView) pendingOrderViewHolder.binding.h).setText(orderHistory.createdTime);
                final TextView textView2 = (TextView) pendingOrderViewHolder.binding.e;
                Context storeContext = itemView.getContext();
                textView2.setText(orderHistory.getStoreNameText(storeContext));
                ((TextView) pendingOrderViewHolder.binding.i).setText(orderHistory.totalOrderItems + " " + itemView.getContext().getString(R.string.order));
                ((TextView) pendingOrderViewHolder.binding.f).setText(orderHistory.orderReference);
                // The click is attached to itemView. Every bind installs a new action for this
                // row's order.
                Helpers.setDebouncedClickListener(itemView, new PendingOrderClickAction(listener, orderHistory));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The adapter shows nothing until orders and itemCount are assigned.
     */
    public PendingOrderAdapter(OnPendingClickListener listener) {
        super();
        this.listener = listener;
    }
}
