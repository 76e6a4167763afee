/*
 * Shows the products of an order as RecyclerView rows and turns button taps into quantity changes
 * and listener callbacks. onCreateViewHolder inflates item_order, looks up its seven child views
 * and wraps them in a binding for an OrderItemViewHolder. onBindViewHolder fills a row from the
 * product at that position and wires the minus, plus and row click handlers. The public products
 * list is set from outside and read on every bind and count, and the handlers change qty on those
 * same Product objects, so the listener receives the already-updated product.
 */
package app.order.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.b_2;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Product;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import java.util.Collection;
import java.util.List;

public final class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until assigned; while it is null the adapter reports zero rows and binds nothing.
     */
    public List<Product> products;
    public final OrderItemListener listener;


    public OrderAdapter(OrderItemListener orderItemListener) {
        this.listener = orderItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        // id of the child being looked up, reported when it is missing
        int missingId = R.id.btnMinus;
        ImageView btnMinus = (ImageView) ViewBindings.findChildViewById(view, R.id.btnMinus);
        if (btnMinus != null) {
            missingId = R.id.btnPlus;
            ImageView btnPlus = (ImageView) ViewBindings.findChildViewById(view, R.id.btnPlus);
            if (btnPlus != null) {
                missingId = R.id.line;
                View line = ViewBindings.findChildViewById(view, R.id.line);
                if (line != null) {
                    missingId = R.id.tvDetail;
                    TextView tvDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvDetail);
                    if (tvDetail != null) {
                        missingId = R.id.tvName;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                        if (tvName != null) {
                            missingId = R.id.tvQty;
                            TextView tvQty = (TextView) ViewBindings.findChildViewById(view, R.id.tvQty);
                            if (tvQty != null) {
                                missingId = R.id.tvTotalPrice;
                                TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalPrice);
                                if (tvTotalPrice != null) {
                                    // The root must be a ConstraintLayout or this cast throws; the
                                    // children are passed in the order they were looked up.
                                    b_2 binding = new b_2((ConstraintLayout) view,
                                            btnMinus, btnPlus, line, tvDetail, tvName, tvQty, tvTotalPrice);
                                    return new OrderItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If tvName is absent, missingId was set to
        // R.id.tvName just before its lookup, so the message names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int deleteItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof OrderItemViewHolder) {
            List<Product> list = this.products;
            // Declared final because the click handlers below capture it.
            final  Product itemHolder;
            if(list==null){
                itemHolder=null;
            }
            else {
                 // Position must be within the list, or get throws.
                 itemHolder=(Product)list.get(deleteItem);
            }

            final  OrderItemViewHolder product=(OrderItemViewHolder) holder;

            final OrderItemListener orderItemListener=this.listener;
            // isSection is true only for position 0, and that row hides its line view below.
            boolean isSection=true;
            if(deleteItem!=0){
                isSection = false;
            }

            // Throws NullPointerException if the adapter was constructed with a null listener.
            Intrinsics.checkNotNullParameter(orderItemListener, "listener");

            View rootView=product.itemView;
            // With no list set, the row keeps whatever it showed before and gets no new handlers.
            if(itemHolder!=null){

                if (isSection) {
                    View line=(View)product.binding.e;
                    Intrinsics.checkNotNullExpressionValue(line, "itemBinding.line");
                    Helpers.gone(line);
                }

                String name;
                // When an upsize is selected the upsize product's name is shown, and the name
                // stays null if no upsize product is set.
                if (itemHolder.selectedUpSize) {
                    Product product2 = itemHolder.upSizeProduct;
                    if (product2 != null){
                        Context context1 = rootView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context1, "context");
                        name=product2.getProductName(context1);
                    }
                    else {
                        name=null;
                    }
                }
                else {
                    Context context2 = rootView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    name=itemHolder.getProductName(context2);
                }

                ((TextView)product.binding.g).setText(name);
                ((TextView)product.binding.f).setText(itemHolder.summaryDetail);
                // updatePrice fills the total price and quantity views from the product's current
                // qty.
                product.updatePrice(itemHolder);

                ((ImageView)product.binding.c).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Intrinsics.checkNotNullParameter(product, "");
                        Intrinsics.checkNotNullParameter(orderItemListener, "$listener");
                        int qty=itemHolder.qty;
                        // At qty 1 or below the count is left unchanged and the listener is asked
                        // to remove the product, because the adapter never edits products itself.
                        // From qty 3 a tap gives 2, refreshes the row and reports the change.
                        if (qty > 1) {
                            itemHolder.qty = qty - 1;
                            product.updatePrice(itemHolder);
                            orderItemListener.onQuantityChanged(itemHolder);
                        } else {
                            orderItemListener.onRemoveRequested(itemHolder);
                        }
                    }
                });

                ((ImageView)product.binding.d_5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        Intrinsics.checkNotNullParameter(product, "");
                        Intrinsics.checkNotNullParameter(orderItemListener, "$listener");
                        // No upper bound applies: each tap adds one, refreshes the price and
                        // reports the change.
                        itemHolder.qty = itemHolder.qty + 1;
                        product.updatePrice(itemHolder);
                        orderItemListener.onQuantityChanged(itemHolder);
                    }
                });

                // A tap on the whole row goes to onItemLongPressed through the Function0 handed to
                // Helpers.setDebouncedClickListener.
                Helpers.setDebouncedClickListener(rootView, new Function0(){
                    @Override
                    public Object invoke() {
                        orderItemListener.onItemLongPressed(itemHolder);
                        return Unit.INSTANCE;
                    }
                });

            }

            // Only checks that itemView is non-null; the string is the failure message.
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.apply {\n       \u2026        }\n        }\n    }");
        }
    }


    @Override
    public int getItemCount() {
        Collection collection = (Collection) this.products;
        // Hands CurveUtil.unboxOrZero null when no list is set and the list size otherwise.
        return CurveUtil.unboxOrZero(collection == null ? null : Integer.valueOf(collection.size()));
    }


    /**
     * Row taps fire these callbacks, and each one receives the Product whose qty the adapter has
     * already changed, or left as it was for a removal request.
     */
    public static interface OrderItemListener {

        public void onRemoveRequested(Product product);

        public void onQuantityChanged(Product product);

        public void onItemLongPressed(Product product);
    }
}
