/*
 * Gathers the checkout page's views into one object, so the checkout code reads them as typed
 * fields instead of looking each up by id. The constructor only stores what it is given, with no
 * lookup, cast or null check, so each field holds exactly the argument in its slot, null included.
 * Dozens of parameters share a type, such as the many TextViews and ImageViews. Two arguments
 * swapped by the caller therefore still compile but bind the wrong view, so the caller's order
 * must match the parameter list exactly. getRoot() hands back the first argument.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_order}, the checkout page: store and distance / travel times,
 * delivery address, pick-up time, cart lines and quantity controls, rider remark, promotion code
 * row, Blue Card points, payment method, price summary and the pay button. OrderFragment builds it.
 *
 * Several views are kept under the names the checkout code reads: tvStoreName (view tvTitle),
 * tvDistance (tvDrivingDistance), tvWalkingDistance / tvWalkingTime (tvWakingDistance /
 * tvWakingTime), ivAddCircle / ivRemoveCircle (btnPlus / btnMinus), riderRemarkView
 * (tvRiderRemark), tvBluecardPoints (tvBlueCardPoints), tvBluecardDiscount (tvDiscountPoints),
 * tvPromotionName (tvDiscountLabel) and tvSubtotal (tvSubTotal).
 */
public final class CheckoutBinding implements ViewBinding {
    /**
     * The page's outermost view and the value getRoot() returns. It is whatever the caller passed
     * first; this class does not check that it is the layout's real root.
     */
    public final ConstraintLayout root;

    /**
     * Named like a button but typed TextView, so only TextView and View methods apply to it
     * without a cast.
     */
    public final TextView btnDeliveryAddressViewMap;
    public final ImageView btnEditRemark;
    /**
     * Takes the fourth constructor slot, where the alphabetical order puts btnMinus between
     * btnEditRemark and btnMoreDetail. ivAddCircle likewise sits eighth, right after
     * btnPaymentMethod, where btnPlus sorts.
     */
    public final ImageView ivRemoveCircle;
    public final ImageView btnMoreDetail;
    public final Button btnPayment;
    public final LinearLayout btnPaymentMethod;
    public final ImageView ivAddCircle;
    /**
     * These layouts wrap whole rows of the page, so changing one row's visibility shows or hides
     * every view nested inside it at once.
     */
    public final LinearLayout groupAvailableTime;
    public final LinearLayout groupBluecardPoints;
    public final ConstraintLayout groupDeliveryAddress;
    public final LinearLayout groupDiscount;
    public final LinearLayout groupDiscountBluecardPoints;
    public final LinearLayout groupPaymentMethod;
    public final LinearLayout groupShippingFee;
    public final LinearLayout groupShippingFeeCharge;
    /**
     * A ConstraintLayout Group is a helper, not a container. Setting its visibility applies to
     * every view id it references, so those views can be shown or hidden together even though they
     * are not nested under it.
     */
    public final Group groupWalking;
    public final ImageView imageView21;
    public final ImageView ivDelivery;
    public final ImageView ivDeliveryAddressArrow;
    public final ImageView ivDeliveryAddressPin;
    public final ImageView ivDriving;
    public final ImageView ivPaymentMethod;
    public final ImageView ivPaymentMethodType;
    public final ImageView ivPromotionArrow;
    public final ImageView ivPromotionDelete;
    public final ImageView ivPromotionVerify;
    /**
     * The page's scrolling container; moving the page, for example back to the top, goes through
     * this view, since a ConstraintLayout does not scroll by itself.
     */
    public final NestedScrollView nestedScroll;
    public final ProgressBar pbBluecardPoints;
    /**
     * Typed FrameLayout rather than ProgressBar, unlike pbBluecardPoints above it, so only
     * FrameLayout and View methods such as visibility apply to it.
     */
    public final FrameLayout progress;
    /**
     * The cart lines' list. As with any RecyclerView, it shows nothing until an adapter and a
     * layout manager are set on it; the layout manager may also come from the layout file.
     */
    public final RecyclerView rvOrder;
    public final TextView tvAddMenu;
    public final TextView tvAddressInfo;
    public final TextView tvAddressName;
    public final TextView tvBluecardPoints;
    public final TextView tvDeliveryDistance;
    public final TextView tvDiscount;
    public final TextView tvDiscountBluecardPoints;
    public final TextView tvPromotionName;
    public final TextView tvBluecardDiscount;
    public final TextView tvDistance;
    public final TextView tvDrivingTime;
    public final TextView tvOrderReceiveTime;
    public final TextView tvPaymentMethod;
    public final TextView tvPromotion;
    public final TextView tvPromotionError;
    public final TextView tvRemoveCart;
    public final TextView riderRemarkView;
    public final TextView tvShippingFee;
    public final TextView tvShippingFeeCharge;
    public final TextView tvStoreCode;
    public final TextView tvSubtotal;
    public final TextView tvStoreName;
    public final TextView tvTotal;
    public final TextView tvWalkingDistance;
    public final TextView tvWalkingTime;
    /**
     * Typed only as View, so these dividers offer just View methods such as visibility.
     */
    public final View underLineAvailableTime;
    public final View underLineDeliveryAddress;

    /**
     * Arguments follow the view ids in alphabetical order (the order OrderFragment passes them).
     * groupSubTotal, header, imageView28, ivWalking, ivWalkingTime, textView6, textView9 and
     * tvStoreShippingFee are not kept.
     */
    public CheckoutBinding(ConstraintLayout root, TextView btnDeliveryAddressViewMap,
            ImageView btnEditRemark, ImageView ivRemoveCircle, ImageView btnMoreDetail,
            Button btnPayment, LinearLayout btnPaymentMethod, ImageView ivAddCircle,
            LinearLayout groupAvailableTime, LinearLayout groupBluecardPoints,
            ConstraintLayout groupDeliveryAddress, LinearLayout groupDiscount,
            LinearLayout groupDiscountBluecardPoints, LinearLayout groupPaymentMethod,
            LinearLayout groupShippingFee, LinearLayout groupShippingFeeCharge,
            LinearLayout groupSubTotal, Group groupWalking, ImageView header,
            ImageView imageView21, ImageView imageView28, ImageView ivDelivery,
            ImageView ivDeliveryAddressArrow, ImageView ivDeliveryAddressPin, ImageView ivDriving,
            ImageView ivPaymentMethod, ImageView ivPaymentMethodType, ImageView ivPromotionArrow,
            ImageView ivPromotionDelete, ImageView ivPromotionVerify, ImageView ivWalking,
            ImageView ivWalkingTime, NestedScrollView nestedScroll, ProgressBar pbBluecardPoints,
            FrameLayout progress, RecyclerView rvOrder, TextView textView6, TextView textView9,
            TextView tvAddMenu, TextView tvAddressInfo, TextView tvAddressName,
            TextView tvBluecardPoints, TextView tvDeliveryDistance, TextView tvDiscount,
            TextView tvDiscountBluecardPoints, TextView tvPromotionName,
            TextView tvBluecardDiscount, TextView tvDistance, TextView tvDrivingTime,
            TextView tvOrderReceiveTime, TextView tvPaymentMethod, TextView tvPromotion,
            TextView tvPromotionError, TextView tvRemoveCart, TextView riderRemarkView,
            TextView tvShippingFee, TextView tvShippingFeeCharge, TextView tvStoreCode,
            TextView tvStoreShippingFee, TextView tvSubtotal, TextView tvStoreName,
            TextView tvTotal, TextView tvWalkingDistance, TextView tvWalkingTime,
            View underLineAvailableTime, View underLineDeliveryAddress) {
        // The assignments keep field order, which follows the parameters but with gaps. For
        // example, the seventeenth argument, groupSubTotal, comes between groupShippingFeeCharge
        // and groupWalking and is not assigned. A view id added to the layout therefore needs its
        // parameter, field and assignment each placed at the same alphabetical spot.
        this.root = root;
        this.btnDeliveryAddressViewMap = btnDeliveryAddressViewMap;
        this.btnEditRemark = btnEditRemark;
        this.ivRemoveCircle = ivRemoveCircle;
        this.btnMoreDetail = btnMoreDetail;
        this.btnPayment = btnPayment;
        this.btnPaymentMethod = btnPaymentMethod;
        this.ivAddCircle = ivAddCircle;
        this.groupAvailableTime = groupAvailableTime;
        this.groupBluecardPoints = groupBluecardPoints;
        this.groupDeliveryAddress = groupDeliveryAddress;
        this.groupDiscount = groupDiscount;
        this.groupDiscountBluecardPoints = groupDiscountBluecardPoints;
        this.groupPaymentMethod = groupPaymentMethod;
        this.groupShippingFee = groupShippingFee;
        this.groupShippingFeeCharge = groupShippingFeeCharge;
        this.groupWalking = groupWalking;
        this.imageView21 = imageView21;
        this.ivDelivery = ivDelivery;
        this.ivDeliveryAddressArrow = ivDeliveryAddressArrow;
        this.ivDeliveryAddressPin = ivDeliveryAddressPin;
        this.ivDriving = ivDriving;
        this.ivPaymentMethod = ivPaymentMethod;
        this.ivPaymentMethodType = ivPaymentMethodType;
        this.ivPromotionArrow = ivPromotionArrow;
        this.ivPromotionDelete = ivPromotionDelete;
        this.ivPromotionVerify = ivPromotionVerify;
        this.nestedScroll = nestedScroll;
        this.pbBluecardPoints = pbBluecardPoints;
        this.progress = progress;
        this.rvOrder = rvOrder;
        this.tvAddMenu = tvAddMenu;
        this.tvAddressInfo = tvAddressInfo;
        this.tvAddressName = tvAddressName;
        this.tvBluecardPoints = tvBluecardPoints;
        this.tvDeliveryDistance = tvDeliveryDistance;
        this.tvDiscount = tvDiscount;
        this.tvDiscountBluecardPoints = tvDiscountBluecardPoints;
        this.tvPromotionName = tvPromotionName;
        this.tvBluecardDiscount = tvBluecardDiscount;
        this.tvDistance = tvDistance;
        this.tvDrivingTime = tvDrivingTime;
        this.tvOrderReceiveTime = tvOrderReceiveTime;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPromotion = tvPromotion;
        this.tvPromotionError = tvPromotionError;
        this.tvRemoveCart = tvRemoveCart;
        this.riderRemarkView = riderRemarkView;
        this.tvShippingFee = tvShippingFee;
        this.tvShippingFeeCharge = tvShippingFeeCharge;
        this.tvStoreCode = tvStoreCode;
        // tvSubtotal and tvStoreName hold the alphabetical slots of tvSubTotal and tvTitle. That
        // is why the store name is assigned after the subtotal and just before tvTotal.
        this.tvSubtotal = tvSubtotal;
        this.tvStoreName = tvStoreName;
        this.tvTotal = tvTotal;
        this.tvWalkingDistance = tvWalkingDistance;
        this.tvWalkingTime = tvWalkingTime;
        this.underLineAvailableTime = underLineAvailableTime;
        this.underLineDeliveryAddress = underLineDeliveryAddress;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's real
     * type without a cast. It always returns the object stored by the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
