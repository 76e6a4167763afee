/*
 * Backs the order detail screen: it loads an order's details, cancels orders, requests a payment
 * generation for an order, and turns a product list into saved cart rows. Each network call goes
 * through the request handler with three callbacks (a re-issue action, a success handler and an
 * error handler), and results reach the screen only through LiveData posts, with failures going to
 * the inherited errorEvent. saveCart works on the local DAOs and preferences in a fixed order and
 * posts cartSaved last, so observers hear of the cart only after all its DAO and preference calls
 * have returned.
 */
package app.order.detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiRequestHandler;

import app.permission.BaseViewModel;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.blue_connect.Generate;
import com.or.cafe_amazon.model.blue_connect.Inquiry;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderDetail;
import com.or.cafe_amazon.model.product.Extra;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import app.dao.DeliveryAddressDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;

import di.AppComponent;

import app.cafe.model.ProductCategory;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import network.ApiClient;

import preference.UserPrefs;

import response.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for the order detail screen.
 */
public final class OrderDetailViewModel extends BaseViewModel {

    /**
     * Posted by the fetch success handler with the response data, which is null when the response
     * is null.
     */
    public final MutableLiveData<OrderDetail> orderDetail = new MutableLiveData<>();

    /**
     * Receives Unit once saveCart has finished; the value itself carries no data.
     */
    public final MutableLiveData<Unit> cartSaved = new MutableLiveData<>();
    public final MutableLiveData<Unit> orderResult = new MutableLiveData<>();

    /**
     * Holds the data of the generate response from submitOrderDetail, or null.
     */
    public final MutableLiveData<Generate> generateResult = new MutableLiveData<>();
    public final MutableLiveData<Inquiry> inquiryResult = new MutableLiveData<>();

    /**
     * Filled by the constructor from the application component; the getters below throw if any of
     * these is still null.
     */
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    public DeliveryAddressDao deliveryAddressDao;
    public UserPrefs preferenceUtil;

    /**
     * Each dependency is fetched once from the component's provider and kept in a field for later
     * calls.
     */
    public OrderDetailViewModel() {

        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        ApiClient baseApi = component.baseApiProvider.get();
        this.baseApi = baseApi;
        ApiRequestHandler apiServiceManager = component.apiServiceManagerProvider.get();
        this.apiServiceManager = apiServiceManager;
        ProductDao productDao = component.productDaoProvider.get();
        this.productDao = productDao;
        SelectedStoreDao selectedStoreDao = component.selectedStoreDaoProvider.get();
        this.selectedStoreDao = selectedStoreDao;
        DeliveryAddressDao deliveryAddressDao = component.deliveryAddressDaoProvider.get();
        this.deliveryAddressDao = deliveryAddressDao;
        UserPrefs userPrefs = component.preferenceUtilProvider.get();
        this.preferenceUtil = userPrefs;
    }

    /**
     * A null detail, or one without store or order, still sends the request, with null storeId,
     * orderId or totalAmount values.
     */
    public final void submitOrderDetail(final OrderDetail detail) {
        Store store = detail == null ? null : detail.store;
        Order order = detail == null ? null : detail.order;
        Integer storeId = store == null ? null : store.storeId;
        Integer orderId = order == null ? null : order.orderId;
        Double total = order == null ? null : order.total;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", storeId);
        hashMap.put("orderId", orderId);
        hashMap.put("totalAmount", total);
        hashMap.put("osPlatform", "Android");
        retrofit2.Call call = getBaseApi().createAppService().generateBlueConnect(hashMap);
        // The handler gets a re-issue action for the same detail plus success and error handlers;
        // the result arrives through generateResult or errorEvent, not a return value.
        getApiServiceManager().enqueueRequest(call, new SubmitOrderDetailAction(detail), new GenerateSuccessHandler(), new SubmitOrderErrorHandler());
    }

    /**
     * Calls submitOrderDetail again with the captured detail when the request handler invokes it.
     */
    private final class SubmitOrderDetailAction extends Lambda<Unit> implements Function0<Unit> {
        public final OrderDetail detail;

        public SubmitOrderDetailAction(OrderDetail detail) {
            super(0);
            this.detail = detail;
        }

        @Override
        public Unit invoke() {
            submitOrderDetail(this.detail);
            return Unit.INSTANCE;
        }
    }

    private final class GenerateSuccessHandler extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
        public GenerateSuccessHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ApiResponse generateApiResponse) {
            // A null response posts null, so observers of generateResult must handle null.
            Generate body = generateApiResponse == null ? null : (Generate) generateApiResponse.data;
            generateResult.postValue(body);
            return Unit.INSTANCE;
        }
    }

    private final class SubmitOrderErrorHandler extends Lambda<Unit> implements Function1<BaseError, Unit> {
        public SubmitOrderErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(BaseError baseError) {
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    /**
     * preferenceUtil, selectedStoreDao, productDao and deliveryAddressDao must be set, or the
     * method throws at its first use of the missing one. The stored products are cleared before
     * any insert, so a null products list leaves an empty cart with only the selected store saved.
     */
    public final void saveCart(Context context, Store store, List<Product> products, DeliveryAddress deliveryAddress) {
        // 1. Save coordinates to preferences
        UserPrefs userPrefs = this.preferenceUtil;
        if (userPrefs != null) {
            // A null store or null coordinate saves null, replacing the previous value.
            userPrefs.setLatitude(store != null && store.latitude != null ? store.latitude.toString() : null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        UserPrefs userPrefs2 = this.preferenceUtil;
        if (userPrefs2 != null) {
            userPrefs2.setLongitude(store != null && store.longitude != null ? store.longitude.toString() : null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }

        // 2. Clear saved products and save the selected store
        getProductDao().clear();
        SelectedStoreDao selectedStoreDao = this.selectedStoreDao;
        if (selectedStoreDao != null) {
            // A SelectedStore is inserted even when store is null.
            selectedStoreDao.insert(new SelectedStore(store));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
            throw null;
        }

        // 3. Prepare and insert products
        if (products != null) {
            for (Product product : products) {
                String drinkTypeName = product.getDrinkTypeName(context);

                final Ref.ObjectRef extrasPart = new Ref.ObjectRef();
                extrasPart.element = "";
                if (product.hasExtra) {
                    List<Extra> extras = product.extras;
                    if (extras != null) {
                        for (Extra extra : extras) {
                            // Only extras with positive qty are listed, each as " / name xqty";
                            // e.g. an extra with qty 2 adds " / Shot x2".
                            if (extra.qty > 0) {
                                String element = (String) extrasPart.element;
                                extrasPart.element = element + " / " + extra.localizedName(context) + " x" + extra.qty;
                            }
                        }
                    }
                }

                final Ref.ObjectRef sugarPart = new Ref.ObjectRef();
                sugarPart.element = "";
                // When sweetness applies, this part is built from " / ", the localized sweet
                // label, a space, sweetnessPercent and a percent sign.
                if (product.hasSweetness) {
                    sugarPart.element = android.support.v4.media.d_2.a(" / ")
                            .append(context.getString(com.or.cafe_amazon.R.string.sweet)).append(' ')
                            .append(product.sweetnessPercent).append('%')
                            .toString();
                }

                // A shared holder that each append action extends in place; parts are added in the
                // order drink type, extras, sweetness, and a part equal to "" or "-" is skipped.
                final Ref.ObjectRef detailBuilder = new Ref.ObjectRef();
                detailBuilder.element = "";
                appendIfNotEmpty(drinkTypeName, new AppendDrinkTypeAction(detailBuilder, drinkTypeName));
                appendIfNotEmpty((String) extrasPart.element, new AppendExtrasAction(detailBuilder, extrasPart));
                appendIfNotEmpty((String) sugarPart.element, new AppendSweetnessAction(detailBuilder, sugarPart));

                // A type the lookup cannot match falls back to Unknown, so the switch below always
                // has a category.
                ProductCategory productCategory = (ProductCategory) ProductCategory.LOOKUP.find(product.type);
                if (productCategory == null) {
                    productCategory = ProductCategory.Unknown;
                }

                String summaryDetail;
                // Ordinals 0 and 2 combine the built options with product.detail; every other
                // category uses product.detail alone, or an empty string when it is null.
                switch (productCategory.ordinal()) {
                    case 0:
                    case 2: {
                        // A null or blank detail is left off, so no separator is added after the
                        // options.
                        if (product.detail == null || StringsKt.isBlank(product.detail)) {
                            summaryDetail = (String) detailBuilder.element;
                        } else {
                            summaryDetail = ((String) detailBuilder.element) + " / " + product.detail;
                        }
                        break;
                    }
                    default:
                        summaryDetail = product.detail != null ? product.detail : "";
                }
                // Every "/ " sequence is removed and outer whitespace trimmed, e.g. " / Shot x2"
                // with no drink type becomes "Shot x2".
                product.summaryDetail = StringsKt.trim(StringsKt.replace(summaryDetail, "/ ", "", false)).toString();
                // Each product is inserted after its summaryDetail is set, so stored rows carry
                // the computed summary.
                getProductDao().insert(product);
            }
        }

        // 4. Handle delivery address
        if ((deliveryAddress == null ? null : deliveryAddress.addressId) != null) {
            DeliveryAddressDao addressDao = this.deliveryAddressDao;
            if (addressDao != null) {
                addressDao.insert(deliveryAddress);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deliveryAddressDao");
                throw null;
            }
        } else {
            DeliveryAddressDao addressDao = this.deliveryAddressDao;
            if (addressDao != null) {
                addressDao.clear();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deliveryAddressDao");
                throw null;
            }
        }

        // 5. Notify observers
        cartSaved.postValue(Unit.INSTANCE);
    }

    /**
     * Runs the action unless the text is empty or "-".
     */
    public final void appendIfNotEmpty(String text, Function0<Unit> action) {
        // The check is exact equality, so null or whitespace-only text still runs the action.
        if (!Intrinsics.areEqual(text, "") && !Intrinsics.areEqual(text, "-")) {
            action.invoke();
        }
    }

    /**
     * Null arguments are sent as null map values; on success the order is fetched again, so
     * orderDetail is refreshed from the server.
     */
    public final void cancelOrder(final Integer orderId, final Integer reasonId, final String remark) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        hashMap.put("reasonId", reasonId);
        hashMap.put("remark", remark);
        retrofit2.Call call = getBaseApi().createAppService().cancelOrder(hashMap);
        getApiServiceManager().enqueueRequest(call, new CancelOrderRetryAction(orderId, reasonId, remark), new CancelOrderSuccessHandler(orderId), new CancelOrderErrorHandler());
    }

    private final class CancelOrderSuccessHandler extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
        public final Integer orderId;

        public CancelOrderSuccessHandler(Integer orderId) {
            super(1);
            this.orderId = orderId;
        }

        @Override
        public Unit invoke(ApiResponse apiResponse) {
            // The response body is ignored; only the captured orderId is used for the refresh.
            fetchOrderDetail(this.orderId);
            return Unit.INSTANCE;
        }
    }

    private final class CancelOrderErrorHandler extends Lambda<Unit> implements Function1<BaseError, Unit> {
        public CancelOrderErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(BaseError baseError) {
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends cancelOrder again with the same three arguments when the request handler invokes it.
     */
    private final class CancelOrderRetryAction extends Lambda<Unit> implements Function0<Unit> {
        public final Integer orderId;
        public final Integer reasonId;
        public final String remark;

        public CancelOrderRetryAction(Integer orderId, Integer reasonId, String remark) {
            super(0);
            this.orderId = orderId;
            this.reasonId = reasonId;
            this.remark = remark;
        }

        @Override
        public Unit invoke() {
            cancelOrder(this.orderId, this.reasonId, this.remark);
            return Unit.INSTANCE;
        }
    }

    /**
     * Results go to orderDetail on success and to errorEvent on failure; this is also the refresh
     * step after a successful cancel.
     */
    public final void fetchOrderDetail(final Integer orderId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        retrofit2.Call call = getBaseApi().createAppService().getOrderDetail(hashMap);
        getApiServiceManager().enqueueRequest(call, new FetchDetailRetryAction(orderId), new FetchDetailSuccessHandler(), new FetchDetailErrorHandler());
    }

    private final class FetchDetailSuccessHandler extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
        public FetchDetailSuccessHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ApiResponse apiResponse) {
            // A null response posts null to orderDetail.
            OrderDetail body = apiResponse == null ? null : (OrderDetail) apiResponse.data;
            orderDetail.postValue(body);
            return Unit.INSTANCE;
        }
    }

    private final class FetchDetailErrorHandler extends Lambda<Unit> implements Function1<BaseError, Unit> {
        public FetchDetailErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(BaseError baseError) {
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

    private final class FetchDetailRetryAction extends Lambda<Unit> implements Function0<Unit> {
        public final Integer orderId;

        public FetchDetailRetryAction(Integer orderId) {
            super(0);
            this.orderId = orderId;
        }

        @Override
        public Unit invoke() {
            fetchOrderDetail(this.orderId);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the handler, or throws UninitializedPropertyAccessException when the field is null,
     * so callers never receive null.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        return apiRequestHandler;
    }

    /**
     * Same guard as getApiServiceManager, applied to baseApi.
     */
    public final ApiClient getBaseApi() {
        ApiClient apiClient = this.baseApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        return apiClient;
    }

    /**
     * Same guard, applied to productDao; saveCart relies on it for clear and insert.
     */
    public final ProductDao getProductDao() {
        ProductDao productDao = this.productDao;
        if (productDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
        return productDao;
    }
}
