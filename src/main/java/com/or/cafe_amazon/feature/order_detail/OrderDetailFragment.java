/*
 * Shows the detail screen for one order and keeps it up to date while the fragment lives. The
 * order id and an optional order that was just created come from the fragment arguments, and
 * onResume asks OrderDetailViewModel for the detail. Each detail that arrives is stored and
 * compared with the last rendered main and sub status. The screen is re-rendered only when one of
 * them changed, and another fetch is then scheduled ten seconds later through the static
 * HandlerHolder. Rendering fills the status, the store or delivery address, the QR codes, the
 * items, the payment and point sections, and one action button. View-model results, errors and
 * SignalR cancel pushes arrive through LiveData observers, and the static handlers here mostly
 * close the shared LoadingDialogManager dialog before they act.
 */
package com.or.cafe_amazon.feature.order_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.v0_2;
import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.github.ybq.android.spinkit.SpinKitView;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.payment_qr.PaymentQRActivity;
import com.or.cafe_amazon.model.account.OrderCancelReason;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.blue_connect.Generate;
import com.or.cafe_amazon.model.blue_connect.Inquiry;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderDetail;
import com.or.cafe_amazon.model.order.OrderItem;
import com.or.cafe_amazon.model.order.QRCode;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;

import app.binding.FragmentOrderDetailBinding;
import app.cafe.model.OrderStatus;
import app.cafe.model.PaymentMethod2;
import app.cafe.model.RiderStatus;
import app.coupon.BundleUtils;
import app.dialog.CancelOrderDialog;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.dialog.WarningDialog;
import app.home.ConnectionObserver;
import app.home.NetworkUtilKt;
import app.binding2.LayoutBinding;
import app.network.SignalRHub;
import app.order.detail.ActionObserver;
import app.order.detail.OrderDetailObserver;
import app.order.detail.OrderDetailViewModel;
import app.orderhistory.OrderHistoryAdapter;
import app.permission.BaseActivity;
import app.permission.BaseFragment;
import app.permission.PermissionDialog;
import androidx.viewbinding.ViewBindings;
import app.login3.Helpers;
import app.register2.CommonKt;
import app.widget.ImageViewsKt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import bluecard.register.PriceFormatter;
import androidx.core.content.ContextCompat;
import di.AppComponent;
import app.orderhistory2.CurveUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Lazy;
import kotlin.Unit;
import com.google.zxing.common.BitMatrix;
import preference.HandlerHolder;
import preference.MapUtils;
import scanner.StringBuilders;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * The show* helpers and the button setters all write through binding, so they can only do their
 * work after onCreateView has built it. The fields below carry state from one render to the click
 * handlers that read it later.
 */
@Keep
public final class OrderDetailFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreateView, and only after every required child view has been found. Every
     * render helper dereferences it without a check.
     */
    private FragmentOrderDetailBinding binding;
    /**
     * Store of the last rendered detail. It is read when a reorder or the replace-cart
     * confirmation saves a new cart, so it must be current before those buttons are clicked.
     */
    private Store currentStore;
    /**
     * Written by showStoreDetail on every render, null included. It is read by
     * showDeliveryAddressDetail and by both cart-saving paths.
     */
    private DeliveryAddress deliveryAddress;
    /**
     * Assigned in setupUI from the application component's provider. It is used by the store
     * navigation click and the delivery map click.
     */
    public MapUtils mapUtil;
    /**
     * The order passed under the "order" argument, or null. It only feeds the creation success
     * dialog and the starting value of the token flag; the rendered screen always comes from
     * orderDetail.
     */
    private Order order;
    /**
     * The latest detail from the view model. The BlueConnect pay button reads this field when it
     * is clicked, so it submits the newest detail, not the one seen when the button was wired.
     */
    private OrderDetail orderDetail;
    /**
     * Package-private so RefreshOrderAction and the cancel click can read it. It is null only when
     * the fragment has no arguments. It is 0 when the arguments lack "order_id", because
     * Bundle.getInt defaults to 0.
     */
    Integer orderId;
    /**
     * Main status of the last rendered detail. It starts null, so the first detail that has a
     * non-null main status always renders.
     */
    private OrderStatus orderStatus;
    /**
     * Sub status of the last rendered detail. checkOrderStatus updates it together with the main
     * status, so the two always describe the same render.
     */
    private RiderStatus orderSubStatus;
    /**
     * Products the last rendered order offers for reordering. They are handed to saveCart
     * unchanged, null included.
     */
    private List<Product> reOrderProducts;
    /**
     * Resolved on the first getViewModel call, not at construction, because the view-model lookup
     * needs the fragment attached.
     */
    private final Lazy viewModelDelegate;

    /**
     * Builds only the lazy view-model lookup. ViewModelFactory asks CommonKt.fragmentViewModel for
     * an OrderDetailViewModel scoped to this fragment when the delegate is first read.
     */
    public OrderDetailFragment() {
        final class ViewModelFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (OrderDetailViewModel) CommonKt.fragmentViewModel(OrderDetailFragment.this,
                        OrderDetailViewModel.class, null, 2);
            }

            public ViewModelFactory() {
                super(0);
            }
        }
        viewModelDelegate = kotlin.LazyKt.lazy(new ViewModelFactory());
    }

    /**
     * The first call runs ViewModelFactory. Later calls return the value kotlin's lazy has already
     * cached.
     */
    final OrderDetailViewModel getViewModel() {
        return (OrderDetailViewModel) viewModelDelegate.getValue();
    }

    public final MapUtils getMapUtil() {
        return mapUtil;
    }

    public final void setMapUtil(MapUtils mapUtil) {
        this.mapUtil = mapUtil;
    }

    /**
     * Inflates the layout without attaching it, then looks up each child view the binding needs in
     * a fixed order. The labeled block ends at the first lookup that returns null. At that point
     * id still holds the id of that view, so the exception names exactly the missing one. For
     * example, a layout that has tvPaymentQRCodeTime but no tvQRCode stops after the
     * tvPaymentQRCodeTime lookup and reports tvQRCode. The binding is built and the root returned
     * only when every lookup succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        int id;
        missingId: {
            id = R.id.btnAction;
            Button btnAction = (Button) ViewBindings.findChildViewById(view, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.btnDeliveryAddressViewMap;
            TextView btnDeliveryAddressViewMap = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnDeliveryAddressViewMap == null) {
                break missingId;
            }
            id = R.id.btnNavigation;
            TextView btnNavigation = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnNavigation == null) {
                break missingId;
            }
            id = R.id.btnPayment;
            Button btnPayment = (Button) ViewBindings.findChildViewById(view, id);
            if (btnPayment == null) {
                break missingId;
            }
            id = R.id.btnPaymentQrCodeDownload;
            ImageView btnPaymentQrCodeDownload = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnPaymentQrCodeDownload == null) {
                break missingId;
            }
            id = R.id.groupBluecard;
            LinearLayout groupBluecard = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (groupBluecard == null) {
                break missingId;
            }
            id = R.id.groupDeliveryAddress;
            ConstraintLayout groupDeliveryAddress = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (groupDeliveryAddress == null) {
                break missingId;
            }
            id = R.id.groupDeliveryStoreInfo;
            ConstraintLayout groupDeliveryStoreInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (groupDeliveryStoreInfo == null) {
                break missingId;
            }
            id = R.id.groupPaymentQRCode;
            ConstraintLayout groupPaymentQRCode = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (groupPaymentQRCode == null) {
                break missingId;
            }
            id = R.id.groupPreOrderStoreInfo;
            ConstraintLayout groupPreOrderStoreInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (groupPreOrderStoreInfo == null) {
                break missingId;
            }
            id = R.id.groupQRCode;
            LinearLayout groupQRCode = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (groupQRCode == null) {
                break missingId;
            }
            id = R.id.header;
            ImageView header = (ImageView) ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.imageView28;
            ImageView imageView28 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView28 == null) {
                break missingId;
            }
            id = R.id.ivBlueConnect;
            ImageView ivBlueConnect = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBlueConnect == null) {
                break missingId;
            }
            id = R.id.ivDeliveryAddressPin;
            ImageView ivDeliveryAddressPin = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivDeliveryAddressPin == null) {
                break missingId;
            }
            id = R.id.ivOrderStatus;
            ImageView ivOrderStatus = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivOrderStatus == null) {
                break missingId;
            }
            id = R.id.ivPaymentMethod;
            ImageView ivPaymentMethod = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPaymentMethod == null) {
                break missingId;
            }
            id = R.id.ivPaymentQRCode;
            ImageView ivPaymentQRCode = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPaymentQRCode == null) {
                break missingId;
            }
            id = R.id.ivQRCode;
            ImageView ivQRCode = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivQRCode == null) {
                break missingId;
            }
            id = R.id.lineBluecard;
            View lineBluecard = ViewBindings.findChildViewById(view, id);
            if (lineBluecard == null) {
                break missingId;
            }
            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (nestedScroll == null) {
                break missingId;
            }
            id = R.id.pbOrderStatus;
            RoundCornerProgressBar pbOrderStatus = (RoundCornerProgressBar) ViewBindings.findChildViewById(view, id);
            if (pbOrderStatus == null) {
                break missingId;
            }
            id = R.id.pgPrePayment;
            SpinKitView pgPrePayment = (SpinKitView) ViewBindings.findChildViewById(view, id);
            if (pgPrePayment == null) {
                break missingId;
            }
            id = R.id.progress;
            FrameLayout progress = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.progressImage;
            FrameLayout progressImage = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (progressImage == null) {
                break missingId;
            }
            id = R.id.rvMenu;
            RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvMenu == null) {
                break missingId;
            }
            id = R.id.textView19;
            TextView textView19 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView19 == null) {
                break missingId;
            }
            id = R.id.textView6;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.textView9;
            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView9 == null) {
                break missingId;
            }
            id = R.id.tvAddressInfo;
            TextView tvAddressInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAddressInfo == null) {
                break missingId;
            }
            id = R.id.tvAddressName;
            TextView tvAddressName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAddressName == null) {
                break missingId;
            }
            id = R.id.tvArriveTime;
            TextView tvArriveTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvArriveTime == null) {
                break missingId;
            }
            id = R.id.tvBlueCardPoints;
            TextView tvBlueCardPoints = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvBlueCardPoints == null) {
                break missingId;
            }
            id = R.id.tvBlueCardTopic;
            TextView tvBlueCardTopic = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvBlueCardTopic == null) {
                break missingId;
            }
            id = R.id.tvDeliveryStoreName;
            TextView tvDeliveryStoreName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDeliveryStoreName == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvOrderReference;
            TextView tvOrderReference = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvOrderReference == null) {
                break missingId;
            }
            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvOrderStatus == null) {
                break missingId;
            }
            id = R.id.tvOrderSubStatus;
            TextView tvOrderSubStatus = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvOrderSubStatus == null) {
                break missingId;
            }
            id = R.id.tvPaymentDate;
            TextView tvPaymentDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPaymentDate == null) {
                break missingId;
            }
            id = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }
            id = R.id.tvPaymentQRCodeTime;
            TextView tvPaymentQRCodeTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPaymentQRCodeTime == null) {
                break missingId;
            }
            id = R.id.tvQRCode;
            TextView tvQRCode = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvQRCode == null) {
                break missingId;
            }
            id = R.id.tvRiderRemark;
            TextView tvRiderRemark = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRiderRemark == null) {
                break missingId;
            }
            id = R.id.tvTime;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(view, id);
            if (view9 == null) {
                break missingId;
            }
            // The inflated root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException before binding is set.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentOrderDetailBinding(root,
                    btnAction, btnDeliveryAddressViewMap, btnNavigation, btnPayment, btnPaymentQrCodeDownload,
                    groupBluecard, groupDeliveryAddress, groupDeliveryStoreInfo, groupPaymentQRCode,
                    groupPreOrderStoreInfo, groupQRCode, header, imageView28, ivBlueConnect,
                    ivDeliveryAddressPin, ivOrderStatus, ivPaymentMethod, ivPaymentQRCode, ivQRCode,
                    lineBluecard, nestedScroll, pbOrderStatus, pgPrePayment, progress,
                    progressImage, rvMenu, textView19, textView6, textView9,
                    tvAddressInfo, tvAddressName, tvArriveTime, tvBlueCardPoints, tvBlueCardTopic,
                    tvDeliveryStoreName, tvName, tvOrderReference, tvOrderStatus, tvOrderSubStatus,
                    tvPaymentDate, tvPaymentMethod, tvPaymentQRCodeTime, tvQRCode, tvRiderRemark,
                    tvTime, view9);
            return root;
        }
        // Reached only through a break, so id is the id of the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Removes whatever refresh runnable HandlerHolder currently holds before the view goes away.
     * Without this, a pending RefreshOrderAction would still call fetchOrderDetail ten seconds
     * later. HandlerHolder is static, so this removes the runnable posted most recently by any
     * instance.
     */
    @Override
    public void onDestroyView() {
        Handler handler = HandlerHolder.handler;
        Runnable runnable = HandlerHolder.runnable;
        // The refresh is only scheduled once an order detail has arrived.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    /**
     * Posting null replaces the value SignalRHub holds for cancelled orders. LiveData hands its
     * current value to each new active observer, so the observer added again in onResume receives
     * null, which observeSignalROrder ignores. Removing every observer owned by this fragment
     * means cancel pushes are handled only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        SignalRHub hub = SignalRHub.instance;
        androidx.lifecycle.MutableLiveData<Order> liveData = SignalRHub.cancelOrderLiveData;
        liveData.postValue(null);
        liveData.removeObservers(this);
        super.onPause();
    }

    /**
     * Each return to the foreground fetches the detail again and re-attaches the cancel observer
     * that onPause removed. The detail that arrives goes through observeOrderDetail, which starts
     * or continues the ten-second refresh chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        getViewModel().fetchOrderDetail(orderId);
        SignalRHub hub = SignalRHub.instance;
        SignalRHub.cancelOrderLiveData.observe(this, new OrderDetailObserver(this, 0));
    }

    /**
     * Reads the arguments, wires every view-model stream to this fragment, and may show the
     * creation success dialog. It must run before the first fetch result arrives, because the
     * observers registered here are what react to it.
     */
    @Override
    public void setupUI(Bundle savedInstanceState) {
        mapUtil = ((AppComponent) MainApplication.getApplicationComponent()).mapUtilProvider.get();
        Bundle arguments = getArguments();
        Integer orderIdOrNull = null;
        Order argumentOrder;
        if (arguments == null) {
            argumentOrder = null;
        } else {
            argumentOrder = (Order) arguments.getParcelable("order");
        }
        // argumentOrder is already typed Order, so this test only maps null to null. Any non-null
        // parcelable is kept as it is.
        this.order = !(argumentOrder instanceof Order) ? null : argumentOrder;
        Bundle idArguments = getArguments();
        // With arguments present but no "order_id" entry, getInt returns 0. That 0 becomes the id
        // used for every fetch, refresh and cancel.
        orderId = idArguments != null ? Integer.valueOf(idArguments.getInt("order_id")) : orderIdOrNull;
        // The flag is boxed so ActionObserver and observeOrderDetail can share one mutable value.
        // It starts true only for an order created with isBlueConnectGenerateToken.
        // observeOrderDetail sets it false after acting on it once.
        BooleanRef isBlueConnectGenerateToken = new BooleanRef();
        Order current = this.order;
        isBlueConnectGenerateToken.element = current == null ? false : current.isBlueConnectGenerateToken;
        // Every result stream is observed with the fragment itself as owner, not its view. Each
        // OrderDetailObserver is built with a different index. Inquiry results go to the shared
        // ConnectionObserver.orderDetailInstance.
        getViewModel().orderDetail.observe(this, new ActionObserver(this, isBlueConnectGenerateToken));
        getViewModel().cartSaved.observe(this, new OrderDetailObserver(this, 1));
        getViewModel().orderResult.observe(this, new OrderDetailObserver(this, 2));
        getViewModel().generateResult.observe(this, new OrderDetailObserver(this, 3));
        getViewModel().inquiryResult.observe(this, ConnectionObserver.orderDetailInstance);
        getViewModel().errorEvent.observe(this, new OrderDetailObserver(this, 4));
        Order createdOrder = this.order;
        // The success dialog appears only on a fresh start with an order argument. It is skipped
        // after a restore, when savedInstanceState is non-null, and for a token order, whose first
        // detail is submitted instead.
        if (savedInstanceState == null && createdOrder != null && !createdOrder.isBlueConnectGenerateToken) {
            showCreateOrderSuccessDialog(createdOrder);
        }
    }

    /**
     * Public static entry points that pass their arguments unchanged to the private observe
     * handlers below. They are the only way code outside this class can reach those handlers.
     */
    public static void onCartSaved(OrderDetailFragment fragment, Unit unit) {
        observeCartSaved(fragment, unit);
    }

    public static void onGenerate(OrderDetailFragment fragment, Generate generate) {
        observeGenerate(fragment, generate);
    }

    public static void onError(OrderDetailFragment fragment, BaseError error) {
        observeError(fragment, error);
    }

    public static void onOrderDetail(OrderDetailFragment fragment, BooleanRef isBlueConnectGenerateToken,
            OrderDetail detail) {
        observeOrderDetail(fragment, isBlueConnectGenerateToken, detail);
    }

    public static void onInquiry(Inquiry inquiry) {
        observeInquiry(inquiry);
    }

    public static void onSignalROrder(OrderDetailFragment fragment, Order order) {
        observeSignalROrder(fragment, order);
    }

    public static void onDifferentStore(OrderDetailFragment fragment, Unit unit) {
        observeDifferentStore(fragment, unit);
    }

    /**
     * Stores the detail, re-renders if its status moved, then schedules the next fetch. Since
     * every arrival schedules one more, the order reloads about every 10,000 ms for as long as
     * fetches keep returning details. Each call removes the earlier pending runnable, then replaces
     * HandlerHolder's handler and runnable with new ones.
     */
    private static final void observeOrderDetail(OrderDetailFragment fragment,
            BooleanRef isBlueConnectGenerateToken, OrderDetail orderDetail) {
        fragment.orderDetail = orderDetail;
        fragment.checkOrderStatus(orderDetail);
        // delay is a fixed boxed 10000 and is never null, so the null branch below does not apply
        // and delayMillis is 10,000.
        Integer delay = 10000;
        RefreshOrderAction callback = new RefreshOrderAction(fragment);
        long delayMillis = delay == null ? 0L : delay.intValue();
        // The old runnable must be removed before the new one replaces it. After reassignment the
        // previous runnable can no longer be reached to cancel it, and it would go on to start a
        // second refresh chain.
        if (HandlerHolder.handler != null && HandlerHolder.runnable != null) {
            HandlerHolder.handler.removeCallbacks(HandlerHolder.runnable);
        }
        HandlerHolder.runnable = new v0_2(callback);
        Handler handler = HandlerHolder.handler = new Handler(Looper.getMainLooper());
        Runnable runnable = HandlerHolder.runnable;
        handler.postDelayed(runnable, delayMillis);
        // In the token flow the loading dialog is shown first. An existing dialog that is not yet
        // added is shown. An added one is dismissed and shown again through
        // LoadingDialogManager.INSTANCE. With none, a new ProgressDialog is created, stored as the
        // shared dialog and shown under the tag "Loading".
        if (isBlueConnectGenerateToken.element) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                Unit shown;
                if (currentDialog == null) {
                    shown = null;
                } else {
                    if (!currentDialog.isAdded()) {
                        currentDialog.show(childFragmentManager, "Loading");
                    } else {
                        LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                        manager.dismiss();
                        manager.show(childFragmentManager, null);
                    }
                    shown = Unit.INSTANCE;
                }
                if (shown == null) {
                    ProgressDialog dialog = new ProgressDialog();
                    w0_2.a("content", null, dialog);
                    LoadingDialogManager.loadingDialog = dialog;
                    dialog.show(childFragmentManager, "Loading");
                }
            }
            // The flag is cleared before submitting. The next polled detail therefore takes the
            // else branch and closes the loading dialog, rather than submitting a second time.
            isBlueConnectGenerateToken.element = false;
            fragment.getViewModel().submitOrderDetail(orderDetail);
        } else {
            // Each detail outside the token flow closes the shared loading dialog if it is added
            // and drops the reference. The next loading request then builds a new ProgressDialog.
            androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
            if (loadingDialog != null && loadingDialog.isAdded()) {
                loadingDialog.dismiss();
            }
            LoadingDialogManager.loadingDialog = null;
        }
    }

    /**
     * Once the cart is saved, the loading dialog is closed, OrderActivity is started, and the host
     * activity finishes, so Back from the order screen does not return to this detail.
     */
    private static final void observeCartSaved(OrderDetailFragment fragment, Unit unit) {
        androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        fragment.startActivity(new Intent(fragment.requireContext(), OrderActivity.class));
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Closes the loading dialog before asking whether the current cart should be replaced by
     * products from a different store.
     */
    private static final void observeDifferentStore(OrderDetailFragment fragment, Unit unit) {
        androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        fragment.showReplaceProductsFromDifferentStoreDialog();
    }

    /**
     * Closes the loading dialog before handing the generated result to openBlueConnectApplication,
     * which itself ignores a null result.
     */
    private static final void observeGenerate(OrderDetailFragment fragment, Generate generate) {
        androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        fragment.openBlueConnectApplication(generate);
    }

    private static final void observeInquiry(Inquiry inquiry) {
    }

    /**
     * Every error ends any loading state first, so the error dialog is never stacked under a
     * still-visible loading dialog.
     */
    private static final void observeError(OrderDetailFragment fragment, BaseError error) {
        androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        fragment.showErrorDialog(error);
    }

    /**
     * The null that onPause posts arrives here and is ignored. Any other pushed order goes on to
     * the id comparison in updateOrderStatusFromSignalR.
     */
    private static final void observeSignalROrder(OrderDetailFragment fragment, Order order) {
        if (order != null) {
            fragment.updateOrderStatusFromSignalR(order);
        }
    }

    /**
     * Re-renders when the main status differs from the last rendered one, or when the main status
     * is the same and the sub status differs. A change of main status records the sub status
     * too, so orderSubStatus always holds the last rendered sub status. When nothing
     * changed, the method returns before the progress overlay is hidden. For example, a poll that
     * returns the same main and sub status leaves the screen and the overlay untouched.
     */
    private final void checkOrderStatus(OrderDetail detail) {
        OrderStatus status;
        Order detailOrder;
        if (detail != null && (detailOrder = detail.order) != null) {
            status = detailOrder.getMainStatus();
        } else {
            status = null;
        }
        RiderStatus subStatus;
        Order subOrder;
        if (detail != null && (subOrder = detail.order) != null) {
            subStatus = subOrder.getSubStatus();
        } else {
            subStatus = null;
        }
        // Both stored fields start null. A first detail that has no order, or whose order has no
        // status, therefore compares equal on both counts and returns early. The progress overlay
        // then stays visible.
        if (status != orderStatus) {
            orderStatus = status;
            orderSubStatus = subStatus;
            showDetail(detail);
        } else {
            if (orderSubStatus == subStatus) {
                return;
            }
            orderSubStatus = subStatus;
            showDetail(detail);
        }
        FrameLayout progress = binding.progress;
        Helpers.gone(progress);
    }

    /**
     * Turns the main status ordinal into a progress step. Ordinals 0, 1 and 2 map to themselves, 4
     * maps to 3, and 5 keeps the starting value 4. Any other ordinal, 3 included, gives 5, and a
     * missing status gives a null step. For example, ordinal 4 sets the bar to 3. The store and
     * reorder products are saved before any section renders, so the action button clicks later
     * find the values of this render.
     */
    private final void showDetail(OrderDetail detail) {
        String title = null;
        Store store;
        if (detail == null) {
            store = null;
        } else {
            store = detail.store;
        }
        Order detailOrder;
        if (detail == null) {
            detailOrder = null;
        } else {
            detailOrder = detail.order;
        }
        OrderStatus status;
        Integer step;
        if (detailOrder != null && (status = detailOrder.getMainStatus()) != null) {
            int ordinal = status.ordinal();
            int stepValue = 4;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                stepValue = 5;
                            }
                        } else {
                            stepValue = 3;
                        }
                    } else {
                        stepValue = 2;
                    }
                } else {
                    stepValue = 1;
                }
            } else {
                stepValue = 0;
            }
            step = stepValue;
        } else {
            step = null;
        }
        // The boxed step, null included, goes through CurveUtil.orZero to become the float
        // progress. showStatus later passes this value to setProgress.
        float progress = CurveUtil.orZero(step);
        currentStore = store;
        reOrderProducts = detailOrder == null ? null : detailOrder.reOrderProducts;
        if (detailOrder != null) {
            Context context = requireContext();
            title = detailOrder.localizedTitle(context);
        }
        // A detail with no order passes a null title, which clears the toolbar text under
        // OrderDetailActivity.
        setTitle(title);
        showStatus(detailOrder, progress);
        showStoreDetail(detailOrder, store);
        showQRCode(detailOrder);
        showOrderSummary(detailOrder);
        showPaymentMethod(detailOrder);
        showBluecardPoints(detailOrder);
        showActionButton(detailOrder);
    }

    /**
     * Writes the title only when the host is OrderDetailActivity, reaching the TextView through
     * two nested include bindings. Under any other host the title is dropped.
     */
    private final void setTitle(String title) {
        FragmentActivity activity = getActivity();
        OrderDetailActivity detailActivity;
        if (activity instanceof OrderDetailActivity) {
            detailActivity = (OrderDetailActivity) activity;
        } else {
            detailActivity = null;
        }
        if (detailActivity != null) {
            LayoutBinding activityBinding = detailActivity.binding;
            ((TextView) ((LayoutBinding) activityBinding.include).include).setText(title);
        }
    }

    /**
     * Picks one of three actions for btnAction. Pending paid by neither QR code nor BlueConnect,
     * and PrePayment, both get Cancel order. Complete, Cancel, Expired and Rejected get Order
     * again. Everything else gets Back to home, including Pending paid by QR code or BlueConnect,
     * and a missing status. For example, a Pending QR order fails the first test, is not one of
     * the four final statuses, and is not PrePayment, so it goes home.
     */
    private final void showActionButton(Order order) {
        PaymentMethod2 paymentMethod = null;
        OrderStatus status;
        if (order == null) {
            status = null;
        } else {
            status = order.getMainStatus();
        }
        if (order != null) {
            // For a null order, paymentMethod stays null. Null counts as neither QR code nor
            // BlueConnect in the two flags below.
            paymentMethod = (PaymentMethod2) PaymentMethod2.LOOKUP.fromValue(order.paymentMethodType);
        }
        boolean isNotQrCode = paymentMethod != PaymentMethod2.QRCode;
        boolean isNotBlueConnect = paymentMethod != PaymentMethod2.BlueConnect;
        if (!(status == OrderStatus.Pending && isNotQrCode && isNotBlueConnect)) {
            if (status == OrderStatus.Complete || status == OrderStatus.Cancel || status == OrderStatus.Expired
                    || status == OrderStatus.Rejected) {
                setButtonActionReOrder();
                return;
            }
            if (status != OrderStatus.PrePayment) {
                setButtonActionBackToHome();
                return;
            }
        }
        setButtonActionCancelOrder();
    }

    /**
     * A missing reference, store name or arrival time shows as "-". Pickup orders add the
     * received-time line with arrivedTime; delivery orders do not.
     */
    private final void showCreateOrderSuccessDialog(Order order) {
        String reference = NetworkUtilKt.ifNullOrEmpty(order.orderReference, "-");
        Context context = requireContext();
        String storeName = NetworkUtilKt.ifNullOrEmpty(order.localizedStoreName(context), "-");
        String arrivedTime = NetworkUtilKt.ifNullOrEmpty(order.arrivedTime, "-");
        boolean isDelivery = order.isDelivery;
        String title = getString(R.string.order_success);
        // Assembles the message line by line: the reference, then the branch name, each line
        // ending in a newline.
        String message = StringBuilders.newBuilder(title, "getString(R.string.order_success)")
                .append(getString(R.string.order_reference)).append(' ').append(reference).append('\n')
                .append(getString(R.string.tab_branch)).append(": ").append(storeName).append('\n')
                .toString();
        String messageWithTime = !isDelivery
                ? android.support.v4.media.d_2.a(message).append(getString(R.string.received_order_time))
                .append(": ").append((Object) arrivedTime).append(" \u0e19.").toString() : message;
        // 0x18 & 4 is 0, so the test is false and content is always messageWithTime.
        String content = (0x18 & 4) != 0 ? null : messageWithTime;
        WarningDialog dialog = new WarningDialog();
        // listener is a static field shared by every WarningDialog. It is cleared here so this
        // dialog carries no action handler.
        WarningDialog.listener = null;
        // The bundle carries the icon, title and content. action_label is stored as null.
        Bundle bundle = BundleUtils.createBundle("icon", R.drawable.ic_popup_calling, "title", title);
        bundle.putString("content", content);
        bundle.putString("action_label", null);
        dialog.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.showDialog(childFragmentManager);
    }

    /**
     * Fills the reference and time lines, then shows either the pickup store block or the delivery
     * block. Complete orders show a fixed received text instead of a time. Delivery orders relabel
     * the arrival line and show the estimate in minutes. Pickup orders show arrivedTime unchanged.
     * For example, a delivery order with shippingEstimateTime 25 shows PriceFormatter's text for
     * 25.0, a space, and the minute string.
     */
    private final void showStoreDetail(Order order, Store store) {
        String storeName;
        if (store == null) {
            storeName = null;
        } else {
            storeName = store.getLocalizedName(requireContext());
        }
        String reference;
        String orderReference;
        // A null reference stays null and clears the text view. Only a non-null reference goes
        // through ifNullOrEmpty.
        if (order != null && (orderReference = order.orderReference) != null) {
            reference = NetworkUtilKt.ifNullOrEmpty(orderReference, "-");
        } else {
            reference = null;
        }
        boolean isDelivery;
        if (order == null) {
            isDelivery = false;
        } else {
            isDelivery = order.isDelivery;
        }
        // Updated on every render, so a later cart save uses the address of the latest render, or
        // null.
        deliveryAddress = order == null ? null : order.deliveryAddress;
        binding.tvOrderReference.setText(reference);
        if ((order == null ? null : order.getMainStatus()) == OrderStatus.Complete) {
            binding.tvTime.setText(getString(R.string.received_order));
        } else {
            TextView timeView;
            String timeText;
            if (isDelivery) {
                String minutes = PriceFormatter.formatNumber(
                        order == null ? null : Double.valueOf(order.shippingEstimateTime));
                // Only the delivery branch relabels tvArriveTime. The pickup branch leaves the
                // label as the layout defines it.
                binding.tvArriveTime.setText(getString(R.string.delivery_received_order_time));
                timeView = binding.tvTime;
                timeText = minutes + " " + getString(R.string.minute);
            } else {
                timeView = binding.tvTime;
                timeText = order == null ? null : order.arrivedTime;
            }
            timeView.setText(timeText);
        }
        // Delivery orders take the address block. Pickup orders show the store name, wire
        // navigation, and swap which info group is visible.
        if (isDelivery) {
            showDeliveryAddressDetail(storeName);
        } else {
            binding.tvName.setText(storeName);
            TextView navigationButton = binding.btnNavigation;
            final class NavigateToStoreAction extends Lambda implements Function0 {
                public final Store store;

                @Override
                public Object invoke() {
                    OrderDetailFragment.this.mapNavigation(store);
                    return Unit.INSTANCE;
                }

                public NavigateToStoreAction(Store store) {
                    super(0);
                    this.store = store;
                }
            }
            // The click captures the store of this render. Each render replaces the listener, so
            // navigation always targets the latest store.
            Helpers.setDebouncedClickListener(navigationButton, new NavigateToStoreAction(store));
            ConstraintLayout preOrderStoreInfo = binding.groupPreOrderStoreInfo;
            Helpers.visible(preOrderStoreInfo);
            ConstraintLayout deliveryStoreInfo = binding.groupDeliveryStoreInfo;
            Helpers.gone(deliveryStoreInfo);
        }
    }

    /**
     * Shows the delivery block only when an address is stored. When deliveryAddress is null
     * nothing changes, and both info groups keep the visibility they had before.
     */
    private final void showDeliveryAddressDetail(String storeName) {
        DeliveryAddress address = this.deliveryAddress;
        if (address != null) {
            double latitude = address.latitude;
            double longitude = address.longitude;
            // The name is held in an ObjectRef so the blank check can replace it before the map
            // click captures it. The click then opens the map with the final name.
            ObjectRef<String> name = new ObjectRef<>();
            CharSequence nameText = name.element = address.name;
            // A blank address name shows as the current location
            if (nameText == null || StringsKt.isBlank(nameText)) {
                name.element = getString(R.string.current_location);
            }
            binding.tvDeliveryStoreName.setText(storeName);
            binding.tvAddressName.setText(name.element);
            binding.tvAddressInfo.setText(address.addrInfo);
            binding.tvRiderRemark.setText(NetworkUtilKt.ifNullOrEmpty(address.remark, "-"));
            TextView viewMapButton = binding.btnDeliveryAddressViewMap;
            final class ViewDeliveryMapAction extends Lambda implements Function0 {
                public final double latitude;
                public final double longitude;
                public final ObjectRef<String> name;

                @Override
                public Object invoke() {
                    MapUtils mapUtils = OrderDetailFragment.this.getMapUtil();
                    Context context = OrderDetailFragment.this.requireContext();
                    mapUtils.openMapLocation(context, latitude, longitude, name.element);
                    return Unit.INSTANCE;
                }

                public ViewDeliveryMapAction(double latitude, double longitude, ObjectRef<String> name) {
                    super(0);
                    this.latitude = latitude;
                    this.longitude = longitude;
                    this.name = name;
                }
            }
            Helpers.setDebouncedClickListener(viewMapButton, new ViewDeliveryMapAction(latitude, longitude, name));
            ConstraintLayout preOrderStoreInfo = binding.groupPreOrderStoreInfo;
            Helpers.gone(preOrderStoreInfo);
            ConstraintLayout deliveryStoreInfo = binding.groupDeliveryStoreInfo;
            Helpers.visible(deliveryStoreInfo);
        }
    }

    /**
     * The pickup QR is drawn only for a Notify order that is not for delivery. Every other order
     * hides the group. A null or empty receiveCodeQr reaches the encoder as "-", and a missing
     * receiveCode shows as "-".
     */
    private final void showQRCode(Order order) {
        try {
            OrderStatus status = order == null ? null : order.getMainStatus();
            boolean isDelivery = order == null ? false : order.isDelivery;
            if (status == OrderStatus.Notify && !isDelivery) {
                String receiveCodeQr;
                String qrData;
                if (order != null && (receiveCodeQr = order.receiveCodeQr) != null) {
                    qrData = NetworkUtilKt.ifNullOrEmpty(receiveCodeQr, "-");
                } else {
                    qrData = "-";
                }
                String receiveCode;
                String pickupCode;
                if (order != null && (receiveCode = order.receiveCode) != null) {
                    pickupCode = NetworkUtilKt.ifNullOrEmpty(receiveCode, "-");
                } else {
                    pickupCode = "-";
                }
                BarcodeFormat format = BarcodeFormat.QR_CODE;
                BitMatrix matrix;
                try {
                    // Encodes the pickup data as a 500 by 500 QR matrix with no hints. Any failure
                    // other than WriterException is wrapped in one.
                    matrix = new MultiFormatWriter().encode(qrData, format, 500, 500, null);
                } catch (WriterException e) {
                    throw e;
                } catch (Exception e) {
                    throw new WriterException(e);
                }
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                // Pixels are stored row by row, one int per module. For a width of 500, the module
                // at x 3, y 2 lands at index 2 * 500 + 3 = 1003, black when set and white
                // otherwise.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                binding.ivQRCode.setImageBitmap(bitmap);
                binding.tvQRCode.setText(getString(R.string.pickup_code) + " : " + pickupCode);
                View qrCodeGroup = binding.groupQRCode;
                qrCodeGroup.setVisibility(View.VISIBLE);
            } else {
                LinearLayout qrCodeGroup = binding.groupQRCode;
                Helpers.gone(qrCodeGroup);
            }
        } catch (Throwable thrown) {
            // Rethrows the checked WriterException, or anything else, unchanged without declaring
            // it. An encoding failure therefore propagates out of the render.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the localized status texts, then switches on the main status to decide which icon,
     * progress bar, spinner, payment controls and QR group are visible. Each case ends by hiding
     * one view, hiddenView. PrePayment hides the progress bar and every other case hides the
     * payment button. Once status is non-null, order is non-null too, so the named cases read
     * order without a check.
     */
    private final void showStatus(Order order, float progress) {
        TextView statusView = binding.tvOrderStatus;
        String statusText;
        if (order == null) {
            statusText = null;
        } else {
            Context context = requireContext();
            BaseActivity baseActivity;
            if (context instanceof BaseActivity) {
                baseActivity = (BaseActivity) context;
            } else {
                baseActivity = null;
            }
            // Thai text is used when the context is not a BaseActivity or its language is "th".
            // Any other language picks the English field. So does a null language, which
            // String.valueOf turns into "null". A null or empty name then falls back to "". The
            // payment and Bluecard texts below use the same rule.
            statusText = NetworkUtilKt.ifNullOrEmpty(Objects.equals(
                    String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")
                    ? order.statusNameTh : order.statusNameEn, "");
        }
        statusView.setText(statusText);
        TextView subStatusView = binding.tvOrderSubStatus;
        String subStatusText;
        if (order == null) {
            subStatusText = null;
        } else {
            Context context = requireContext();
            BaseActivity baseActivity;
            if (context instanceof BaseActivity) {
                baseActivity = (BaseActivity) context;
            } else {
                baseActivity = null;
            }
            subStatusText = NetworkUtilKt.ifNullOrEmpty(Objects.equals(
                    String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")
                    ? order.subStatusNameTh : order.subStatusNameEn, "");
        }
        subStatusView.setText(subStatusText);
        OrderStatus status;
        if (order == null) {
            status = null;
        } else {
            status = order.getMainStatus();
        }
        View hiddenView;
        // A missing status takes the default branch, like every status without its own case
        switch (status == null ? OrderStatus.Cancel : status) {
            // PrePayment swaps the status image for payment controls and shows the spinner.
            // BlueConnect orders get the BlueConnect image and a pay button. Every other method
            // gets the payment QR group, rendered by showPaymentQRCode.
            case PrePayment: {
                OrderStatus mainStatus = order.getMainStatus();
                int iconRes = mainStatus == null ? R.drawable.img_order_cancel : mainStatus.getIconRes();
                ImageView orderStatusImage = binding.ivOrderStatus;
                Context context = requireContext();
                ImageViewsKt.loadProcessedImage(orderStatusImage, context, iconRes, binding.progressImage);
                if ((PaymentMethod2) PaymentMethod2.LOOKUP.fromValue(order.paymentMethodType)
                        == PaymentMethod2.BlueConnect) {
                    Helpers.gone(binding.ivOrderStatus);
                    Helpers.gone(binding.progressImage);
                    View blueConnectImage = binding.ivBlueConnect;
                    blueConnectImage.setVisibility(View.VISIBLE);
                    View paymentButton = binding.btnPayment;
                    paymentButton.setVisibility(View.VISIBLE);
                    Button payButton = binding.btnPayment;
                    // The click shows a loading dialog, then submits the newest stored
                    // orderDetail. When the shared dialog is already added, it is dismissed and
                    // the reference cleared, so a new ProgressDialog is created and shown in its
                    // place.
                    final class PaymentAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            FragmentManager childFragmentManager = OrderDetailFragment.this.getChildFragmentManager();
                            if (childFragmentManager != null) {
                                ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                                Unit shown;
                                if (currentDialog == null) {
                                    shown = null;
                                } else {
                                    if (!currentDialog.isAdded()) {
                                        currentDialog.show(childFragmentManager, "Loading");
                                    } else {
                                        androidx.fragment.app.DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                                        if (shownDialog != null && shownDialog.isAdded()) {
                                            shownDialog.dismiss();
                                        }
                                        LoadingDialogManager.loadingDialog = null;
                                        ProgressDialog nextDialog = LoadingDialogManager.loadingDialog;
                                        Unit nextShown;
                                        if (nextDialog == null) {
                                            nextShown = null;
                                        } else {
                                            if (!nextDialog.isAdded()) {
                                                nextDialog.show(childFragmentManager, "Loading");
                                            } else {
                                                LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                                manager.dismiss();
                                                manager.show(childFragmentManager, null);
                                            }
                                            nextShown = Unit.INSTANCE;
                                        }
                                        if (nextShown == null) {
                                            ProgressDialog dialog = new ProgressDialog();
                                            w0_2.a("content", null, dialog);
                                            LoadingDialogManager.loadingDialog = dialog;
                                            dialog.show(childFragmentManager, "Loading");
                                        }
                                    }
                                    shown = Unit.INSTANCE;
                                }
                                if (shown == null) {
                                    ProgressDialog dialog = new ProgressDialog();
                                    w0_2.a("content", null, dialog);
                                    LoadingDialogManager.loadingDialog = dialog;
                                    dialog.show(childFragmentManager, "Loading");
                                }
                            }
                            OrderDetailFragment.this.getViewModel().submitOrderDetail(OrderDetailFragment.this.orderDetail);
                            return Unit.INSTANCE;
                        }

                        public PaymentAction() {
                            super(0);
                        }
                    }
                    Helpers.setDebouncedClickListener(payButton, new PaymentAction());
                } else {
                    Helpers.gone(binding.ivOrderStatus);
                    Helpers.gone(binding.progressImage);
                    View paymentQrGroup = binding.groupPaymentQRCode;
                    paymentQrGroup.setVisibility(View.VISIBLE);
                    showPaymentQRCode(order);
                }
                View prePaymentProgress = binding.pgPrePayment;
                prePaymentProgress.setVisibility(View.VISIBLE);
                hiddenView = binding.pbOrderStatus;
                break;
            }
            // Pending, Accepted and Preparing show the orange progress bar at the computed step.
            // The icon comes from the rider status when the sub status is RiderOnDelivery, and
            // from the main status otherwise.
            case Pending:
            case Accepted:
            case Preparing: {
                int iconRes;
                if (order.getSubStatus() == RiderStatus.RiderOnDelivery) {
                    RiderStatus subStatus = order.getSubStatus();
                    if (subStatus != null) {
                        iconRes = subStatus.getIconRes();
                    } else {
                        iconRes = R.drawable.img_order_cancel;
                    }
                } else {
                    OrderStatus mainStatus = order.getMainStatus();
                    if (mainStatus != null) {
                        iconRes = mainStatus.getIconRes();
                    } else {
                        iconRes = R.drawable.img_order_cancel;
                    }
                }
                ImageView orderStatusImage = binding.ivOrderStatus;
                Context context = requireContext();
                ImageViewsKt.loadProcessedImage(orderStatusImage, context, iconRes, binding.progressImage);
                SpinKitView prePaymentProgress = binding.pgPrePayment;
                Helpers.gone(prePaymentProgress);
                BaseRoundCornerProgressBar progressBar = binding.pbOrderStatus;
                Context colorContext = requireContext();
                progressBar.setProgressColor(ContextCompat.getColor(colorContext, R.color.orange));
                binding.pbOrderStatus.setProgress(progress);
                View statusProgress = binding.pbOrderStatus;
                statusProgress.setVisibility(View.VISIBLE);
                View statusImage = binding.ivOrderStatus;
                statusImage.setVisibility(View.VISIBLE);
                ImageView blueConnectImage = binding.ivBlueConnect;
                Helpers.gone(blueConnectImage);
                ConstraintLayout paymentQrGroup = binding.groupPaymentQRCode;
                Helpers.gone(paymentQrGroup);
                hiddenView = binding.btnPayment;
                break;
            }
            // Notify takes its icon from the rider status for delivery orders and from the main
            // status for pickup orders. It uses the same orange bar as the earlier statuses.
            case Notify: {
                int iconRes;
                if (order.isDelivery) {
                    RiderStatus subStatus = order.getSubStatus();
                    if (subStatus != null) {
                        iconRes = subStatus.getIconRes();
                    } else {
                        iconRes = R.drawable.img_order_cancel;
                    }
                } else {
                    OrderStatus mainStatus = order.getMainStatus();
                    if (mainStatus != null) {
                        iconRes = mainStatus.getIconRes();
                    } else {
                        iconRes = R.drawable.img_order_cancel;
                    }
                }
                ImageView orderStatusImage = binding.ivOrderStatus;
                Context context = requireContext();
                ImageViewsKt.loadProcessedImage(orderStatusImage, context, iconRes, binding.progressImage);
                SpinKitView prePaymentProgress = binding.pgPrePayment;
                Helpers.gone(prePaymentProgress);
                BaseRoundCornerProgressBar progressBar = binding.pbOrderStatus;
                Context colorContext = requireContext();
                progressBar.setProgressColor(ContextCompat.getColor(colorContext, R.color.orange));
                binding.pbOrderStatus.setProgress(progress);
                View statusProgress = binding.pbOrderStatus;
                statusProgress.setVisibility(View.VISIBLE);
                View statusImage = binding.ivOrderStatus;
                statusImage.setVisibility(View.VISIBLE);
                ImageView blueConnectImage = binding.ivBlueConnect;
                Helpers.gone(blueConnectImage);
                ConstraintLayout paymentQrGroup = binding.groupPaymentQRCode;
                Helpers.gone(paymentQrGroup);
                hiddenView = binding.btnPayment;
                break;
            }
            // Complete uses a fixed delivery-completed image when the sub status is
            // RiderOnDelivery, and the main status icon otherwise. It also hides the sub status
            // line.
            case Complete: {
                int iconRes;
                if (order.getSubStatus() == RiderStatus.RiderOnDelivery) {
                    iconRes = R.drawable.img_order_delivery_completed;
                } else {
                    OrderStatus mainStatus = order.getMainStatus();
                    iconRes = mainStatus == null ? R.drawable.img_order_cancel : mainStatus.getIconRes();
                }
                ImageView orderStatusImage = binding.ivOrderStatus;
                Context context = requireContext();
                ImageViewsKt.loadProcessedImage(orderStatusImage, context, iconRes, binding.progressImage);
                SpinKitView prePaymentProgress = binding.pgPrePayment;
                Helpers.gone(prePaymentProgress);
                TextView subStatusText2 = binding.tvOrderSubStatus;
                Helpers.gone(subStatusText2);
                BaseRoundCornerProgressBar progressBar = binding.pbOrderStatus;
                Context colorContext = requireContext();
                progressBar.setProgressColor(ContextCompat.getColor(colorContext, R.color.orange));
                binding.pbOrderStatus.setProgress(progress);
                View statusProgress = binding.pbOrderStatus;
                statusProgress.setVisibility(View.VISIBLE);
                View statusImage = binding.ivOrderStatus;
                statusImage.setVisibility(View.VISIBLE);
                ImageView blueConnectImage = binding.ivBlueConnect;
                Helpers.gone(blueConnectImage);
                ConstraintLayout paymentQrGroup = binding.groupPaymentQRCode;
                Helpers.gone(paymentQrGroup);
                hiddenView = binding.btnPayment;
                break;
            }
            // Expired shows the main status icon and a full-style bar at its step, and hides the
            // sub status line, like Complete.
            case Expired: {
                OrderStatus mainStatus = order.getMainStatus();
                int iconRes = mainStatus == null ? R.drawable.img_order_cancel : mainStatus.getIconRes();
                ImageView orderStatusImage = binding.ivOrderStatus;
                Context context = requireContext();
                ImageViewsKt.loadProcessedImage(orderStatusImage, context, iconRes, binding.progressImage);
                SpinKitView prePaymentProgress = binding.pgPrePayment;
                Helpers.gone(prePaymentProgress);
                TextView subStatusText2 = binding.tvOrderSubStatus;
                Helpers.gone(subStatusText2);
                BaseRoundCornerProgressBar progressBar = binding.pbOrderStatus;
                Context colorContext = requireContext();
                progressBar.setProgressColor(ContextCompat.getColor(colorContext, R.color.orange));
                binding.pbOrderStatus.setProgress(progress);
                View statusProgress = binding.pbOrderStatus;
                statusProgress.setVisibility(View.VISIBLE);
                View statusImage = binding.ivOrderStatus;
                statusImage.setVisibility(View.VISIBLE);
                ImageView blueConnectImage = binding.ivBlueConnect;
                Helpers.gone(blueConnectImage);
                ConstraintLayout paymentQrGroup = binding.groupPaymentQRCode;
                Helpers.gone(paymentQrGroup);
                hiddenView = binding.btnPayment;
                break;
            }
            // Every other status, and a null one, loads an icon but hides the progress bar. A null
            // order or status loads img_order_cancel.
            default: {
                OrderStatus mainStatus;
                int iconRes;
                if (order != null && (mainStatus = order.getMainStatus()) != null) {
                    iconRes = mainStatus.getIconRes();
                } else {
                    iconRes = R.drawable.img_order_cancel;
                }
                ImageView orderStatusImage = binding.ivOrderStatus;
                Context context = requireContext();
                ImageViewsKt.loadProcessedImage(orderStatusImage, context, iconRes, binding.progressImage);
                SpinKitView prePaymentProgress = binding.pgPrePayment;
                Helpers.gone(prePaymentProgress);
                View statusImage = binding.ivOrderStatus;
                statusImage.setVisibility(View.VISIBLE);
                ImageView blueConnectImage = binding.ivBlueConnect;
                Helpers.gone(blueConnectImage);
                RoundCornerProgressBar statusProgress = binding.pbOrderStatus;
                Helpers.gone(statusProgress);
                ConstraintLayout paymentQrGroup = binding.groupPaymentQRCode;
                Helpers.gone(paymentQrGroup);
                hiddenView = binding.btnPayment;
                break;
            }
        }
        // Runs after every branch, so exactly one of pbOrderStatus or btnPayment is hidden on each
        // render.
        Helpers.gone(hiddenView);
    }

    /**
     * Builds a new adapter on every render, so items are replaced, not merged. itemCount is the
     * list size, or CurveUtil.orZero of null when the order or its items are missing.
     */
    private final void showOrderSummary(Order order) {
        OrderHistoryAdapter adapter = new OrderHistoryAdapter();
        Integer itemCount = null;
        binding.rvMenu.setAdapter(adapter);
        RecyclerView menuList = binding.rvMenu;
        menuList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter.orderSummary = order;
        List<OrderItem> items;
        if (order == null) {
            items = null;
        } else {
            items = order.orderItems;
        }
        adapter.items = items;
        adapter.itemCount = CurveUtil.orZero(items != null ? Integer.valueOf(items.size()) : itemCount);
        adapter.notifyDataSetChanged();
    }

    /**
     * The payment method image comes from highImageUrl, and the name is localized. The payment
     * date line is shown only when datetimePaymentIsShow is true and is hidden otherwise.
     */
    private final void showPaymentMethod(Order order) {
        boolean isPaymentDateShown = order == null ? false : order.datetimePaymentIsShow;
        String imageUrl;
        BaseImage paymentMethodImage;
        if (order != null && (paymentMethodImage = order.paymentMethodImage) != null) {
            imageUrl = paymentMethodImage.highImageUrl;
        } else {
            imageUrl = null;
        }
        String paymentMethodName;
        if (order == null) {
            paymentMethodName = null;
        } else {
            Context context = requireContext();
            BaseActivity baseActivity;
            if (context instanceof BaseActivity) {
                baseActivity = (BaseActivity) context;
            } else {
                baseActivity = null;
            }
            paymentMethodName = NetworkUtilKt.ifNullOrEmpty(Objects.equals(
                    String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")
                    ? order.paymentMethodNameTh : order.paymentMethodNameEn, "");
        }
        ImageView paymentMethodView = binding.ivPaymentMethod;
        ImageViewsKt.loadUrlAsBitmap(paymentMethodView, imageUrl);
        binding.tvPaymentMethod.setText(paymentMethodName);
        if (isPaymentDateShown) {
            String paymentDate;
            if (order == null) {
                paymentDate = null;
            } else {
                Context context = requireContext();
                BaseActivity baseActivity;
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else {
                    baseActivity = null;
                }
                paymentDate = NetworkUtilKt.ifNullOrEmpty(Objects.equals(
                        String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")
                        ? order.paymentDateTh : order.paymentDateEn, "");
            }
            binding.tvPaymentDate.setText(paymentDate);
            TextView paymentDateView = binding.tvPaymentDate;
            Helpers.visible(paymentDateView);
        } else {
            TextView paymentDateView = binding.tvPaymentDate;
            Helpers.gone(paymentDateView);
        }
    }

    /**
     * Called only from the PrePayment case, where order is non-null. A blank or missing QR content
     * shows an error dialog instead of an image. The expiry line and the download click are still
     * set either way, and the expiry falls back to "-".
     */
    private final void showPaymentQRCode(Order order) {
        try {
            QRCode qrCode = order.qrCode;
            String qrContent;
            if (qrCode == null) {
                qrContent = null;
            } else {
                qrContent = qrCode.content;
            }
            String expireTime = NetworkUtilKt.ifNullOrEmpty(qrCode == null ? null : qrCode.expireTime, "-");
            // Blank content builds a BaseError whose display message is the qr_code_not_found
            // string and shows it. ivPaymentQRCode keeps whatever bitmap it had.
            if (qrContent == null || StringsKt.isBlank(qrContent)) {
                String message = getString(R.string.qr_code_not_found);
                ErrorDetail detail = new ErrorDetail(null, null, 3);
                ErrorDisplay display = new ErrorDisplay(message == null ? "-" : message, null, null, null, 14);
                detail.message = display;
                showErrorDialog(new BaseError(null, null, detail, 3));
            } else {
                BarcodeFormat format = BarcodeFormat.QR_CODE;
                BitMatrix matrix;
                try {
                    // Same 500 by 500 encoding and row-by-row pixel fill as the pickup QR in
                    // showQRCode.
                    matrix = new MultiFormatWriter().encode(qrContent, format, 500, 500, null);
                } catch (WriterException e) {
                    throw e;
                } catch (Exception e) {
                    throw new WriterException(e);
                }
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                binding.ivPaymentQRCode.setImageBitmap(bitmap);
            }
            binding.tvPaymentQRCodeTime.setText(getString(R.string.payment_qr_remain_time) + " " + expireTime);
            ImageView downloadButton = binding.btnPaymentQrCodeDownload;
            final class PaymentQrDownloadAction extends Lambda implements Function0 {
                public final Order order;

                @Override
                public Object invoke() {
                    OrderDetailFragment.this.openPaymentQRPage(order);
                    return Unit.INSTANCE;
                }

                public PaymentQrDownloadAction(Order order) {
                    super(0);
                    this.order = order;
                }
            }
            // The download click captures this render's order and opens PaymentQRActivity with it.
            Helpers.setDebouncedClickListener(downloadButton, new PaymentQrDownloadAction(order));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The Bluecard group and its divider line are shown together only when bluecardPointIsShow is
     * true. Otherwise both are hidden. The topic and points use the same language rule as
     * showStatus.
     */
    private final void showBluecardPoints(Order order) {
        if (order == null ? false : order.bluecardPointIsShow) {
            String topic;
            if (order == null) {
                topic = null;
            } else {
                Context context = requireContext();
                BaseActivity baseActivity;
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else {
                    baseActivity = null;
                }
                topic = NetworkUtilKt.ifNullOrEmpty(Objects.equals(
                        String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")
                        ? order.bluecardTopicTh : order.bluecardTopicEn, "");
            }
            String points;
            if (order == null) {
                points = null;
            } else {
                Context context = requireContext();
                BaseActivity baseActivity;
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else {
                    baseActivity = null;
                }
                points = NetworkUtilKt.ifNullOrEmpty(Objects.equals(
                        String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")
                        ? order.bluecardPointTh : order.bluecardPointEn, "");
            }
            binding.tvBlueCardTopic.setText(topic);
            binding.tvBlueCardPoints.setText(points);
            LinearLayout bluecardGroup = binding.groupBluecard;
            Helpers.visible(bluecardGroup);
            View bluecardLine = binding.lineBluecard;
            Helpers.visible(bluecardLine);
        } else {
            LinearLayout bluecardGroup = binding.groupBluecard;
            Helpers.gone(bluecardGroup);
            View bluecardLine = binding.lineBluecard;
            Helpers.gone(bluecardLine);
        }
    }

    /**
     * Opens switchAppUrl with ACTION_VIEW when at least one activity can handle it. Otherwise it
     * opens the download page. When there is no activity or package manager, the match count is 0.
     * Any exception raised while parsing, querying or starting also falls back to the download
     * page. A null generate does nothing.
     */
    private final void openBlueConnectApplication(Generate generate) {
        if (generate != null) {
            try {
                Uri uri = Uri.parse(generate.switchAppUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                Activity activity = getActivity();
                Integer noMatches = null;
                PackageManager manager;
                if (activity == null) {
                    manager = null;
                } else {
                    manager = activity.getPackageManager();
                }
                Collection matches;
                if (manager == null) {
                    matches = null;
                } else {
                    matches = manager.queryIntentActivities(intent, 0);
                }
                // CurveUtil.orZero receives the match count, or null when it could not be queried,
                // and the result is compared with 0.
                if (CurveUtil.orZero(matches != null ? Integer.valueOf(matches.size()) : noMatches) > 0) {
                    startActivity(intent);
                } else {
                    openBlueConnectApplicationInPlayStore();
                }
            } catch (Exception e) {
                openBlueConnectApplicationInPlayStore();
            }
        }
    }

    /**
     * Opens a fixed download page with ACTION_VIEW. This call is not wrapped in a handler.
     */
    private final void openBlueConnectApplicationInPlayStore() {
        Uri uri = Uri.parse("https://partnerwebportal.kasikornbank.com/ptt-wallet/downloadapp");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Passes the whole order under the "order" extra, the same key setupUI reads for its own
     * argument.
     */
    private final void openPaymentQRPage(Order order) {
        Intent intent = new Intent(requireContext(), PaymentQRActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
    }

    /**
     * A missing store or coordinate becomes 0. For example, a store with latitude 13.7 and a null
     * longitude navigates to 13.7, 0.0. With no store at all, both values are 0.0. fallback is
     * only replaced by a non-null longitude, never by the latitude.
     */
    private final void mapNavigation(Store store) {
        Number fallback = 0;
        Number latitudeValue;
        if (store == null || (latitudeValue = store.latitude) == null) {
            latitudeValue = fallback;
        }
        double latitude = latitudeValue.doubleValue();
        if (store != null) {
            Number longitudeValue = store.longitude;
            if (longitudeValue != null) {
                fallback = longitudeValue;
            }
        }
        double longitude = fallback.doubleValue();
        getMapUtil().startNavigation(getActivity(), latitude, longitude);
    }

    /**
     * Shows the cancel dialog for the given id. On confirm, a loading dialog is shown (an already
     * added one is replaced by a new one), then cancelOrder is called with the id, the reason id
     * or null when no reason was chosen, and the description.
     */
    private final void showCancelOrderDialog(Integer orderId) {
        CancelOrderDialog.OnConfirmListener listener = new CancelOrderDialog.OnConfirmListener() {
            @Override
            public void onConfirm(OrderCancelReason reason, String description) {
                FragmentManager childFragmentManager = OrderDetailFragment.this.getChildFragmentManager();
                Integer noReason = null;
                if (childFragmentManager != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        if (!currentDialog.isAdded()) {
                            currentDialog.show(childFragmentManager, "Loading");
                        } else {
                            androidx.fragment.app.DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                            if (shownDialog != null && shownDialog.isAdded()) {
                                shownDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog nextDialog = LoadingDialogManager.loadingDialog;
                            Unit nextShown;
                            if (nextDialog == null) {
                                nextShown = null;
                            } else {
                                if (!nextDialog.isAdded()) {
                                    nextDialog.show(childFragmentManager, "Loading");
                                } else {
                                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                    manager.dismiss();
                                    manager.show(childFragmentManager, null);
                                }
                                nextShown = Unit.INSTANCE;
                            }
                            if (nextShown == null) {
                                ProgressDialog dialog = new ProgressDialog();
                                w0_2.a("content", null, dialog);
                                LoadingDialogManager.loadingDialog = dialog;
                                dialog.show(childFragmentManager, "Loading");
                            }
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        w0_2.a("content", null, dialog);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    }
                }
                OrderDetailFragment.this.getViewModel().cancelOrder(orderId,
                        reason != null ? reason.reasonId : noReason, description);
            }
        };
        PermissionDialog dialog = new CancelOrderDialog();
        // listener is a static field on CancelOrderDialog. It is set just before showing, so the
        // dialog uses the listener of the latest call.
        CancelOrderDialog.listener = listener;
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.showDialog(childFragmentManager);
    }

    /**
     * Asks whether the existing cart should be replaced. On confirm, a loading dialog is shown,
     * the stored products are cleared, and the cart is saved from the store, reorder products and
     * address of the latest render. The confirm handler reads those fields when it runs, not when
     * the dialog was built.
     */
    private final void showReplaceProductsFromDifferentStoreDialog() {
        String title = getString(R.string.new_cart);
        String content = getString(R.string.new_cart_description);
        DecideDialog.DecideListener confirmListener = new DecideDialog.DecideListener() {
            @Override
            public void onConfirm() {
                FragmentManager childFragmentManager = OrderDetailFragment.this.getChildFragmentManager();
                if (childFragmentManager != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        if (!currentDialog.isAdded()) {
                            currentDialog.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        w0_2.a("content", null, dialog);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    }
                }
                OrderDetailViewModel viewModel = OrderDetailFragment.this.getViewModel();
                Context context = OrderDetailFragment.this.requireContext();
                Store store = OrderDetailFragment.this.currentStore;
                List list = OrderDetailFragment.this.reOrderProducts;
                DeliveryAddress address = OrderDetailFragment.this.deliveryAddress;
                // The cart DAO is cleared before saveCart, so the saved cart holds only this
                // order's products.
                viewModel.getProductDao().clear();
                viewModel.saveCart(context, store, list, address);
            }
        };
        // 0x38 & 4 is 0, so the test is false and the confirm listener is always installed.
        DecideDialog.DecideListener listener = (0x38 & 4) != 0 ? null : confirmListener;
        DecideDialog dialog = new DecideDialog();
        DecideDialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putInt("icon", R.drawable.ic_popup_question);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("footer", null);
        bundle.putString("action_label", null);
        dialog.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.showDialog(childFragmentManager);
    }

    /**
     * Each setButtonAction method restyles the single shared btnAction and replaces its debounced
     * click handler. The button therefore reflects only the most recent render. This one shows
     * Back to home and calls back() on click.
     */
    private final void setButtonActionBackToHome() {
        Button actionButton = binding.btnAction;
        actionButton.setBackgroundResource(R.drawable.shape_button_positive);
        actionButton.setText(getString(R.string.back_to_home));
        final class BackToHomeAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OrderDetailFragment.this.back();
                return Unit.INSTANCE;
            }

            public BackToHomeAction() {
                super(0);
            }
        }
        Helpers.setDebouncedClickListener(actionButton, new BackToHomeAction());
    }

    /**
     * The cancel click reads orderId when clicked, so it uses the id from the arguments, including
     * 0 when "order_id" was absent.
     */
    private final void setButtonActionCancelOrder() {
        Button actionButton = binding.btnAction;
        actionButton.setBackgroundResource(R.drawable.shape_button_cancel);
        actionButton.setText(getString(R.string.cancel_order));
        final class CancelOrderAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OrderDetailFragment fragment = OrderDetailFragment.this;
                fragment.showCancelOrderDialog(fragment.orderId);
                return Unit.INSTANCE;
            }

            public CancelOrderAction() {
                super(0);
            }
        }
        Helpers.setDebouncedClickListener(actionButton, new CancelOrderAction());
    }

    /**
     * The reorder click shows a loading dialog, then reads the store, products and address of the
     * latest render. It saves the cart directly when the cart is empty. Otherwise it posts to
     * orderResult and saves nothing yet.
     */
    private final void setButtonActionReOrder() {
        Button actionButton = binding.btnAction;
        actionButton.setBackgroundResource(R.drawable.shape_button_positive);
        actionButton.setText(getString(R.string.order_again));
        final class ReOrderAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FragmentManager childFragmentManager = OrderDetailFragment.this.getChildFragmentManager();
                if (childFragmentManager != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        if (!currentDialog.isAdded()) {
                            currentDialog.show(childFragmentManager, "Loading");
                        } else {
                            androidx.fragment.app.DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                            if (shownDialog != null && shownDialog.isAdded()) {
                                shownDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog nextDialog = LoadingDialogManager.loadingDialog;
                            Unit nextShown;
                            if (nextDialog == null) {
                                nextShown = null;
                            } else {
                                if (!nextDialog.isAdded()) {
                                    nextDialog.show(childFragmentManager, "Loading");
                                } else {
                                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                    manager.dismiss();
                                    manager.show(childFragmentManager, null);
                                }
                                nextShown = Unit.INSTANCE;
                            }
                            if (nextShown == null) {
                                ProgressDialog dialog = new ProgressDialog();
                                w0_2.a("content", null, dialog);
                                LoadingDialogManager.loadingDialog = dialog;
                                dialog.show(childFragmentManager, "Loading");
                            }
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        w0_2.a("content", null, dialog);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    }
                }
                OrderDetailViewModel viewModel = OrderDetailFragment.this.getViewModel();
                Context context = OrderDetailFragment.this.requireContext();
                Store store = OrderDetailFragment.this.currentStore;
                List list = OrderDetailFragment.this.reOrderProducts;
                DeliveryAddress address = OrderDetailFragment.this.deliveryAddress;
                // A cart that already holds products asks before it is replaced
                if (viewModel.getProductDao().hasItems()) {
                    viewModel.orderResult.postValue(Unit.INSTANCE);
                } else {
                    viewModel.saveCart(context, store, list, address);
                }
                return Unit.INSTANCE;
            }

            public ReOrderAction() {
                super(0);
            }
        }
        Helpers.setDebouncedClickListener(actionButton, new ReOrderAction());
    }

    /**
     * Refetches only when the pushed order's id matches this screen's id. Objects.equals also
     * matches two nulls, so a push with no id refetches when this fragment has no arguments.
     */
    private final void updateOrderStatusFromSignalR(Order order) {
        Integer updatedOrderId = order == null ? null : order.orderId;
        if (Objects.equals(orderId, updatedOrderId)) {
            getViewModel().fetchOrderDetail(orderId);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged.
     * The declared RuntimeException return only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Reloads the order once the refresh delay has passed. */
    static final class RefreshOrderAction extends Lambda implements Function0 {
        /**
         * Kept so the delayed call reads the current orderId and view model when it fires, not
         * values copied when it was scheduled.
         */
        private final OrderDetailFragment fragment;

        @Override
        public Object invoke() {
            fragment.getViewModel().fetchOrderDetail(fragment.orderId);
            return Unit.INSTANCE;
        }

        RefreshOrderAction(OrderDetailFragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Holds no state, and its constructor ignores its argument.
     */
    public static final class Companion {
        public Companion(PriceFormatter marker) {}
    }
}
