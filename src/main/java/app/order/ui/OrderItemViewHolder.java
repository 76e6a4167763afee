/*
 * Holds the binding for one order row and writes that row's total price and quantity.
 */
package app.order.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.b_2;
import com.or.cafe_amazon.model.product.Extra;
import com.or.cafe_amazon.model.product.Product;

import checkout.PriceTextBinder;

import java.util.List;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public final b_2 binding;

    public OrderItemViewHolder(b_2 binding) {
        super(binding.a());
        this.binding = binding;
    }

    /**
     * The unit price is the upsize product's price when an upsize is selected (0.0 if none is
     * set), otherwise the product's own price. Extras are summed as price × qty and that sum is
     * then multiplied by the product qty as well. Example: price 50, qty 2 and one extra at 10 × 1
     * give 2 × 50 + 2 × 10 = 120, passed to PriceTextBinder.setPriceText with an empty second
     * argument.
     */
    public final void updatePrice(Product subPrice) {

        double onDeleteBooking2;
        if (subPrice.selectedUpSize) {
            Product product = subPrice.upSizeProduct;
            if (product == null) {
                onDeleteBooking2 = 0.0;
            }
            else {
                onDeleteBooking2 = product.price;
            }
        }
        else {
            onDeleteBooking2 = subPrice.price;
        }
        double onBindViewHolder = ((double)subPrice.qty) * onDeleteBooking2;
        List<Extra> list = subPrice.extras;
        double deleteItem = 0.0;
        if (list != null) {
            for (Extra extra : list) {
                deleteItem += extra.price * extra.qty;
            }
        }
        double deleteBooking =((double)subPrice.qty) *deleteItem;
        b_2 itemHolder=binding;
        PriceTextBinder.setPriceText(onBindViewHolder+deleteBooking, "", (TextView)itemHolder.i);
        ((TextView)itemHolder.h).setText(String.valueOf(subPrice.qty));

    }


}
