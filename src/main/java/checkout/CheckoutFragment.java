/*
 * Runs the checkout screen. onCreateView inflates fragment_order and gathers its child views into
 * CheckoutBinding. setupUI then takes DAOs from the app component, attaches one CheckoutObserver
 * per view-model LiveData, builds the location dialog and wires click handlers through
 * Helpers.setDebouncedClickListener. Taps are handled by small inner Function0 classes that read
 * the fragment's fields at tap time; they either open another screen through one of five result
 * launchers, whose results come back through CheckoutResultCallback by index, or call into
 * CheckoutViewModel. The fields promotion, payment, deliveryAddress and riderRemark are the
 * checkout state that updatePaymentButton turns into the pay button's label and enabled state, and
 * that PaymentClick passes to placeOrder. The loading dialog sits in a static slot on
 * LoadingDialogManager and is reused across onResume and taps, while DecideDialog and
 * WarningDialog take their confirm listeners from static fields that this class assigns.
 */
package checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.w0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.feature.payment.PaymentMethodActivity;
import com.or.cafe_amazon.feature.search_coupon.SearchCouponActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.feature.store_detail.StoreDetailActivity;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.payment.RequestPayment;
import com.or.cafe_amazon.model.promotion.Promotion;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import com.or.cafe_amazon.model.store.Store;

import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.order.ui.OrderAdapter;
import app.binding.CheckoutBinding;
import app.binding.BottomSheetBinding;
import app.binding.OrderActivityBinding;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.dialog.WarningDialog;
import app.coupon.BundleUtils;
import app.permission.BaseFragment;
import app.login3.Helpers;
import app.widget.ImageViewsKt;
import app.cafe.model.AuthPurpose;
import app.cafe.model.TravelMode;
import app.cafe.model.PaymentMethod2;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import di.AppComponent;
import app.register2.CommonKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import preference.MapUtils;

import java.util.Objects;

/**
 * Checkout screen. It shows the cart, the pickup or delivery details, the coupon and the payment
 * choice, and places the order. binding exists only after onCreateView succeeds; every method that
 * reads it throws UninitializedPropertyAccessException before then. setupUI, updatePaymentButton,
 * resetPromotion and all click handlers therefore depend on the view having been created first.
 */
public final class CheckoutFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kotlin Lazy for the CheckoutViewModel. The instance is built on the first getViewModel call
     * and reused after that.
     */
    public final Lazy viewModel;
    /**
     * The five launchers are final and assigned in the constructor, one for each screen this
     * fragment opens for a result.
     */
    public final ActivityResultLauncher<Intent> deliveryAddressLauncher;
    /**
     * Registered with index 1. AddMenuClick launches it with store_id and is_add_menu, so whatever
     * the store screen returns is handled by the index-1 branch of CheckoutResultCallback.
     */
    public final ActivityResultLauncher<Intent> storeLauncher;
    /**
     * Registered with index 2 and launched only by PaymentMethodClick, with page_type set to the
     * value of AuthPurpose.Payment.
     */
    public final ActivityResultLauncher<Intent> paymentMethodLauncher;
    /**
     * Registered with index 3. PromotionClick launches it whenever it does not show a coupon
     * detail sheet, so a coupon picked in search arrives through the index-3 handler.
     */
    public final ActivityResultLauncher<Intent> searchCouponLauncher;
    /**
     * Registered with index 4, which CheckoutResultCallback maps to its pin-code handler. No
     * method in this class body calls launch on it.
     */
    public final ActivityResultLauncher<Intent> pinCodeLauncher;
    /**
     * Assigned only in onCreateView, and only when every required child view is found.
     */
    public CheckoutBinding binding;
    /**
     * Filled from appComponent.productDaoProvider in setupUI. PaymentClick checks only its
     * hasItems result before it decides between calling placeOrder and showing the not-found
     * warning.
     */
    public ProductDao productDao;
    /**
     * Typed as SelectedStoreDao but filled from cartDaoProvider. setupUI copies the same reference
     * into selectedStoreDao, so both names point to one object.
     */
    public SelectedStoreDao cartDao;
    /**
     * Typed as MapUtils but filled from userRepositoryProvider in setupUI, which then copies the
     * same reference into mapUtil.
     */
    public MapUtils userRepository;
    // The same store DAO and map helper under the names the row handlers and observers read.
    public SelectedStoreDao selectedStoreDao;
    public MapUtils mapUtil;
    /**
     * Read from the "promotion_code" argument in setupUI. Null when the fragment has no arguments
     * or no such key.
     */
    public String promotionCode;
    /**
     * The coupon currently applied. resetPromotion clears it. PromotionClick shows its detail when
     * it is set and opens coupon search when it is null. PaymentClick sends its code, or null when
     * it is null.
     */
    public Promotion promotion;
    /**
     * Starts empty rather than null, so the blank check in updatePaymentButton works before any
     * time is chosen. showTimeRequired resets it to empty, and PaymentClick passes it to
     * placeOrder as the first argument.
     */
    public String riderRemark = "";
    /**
     * Null until a payment method is chosen. updatePaymentButton sets it back to null whenever the
     * payment-method group is not visible.
     */
    public RequestPayment payment;
    /**
     * Built in setupUI with the location-settings confirm listener.
     */
    public DecideDialog popupDialog;
    // The same dialog, as the location-failure callback reads it.
    public DecideDialog requestLocationDialog;
    // The location-settings listener that setupUI put into the static confirmCallback.
    private DecideDialog.DecideListener locationConfirmListener;
    /**
     * When non-null, updatePaymentButton treats the time condition as met, and StoreDetailClick
     * adds delivery extras.
     */
    public DeliveryAddress deliveryAddress;
    /**
     * StoreDetailClick puts this whole object into its intent, even when it is null. AddMenuClick
     * sends only its storeId, or null when the field is null.
     */
    public Store store;
    /**
     * Created in setupUI around a ProductActionHandler and set on rvOrder. Row actions therefore
     * reach ProductActionHandler, not the fragment directly.
     */
    public OrderAdapter orderAdapter;

    /**
     * All five launchers are registered while the fragment is still being constructed. AndroidX
     * requires registerForActivityResult to be called before the fragment is created, and calling
     * it later throws IllegalStateException.
     */
    public CheckoutFragment() {
        super();
        // No view model exists yet. ViewModelInit runs on the first getViewModel call, which in
        // this class is reached from onResume, setupUI, resetPromotion or a tap handler, all after
        // construction.
        Function0 function0 = new ViewModelInit();
        // Kotlin's lazy with only an initializer uses its synchronized mode. Two threads calling
        // getViewModel for the first time still get one shared instance, and the initializer runs
        // once.
        this.viewModel = LazyKt.lazy(function0);
        // The integer given to CheckoutResultCallback selects which result handler runs: 0
        // delivery address, 1 store, 2 payment method, 3 coupon search, 4 pin code. Keep each
        // index paired with the launcher field it is stored in, or results arrive at the wrong
        // handler.
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CheckoutResultCallback(this, 0)
        );
        // Throws NullPointerException if registration returned null. The message string is used
        // only in that exception.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul….finish()\n        }\n    }");
        // Stored in a final field, so the launcher cannot be swapped later. Every launch of the
        // address picker uses this same registration.
        this.deliveryAddressLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CheckoutResultCallback(this, 1)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul…        }\n        }\n    }");
        // The same registration pattern as index 0. Only the index passed to
        // CheckoutResultCallback and the field it lands in differ.
        this.storeLauncher = registerForActivityResult2;
        ActivityResultLauncher<Intent> registerForActivityResult3 = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CheckoutResultCallback(this, 2)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResul…age(data)\n        }\n    }");
        this.paymentMethodLauncher = registerForActivityResult3;
        ActivityResultLauncher<Intent> registerForActivityResult4 = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CheckoutResultCallback(this, 3)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult4, "registerForActivityResul…tionCode)\n        }\n    }");
        this.searchCouponLauncher = registerForActivityResult4;
        ActivityResultLauncher<Intent> registerForActivityResult5 = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CheckoutResultCallback(this, 4)
        );
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult5, "registerForActivityResul…(pinCode)\n        }\n    }");
        // From here on all five final launcher fields are set. Java's definite-assignment rule for
        // finals would reject a constructor path that left any of them unset.
        this.pinCodeLauncher = registerForActivityResult5;
    }

    /**
     * Drops the applied coupon in both the fragment and the view model, then restores the coupon
     * row to its "enter coupon" look. It is static and takes the fragment as a parameter, so the
     * click handlers pass CheckoutFragment.this. It writes to the binding, so it needs a created
     * view.
     */
    public static final void resetPromotion(CheckoutFragment orderFragment0) {
        // The fragment's coupon and code and the view model's code and discount are cleared
        // together, so neither the next refreshCart nor a later store emission applies the old coupon.
        orderFragment0.promotion = null;
        // Also drops the code read from the promotion_code argument in setupUI. After a reset the
        // fragment holds no code from either the argument or a coupon pick.
        orderFragment0.promotionCode = null;
        // getViewModel builds the view model if no earlier call did, so a reset also works when it
        // is the first thing to touch the view model.
        CheckoutViewModel checkoutViewModel0 = orderFragment0.getViewModel();
        checkoutViewModel0.discount = 0.0;
        checkoutViewModel0.promotionCode = null;
        // Runs after discount and code are cleared, so the refresh works on the values without the
        // coupon.
        checkoutViewModel0.refreshCart();
        CheckoutBinding checkoutBinding0 = orderFragment0.binding;
        if(checkoutBinding0 == null) {
            // Always throws, so the throw null after it is never reached. The same guard precedes
            // every binding read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fragment.getString resolves through requireContext, so it throws IllegalStateException
        // if resetPromotion runs while the fragment is detached.
        checkoutBinding0.tvPromotion.setText(orderFragment0.getString(R.string.enter_coupon));
        CheckoutBinding checkoutBinding1 = orderFragment0.binding;
        if(checkoutBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView0 = checkoutBinding1.tvPromotion;
        Context context0 = orderFragment0.requireContext();
        // ContextCompat.getColor reads the colour through the context and applies the theme on
        // platforms that support themed colours. The gold text is the row's look when no coupon is
        // applied.
        textView0.setTextColor(ContextCompat.getColor(context0, R.color.gold));
        CheckoutBinding checkoutBinding2 = orderFragment0.binding;
        if(checkoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Error text, verify icon and delete icon are hidden and the arrow is shown again. This
        // matches the row's state before any coupon was chosen.
        TextView tvPromotionError = checkoutBinding2.tvPromotionError;  // id:tvPromotionError
        // Throws NullPointerException with the given text if the field is null. A binding built by
        // onCreateView passed a null check for every view, so for such a binding this check always
        // passes.
        Intrinsics.checkNotNullExpressionValue(tvPromotionError, "binding.tvPromotionError");
        // The error text is hidden first, so no message about the dropped coupon remains under the
        // reset label.
        Helpers.gone(tvPromotionError);
        CheckoutBinding checkoutBinding3 = orderFragment0.binding;
        if(checkoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivPromotionVerify = checkoutBinding3.ivPromotionVerify;  // id:ivPromotionVerify
        Intrinsics.checkNotNullExpressionValue(ivPromotionVerify, "binding.ivPromotionVerify");
        // The verify icon marks an accepted coupon. Hiding it keeps the row from showing a check
        // mark with the enter_coupon text.
        Helpers.gone(ivPromotionVerify);
        CheckoutBinding checkoutBinding4 = orderFragment0.binding;
        if(checkoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivPromotionArrow = checkoutBinding4.ivPromotionArrow;  // id:ivPromotionArrow
        Intrinsics.checkNotNullExpressionValue(ivPromotionArrow, "binding.ivPromotionArrow");
        // The arrow matches what a tap now does: promotion is null, so PromotionClick skips the
        // detail sheet and opens coupon search.
        Helpers.visible(ivPromotionArrow);
        CheckoutBinding checkoutBinding5 = orderFragment0.binding;
        if(checkoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivPromotionDelete = checkoutBinding5.ivPromotionDelete;  // id:ivPromotionDelete
        Intrinsics.checkNotNullExpressionValue(ivPromotionDelete, "binding.ivPromotionDelete");
        // A GONE view receives no touches. The listener that setupUI put on this icon is therefore
        // unreachable until something makes the icon visible again.
        Helpers.gone(ivPromotionDelete);
        // Last, so the button reflects the cleared coupon and any view changes above.
        orderFragment0.updatePaymentButton();
    }

    /**
     * Opens the address picker. The chosen address comes back through the launcher registered with
     * index 0.
     */
    public static final void openDeliveryAddress(CheckoutFragment orderFragment0) {
        // Throws NullPointerException at once when passed null, before any context is requested.
        Objects.requireNonNull(orderFragment0);
        // requireContext throws IllegalStateException when the fragment is detached. Call this
        // only from taps or callbacks that arrive while it is attached.
        Intent deliveryAddressIntent = new Intent(orderFragment0.requireContext(), DeliveryAddressActivity.class);
        // A null options argument means no ActivityOptionsCompat is passed, so the picker opens
        // with the default transition.
        orderFragment0.deliveryAddressLauncher.launch(deliveryAddressIntent, null);
    }

    /**
     * Marks the receive-time row as needing input with red text and a red frame. It also empties
     * riderRemark. With no delivery address the payment button then becomes disabled. With a
     * delivery address the button state depends on the payment method alone.
     */
    public final void showTimeRequired() {
        CheckoutBinding checkoutBinding0 = this.binding;
        if(checkoutBinding0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The please_set_time text replaces any time shown before, so the row no longer shows a
        // time that riderRemark no longer holds.
        checkoutBinding0.tvOrderReceiveTime.setText(this.getString(R.string.please_set_time));
        CheckoutBinding checkoutBinding1 = this.binding;
        if(checkoutBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView0 = checkoutBinding1.tvOrderReceiveTime;
        Context context0 = this.requireContext();
        // The text colour is resolved against the current context, the same way
        // setPaymentMethodLabel resolves gold.
        textView0.setTextColor(ContextCompat.getColor(context0, R.color.red));
        CheckoutBinding checkoutBinding2 = this.binding;
        if(checkoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setBackgroundResource replaces the row's whole background drawable with shape_frame_red.
        // Nothing else in this method restores the previous background.
        checkoutBinding2.tvOrderReceiveTime.setBackgroundResource(R.drawable.shape_frame_red);
        // Must come before updatePaymentButton, which reads riderRemark.
        this.riderRemark = "";
        // Example: group visible, payment chosen, no delivery address. isRiderRemarkEnabled is
        // false because riderRemark is now blank, so the button is disabled with the
        // shape_button_disable background.
        this.updatePaymentButton();
    }

    /**
     * Opens the detail screen for a placed order and then closes the host activity. The order is
     * passed both whole, under "order", and by id, under "order_id".
     */
    public final void openOrderDetail(Order orderEntity0) {
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run while it is attached.
        Intent orderDetailIntent = new Intent(this.requireContext(), OrderDetailActivity.class);
        // Intent.putExtra accepts the Order only through its Parcelable or Serializable overload.
        // The detail screen can read either the whole order or just its id.
        orderDetailIntent.putExtra("order", orderEntity0);
        // orderEntity0 is dereferenced here. A null order puts a null "order" extra first and then
        // throws NullPointerException at this read.
        orderDetailIntent.putExtra("order_id", orderEntity0.orderId);
        // Started before finish, so the detail screen is launched from a still-running activity.
        this.startActivity(orderDetailIntent);
        // getActivity returns null once the fragment is no longer attached. Both steps below are
        // then skipped rather than throwing.
        Activity activity = this.getActivity();
        // A null activity means the fragment is detached. startActivity above would already have
        // thrown in that case, because Fragment.startActivity requires a host.
        if(activity != null) {
            // -1 is Activity.RESULT_OK, so whatever started the host activity sees a successful
            // result when it finishes.
            activity.setResult(-1);
        }
        Activity activity1 = this.getActivity();
        if(activity1 != null) {
            // finish removes the host activity, so the back button from the order detail screen
            // does not return to this checkout.
            activity1.finish();
        }
    }

    /**
     * Shows the chosen payment method's name and icon. The icon URL comes from the payment field,
     * so set payment before calling this. If payment or its image is null, null is passed to
     * loadUrlAsBitmap.
     */
    public final void setPaymentMethodLabel(String str0) {
        CheckoutBinding checkoutBinding0 = this.binding;
        if(checkoutBinding0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label is shown as given. A null str0 leaves the view empty, because TextView treats
        // null text as an empty string.
        checkoutBinding0.tvPaymentMethod.setText(str0);
        CheckoutBinding checkoutBinding1 = this.binding;
        if(checkoutBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView0 = checkoutBinding1.tvPaymentMethod;
        Context context0 = this.requireContext();
        // The same gold that resetPromotion uses for the coupon row marks a chosen value here.
        textView0.setTextColor(ContextCompat.getColor(context0, R.color.gold));
        RequestPayment requestPayment0 = this.payment;
        // Null when no payment is chosen or when it has no image.
        BaseImage baseImage0 = requestPayment0 == null ? null : requestPayment0.image;
        // Starts null so that a missing payment or image leaves no URL from an earlier payment in
        // s1.
        String s1 = null;
        if(baseImage0 != null) {
            // Only the high-resolution URL is used, and it may itself be null even when the image
            // object exists.
            s1 = baseImage0.highImageUrl;
        }

        CheckoutBinding checkoutBinding2 = this.binding;
        if(checkoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivPaymentMethodType = checkoutBinding2.ivPaymentMethodType;  // id:ivPaymentMethodType
        Intrinsics.checkNotNullExpressionValue(ivPaymentMethodType, "binding.ivPaymentMethodType");
        ImageViewsKt.loadUrlAsBitmap(ivPaymentMethodType, s1);
        CheckoutBinding checkoutBinding3 = this.binding;
        if(checkoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivPaymentMethodType1 = checkoutBinding3.ivPaymentMethodType;  // id:ivPaymentMethodType
        Intrinsics.checkNotNullExpressionValue(ivPaymentMethodType1, "binding.ivPaymentMethodType");
        // The icon view is made visible whether or not a URL was found.
        Helpers.visible(ivPaymentMethodType1);
    }

    /**
     * Looks up every child view by id and builds CheckoutBinding. Each lookup is nested under the
     * previous one, so the first id not found stops the chain. Control then falls through to the
     * exception at the end, with id still holding that lookup's resource id.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Fails at once with the parameter name inflater if the framework passes null. No view is
        // inflated in that case.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        View root = layoutInflater.inflate(R.layout.fragment_order, viewGroup, false);
        // Example: if fragment_order lacked btnEditRemark, the chain would stop at that lookup
        // with id set to R.id.btnEditRemark, and the message below would end with that resource's
        // name.
        int id = R.id.btnDeliveryAddressViewMap;
        // Each cast must match the view's type in fragment_order. A different type throws
        // ClassCastException here rather than being caught by the null check.
        TextView btnDeliveryAddressViewMap = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnDeliveryAddressViewMap != null) {
            id  = R.id.btnEditRemark;
            ImageView btnEditRemark = (ImageView) ViewBindings.findChildViewById(root, id);
            if (btnEditRemark != null) {
                // The view with id ivRemoveCircle is kept in the local btnMinus and passed in the
                // btnMinus slot of CheckoutBinding. setupUI later reaches it as
                // binding.ivRemoveCircle.
                id  = R.id.ivRemoveCircle;
                ImageView btnMinus = (ImageView) ViewBindings.findChildViewById(root, id);
                if (btnMinus != null) {
                    id  = R.id.btnMoreDetail;
                    ImageView btnMoreDetail = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (btnMoreDetail != null) {
                        id  = R.id.btnPayment;
                        Button btnPayment = (Button) ViewBindings.findChildViewById(root, id);
                        if (btnPayment != null) {
                            id  = R.id.btnPaymentMethod;
                            LinearLayout btnPaymentMethod = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (btnPaymentMethod != null) {
                                // The view with id ivAddCircle is kept in the local btnPlus and
                                // passed in that argument slot. setupUI later tags it as
                                // binding.ivAddCircle.
                                id  = R.id.ivAddCircle;
                                ImageView btnPlus = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (btnPlus != null) {
                                    id  = R.id.groupAvailableTime;
                                    LinearLayout groupAvailableTime = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (groupAvailableTime != null) {
                                        id  = R.id.groupBluecardPoints;
                                        LinearLayout groupBluecardPoints = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (groupBluecardPoints != null) {
                                            id  = R.id.groupDeliveryAddress;
                                            ConstraintLayout groupDeliveryAddress = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                            if (groupDeliveryAddress != null) {
                                                id  = R.id.groupDiscount;
                                                LinearLayout groupDiscount = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                if (groupDiscount != null) {
                                                    id  = R.id.groupDiscountBluecardPoints;
                                                    LinearLayout groupDiscountBluecardPoints = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                    if (groupDiscountBluecardPoints != null) {
                                                        id  = R.id.groupPaymentMethod;
                                                        // This group's visibility is the switch that
                                                        // updatePaymentButton reads to choose between the
                                                        // zero-payment and the payment mode.
                                                        LinearLayout groupPaymentMethod = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (groupPaymentMethod != null) {
                                                            id  = R.id.groupShippingFee;
                                                            LinearLayout groupShippingFee = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                            if (groupShippingFee != null) {
                                                                id  = R.id.groupShippingFeeCharge;
                                                                LinearLayout groupShippingFeeCharge = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                if (groupShippingFeeCharge != null) {
                                                                    id  = R.id.groupSubTotal;
                                                                    LinearLayout groupSubTotal = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                    if (groupSubTotal != null) {
                                                                        id  = R.id.groupWalking;
                                                                        // A ConstraintLayout Group is a helper that sets the
                                                                        // visibility of the views it references. It is
                                                                        // looked up and cast like any other child.
                                                                        Group groupWalking = (Group) ViewBindings.findChildViewById(root, id);
                                                                        if (groupWalking != null) {
                                                                            id  = R.id.header;
                                                                            ImageView header = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                            if (header != null) {
                                                                                id  = R.id.imageView21;
                                                                                ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                if (imageView21 != null) {
                                                                                    id  = R.id.imageView28;
                                                                                    ImageView imageView28 = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                    if (imageView28 != null) {
                                                                                        id  = R.id.ivDelivery;
                                                                                        ImageView ivDelivery = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                        if (ivDelivery != null) {
                                                                                            id  = R.id.ivDeliveryAddressArrow;
                                                                                            ImageView ivDeliveryAddressArrow = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                            if (ivDeliveryAddressArrow != null) {
                                                                                                id  = R.id.ivDeliveryAddressPin;
                                                                                                ImageView ivDeliveryAddressPin = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                if (ivDeliveryAddressPin != null) {
                                                                                                    id  = R.id.ivDriving;
                                                                                                    ImageView ivDriving = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                    if (ivDriving != null) {
                                                                                                        id  = R.id.ivPaymentMethod;
                                                                                                        ImageView ivPaymentMethod = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                        if (ivPaymentMethod != null) {
                                                                                                            id  = R.id.ivPaymentMethodType;
                                                                                                            ImageView ivPaymentMethodType = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                            if (ivPaymentMethodType != null) {
                                                                                                                id  = R.id.ivPromotionArrow;
                                                                                                                ImageView ivPromotionArrow = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (ivPromotionArrow != null) {
                                                                                                                    id  = R.id.ivPromotionDelete;
                                                                                                                    ImageView ivPromotionDelete = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (ivPromotionDelete != null) {
                                                                                                                        id  = R.id.ivPromotionVerify;
                                                                                                                        ImageView ivPromotionVerify = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                                        if (ivPromotionVerify != null) {
                                                                                                                            id  = R.id.ivWalking;
                                                                                                                            ImageView ivWalking = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                                            if (ivWalking != null) {
                                                                                                                                id  = R.id.ivWalkingTime;
                                                                                                                                ImageView ivWalkingTime = (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                                                if (ivWalkingTime != null) {
                                                                                                                                    id  = R.id.nestedScroll;
                                                                                                                                    NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (nestedScroll != null) {
                                                                                                                                        id  = R.id.pbBluecardPoints;
                                                                                                                                        ProgressBar pbBluecardPoints = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                                                                                                                        if (pbBluecardPoints != null) {
                                                                                                                                            id  = R.id.progress;
                                                                                                                                            FrameLayout progress = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                                            if (progress != null) {
                                                                                                                                                id  = R.id.rvOrder;
                                                                                                                                                // The RecyclerView that setupUI gives orderAdapter
                                                                                                                                                // and a vertical LinearLayoutManager.
                                                                                                                                                RecyclerView rvOrder = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (rvOrder != null) {
                                                                                                                                                    id  = R.id.textView6;
                                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                        id  = R.id.textView9;
                                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                            id  = R.id.tvAddMenu;
                                                                                                                                                            TextView tvAddMenu = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                            if (tvAddMenu != null) {
                                                                                                                                                                id  = R.id.tvAddressInfo;
                                                                                                                                                                TextView tvAddressInfo = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                if (tvAddressInfo != null) {
                                                                                                                                                                    id  = R.id.tvAddressName;
                                                                                                                                                                    TextView tvAddressName = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                    if (tvAddressName != null) {
                                                                                                                                                                        id  = R.id.tvBlueCardPoints;
                                                                                                                                                                        TextView tvBlueCardPoints = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                        if (tvBlueCardPoints != null) {
                                                                                                                                                                            id  = R.id.tvDeliveryDistance;
                                                                                                                                                                            TextView tvDeliveryDistance = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                            if (tvDeliveryDistance != null) {
                                                                                                                                                                                id  = R.id.tvDiscount;
                                                                                                                                                                                TextView tvDiscount = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                if (tvDiscount != null) {
                                                                                                                                                                                    id  = R.id.tvDiscountBluecardPoints;
                                                                                                                                                                                    TextView tvDiscountBluecardPoints = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                    if (tvDiscountBluecardPoints != null) {
                                                                                                                                                                                        id  = R.id.tvDiscountLabel;
                                                                                                                                                                                        TextView tvDiscountLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                        if (tvDiscountLabel != null) {
                                                                                                                                                                                            id  = R.id.tvDiscountPoints;
                                                                                                                                                                                            TextView tvDiscountPoints = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                            if (tvDiscountPoints != null) {
                                                                                                                                                                                                id  = R.id.tvDrivingDistance;
                                                                                                                                                                                                TextView tvDrivingDistance = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                if (tvDrivingDistance != null) {
                                                                                                                                                                                                    id  = R.id.tvDrivingTime;
                                                                                                                                                                                                    TextView tvDrivingTime = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                    if (tvDrivingTime != null) {
                                                                                                                                                                                                        id  = R.id.tvOrderReceiveTime;
                                                                                                                                                                                                        // The receive-time row. showTimeRequired marks it
                                                                                                                                                                                                        // red, and setupUI puts the OrderTimeClick handler
                                                                                                                                                                                                        // on it.
                                                                                                                                                                                                        TextView tvOrderReceiveTime = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                        if (tvOrderReceiveTime != null) {
                                                                                                                                                                                                            id  = R.id.tvPaymentMethod;
                                                                                                                                                                                                            TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                            if (tvPaymentMethod != null) {
                                                                                                                                                                                                                id  = R.id.tvPromotion;
                                                                                                                                                                                                                // Its text and colour are reset by resetPromotion,
                                                                                                                                                                                                                // and taps on it go to PromotionClick.
                                                                                                                                                                                                                TextView tvPromotion = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                if (tvPromotion != null) {
                                                                                                                                                                                                                    id  = R.id.tvPromotionError;
                                                                                                                                                                                                                    // The error line for coupons. resetPromotion hides
                                                                                                                                                                                                                    // it together with the verify and delete icons.
                                                                                                                                                                                                                    TextView tvPromotionError = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                    if (tvPromotionError != null) {
                                                                                                                                                                                                                        id  = R.id.tvRemoveCart;
                                                                                                                                                                                                                        TextView tvRemoveCart = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                        if (tvRemoveCart != null) {
                                                                                                                                                                                                                            id  = R.id.tvRiderRemark;
                                                                                                                                                                                                                            TextView tvRiderRemark = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                            if (tvRiderRemark != null) {
                                                                                                                                                                                                                                id  = R.id.tvShippingFee;
                                                                                                                                                                                                                                TextView tvShippingFee = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                if (tvShippingFee != null) {
                                                                                                                                                                                                                                    id  = R.id.tvShippingFeeCharge;
                                                                                                                                                                                                                                    TextView tvShippingFeeCharge = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                    if (tvShippingFeeCharge != null) {
                                                                                                                                                                                                                                        id  = R.id.tvStoreCode;
                                                                                                                                                                                                                                        TextView tvStoreCode = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                        if (tvStoreCode != null) {
                                                                                                                                                                                                                                            id  = R.id.tvStoreShippingFee;
                                                                                                                                                                                                                                            TextView tvStoreShippingFee = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                            if (tvStoreShippingFee != null) {
                                                                                                                                                                                                                                                id  = R.id.tvSubTotal;
                                                                                                                                                                                                                                                TextView tvSubTotal = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                if (tvSubTotal != null) {
                                                                                                                                                                                                                                                    id  = R.id.tvTitle;
                                                                                                                                                                                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                                                                                                                        id  = R.id.tvTotal;
                                                                                                                                                                                                                                                        TextView tvTotal = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                        if (tvTotal != null) {
                                                                                                                                                                                                                                                            id  = R.id.tvWakingDistance;
                                                                                                                                                                                                                                                            TextView tvWakingDistance = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                            if (tvWakingDistance != null) {
                                                                                                                                                                                                                                                                id  = R.id.tvWakingTime;
                                                                                                                                                                                                                                                                TextView tvWakingTime = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                                if (tvWakingTime != null) {
                                                                                                                                                                                                                                                                    id  = R.id.underLineAvailableTime;
                                                                                                                                                                                                                                                                    // Typed as plain View, so any view type is accepted
                                                                                                                                                                                                                                                                    // for the two underline ids.
                                                                                                                                                                                                                                                                    View underLineAvailableTime = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                                    if (underLineAvailableTime != null) {
                                                                                                                                                                                                                                                                        id  = R.id.underLineDeliveryAddress;
                                                                                                                                                                                                                                                                        View underLineDeliveryAddress = ViewBindings.findChildViewById(root, id);
                                                                                                                                                                                                                                                                        if (underLineDeliveryAddress != null) {
                                                                                                                                                                                                                                                                            // The layout root must be a ConstraintLayout; any
                                                                                                                                                                                                                                                                            // other root type throws ClassCastException.
                                                                                                                                                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                                                                                                                                                                                                            // Argument order must match the CheckoutBinding
                                                                                                                                                                                                                                                                            // constructor: the root first, then the children in
                                                                                                                                                                                                                                                                            // the same order as the lookups above.
                                                                                                                                                                                                                                                                            this.binding = new CheckoutBinding(
                                                                                                                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                                                                                                                    btnDeliveryAddressViewMap,
                                                                                                                                                                                                                                                                                    btnEditRemark,
                                                                                                                                                                                                                                                                                    btnMinus,
                                                                                                                                                                                                                                                                                    btnMoreDetail,
                                                                                                                                                                                                                                                                                    btnPayment,
                                                                                                                                                                                                                                                                                    btnPaymentMethod,
                                                                                                                                                                                                                                                                                    btnPlus,
                                                                                                                                                                                                                                                                                    groupAvailableTime,
                                                                                                                                                                                                                                                                                    groupBluecardPoints,
                                                                                                                                                                                                                                                                                    groupDeliveryAddress,
                                                                                                                                                                                                                                                                                    groupDiscount,
                                                                                                                                                                                                                                                                                    groupDiscountBluecardPoints,
                                                                                                                                                                                                                                                                                    groupPaymentMethod,
                                                                                                                                                                                                                                                                                    groupShippingFee,
                                                                                                                                                                                                                                                                                    groupShippingFeeCharge,
                                                                                                                                                                                                                                                                                    groupSubTotal,
                                                                                                                                                                                                                                                                                    groupWalking,
                                                                                                                                                                                                                                                                                    header,
                                                                                                                                                                                                                                                                                    imageView21,
                                                                                                                                                                                                                                                                                    imageView28,
                                                                                                                                                                                                                                                                                    ivDelivery,
                                                                                                                                                                                                                                                                                    ivDeliveryAddressArrow,
                                                                                                                                                                                                                                                                                    ivDeliveryAddressPin,
                                                                                                                                                                                                                                                                                    ivDriving,
                                                                                                                                                                                                                                                                                    ivPaymentMethod,
                                                                                                                                                                                                                                                                                    ivPaymentMethodType,
                                                                                                                                                                                                                                                                                    ivPromotionArrow,
                                                                                                                                                                                                                                                                                    ivPromotionDelete,
                                                                                                                                                                                                                                                                                    ivPromotionVerify,
                                                                                                                                                                                                                                                                                    ivWalking,
                                                                                                                                                                                                                                                                                    ivWalkingTime,
                                                                                                                                                                                                                                                                                    nestedScroll,
                                                                                                                                                                                                                                                                                    pbBluecardPoints,
                                                                                                                                                                                                                                                                                    progress,
                                                                                                                                                                                                                                                                                    rvOrder,
                                                                                                                                                                                                                                                                                    textView6,
                                                                                                                                                                                                                                                                                    textView9,
                                                                                                                                                                                                                                                                                    tvAddMenu,
                                                                                                                                                                                                                                                                                    tvAddressInfo,
                                                                                                                                                                                                                                                                                    tvAddressName,
                                                                                                                                                                                                                                                                                    tvBlueCardPoints,
                                                                                                                                                                                                                                                                                    tvDeliveryDistance,
                                                                                                                                                                                                                                                                                    tvDiscount,
                                                                                                                                                                                                                                                                                    tvDiscountBluecardPoints,
                                                                                                                                                                                                                                                                                    tvDiscountLabel,
                                                                                                                                                                                                                                                                                    tvDiscountPoints,
                                                                                                                                                                                                                                                                                    tvDrivingDistance,
                                                                                                                                                                                                                                                                                    tvDrivingTime,
                                                                                                                                                                                                                                                                                    tvOrderReceiveTime,
                                                                                                                                                                                                                                                                                    tvPaymentMethod,
                                                                                                                                                                                                                                                                                    tvPromotion,
                                                                                                                                                                                                                                                                                    tvPromotionError,
                                                                                                                                                                                                                                                                                    tvRemoveCart,
                                                                                                                                                                                                                                                                                    tvRiderRemark,
                                                                                                                                                                                                                                                                                    tvShippingFee,
                                                                                                                                                                                                                                                                                    tvShippingFeeCharge,
                                                                                                                                                                                                                                                                                    tvStoreCode,
                                                                                                                                                                                                                                                                                    tvStoreShippingFee,
                                                                                                                                                                                                                                                                                    tvSubTotal,
                                                                                                                                                                                                                                                                                    tvTitle,
                                                                                                                                                                                                                                                                                    tvTotal,
                                                                                                                                                                                                                                                                                    tvWakingDistance,
                                                                                                                                                                                                                                                                                    tvWakingTime,
                                                                                                                                                                                                                                                                                    underLineAvailableTime,
                                                                                                                                                                                                                                                                                    underLineDeliveryAddress
                                                                                                                                                                                                                                                                            );
                                                                                                                                                                                                                                                                            // rootLayout comes from inflate and is never null
                                                                                                                                                                                                                                                                            // here, so the check passes. The same object is both
                                                                                                                                                                                                                                                                            // the binding's root and the view this method
                                                                                                                                                                                                                                                                            // returns.
                                                                                                                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                                                                                                                                                                                                                                                            // The only normal exit. Every path that leaves the
                                                                                                                                                                                                                                                                            // nested chain early ends at the exception below
                                                                                                                                                                                                                                                                            // instead.
                                                                                                                                                                                                                                                                            return rootLayout;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id holds the resource id of the first view not
        // found, so the message names that view. No binding is assigned in this case.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id )));
    }

    /**
     * Each time the screen returns to the front, the shared loading dialog is put up and the
     * stored delivery address is read again. An address changed on another screen is therefore
     * shown on return.
     */
    @Override
    public void onResume() {
        // Fragment requires super.onResume to be called; the framework throws
        // SuperNotCalledException when it is skipped.
        super.onResume();
        // In AndroidX getChildFragmentManager throws IllegalStateException rather than returning
        // null when the fragment has no host, so the branch below runs whenever this line returns.
        FragmentManager fragmentManager0 = this.getChildFragmentManager();
        if(fragmentManager0 != null) {
            // Reuses the dialog held in LoadingDialogManager.loadingDialog when there is one; which
            // branch runs depends on its isAdded(). "Loading" is the fragment tag it is shown
            // under.
            ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if(currentDialog == null) {
                shown = null;
            } else {
                // The stored dialog is not attached to any manager yet, so it is shown under the
                // tag Loading on this fragment's child manager.
                if(!currentDialog.isAdded()) {
                    currentDialog.show(fragmentManager0, "Loading");
                } else {
                    // The stored dialog is already added. The manager's own dismiss and show run
                    // instead, with a null tag, rather than showing the same instance twice.
                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                    manager.dismiss();
                    manager.show(fragmentManager0, null);
                }
                // Marks that the stored dialog was handled, so the creation block below is
                // skipped.
                shown = Unit.INSTANCE;
            }
            // Only when no shared dialog exists: a new ProgressDialog is stored in
            // LoadingDialogManager.loadingDialog before it is shown, so later callers find and reuse it.
            if(shown == null) {
                // Reached only when the static slot was empty, for example on the first screen to
                // show a loading dialog.
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(fragmentManager0, "Loading");
            }
        }

        // This may be the first getViewModel call, in which case ViewModelInit builds the view
        // model here.
        CheckoutViewModel viewModel = getViewModel();
        // Read from the DAO each time rather than kept in the fragment, so the value reflects
        // whatever was last saved there.
        DeliveryAddress currentAddress = viewModel.getDeliveryAddressDao().get();
        // postValue delivers on the main thread later, so the index-12 observer receives the
        // address after onResume returns. LiveData does not compare values, so posting an
        // unchanged address still notifies the observer.
        viewModel.deliveryAddressLiveData.postValue(currentAddress);
    }

    /**
     * Runs when the fragment itself is destroyed, not when only its view is. The static callback
     * is handled here and not in a view callback.
     */
    @Override
    public void onDestroy() {
        // Drops the static callback only when it is still the listener this fragment set.
        if (DecideDialog.confirmCallback == this.locationConfirmListener) {
            // The comparison is by identity. If RemoveCartClick has since put a
            // ResetCheckoutAction in the slot, this branch is skipped and the slot keeps that
            // listener.
            DecideDialog.confirmCallback = null;
        }
        // The anonymous listener holds this fragment as its outer instance, because it calls
        // startActivity. Dropping the field releases that reference from the fragment's side.
        this.locationConfirmListener = null;
        // super.onDestroy runs last, after the static slot has been handled.
        super.onDestroy();
    }

    /**
     * Runs after the view exists, since it writes to the binding. It reads arguments, fetches
     * dependencies, attaches observers, builds the location dialog, sets up the list, and wires
     * every click handler.
     */
    @Override
    public void setupUI(Bundle bundle0) {
        // getArguments returns the Bundle set before the fragment was added, or null when none was
        // set.
        Bundle bundle1 = this.getArguments();
        // Null when there are no arguments or the key is absent.
        this.promotionCode = bundle1 == null ? null : bundle1.getString("promotion_code");
        // The DAOs must be set here before any tap reaches PaymentClick, which throws if
        // productDao is still unset.
        AppComponent appComponent = (AppComponent)MainApplication.getApplicationComponent();
        // The three DAOs come from providers on the app component. The cast to AppComponent on the
        // line above throws ClassCastException if the application component is of another type.
        this.productDao = appComponent.productDaoProvider.get();
        this.cartDao = appComponent.cartDaoProvider.get();
        this.userRepository = appComponent.userRepositoryProvider.get();
        // selectedStoreDao and cartDao, and mapUtil and userRepository, point to the same objects,
        // so a change made through one name is seen through the other.
        this.selectedStoreDao = this.cartDao;
        this.mapUtil = this.userRepository;
        // Each LiveData gets its own CheckoutObserver, and the integer selects the handler inside
        // it. The indices are not in field order: store uses 0, products through orderVerifyResult
        // use 11 to 19, and the remaining ones use 1 to 10. Changing an index changes which
        // handler receives that value.
        this.getViewModel().storeLiveData.observe(this, new CheckoutObserver(this, 0));
        // Observing with this fragment as owner ties each observer to the fragment's lifecycle:
        // values arrive while it is at least STARTED, and LiveData removes the observer when the
        // fragment is destroyed.
        this.getViewModel().productsLiveData.observe(this, new CheckoutObserver(this, 11));
        // Index 12 is also fed by onResume, which posts the stored address again each time the
        // screen returns to the front.
        this.getViewModel().deliveryAddressLiveData.observe(this, new CheckoutObserver(this, 12));
        this.getViewModel().orderVerifyLiveData.observe(this, new CheckoutObserver(this, 13));
        this.getViewModel().orderLiveData.observe(this, new CheckoutObserver(this, 14));
        this.getViewModel().blueOrderLiveData.observe(this, new CheckoutObserver(this, 15));
        this.getViewModel().blueDeliveryOrderLiveData.observe(this, new CheckoutObserver(this, 16));
        this.getViewModel().availableTimesLiveData.observe(this, new CheckoutObserver(this, 17));
        this.getViewModel().promotionLiveData.observe(this, new CheckoutObserver(this, 18));
        this.getViewModel().orderVerifyResultLiveData.observe(this, new CheckoutObserver(this, 19));
        this.getViewModel().blueConnectInfoLiveData.observe(this, new CheckoutObserver(this, 1));
        this.getViewModel().discountLiveData.observe(this, new CheckoutObserver(this, 2));
        this.getViewModel().storeMessageLiveData.observe(this, new CheckoutObserver(this, 3));
        this.getViewModel().blueCardAvailable.observe(this, new CheckoutObserver(this, 4));
        this.getViewModel().pointsAvailable.observe(this, new CheckoutObserver(this, 5));
        this.getViewModel().promotionOrderLiveData.observe(this, new CheckoutObserver(this, 6));
        this.getViewModel().invalidPromotionErrorLiveData.observe(this, new CheckoutObserver(this, 7));
        this.getViewModel().errorLiveData.observe(this, new CheckoutObserver(this, 8));
        this.getViewModel().errorEvent.observe(this, new CheckoutObserver(this, 9));
        // Twenty observers are now attached. Any LiveData that already holds a value delivers it
        // to its new observer once the fragment is started.
        this.getViewModel().clearedLiveData.observe(this, new CheckoutObserver(this, 10));
        // Both strings are resolved now, while attached, and placed in the dialog's arguments
        // rather than looked up when it is shown.
        String title = getString(R.string.request_access_current_location_title);
        String content = getString(R.string.request_access_current_location);
        // Opens the system location settings screen when the user confirms. The action string
        // equals Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        DecideDialog.DecideListener confirmListener = new DecideDialog.DecideListener() {
            @Override
            public void onConfirm() {
                // The action string is passed as a literal. Fragment.startActivity throws
                // IllegalStateException if this confirm fires after the fragment has been
                // detached.
                Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivity(settingsIntent);
            }
        };

        // Built with the no-argument constructor and configured through arguments. The framework
        // can recreate it from that bundle, but the listener is kept only in the static slot, not
        // in the bundle.
        DecideDialog request = new DecideDialog();

        // confirmCallback is static on DecideDialog and shared by every instance, not kept per
        // dialog. RemoveCartClick also assigns it, so whichever dialog was built last decides what
        // confirm does on any DecideDialog.
        DecideDialog.confirmCallback = confirmListener;
        // Kept so that onDestroy can tell whether the static slot still holds this fragment's
        // listener.
        this.locationConfirmListener = confirmListener;
        Bundle arguments = new Bundle();
        // The keys icon, title, content, footer and action_label are the same set that
        // RemoveCartClick fills for its own DecideDialog.
        arguments.putInt("icon", R.drawable.ic_popup_question);
        arguments.putString("title", title);
        arguments.putString("content", content);
        // footer and action_label are put explicitly as null, so those keys exist in the bundle
        // with no value.
        arguments.putString("footer", null);
        arguments.putString("action_label", null);
        // Fragment.setArguments throws IllegalStateException once the fragment's state has been
        // saved, so the arguments are set before the dialog is ever added.
        request.setArguments(arguments);
        // Kept for later display; it is not shown here.
        this.popupDialog = request;
        // Both fields refer to one instance, so showing it through either field shows the same
        // dialog.
        this.requestLocationDialog = request;

        // Row actions in the cart list go to ProductActionHandler, which holds this fragment.
        ProductActionHandler actionHandler = new ProductActionHandler(this);
        // A new adapter per setupUI call. It holds the handler, which in turn holds this fragment.
        OrderAdapter orderTmp = new OrderAdapter(actionHandler);
        this.orderAdapter = orderTmp;

        CheckoutBinding checkoutBinding = this.binding;
        if(checkoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is set before the layout manager. RecyclerView lays out nothing without a
        // layout manager, so the order of these two steps does not matter.
        checkoutBinding.rvOrder.setAdapter(this.orderAdapter);
        CheckoutBinding checkoutBinding1 = this.binding;
        if(checkoutBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rvOrder = checkoutBinding1.rvOrder;  // id:rvOrder
        // 1 is RecyclerView.VERTICAL, and false means items are laid out in normal, not reversed,
        // order.
        LinearLayoutManager layoutTmp = new LinearLayoutManager(this.getContext(), 1, false);
        rvOrder.setLayoutManager(layoutTmp);

        CheckoutBinding checkoutBinding2 = this.binding;
        if(checkoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView btnMoreDetail = checkoutBinding2.btnMoreDetail;  // id:btnMoreDetail
        Intrinsics.checkNotNullExpressionValue(btnMoreDetail, "binding.btnMoreDetail");
        // Each handler is a fresh inner instance that reads the fragment's fields when tapped, not
        // when wired, so later changes to store or deliveryAddress are seen.
        Helpers.setDebouncedClickListener(btnMoreDetail, new StoreDetailClick());

        CheckoutBinding checkoutBinding3 = this.binding;
        if(checkoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvOrderReceiveTime = checkoutBinding3.tvOrderReceiveTime;  // id:tvOrderReceiveTime
        Intrinsics.checkNotNullExpressionValue(tvOrderReceiveTime, "binding.tvOrderReceiveTime");
        // The row that showTimeRequired marks red is itself the tap target for choosing a time.
        Helpers.setDebouncedClickListener(tvOrderReceiveTime, new OrderTimeClick());

        CheckoutBinding checkoutBinding4 = this.binding;
        if(checkoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvRemoveCart = checkoutBinding4.tvRemoveCart;  // id:tvRemoveCart
        Intrinsics.checkNotNullExpressionValue(tvRemoveCart, "binding.tvRemoveCart");
        // After a tap here the static DecideDialog callback belongs to the remove-cart action, not
        // to the location listener set above.
        Helpers.setDebouncedClickListener(tvRemoveCart, new RemoveCartClick());

        CheckoutBinding checkoutBinding5 = this.binding;
        if(checkoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvAddMenu = checkoutBinding5.tvAddMenu;  // id:tvAddMenu
        Intrinsics.checkNotNullExpressionValue(tvAddMenu, "binding.tvAddMenu");
        // AddMenuClick clears the coupon through resetPromotion on every tap, so a coupon applied
        // here must be applied again after adding items.
        Helpers.setDebouncedClickListener(tvAddMenu, new AddMenuClick());

        CheckoutBinding checkoutBinding6 = this.binding;
        if(checkoutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout btnPaymentMethod = checkoutBinding6.btnPaymentMethod;  // id:btnPaymentMethod
        Intrinsics.checkNotNullExpressionValue(btnPaymentMethod, "binding.btnPaymentMethod");
        // The chosen method returns through the index-2 launcher, so this handler itself never
        // changes payment.
        Helpers.setDebouncedClickListener(btnPaymentMethod, new PaymentMethodClick());

        CheckoutBinding checkoutBinding7 = this.binding;
        if(checkoutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvPromotion = checkoutBinding7.tvPromotion;  // id:tvPromotion
        Intrinsics.checkNotNullExpressionValue(tvPromotion, "binding.tvPromotion");
        // PromotionClick chooses between the detail sheet and coupon search from the promotion
        // field at tap time.
        Helpers.setDebouncedClickListener(tvPromotion, new PromotionClick());

        CheckoutBinding checkoutBinding8 = this.binding;
        if(checkoutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivPromotionDelete = checkoutBinding8.ivPromotionDelete;  // id:ivPromotionDelete
        Intrinsics.checkNotNullExpressionValue(ivPromotionDelete, "binding.ivPromotionDelete");
        // resetPromotion hides this icon, so after a reset the listener stays attached but no tap
        // can reach it until the icon is shown again.
        Helpers.setDebouncedClickListener(ivPromotionDelete, new PromotionDeleteClick());

        CheckoutBinding checkoutBinding9 = this.binding;
        if(checkoutBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnPayment = checkoutBinding9.btnPayment;  // id:btnPayment
        Intrinsics.checkNotNullExpressionValue(btnPayment, "binding.btnPayment");
        // Whether a tap reaches PaymentClick at all depends on updatePaymentButton, which disables
        // the button when its conditions are not met.
        Helpers.setDebouncedClickListener(btnPayment, new PaymentClick());

        CheckoutBinding checkoutBinding10 = this.binding;
        if(checkoutBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The tags store the disabled drawable ids. Setting a tag does not change the image a view
        // displays.
        int plusDisabledIcon = R.drawable.ic_add_circle_disable;

        // ivAddCircle is the view held in the btnPlus slot of the binding. The int is stored as a
        // boxed Integer, so anything reading the tag gets an Integer back.
        checkoutBinding10.ivAddCircle.setTag(plusDisabledIcon);
        CheckoutBinding checkoutBinding11 = this.binding;
        if(checkoutBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ivRemoveCircle is the view held in the btnMinus slot. Its tag is set the same way as the
        // plus icon's.
        checkoutBinding11.ivRemoveCircle.setTag(R.drawable.ic_remove_circle_disable);
    }

    /**
     * Sets the payment button's label and enabled state. The mode depends on whether the
     * payment-method group is visible. When the group is hidden, payment is cleared, the label is
     * zero_payment, and the button is enabled when a delivery address is set or riderRemark is not
     * blank. When the group is visible, the label is payment and a chosen payment is also
     * required. Example: group visible, payment chosen, no address, riderRemark empty gives a
     * disabled button; the same state with riderRemark set gives an enabled one.
     */
    public final void updatePaymentButton() {
        CheckoutBinding checkoutBinding0 = this.binding;
        // The initial false is always overwritten from the group's visibility before it is read.
        boolean isReceiveAtStore = false;
        if(checkoutBinding0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View groupPaymentMethod = checkoutBinding0.groupPaymentMethod;
        Intrinsics.checkNotNullExpressionValue(groupPaymentMethod, "binding.groupPaymentMethod");
        // 0 is View.VISIBLE, so both INVISIBLE and GONE count as hidden and take the zero-payment
        // path.
        boolean isBluecardParment = groupPaymentMethod.getVisibility() == 0;
        // Only isReceiveAtStore is branched on below. It is true exactly when the payment-method
        // group is not VISIBLE.
        isReceiveAtStore = !isBluecardParment;

        // Only the presence of a payment is checked, not its contents.
        boolean isPaymentEnabled = payment != null ? true : false;
        // True when there is a delivery address or a non-blank riderRemark. A delivery address
        // alone is enough, even with riderRemark empty.
        boolean isRiderRemarkEnabled = (deliveryAddress == null && StringsKt.isBlank(riderRemark)) ? false : true;
        // Example: group GONE, no payment, no address, riderRemark "10:30". isRiderRemarkEnabled
        // is true, payment is set to null, the label is zero_payment, and the button is enabled.
        if(isReceiveAtStore) {
            // Side effect: any payment chosen earlier is dropped whenever this runs with the group
            // hidden. It stays null if the group is shown again later, so the user has to pick a
            // method again.
            payment = null;
            CheckoutBinding checkoutBinding = binding;
            if(checkoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The label switches on every call, so toggling the group's visibility and calling
            // this method again is enough to change between the two texts.
            checkoutBinding.btnPayment.setText(this.getString(R.string.zero_payment));
        } else {
            CheckoutBinding checkoutBinding1 = this.binding;
            if(checkoutBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: group visible, payment null, delivery address set. isRiderRemarkEnabled
            // starts true but becomes false after the line below, so the button shows payment and
            // is disabled.
            checkoutBinding1.btnPayment.setText(this.getString(R.string.payment));
            // Only in this mode does a chosen payment become a condition. Without one the button
            // stays disabled whatever the address or riderRemark.
            isRiderRemarkEnabled = isPaymentEnabled && isRiderRemarkEnabled;
        }

        // Both modes feed this one flag, so the enabled and the disabled styling are each written
        // in one place.
        if(isRiderRemarkEnabled) {
            CheckoutBinding checkoutBinding = this.binding;
            if(checkoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Enabled state and background change together, so the look always matches whether
            // taps are accepted.
            checkoutBinding.btnPayment.setEnabled(true);
            CheckoutBinding checkoutBinding1 = this.binding;
            if(checkoutBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            checkoutBinding1.btnPayment.setBackgroundResource(R.drawable.shape_button_positive);
            // Returns early so the disabled styling below is not applied over the enabled one.
            return;
        }
        CheckoutBinding checkoutBinding2 = this.binding;
        if(checkoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        checkoutBinding2.btnPayment.setEnabled(false);
        CheckoutBinding checkoutBinding3 = this.binding;
        if(checkoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The disable background pairs with setEnabled(false) above, mirroring the positive
        // branch.
        checkoutBinding3.btnPayment.setBackgroundResource(R.drawable.shape_button_disable);
    }

    /**
     * The first call builds the view model through ViewModelInit; later calls return the cached
     * instance. The cast is checked at run time.
     */
    public final CheckoutViewModel getViewModel() {
        // Lazy.getValue returns Object here. After the first call the same view model comes back,
        // so every observer and handler in this class shares it.
        return (CheckoutViewModel)this.viewModel.getValue();
    }

    /**
     * Factory for the Lazy. It runs once, on the first getViewModel call.
     */
    private final class ViewModelInit extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, so invoke takes no arguments.
         */
        ViewModelInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Requests a CheckoutViewModel for this fragment from CommonKt. The trailing
            // null and 2 are passed through unchanged.
            return (CheckoutViewModel) CommonKt.fragmentViewModel(CheckoutFragment.this, CheckoutViewModel.class, null, 2);
        }
    }

    /**
     * Opens the store detail screen for the current store. The store extra is put even when store
     * is null.
     */
    private final class StoreDetailClick extends Lambda implements Function0 {
        StoreDetailClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Fields are read at tap time, so the latest store and delivery address go into the
            // intent.
            CheckoutFragment fragment = CheckoutFragment.this;
            Intent storeDetailIntent = new Intent(fragment.requireContext(), StoreDetailActivity.class);
            storeDetailIntent.putExtra("store", fragment.store);
            // Travel mode and address are added only when a delivery address is set. Without one,
            // the detail screen receives the store alone.
            if(fragment.deliveryAddress != null) {
                // TravelMode.Delivery is a Java enum, which is Serializable, so putExtra takes its
                // Serializable overload.
                storeDetailIntent.putExtra("travel_mode", TravelMode.Delivery);
                storeDetailIntent.putExtra("delivery_address", fragment.deliveryAddress);
            }
            // A plain startActivity, not a launcher. No result comes back from the detail screen
            // to this fragment.
            fragment.startActivity(storeDetailIntent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Puts up the shared loading dialog, then asks the view model for the available receive times.
     */
    private final class OrderTimeClick extends Lambda implements Function0 {
        OrderTimeClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The same show-or-reuse steps as onResume, except for how an already-added dialog is
            // handled in the inner block.
            FragmentManager childFragmentManager = CheckoutFragment.this.getChildFragmentManager();
            if(childFragmentManager != null) {
                ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                Unit shown;
                if(currentDialog == null) {
                    shown = null;
                } else {
                    // The stored dialog is not yet added, so it is shown directly under the tag
                    // Loading.
                    if(!currentDialog.isAdded()) {
                        currentDialog.show(childFragmentManager, "Loading");
                    } else {
                        // Reads the static slot again. At this point it is the same object as
                        // currentDialog, which is already added, so it is dismissed.
                        DialogFragment previousDialog = LoadingDialogManager.loadingDialog;
                        if(previousDialog != null && previousDialog.isAdded()) {
                            previousDialog.dismiss();
                        }
                        // The slot is cleared before being read back, so resetDialog below is
                        // null, shownAgain stays null, and a new ProgressDialog is created, stored
                        // and shown.
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog resetDialog = LoadingDialogManager.loadingDialog;
                        Unit shownAgain;
                        if(resetDialog == null) {
                            shownAgain = null;
                        } else {
                            if(!resetDialog.isAdded()) {
                                resetDialog.show(childFragmentManager, "Loading");
                            } else {
                                LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                manager.dismiss();
                                manager.show(childFragmentManager, null);
                            }
                            shownAgain = Unit.INSTANCE;
                        }
                        if(shownAgain == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            w0_2.a("content", null, newDialog);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    // Set after either inner path, so the outer creation block below runs only
                    // when the slot was empty at the start.
                    shown = Unit.INSTANCE;
                }
                // Reached when no dialog was stored at the start of this tap.
                if(shown == null) {
                    ProgressDialog newDialog = new ProgressDialog();
                    w0_2.a("content", null, newDialog);
                    LoadingDialogManager.loadingDialog = newDialog;
                    newDialog.show(childFragmentManager, "Loading");
                }
            }
            // Called after the dialog is shown, so the dialog is already up when the request
            // starts.
            CheckoutFragment.this.getViewModel().fetchAvailableTimes();
            return Unit.INSTANCE;
        }
    }

    /**
     * Asks for confirmation before removing the cart. ResetCheckoutAction holds this fragment and
     * receives the confirm.
     */
    private final class RemoveCartClick extends Lambda implements Function0 {
        RemoveCartClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            Fragment fragment = CheckoutFragment.this;
            // Fragment.getString needs an attached fragment and throws IllegalStateException
            // otherwise, so the dialog text is fixed at tap time.
            String title = fragment.getString(R.string.remove_cart);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.remove_cart)");
            String content = fragment.getString(R.string.remove_cart_description);
            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.remove_cart_description)");
            // A new ResetCheckoutAction on each tap. Any listener left in the static slot by an
            // earlier tap is replaced below.
            ResetCheckoutAction removeListener = new ResetCheckoutAction(CheckoutFragment.this);
            DecideDialog dialog = new DecideDialog();
            // Replaces the static confirmCallback, including the location-settings listener set in
            // setupUI. From here on, confirming any DecideDialog goes to ResetCheckoutAction until
            // something assigns it again.
            DecideDialog.confirmCallback = removeListener;
            // BundleUtils.create builds the icon and title pairs. The remaining keys are added by
            // hand, giving the same key set that setupUI builds for the location dialog.
            Bundle arguments = BundleUtils.create("icon", R.drawable.ic_popup_question, "title", title);
            arguments.putString("content", content);
            arguments.putString("footer", null);
            arguments.putString("action_label", null);
            dialog.setArguments(arguments);
            // Shown on the child fragment manager, so the dialog belongs to this fragment rather
            // than to the activity.
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // With a null tag the dialog cannot be found later through findFragmentByTag, so
            // repeated taps can each add another dialog.
            dialog.show(childFragmentManager, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the current store's menu with is_add_menu set, then clears the coupon.
     */
    private final class AddMenuClick extends Lambda implements Function0 {
        AddMenuClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            CheckoutFragment fragment = CheckoutFragment.this;
            // Read at tap time. A store that the store observer set after setupUI is seen here.
            Store currentStore = fragment.store;
            // Null when no store is loaded; the extra is then stored with a null value.
            Integer storeId = currentStore == null ? null : currentStore.storeId;
            Intent storeIntent = new Intent(fragment.requireContext(), StoreActivity.class);
            // An Integer argument resolves to putExtra's Serializable overload, so a null storeId
            // stores a null Serializable under store_id rather than an int.
            storeIntent.putExtra("store_id", storeId);
            storeIntent.putExtra("is_add_menu", true);
            // launch returns at once without waiting for a result. The resetPromotion call below
            // therefore runs as soon as the store screen opens, whether or not anything is added
            // there.
            fragment.storeLauncher.launch(storeIntent, null);
            // The coupon is cleared on every add-menu tap, even when the user comes back without
            // changing the cart, and has to be applied again afterwards.
            CheckoutFragment.resetPromotion(CheckoutFragment.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the payment method picker. The choice comes back through the launcher registered with
     * index 2.
     */
    private final class PaymentMethodClick extends Lambda implements Function0 {
        PaymentMethodClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            CheckoutFragment fragment = CheckoutFragment.this;
            // getContext rather than requireContext is used here. The intent's context argument is
            // null when the fragment is detached.
            Intent paymentIntent = new Intent(fragment.getContext(), PaymentMethodActivity.class);
            // page_type carries the value of AuthPurpose.Payment, not the enum itself.
            paymentIntent.putExtra("page_type", AuthPurpose.Payment.getValue());
            // Launched with null options. The chosen method comes back through the index-2 result
            // handler, not through a return value here.
            fragment.paymentMethodLauncher.launch(paymentIntent, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * With a coupon applied and an OrderActivity host, shows the coupon's detail in the activity's
     * bottom sheet. Otherwise it opens coupon search.
     */
    private final class PromotionClick extends Lambda implements Function0 {
        PromotionClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            CheckoutFragment fragment = CheckoutFragment.this;
            // Read at tap time. resetPromotion and the coupon-search result both change this field
            // between taps.
            Promotion currentPromotion = fragment.promotion;
            Unit handled;
            if(currentPromotion != null) {
                PromotionDetail detail = currentPromotion.detail;
                FragmentActivity activity = fragment.getActivity();
                OrderActivity orderActivity;
                // Any other host activity is treated as though no coupon were applied, and coupon
                // search opens instead of the detail sheet.
                if(activity instanceof OrderActivity) {
                    orderActivity = (OrderActivity) activity;
                } else {
                    orderActivity = null;
                }
                if(orderActivity != null) {
                    // A coupon without detail does nothing at all. handled is still set below, so
                    // coupon search does not open either.
                    if(detail != null) {
                        // bottomSheetBehavior is a field of OrderActivity. When it has not been
                        // set, the tap throws UninitializedPropertyAccessException instead of
                        // opening the sheet.
                        BottomSheetBehavior<NestedScrollView> behavior = orderActivity.bottomSheetBehavior;
                        if(behavior == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                        // Called before the sheet's image, title and description are filled in
                        // below.
                        behavior.setState(3);
                        // The image card is shown only when isShowImage is true. Otherwise it is
                        // hidden, so an image set for an earlier coupon does not stay visible in
                        // the reused sheet.
                        if(detail.isShowImage) {
                            // The image may be null even when isShowImage is true, in which case
                            // the URL stays null and Glide is not asked to load.
                            BaseImage image = detail.image;
                            String imageUrl;
                            if(image == null) {
                                imageUrl = null;
                            } else {
                                // Only the high-resolution URL is used for the sheet image.
                                imageUrl = image.highImageUrl;
                            }
                            OrderActivityBinding activityBinding = orderActivity.binding;
                            if(activityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The casts throw ClassCastException if bottomSheet holds another
                            // binding type or the image field is not an ImageView.
                            ImageView sheetImage = (ImageView) ((BottomSheetBinding) activityBinding.bottomSheet).ivBottomSheetImage;
                            Intrinsics.checkNotNullExpressionValue(sheetImage, "binding.bottomSheet.ivBottomSheetImage");
                            Intrinsics.checkNotNullParameter(sheetImage, "<this>");
                            // Glide is asked to load only when the URL is non-null and not blank.
                            // Any exception is printed and swallowed, so the card, title and
                            // description below are still set.
                            try {
                                if(imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                                    ((RequestBuilder) Glide.with(sheetImage).asDrawable().load(imageUrl).fitCenter()).into(sheetImage);
                                }
                            } catch(Exception exception) {
                                // printStackTrace writes the error to standard error only. Nothing
                                // is shown to the user, and the sheet stays open with its text
                                // filled in.
                                exception.printStackTrace();
                            }
                            OrderActivityBinding activityBinding1 = orderActivity.binding;
                            if(activityBinding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CardView sheetImageGroup = (CardView) ((BottomSheetBinding) activityBinding1.bottomSheet).groupBottomSheetImage;
                            Intrinsics.checkNotNullExpressionValue(sheetImageGroup, "binding.bottomSheet.groupBottomSheetImage");
                            // The card is shown after the load is requested, so it becomes visible
                            // even if the URL was blank and no image was loaded.
                            Helpers.visible(sheetImageGroup);
                        } else {
                            OrderActivityBinding activityBinding = orderActivity.binding;
                            if(activityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CardView sheetImageGroup = (CardView) ((BottomSheetBinding) activityBinding.bottomSheet).groupBottomSheetImage;
                            Intrinsics.checkNotNullExpressionValue(sheetImageGroup, "binding.bottomSheet.groupBottomSheetImage");
                            // Without an image the card is GONE, so it takes no space in the
                            // sheet.
                            Helpers.gone(sheetImageGroup);
                        }
                        // Title and description are resolved with the activity as context, then
                        // written into the sheet.
                        String detailTitle = detail.getTitle(orderActivity);
                        // Both strings are resolved before any write to the sheet, so the title
                        // and description come from the same coupon.
                        String detailDescription = detail.getDescription(orderActivity);
                        OrderActivityBinding activityBinding = orderActivity.binding;
                        if(activityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) ((BottomSheetBinding) activityBinding.bottomSheet).tvBottomSheetTitle).setText(detailTitle);
                        OrderActivityBinding activityBinding1 = orderActivity.binding;
                        if(activityBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) ((BottomSheetBinding) activityBinding1.bottomSheet).tvBottomSheetDescription).setText(detailDescription);
                    }
                    handled = Unit.INSTANCE;
                } else {
                    // The host is not OrderActivity, so handled stays null and coupon search opens
                    // below even with a coupon applied.
                    handled = null;
                }
            } else {
                // No coupon applied: the tap always leads to coupon search.
                handled = null;
            }
            // Reached when no coupon is applied, or when the host is not OrderActivity. The coupon
            // picked in search comes back through the launcher registered with index 3.
            if(handled == null) {
                CheckoutFragment fragment1 = CheckoutFragment.this;
                Intent searchCouponIntent = new Intent(fragment1.requireContext(), SearchCouponActivity.class);
                // Launched with null options. The picked coupon is handled by the index-3 result
                // handler.
                fragment1.searchCouponLauncher.launch(searchCouponIntent, null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the shared loading dialog, then removes the applied coupon.
     */
    private final class PromotionDeleteClick extends Lambda implements Function0 {
        PromotionDeleteClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Same loading-dialog handling as OrderTimeClick.
            FragmentManager childFragmentManager = CheckoutFragment.this.getChildFragmentManager();
            // Same null check as the other loading-dialog blocks. In AndroidX the call throws when
            // the fragment is detached rather than returning null.
            if(childFragmentManager != null) {
                ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                Unit shown;
                if(currentDialog == null) {
                    shown = null;
                } else {
                    if(!currentDialog.isAdded()) {
                        currentDialog.show(childFragmentManager, "Loading");
                    } else {
                        DialogFragment previousDialog = LoadingDialogManager.loadingDialog;
                        if(previousDialog != null && previousDialog.isAdded()) {
                            previousDialog.dismiss();
                        }
                        // Cleared before being read back, so resetDialog is null and the block
                        // creates and shows a new ProgressDialog.
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog resetDialog = LoadingDialogManager.loadingDialog;
                        Unit shownAgain;
                        if(resetDialog == null) {
                            shownAgain = null;
                        } else {
                            if(!resetDialog.isAdded()) {
                                resetDialog.show(childFragmentManager, "Loading");
                            } else {
                                LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                manager.dismiss();
                                manager.show(childFragmentManager, null);
                            }
                            shownAgain = Unit.INSTANCE;
                        }
                        if(shownAgain == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            w0_2.a("content", null, newDialog);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    shown = Unit.INSTANCE;
                }
                // Reached when the slot was empty at the start of the tap.
                if(shown == null) {
                    ProgressDialog newDialog = new ProgressDialog();
                    w0_2.a("content", null, newDialog);
                    LoadingDialogManager.loadingDialog = newDialog;
                    newDialog.show(childFragmentManager, "Loading");
                }
            }
            // Runs after the dialog is up; resetPromotion calls refreshCart in the view model.
            CheckoutFragment.resetPromotion(CheckoutFragment.this);
            // The dialog stays up while resetPromotion runs. Closing it is left to whatever reacts
            // to the view model's refreshed data.
            return Unit.INSTANCE;
        }
    }

    /**
     * Places the order when the cart has selected products; otherwise it shows a warning that no
     * product is selected.
     */
    private final class PaymentClick extends Lambda implements Function0 {
        PaymentClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            CheckoutFragment fragment = CheckoutFragment.this;
            // Set in setupUI. A tap that arrives before setupUI has run throws
            // UninitializedPropertyAccessException here.
            ProductDao dao = fragment.productDao;
            // Holds null and is passed as the coupon code when no coupon is applied.
            String noCode = null;
            if(dao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("productDao");
                throw null;
            }
            // When nothing is selected, no loading dialog is shown and no request is made; the
            // warning dialog below appears instead.
            if(dao.hasItems()) {
                // Reached only when hasItems is true, so the loading dialog appears only when a
                // request is about to be made.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if(childFragmentManager != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if(currentDialog == null) {
                        shown = null;
                    } else {
                        // If the shared dialog's isAdded() is true, it is replaced by a fresh
                        // ProgressDialog, which is stored in LoadingDialogManager.loadingDialog and
                        // shown.
                        boolean isShown = currentDialog.isAdded();
                        // isShown captures isAdded once, and the inner test repeats the same
                        // boolean, so the dismiss always runs on this path.
                        if(!isShown) {
                            currentDialog.show(childFragmentManager, "Loading");
                        } else {
                            if(isShown) {
                                currentDialog.dismiss();
                            }
                            // The slot is emptied before the new dialog is stored, so for a moment
                            // it holds no dialog.
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog newDialog = new ProgressDialog();
                            w0_2.a("content", null, newDialog);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    // Reached when the slot was empty at the start of the tap.
                    if(shown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                // The view model is taken through getViewModel, so this may be the call that
                // builds it.
                CheckoutViewModel checkoutViewModel = fragment.getViewModel();
                // The value from riderRemark goes into a local named receiveTime. After
                // showTimeRequired it is empty.
                String receiveTime = fragment.riderRemark;
                RequestPayment requestPayment = fragment.payment;
                Promotion currentPromotion = fragment.promotion;
                // Argument order is riderRemark, payment, the coupon code (or null when no coupon
                // is applied), then the delivery address. All are read at tap time, so later
                // changes on screen do not alter an order already sent.
                checkoutViewModel.placeOrder(receiveTime, requestPayment, currentPromotion != null ? currentPromotion.code : noCode, fragment.deliveryAddress);
            } else {
                // Both strings are resolved while attached. Fragment.getString throws
                // IllegalStateException if this runs after detach.
                String title = fragment.getString(R.string.selected_product_not_found);
                String content = fragment.getString(R.string.selected_product_not_found_description);
                // A new dialog per tap. Its confirm listener is the static slot cleared just
                // below.
                WarningDialog dialog = new WarningDialog();
                // WarningDialog.confirmCallback is static as well. Setting it to null stops a
                // listener left by an earlier warning from running when this one is confirmed.
                WarningDialog.confirmCallback = null;
                // The warning uses the accept icon and the not-found strings. action_label is put
                // as null.
                Bundle arguments = BundleUtils.create("icon", R.drawable.ic_popup_accept, "title", title);
                arguments.putString("content", content);
                arguments.putString("action_label", null);
                // No footer key is put here, unlike the DecideDialog bundles in this class, so the
                // warning's arguments lack that key entirely.
                dialog.setArguments(arguments);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown on the child manager with a null tag, so repeated taps each add a new
                // warning dialog.
                dialog.show(childFragmentManager, null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The when-mapping the payment result handler switches on: card 1, QR code 2, Blue Connect 3.
     * Unknown stays 0, which matches no case.
     */
    public static final class PaymentTypeMap {
        /**
         * Indexed by PaymentMethod2 ordinal. The array length equals the number of constants, so
         * any constant without an assignment below reads 0.
         */
        public static final int[] $SwitchMap$model$PaymentMethod2;

        static {
            // A new int array starts all zero, which is what leaves every unlisted constant at 0.
            int[] mapping = new int[PaymentMethod2.values().length];
            mapping[PaymentMethod2.CreditCard.ordinal()] = 1;
            // Example: mapping[PaymentMethod2.QRCode.ordinal()] reads 2, so a switch on this array
            // takes its case 2 for a QR-code payment.
            mapping[PaymentMethod2.QRCode.ordinal()] = 2;
            mapping[PaymentMethod2.BlueConnect.ordinal()] = 3;
            $SwitchMap$model$PaymentMethod2 = mapping;
        }
    }
}
