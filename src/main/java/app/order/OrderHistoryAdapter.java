/*
 * Shows past orders in a RecyclerView, one row per entry of orders. onCreateViewHolder inflates
 * the row layout, looks up each required child view in turn and wraps them in a binding held by
 * OrderHistoryViewHolder. onBindViewHolder fills that binding from the order at the given
 * position, colours the status, and attaches a debounced click that reports the order to the
 * listener through OrderHistoryClickAction. The orders list and itemCount are public and are
 * assigned from outside after construction; the row count comes only from itemCount, so callers
 * must keep it no larger than the list size.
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

import app.cafe.model.OrderStatus;
import androidx.core.content.ContextCompat;
import app.location.FragmentViewBinding;
import app.login3.Helpers;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class OrderHistoryAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the order of a tapped row; the same listener is captured by every click action
     * created while binding.
     */
    public final OnOrderClickListener listener;

    public List<OrderHistory> orders;
    /**
     * Returned unchanged by getItemCount and never derived from orders, so both fields must be
     * updated together.
     */
    public int itemCount;

    public interface OnOrderClickListener {
        void onOrderClick(OrderHistory orderHistory);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false);
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // throw below names the missing view; for example, if tvQty is absent, id is still
        // R.id.tvQty when the nested checks fall through.
        int id = R.id.imageView24;
        ImageView imageView24 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView24);
        if (imageView24 != null) {
            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
                id = R.id.tvOrderStatus;
                TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrderStatus);
                if (tvOrderStatus != null) {
                    id = R.id.tvQty;
                    TextView tvQty = (TextView) ViewBindings.findChildViewById(view, R.id.tvQty);
                    if (tvQty != null) {
                        id = R.id.tvTime;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                        if (tvTime != null) {
                            return new OrderHistoryViewHolder(
                                new FragmentViewBinding((ConstraintLayout) view, imageView24, tvName, tvOrderStatus, tvQty, tvTime));
                        }
                    }
                }
            }
        }
        // Reached only when some child lookup returned null; getResourceName turns the numeric ID
        // into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof OrderHistoryViewHolder) {
            OrderHistory orderHistory = null;
            // With a null list the order stays null and the row is not bound; with a list,
            // position must be inside it or get throws.
            if (orders != null) {
                orderHistory = orders.get(position);
            }
            OrderHistoryViewHolder orderHistoryViewHolder = (OrderHistoryViewHolder) holder;
            OnOrderClickListener listener = this.listener;
            final View itemView = orderHistoryViewHolder.itemView;
            // The time line is built as createdTime, a space, the localized date word, a space,
            // then orderDate.
            if (orderHistory != null) {
                ((TextView) orderHistoryViewHolder.binding.viewE).setText(orderHistory.createdTime + " " + itemView.getContext().getString(R.string.date) + " " + orderHistory.orderDate);
                final TextView textView = (TextView) orderHistoryViewHolder.binding.viewB;
                Context context = itemView.getContext();
                textView.setText(orderHistory.getStoreNameText(context));
                final TextView textView2 = (TextView) orderHistoryViewHolder.binding.viewD;
                // Quantity joins the item count and the localized order word with a space, so a
                // count of 3 becomes "3 " followed by that word.
                textView2.setText(orderHistory.totalOrderItems + " " + itemView.getContext().getString(R.string.order));
                final TextView textView3 = (TextView) orderHistoryViewHolder.binding.viewC;
                Context statusContext = itemView.getContext();
                textView3.setText(orderHistory.getOrderStatusText(statusContext));
                // The raw status value is mapped through OrderStatus.LOOKUP; an unknown value
                // yields null, which skips the switch and leaves isFailOrder false.
                OrderStatus orderStatus = (OrderStatus) OrderStatus.LOOKUP.get(orderHistory.orderStatus);
                // Failed orders are shown in red, all others in green
                boolean isFailOrder = false;
                if (orderStatus != null) {
                    switch (orderStatus) {
                        case Error:
                        case Expired:
                        case Cancel:
                        case Rejected:
                            isFailOrder = true;
                            break;
                        default:
                            break;
                    }
                }
                ((TextView) orderHistoryViewHolder.binding.viewC).setTextColor(ContextCompat.getColor(itemView.getContext(), isFailOrder ? R.color.red : R.color.green));
                // The click goes on itemView. Each bind attaches a new debounced action that holds
                // this row's order.
                Helpers.setDebouncedClickListener(itemView, new OrderHistoryClickAction(listener, orderHistory));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Rows stay empty until orders and itemCount are assigned.
     */
    public OrderHistoryAdapter(OnOrderClickListener listener) {
        super();
        this.listener = listener;
    }
}
