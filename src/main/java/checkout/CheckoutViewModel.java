/*
 * Holds the checkout screen's state and talks to the app service on its behalf. It reads the cart,
 * selected store and delivery address from local DAOs and turns them into an OrderRequest. With
 * that it asks for available times, store details, loyalty info, pre-verification, verification
 * and order creation. Each call is queued through ApiRequestHandler with three callbacks (one that
 * re-runs the same method, a success handler and an error handler), and the handlers post results
 * to LiveData streams the screen observes. State passes between steps through fields:
 * loadNearestStore fills store, whose fees feed delivery requests; VerifyOrderSuccess sets the
 * totals that updateAvailability reads; loadBlueConnectInfo sets blueConnectInfo. placeOrder must
 * run before submitBluecardPin, which sends the same saved request with the PIN and then clears
 * the local cart, store and address.
 */
package checkout;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.permission.BaseViewModel;
import cart.CartItem;
import app.dao.DeliveryAddressDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import di.AppComponent;
import app.cafe.model.ApiError;
import retrofit2.Call;
import network.ApiClient;
import preference.UserPrefs;
import request.OrderRequest;
import response.ApiResponse;
import app.network.ApiRequestHandler;
import app.network.UserSession;
import app.orderhistory2.CurveUtil;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.blue_connect.BlueConnectInfo;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.order.AvailableTime;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderVerify;
import com.or.cafe_amazon.model.payment.CreditCard;
import com.or.cafe_amazon.model.payment.RequestPayment;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.promotion.Promotion;
import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CheckoutViewModel extends BaseViewModel {

    // Store cục bộ — cập nhật khi loadNearestStore() trả kết quả
    public Store store;

    /**
     * Every stream here is written with postValue, so it may be set off the main thread. Observers
     * only get the latest value pending at dispatch, so two quick posts to one stream can reach
     * them as one.
     */
    public final MutableLiveData<Store> storeLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Product>> productsLiveData = new MutableLiveData<>();
    public final MutableLiveData<DeliveryAddress> deliveryAddressLiveData = new MutableLiveData<>();
    /**
     * Gets pre-verification results from verifyOrder. The placeOrder verification result goes to
     * orderVerifyResultLiveData instead.
     */
    public final MutableLiveData<OrderVerify> orderVerifyLiveData = new MutableLiveData<>();
    /**
     * Gets created orders that match neither Blue route, including a null order when the response
     * carried no data.
     */
    public final MutableLiveData<Order> orderLiveData = new MutableLiveData<>();
    /**
     * Gets created orders whose qrCodeFlag is set, whatever their payByBlueConnect value.
     */
    public final MutableLiveData<Order> blueOrderLiveData = new MutableLiveData<>();
    /**
     * Gets created orders without qrCodeFlag that have payByBlueConnect set.
     */
    public final MutableLiveData<Order> blueDeliveryOrderLiveData = new MutableLiveData<>();
    public final MutableLiveData<BlueConnectInfo> blueConnectInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Promotion> promotionLiveData = new MutableLiveData<>();
    /**
     * Gets errors whose code maps to ApiError.InvalidPromotion, from placeOrder verification or
     * from order creation. Every other error from those two calls goes to errorLiveData.
     */
    public final MutableLiveData<BaseError> invalidPromotionErrorLiveData = new MutableLiveData<>();
    /**
     * Typed as BaseError, it receives popupErrorPromotion when pre-verification reports a
     * promotion error.
     */
    public final MutableLiveData<BaseError> promotionOrderLiveData = new MutableLiveData<>();
    /**
     * Gets popupErrorBluecardPoints when pre-verification reports a points error, which may be
     * null.
     */
    public final MutableLiveData<BaseError> bluecardPointsErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<AvailableTime>> availableTimesLiveData = new MutableLiveData<>();
    public final MutableLiveData<OrderVerify> orderVerifyResultLiveData = new MutableLiveData<>();
    /**
     * Starts at 0.0. This class only ever posts 0.0 to it again, when pre-verification resets the
     * applied points.
     */
    public final MutableLiveData<Double> discountLiveData = new MutableLiveData<>(0.0);
    /**
     * Both flags start false and only change through updateAvailability. They keep their last
     * value while blueConnectInfo is null.
     */
    public final MutableLiveData<Boolean> blueCardAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> pointsAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<Pair<String, String>> storeMessageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> clearedLiveData = new MutableLiveData<>();
    // The screen's observers also reach these under their event names: the PIN request, the cart
    // list, the emptied cart and the verified order that opens the terms dialog.
    public final MutableLiveData<Pair<String, String>> pinCodeEvent = storeMessageLiveData;
    public final MutableLiveData<List<Product>> productList = productsLiveData;
    public final MutableLiveData<Unit> cartEmptyEvent = clearedLiveData;
    public final MutableLiveData<OrderVerify> termsEvent = orderVerifyResultLiveData;
    // This screen's own stream for request errors (the common error dialog). It hides the base
    // class's alias of errorEvent, which the screen observes separately (time row reset + error).
    public final MutableLiveData<BaseError> errorLiveData = new MutableLiveData<>();

    /**
     * Copied from the last pre-verification, or 0.0 when it returned no data. updateAvailability
     * uses these to compute the amount due.
     */
    public double subtotal;
    public double discount;
    public double deliveryFee;
    public double serviceFee;
    /**
     * Copied from OrderVerify.discountBluecard. It is not part of the total that
     * updateAvailability computes.
     */
    public double pointsEarned;

    /**
     * Points applied to the order. Every verify request sends it, and it is forced back to 0.0
     * when pre-verification flags a points error.
     */
    public double pointsUsed;

    /**
     * The first promotion from the last pre-verification without a promotion error, or null. While
     * it is non-null, a promotion error leaves promotionCode in place.
     */
    public Promotion promotion;
    /**
     * Read by verifyOrder. placeOrder takes its promotion code as a parameter instead of using
     * this field.
     */
    public String promotionCode;
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    public DeliveryAddressDao deliveryAddressDao;
    /**
     * Loyalty data from the last loadBlueConnectInfo success. Its ratioPoint is sent as
     * bluecardRatio, and while it is null updateAvailability posts nothing.
     */
    public BlueConnectInfo blueConnectInfo;
    /**
     * The request built by the last placeOrder call. submitBluecardPin writes the PIN into this
     * object and sends it, so placeOrder has to run first.
     */
    public OrderRequest orderRequest;

    /**
     * Takes each dependency from the application component's providers. The getters below throw if
     * any of those fields is null when read.
     */
    public CheckoutViewModel() {
        Context context = null;
        UserPrefs userPrefs = null;
        AppComponent applicationComponent = (AppComponent) MainApplication.getApplicationComponent();
        context = applicationComponent.context.get();
        baseApi = applicationComponent.apiClient.get();
        apiServiceManager = applicationComponent.apiRequestHandler.get();
        productDao = applicationComponent.productDao.get();
        selectedStoreDao = applicationComponent.selectedStoreDao.get();
        deliveryAddressDao = applicationComponent.deliveryAddressDao.get();
        userPrefs = applicationComponent.userPrefs.get();
    }

    // --- Points availability ---
    public final void updateAvailability() {
        if (blueConnectInfo != null) {
            double pointBalance = blueConnectInfo.pointBalance;
            double minRedeemPoint = blueConnectInfo.minRedeemPoint;
            double rangeRedeemPoint = blueConnectInfo.rangeRedeemPoint;
            double ratioPoint = blueConnectInfo.ratioPoint;
            // Amount due: subtotal less discount, plus the delivery and service fees.
            double total = (subtotal - discount) + deliveryFee + serviceFee;
            boolean canRedeem = pointBalance > minRedeemPoint && minRedeemPoint * ratioPoint < total;
            // Example: balance 500, minRedeemPoint 100, rangeRedeemPoint 50, ratioPoint 0.25,
            // total 220. canRedeem holds because 500 > 100 and 25 < 220. With 400 points used, 100
            // <= 207.5 and 100 > 50, so the result is true; with 460 used, 40 > 50 fails, so it is
            // false.
            boolean blueCardUsable = canRedeem
                    && pointsUsed * ratioPoint <= total - rangeRedeemPoint * ratioPoint
                    && pointBalance - pointsUsed > rangeRedeemPoint;
            blueCardAvailable.postValue(blueCardUsable);

            boolean hasPointsUsed;
            // Reports only whether any points are applied, not whether more could be redeemed.
            if (!(pointsUsed > 0.0)) {
                hasPointsUsed = false;
            } else {
                hasPointsUsed = true;
            }

            MutableLiveData<Boolean> mutableLiveData = pointsAvailable;
            mutableLiveData.postValue(hasPointsUsed);
        }
    }

    // --- Networking ---
    public final void loadAvailableTimes() {
        Integer storeId;
        // Holds one CartItem per stored product, in the order getAll returns them.
        ArrayList orderedProducts = new ArrayList();

        List products = getProductDao().getAll();
        if (products != null) {
            Iterator it = products.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                orderedProducts.add(new CartItem(product));
            }
        }
        // Only storeId and cartItems are set on this request; every other field keeps the
        // constructor's values.
        OrderRequest orderRequest = new OrderRequest(null, null, null, null, null, null,
                null, null, null, false, null, 0.0, 0.0, 0.0, null, null, 65535);
        // Here the store comes from getStore(), while the other methods use get(). With no stored
        // store, storeId is sent as null.
        Store store1 = getSelectedStoreDao().getStore();
        if (store1 == null) {
            storeId = null;
        } else {
            storeId = store1.storeId;
        }
        orderRequest.storeId = storeId;
        orderRequest.cartItems = orderedProducts;
        Call<ApiResponse<ArrayList<AvailableTime>>> call = getBaseApi().createAppService()
                .getAvailableTimes(orderRequest);
        // The retry callback runs loadAvailableTimes again, so the cart and store are read afresh
        // rather than this call being resent.
        getApiServiceManager().enqueueRequest(call,
                new RetryLoadAvailableTimes(),
                new AvailableTimesSuccess(),
                new AvailableTimesError());
    }

    /**
     * Same as loadAvailableTimes, under the name the screen calls.
     */
    public final void fetchAvailableTimes() {
        loadAvailableTimes();
    }

    final class RetryLoadAvailableTimes extends Lambda implements Function0 {
        RetryLoadAvailableTimes() {
            super(0);
        }

        @Override
        public Object invoke() {
            loadAvailableTimes();
            return Unit.INSTANCE;
        }
    }

    final class AvailableTimesSuccess extends Lambda implements Function1 {
        AvailableTimesSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            ArrayList arrayList;

            ApiResponse<ArrayList<AvailableTime>> res = (ApiResponse) obj;
            // A null response posts a null list, so observers must handle null.
            if (res == null) {
                arrayList = null;
            } else {
                arrayList = (ArrayList<AvailableTime>) ((ApiResponse) res).data;
            }
            availableTimesLiveData.postValue(arrayList);
            return Unit.INSTANCE;
        }
    }

    final class AvailableTimesError extends Lambda implements Function1 {
        AvailableTimesError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {

            BaseError baseError = (BaseError) obj;
            // Passes the error, even a null one, to errorLiveData unchanged.
            errorLiveData.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    public final void loadBlueConnectInfo() {
        SelectedStore selectedStore = getSelectedStoreDao().get();
        // The store id and bluecard number are null when there is no selected store or no current
        // user. HashMap keeps those null values in the body.
        Integer strId = selectedStore == null ? null : selectedStore.storeId;
        UserInfo user = UserSession.currentUser;
        String bluecardNo = user != null ? user.bluecardNo : null;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", strId);
        hashMap.put("bluecardNo", bluecardNo);
        Call<ApiResponse<BlueConnectInfo>> call = getBaseApi().createAppService().getBlueConnectInfo(hashMap);
        getApiServiceManager().enqueueRequest(call,
                new RetryLoadBlueConnectInfo(),
                new BlueConnectInfoSuccess(),
                new BlueConnectInfoError());
    }

    /**
     * Same as loadBlueConnectInfo, under the name the screen calls.
     */
    public final void fetchBluecardPoints() {
        loadBlueConnectInfo();
    }

    final class RetryLoadBlueConnectInfo extends Lambda implements Function0 {
        RetryLoadBlueConnectInfo() {
            super(0);
        }

        @Override
        public Object invoke() {
            loadBlueConnectInfo();
            return Unit.INSTANCE;
        }
    }

    final class BlueConnectInfoSuccess extends Lambda implements Function1 {
        BlueConnectInfoSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {

            ApiResponse<BlueConnectInfo> res = (ApiResponse) obj;
            // The field is assigned before updateAvailability, so the flags use the new data. A
            // null response clears it, and then the flags keep their old values.
            blueConnectInfo = res == null ? null : (BlueConnectInfo) ((ApiResponse) res).data;
            updateAvailability();
            blueConnectInfoLiveData.postValue(blueConnectInfo);
            return Unit.INSTANCE;
        }
    }

    final class BlueConnectInfoError extends Lambda implements Function1 {
        BlueConnectInfoError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            BaseError baseError = (BaseError) obj;
            errorLiveData.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    public final void submitBluecardPin(String pinCode) {
        OrderRequest pendingRequest = orderRequest;
        if (pendingRequest != null) {
            // The PIN stays on the saved request, so a retry or a later createOrder call sends it
            // again.
            pendingRequest.bluecardPinCode = pinCode;
        }
        // Sends whatever placeOrder last saved; if placeOrder never ran, orderRequest is still
        // null here.
        Call<ApiResponse<Order>> call = getBaseApi().createAppService().createOrder(orderRequest);
        getApiServiceManager().enqueueRequest(call,
                new RetrySubmitBluecardPin(pinCode),
                new SubmitBluecardPinSuccess(),
                new SubmitBluecardPinError());
    }

    final class RetrySubmitBluecardPin extends Lambda implements Function0 {
        private final String pinCode;

        RetrySubmitBluecardPin(String pinCode) {
            super(0);
            this.pinCode = pinCode;
        }

        @Override
        public Object invoke() {
            // A retry resends with the same PIN, written into the saved request again.
            submitBluecardPin(pinCode);
            return Unit.INSTANCE;
        }
    }

    final class SubmitBluecardPinSuccess extends Lambda implements Function1 {
        SubmitBluecardPinSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {

            ApiResponse response = (ApiResponse) obj;
            // The local cart, selected store and delivery address are cleared on every success,
            // before any order flag is looked at.
            getDeliveryAddressDao().clear();
            getSelectedStoreDao().clear();
            getProductDao().clear();
            Order order = response == null ? null : (Order) ((ApiResponse) response).data;
            boolean qrCodeFlag = order == null ? false : order.qrCodeFlag;
            boolean notQrCode = !qrCodeFlag;
            boolean payByBlueConnect = order == null ? false : order.payByBlueConnect;
            // Example: qrCodeFlag true goes to blueOrderLiveData even when payByBlueConnect is
            // true. qrCodeFlag false with payByBlueConnect true goes to blueDeliveryOrderLiveData.
            // A null order goes to orderLiveData.
            if (true == qrCodeFlag) {
                MutableLiveData<Order> mutableLiveData = blueOrderLiveData;
                mutableLiveData.postValue(order);
            } else if (notQrCode && true == payByBlueConnect) {
                MutableLiveData<Order> mutableLiveData = blueDeliveryOrderLiveData;
                mutableLiveData.postValue(order);
            } else {
                MutableLiveData<Order> mutableLiveData = orderLiveData;
                mutableLiveData.postValue(order);
            }
            return Unit.INSTANCE;
        }
    }

    final class SubmitBluecardPinError extends Lambda implements Function1 {
        SubmitBluecardPinError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            ApiError fromErrorCode;

            BaseError baseError = (BaseError) obj;
            if (baseError == null) {
                fromErrorCode = null;
            } else {
                fromErrorCode = baseError.toErrorCode();
            }
            // A null error has no code, so it falls through to errorLiveData.
            MutableLiveData<BaseError> mutableLiveData = ApiError.InvalidPromotion == fromErrorCode ? invalidPromotionErrorLiveData
                    : errorLiveData;
            mutableLiveData.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    public final void placeOrder(String arrivedTime, RequestPayment payment, String promotionCode, DeliveryAddress deliveryAddress) {
        // Throws at once if arrivedTime is null, before any DAO read.
        Intrinsics.checkNotNullParameter(arrivedTime, "arrivedTime");
        SelectedStore selectedStore = getSelectedStoreDao().get();
        Integer strId = selectedStore == null ? null : selectedStore.storeId;
        ArrayList orderedProducts = new ArrayList();
        List products = getProductDao().getAll();
        if (products != null) {
            Iterator<Product> it = products.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                orderedProducts.add(new CartItem(product));
            }
        }
        OrderRequest orderRequest = new OrderRequest(null, null, null, null, null, null,
                null, null, null, false, null, 0.0, 0.0, 0.0, null, null, 65535);
        orderRequest.storeId = strId;
        // A blank or whitespace-only arrival time leaves the request field unset.
        if (!StringsKt.isBlank(arrivedTime)) {
            orderRequest.arrivedTime = arrivedTime;
        }
        CreditCard creditCard;
        // A null payment leaves both the method and the card id null. The card id is set only when
        // the payment has a card.
        orderRequest.paymentMethodId = payment == null ? null : payment.paymentMethodId;

        Integer creditCardId = null;
        if (payment != null && (creditCard = payment.creditCard) != null) {
            creditCardId = creditCard.creditCardId;
        }

        orderRequest.creditCardId = creditCardId;
        orderRequest.cartItems = orderedProducts;
        orderRequest.promotionCode = promotionCode;
        // Points and ratio come from fields, not parameters, so their values at call time are what
        // gets verified.
        orderRequest.pointsUsed = pointsUsed;
        BlueConnectInfo blueConnectInfo = this.blueConnectInfo;
        orderRequest.bluecardRatio = blueConnectInfo == null ? null : Double.valueOf(blueConnectInfo.ratioPoint);
        // Delivery fields are set only when an address is given. They come from the store loaded
        // by loadNearestStore; before that succeeds, both fees are 0.0 and distance and duration
        // are null.
        if (deliveryAddress != null) {
            orderRequest.deliveryAddress = deliveryAddress;
            orderRequest.isDelivery = true;
            Store store = this.store;
            OrderRequest orderRequest2 = orderRequest;
            orderRequest2.deliveryFee = store == null ? 0.0 : store.shippingFee;
            orderRequest2.serviceFee = store != null ? store.shippingFeeCharge : 0.0;
            orderRequest2.distanceKm = (store == null || store.driving == null) ? null
                    : store.driving.distanceKM;
            orderRequest2.durationMinute = (store == null || store.driving == null) ? null
                    : store.driving.durationMinute;
        }
        // The request is saved before the call is queued, so submitBluecardPin can use it even
        // while verification is still pending.
        this.orderRequest = orderRequest;
        Call<ApiResponse<OrderVerify>> call = getBaseApi().createAppService().verifyOrder(orderRequest);
        getApiServiceManager().enqueueRequest(call,
                new RetryPlaceOrder(arrivedTime, payment, promotionCode, deliveryAddress),
                new PlaceOrderVerifySuccess(),
                new PlaceOrderError());
    }

    final class RetryPlaceOrder extends Lambda<Unit> implements Function0<Unit> {
        public final String arrivedTime;
        public final RequestPayment payment;
        public final String promotionCode;
        public final DeliveryAddress deliveryAddress;

        RetryPlaceOrder(String arrivedTime, RequestPayment payment, String promotionCode,
                DeliveryAddress deliveryAddress) {
            super(0);
            this.arrivedTime = arrivedTime;
            this.payment = payment;
            this.promotionCode = promotionCode;
            this.deliveryAddress = deliveryAddress;
        }

        @Override
        public Unit invoke() {
            // Rebuilds the request from the captured arguments and the current DAO and field
            // state, and replaces the saved orderRequest.
            CheckoutViewModel.this.placeOrder(arrivedTime, payment, promotionCode, deliveryAddress);
            return Unit.INSTANCE;
        }
    }

    final class PlaceOrderVerifySuccess extends Lambda implements Function1 {
        PlaceOrderVerifySuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            OrderVerify orderVerify;

            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse == null) {
                orderVerify = null;
            } else {
                orderVerify = (OrderVerify) ((ApiResponse) apiResponse).data;
            }
            // Posts to orderVerifyResultLiveData, which the screen also observes as termsEvent. A
            // null response posts null.
            orderVerifyResultLiveData.postValue(orderVerify);
            return Unit.INSTANCE;
        }
    }

    final class PlaceOrderError extends Lambda implements Function1 {
        PlaceOrderError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            ApiError fromErrorCode;

            BaseError baseError = (BaseError) obj;
            if (baseError == null) {
                fromErrorCode = null;
            } else {
                fromErrorCode = baseError.toErrorCode();
            }
            // Routes errors the same way as order creation: invalid-promotion errors go to their
            // own stream, everything else to errorLiveData.
            MutableLiveData<BaseError> mutableLiveData = ApiError.InvalidPromotion == fromErrorCode ? invalidPromotionErrorLiveData
                    : errorLiveData;
            mutableLiveData.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    public final void loadNearestStore(Double latitude, Double longitude) {
        SelectedStore selectedStore = getSelectedStoreDao().get();
        Integer strId = selectedStore == null ? null : selectedStore.storeId;

        HashMap<String, Object> hashMap = new HashMap<>();
        // The stored store id is sent along with the given coordinates, and any of them may be
        // null.
        hashMap.put("storeId", strId);
        hashMap.put("latitude", latitude);
        hashMap.put("longitude", longitude);
        Call<ApiResponse<Store>> call = getBaseApi().createAppService().getStoreDetail(hashMap);
        getApiServiceManager().enqueueRequest(call,
                new RetryLoadNearestStore(latitude, longitude),
                new NearestStoreSuccess(),
                new NearestStoreError());
    }

    final class RetryLoadNearestStore extends Lambda implements Function0 {
        private final Double latitude;
        private final Double longitude;

        RetryLoadNearestStore(Double latitude, Double longitude) {
            super(0);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public Object invoke() {
            loadNearestStore(latitude, longitude);
            return Unit.INSTANCE;
        }
    }

    final class NearestStoreSuccess extends Lambda implements Function1 {
        NearestStoreSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Store store;
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse == null) {
                store = null;
            } else {
                store = (Store) ((ApiResponse) apiResponse).data;
            }
            CheckoutViewModel checkoutViewModel = CheckoutViewModel.this;
            // The field is written before posting, so code that reacts to storeLiveData by calling
            // placeOrder or verifyOrder gets the new fees. A null response clears the field.
            checkoutViewModel.store = store;
            checkoutViewModel.storeLiveData.postValue(store);
            return Unit.INSTANCE;
        }
    }

    final class NearestStoreError extends Lambda implements Function1 {
        NearestStoreError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {

            BaseError baseError = (BaseError) obj;
            errorLiveData.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    /**
     * Pre-verification, unlike placeOrder, takes the address from the DAO and the promotion code
     * from its field. It sends no arrival time or payment, calls preverifyOrder, and does not save
     * the request.
     */
    public final void verifyOrder() {
        SelectedStore selectedStore = getSelectedStoreDao().get();
        Integer strId = selectedStore == null ? null : selectedStore.storeId;
        ArrayList orderedProducts = new ArrayList();
        DeliveryAddress address = getDeliveryAddressDao().get();
        List products = getProductDao().getAll();
        if (products != null) {
            Iterator<Product> it = products.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                orderedProducts.add(new CartItem(product));
            }
        }
        OrderRequest orderRequest = new OrderRequest(null, null, null, null, null, null,
                null, null, null, false, null, 0.0, 0.0, 0.0, null, null, 65535);
        orderRequest.storeId = strId;
        orderRequest.cartItems = orderedProducts;
        orderRequest.promotionCode = promotionCode;
        orderRequest.pointsUsed = pointsUsed;
        BlueConnectInfo blueConnectInfo2 = blueConnectInfo;
        orderRequest.bluecardRatio = blueConnectInfo2 == null ? null : Double.valueOf(blueConnectInfo2.ratioPoint);
        // Delivery fields follow the same rule as in placeOrder and depend on store having been
        // loaded.
        if (address != null) {
            orderRequest.deliveryAddress = address;
            orderRequest.isDelivery = true;
            Store store1 = store;
            OrderRequest orderRequest2 = orderRequest;
            orderRequest2.deliveryFee = store1 == null ? 0.0 : store1.shippingFee;
            orderRequest2.serviceFee = store1 != null ? store1.shippingFeeCharge : 0.0;
            orderRequest2.distanceKm = (store1 == null || store1.driving == null) ? null
                    : store1.driving.distanceKM;

            orderRequest2.durationMinute = (store1 == null || store1.driving == null) ? null
                    : store1.driving.durationMinute;
        }
        Call<ApiResponse<OrderVerify>> call = getBaseApi().createAppService().preverifyOrder(orderRequest);
        getApiServiceManager().enqueueRequest(call,
                new RetryVerifyOrder(),
                new VerifyOrderSuccess(),
                new VerifyOrderError());
    }

    final class RetryVerifyOrder extends Lambda implements Function0 {
        RetryVerifyOrder() {
            super(0);
        }

        @Override
        public Object invoke() {
            promotionCode = promotionCode;
            // Rebuilds the request from the current cart, address, promotionCode and pointsUsed.
            verifyOrder();
            return Unit.INSTANCE;
        }
    }

    final class VerifyOrderSuccess extends Lambda implements Function1 {
        VerifyOrderSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {

            OrderVerify orderVerify;
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse == null) {
                orderVerify = null;
            } else {
                orderVerify = (OrderVerify) ((ApiResponse) apiResponse).data;
            }
            // A null OrderVerify sets every total to 0.0.
            subtotal = orderVerify == null ? 0.0 : orderVerify.subTotal;
            discount = orderVerify == null ? 0.0 : orderVerify.discount;
            deliveryFee = orderVerify == null ? 0.0 : orderVerify.shippingFee;
            serviceFee = orderVerify == null ? 0.0 : orderVerify.shippingFeeCharge;
            pointsEarned = orderVerify == null ? 0.0 : orderVerify.discountBluecard;
            double resetPoints = 0.0;
            boolean hasPointsError = orderVerify == null ? false : orderVerify.isBluecardPointsError;
            if (hasPointsError) {
                // Points error → reset áp dụng về 0 nhưng KHÔNG xoá promotion
                pointsUsed = resetPoints;
                discountLiveData.postValue(resetPoints);
                // Recomputes the flags with zero points before the points error is posted. The
                // final updateAvailability call below then repeats this with the same values.
                updateAvailability();
                BaseError bluecardPointsError = orderVerify == null ? null
                        : orderVerify.popupErrorBluecardPoints;
                bluecardPointsErrorLiveData.postValue(bluecardPointsError);
            }
            boolean hasPromotionError = orderVerify == null ? false : orderVerify.isPromotionError;
            MutableLiveData mutableLiveData;
            Object popupError;
            Promotion firstPromotion;
            if (hasPromotionError) {
                // An accepted promotion keeps its code. Without one, the code is cleared, so the
                // next verifyOrder sends none.
                if (promotion == null) {
                    promotionCode = null;
                }
                popupError = orderVerify == null ? null : orderVerify.popupErrorPromotion;
                mutableLiveData = promotionOrderLiveData;
            } else {
                // With no promotion error, the first promotion replaces the stored one. An empty
                // or missing list sets it to null and drops an earlier promotion.
                firstPromotion = (orderVerify == null || orderVerify.promotions == null) ? null
                        : (Promotion) CollectionsKt.firstOrNull(orderVerify.promotions);
                popupError = firstPromotion;
                promotion = firstPromotion;
                mutableLiveData = promotionLiveData;
            }
            // Each success posts to exactly one of the two promotion streams: the error popup or
            // the promotion.
            mutableLiveData.postValue(popupError);
            MutableLiveData<OrderVerify> data = orderVerifyLiveData;
            data.postValue(orderVerify);
            // Runs after the totals above are stored, so the flags match this verification.
            updateAvailability();
            return Unit.INSTANCE;
        }
    }

    final class VerifyOrderError extends Lambda implements Function1 {
        VerifyOrderError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            BaseError baseError;
            baseError = (BaseError) obj;
            // Every pre-verification error goes to errorLiveData, with no check for an invalid
            // promotion.
            errorLiveData.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    /**
     * Each getter returns its field or throws Kotlin's UninitializedPropertyAccessException naming
     * the field. The return null after the throw is never reached.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler manager = apiServiceManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        return null;
    }

    public final ApiClient getBaseApi() {
        ApiClient api = baseApi;
        if (api != null) {
            return api;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        return null;
    }

    public final DeliveryAddressDao getDeliveryAddressDao() {
        DeliveryAddressDao addressDao = deliveryAddressDao;
        if (addressDao != null) {
            return addressDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deliveryAddressDao");
        return null;
    }

    public final ProductDao getProductDao() {
        ProductDao product = productDao;
        if (product != null) {
            return product;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productDao");
        return null;
    }

    /**
     * Đọc lại danh sách sản phẩm từ local DB.
     * Nếu cart vẫn còn item → verify lại và cập nhật danh sách. Nếu rỗng →
     * xoá address và bắn clearedLiveData.
     */
    public final void refreshCart() {
        List productList = getProductDao().getAll();
        boolean hasProducts = false;
        // The list size, or null when there is no list, goes through CurveUtil.unboxOrZero, and
        // only a result above zero counts as a non-empty cart.
        if (CurveUtil.unboxOrZero(productList == null ? null : Integer.valueOf(productList.size())) > 0) {
            hasProducts = true;
        }
        if (hasProducts) {
            // verifyOrder is only queued here; its results arrive later through their own streams,
            // after this list is posted.
            verifyOrder();
            productsLiveData.postValue(productList);
        } else {
            // An empty cart clears only the delivery address. The selected store is kept.
            getDeliveryAddressDao().clear();
            clearedLiveData.postValue(Unit.INSTANCE);
        }
    }

    public final SelectedStoreDao getSelectedStoreDao() {
        SelectedStoreDao storeDao = this.selectedStoreDao;
        if (storeDao != null) {
            return storeDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
        return null;
    }
}
