package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_order_history_summary}, the price summary row at the end of an order
 * in the history: subtotal, promotion discount with its label, Blue Card points discount, shipping
 * fees and total. OrderHistoryAdapter builds it; the root is read as rootLayout.
 */
public final class OrderSummaryBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout groupDiscount;
    public final LinearLayout groupDiscountBluecardPoints;
    public final LinearLayout groupShippingFee;
    public final LinearLayout groupShippingFeeCharge;
    public final TextView tvDiscount;
    public final TextView tvDiscountBluecardPoints;
    public final TextView tvDiscountLabel;
    public final TextView tvShippingFee;
    public final TextView tvShippingFeeCharge;
    public final TextView tvSubTotal;
    public final TextView tvTotal;

    /**
     * Arguments follow the view ids in alphabetical order; the divider line is not kept.
     */
    public OrderSummaryBinding(LinearLayout rootLayout, LinearLayout groupDiscount,
            LinearLayout groupDiscountBluecardPoints, LinearLayout groupShippingFee,
            LinearLayout groupShippingFeeCharge, View line, TextView tvDiscount,
            TextView tvDiscountBluecardPoints, TextView tvDiscountLabel, TextView tvShippingFee,
            TextView tvShippingFeeCharge, TextView tvSubTotal, TextView tvTotal) {
        this.rootLayout = rootLayout;
        this.groupDiscount = groupDiscount;
        this.groupDiscountBluecardPoints = groupDiscountBluecardPoints;
        this.groupShippingFee = groupShippingFee;
        this.groupShippingFeeCharge = groupShippingFeeCharge;
        this.tvDiscount = tvDiscount;
        this.tvDiscountBluecardPoints = tvDiscountBluecardPoints;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvShippingFee = tvShippingFee;
        this.tvShippingFeeCharge = tvShippingFeeCharge;
        this.tvSubTotal = tvSubTotal;
        this.tvTotal = tvTotal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
