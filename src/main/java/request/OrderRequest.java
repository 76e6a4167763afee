package request;

import cart.CartItem;

import com.google.gson.annotations.SerializedName;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import java.util.List;

/**
 * The body of Api/v1/Order/Preverify, Verify, AvailableTimeList and Create2: store, cart lines,
 * pick-up time, payment (method, card), promotion code, Blue Card points (with the ratio and the
 * PIN) and, for delivery, the address with the fee, service charge, distance and duration the app
 * showed. The checkout builds it empty and sets the fields.
 */
public final class OrderRequest {
    @SerializedName("storeId")
    public Integer storeId;

    @SerializedName("cartItems")
    public List<CartItem> cartItems;

    /** "HH:mm" pick-up time; null for the earliest. */
    @SerializedName("arrivedTime")
    public String arrivedTime;

    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;

    @SerializedName("creditCardId")
    public Integer creditCardId;

    @SerializedName("promotionCode")
    public String promotionCode;

    /** Baht per Blue Card point. */
    @SerializedName("bluecardRatio")
    public Double bluecardRatio;

    @SerializedName("bluecardPinCode")
    public String bluecardPinCode;

    @SerializedName("deliveryAddress")
    public DeliveryAddress deliveryAddress;

    @SerializedName("isDelivery")
    public boolean isDelivery;

    @SerializedName("distanceKm")
    public String distanceKm;

    @SerializedName("pointsUsed")
    public double pointsUsed;

    @SerializedName("deliveryFee")
    public double deliveryFee;

    @SerializedName("serviceFee")
    public double serviceFee;

    @SerializedName("durationMinute")
    public Integer durationMinute;

    /** Every field null, false or 0. */
    public OrderRequest() {
    }

    /**
     * The all-fields form the checkout calls with every value at its default (mask 65535). The
     * values are stored as given; the sixteenth argument and the mask are not used.
     */
    public OrderRequest(Integer storeId, List<CartItem> cartItems, String arrivedTime, Integer paymentMethodId,
            Integer creditCardId, String promotionCode, Double bluecardRatio, String bluecardPinCode,
            DeliveryAddress deliveryAddress, boolean isDelivery, String distanceKm, double pointsUsed,
            double deliveryFee, double serviceFee, Integer durationMinute, Object unused, int defaultsMask) {
        this.storeId = storeId;
        this.cartItems = cartItems;
        this.arrivedTime = arrivedTime;
        this.paymentMethodId = paymentMethodId;
        this.creditCardId = creditCardId;
        this.promotionCode = promotionCode;
        this.bluecardRatio = bluecardRatio;
        this.bluecardPinCode = bluecardPinCode;
        this.deliveryAddress = deliveryAddress;
        this.isDelivery = isDelivery;
        this.distanceKm = distanceKm;
        this.pointsUsed = pointsUsed;
        this.deliveryFee = deliveryFee;
        this.serviceFee = serviceFee;
        this.durationMinute = durationMinute;
    }
}
