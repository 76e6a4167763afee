/*
 * Loads a store's details and its product categories from the app's API and publishes them through
 * storeLiveData and categoriesLiveData. Each public action builds a fresh Retrofit Call and hands
 * it to enqueueRequest with three callbacks: a retry that reruns the same action with the same
 * arguments, a success handler, and an error handler that posts the BaseError to the inherited
 * errorEvent. loadCategories records storeId. The success handlers of addToCart and loadProduct
 * reload categories for that remembered id, so loadCategories should run before either of them.
 */
package app.store;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.product.Category;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.product.ProductListByStore;
import com.or.cafe_amazon.model.store.Store;

import retrofit2.Call;
import cart.CartItem;
import di.AppComponent;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import preference.UserPrefs;
import response.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;

import java.util.HashMap;
import java.util.List;

public final class StoreViewModel extends BaseViewModel {

    /**
     * Set from AppComponent in the constructor. getBaseApi throws
     * UninitializedPropertyAccessException if this field is null.
     */
    public ApiClient baseApi;

    public ApiRequestHandler apiServiceManager;

    public UserPrefs preferenceUtil;

    public StoreViewModel() {
        super();
        // Takes its API client, request handler and preferences from the application-wide
        // AppComponent, so that component must exist before this view model is created.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        baseApi = appComponent.apiClientProvider.get();
        apiServiceManager = appComponent.apiServiceManagerProvider.get();
        preferenceUtil = appComponent.preferenceUtilProvider.get();
    }

    /**
     * Receives the Store from loadStore, or null when the response is null. postValue lets the
     * callback deliver it from a background thread.
     */
    public final MutableLiveData<Store> storeLiveData = new MutableLiveData<>();

    /**
     * Receives the categories from loadCategories, or null when the response or its data is
     * missing.
     */
    public final MutableLiveData<List<Category>> categoriesLiveData = new MutableLiveData<>();

    /**
     * Last store id passed to loadCategories. It is read when addToCart or loadProduct succeeds,
     * and it is null until loadCategories has run.
     */
    public Integer storeId;

    /**
     * Coordinates come from the delivery address when one is given; otherwise both are taken from
     * the saved preferences.
     */
    public final void loadStore(Integer storeId, DeliveryAddress deliveryAddress) {
        String latitude;
        String longitude;
        if (deliveryAddress == null) {
            latitude = null;
            longitude = null;
        } else {
            latitude = String.valueOf(deliveryAddress.latitude);
            longitude = String.valueOf(deliveryAddress.longitude);
        }
        // Without a delivery address, fall back to the saved location
        if (latitude == null || longitude == null) {
            UserPrefs preferences = this.preferenceUtil;
            // A null preferenceUtil fails with an UninitializedPropertyAccessException naming the
            // field, not a plain NullPointerException.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }

            latitude = preferences.getLatitude();
            preferences = this.preferenceUtil;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }

            longitude = preferences.getLongitude();
        }

        // Example: storeId 12 with no address and no saved location sends only storeId. With a
        // saved location, all three keys are sent.
        HashMap params = new HashMap();
        params.put("storeId", storeId);
        // Without a saved location the coordinates are left out: Retrofit refuses a null query value.
        if (latitude != null) params.put("latitude", latitude);
        if (longitude != null) params.put("longitude", longitude);
        Call call = this.getBaseApi().createAppService().getStoreDetail(params);
        // The retry rebuilds the request from scratch because a Retrofit Call can be executed only
        // once. It captures the original arguments, so a retry ignores any later changes.
        class RetryLoadStore extends Lambda implements Function0 {
            public final Integer storeId;
            public final DeliveryAddress deliveryAddress;

            @Override
            public Object invoke() {
                StoreViewModel.this.loadStore(this.storeId, this.deliveryAddress);
                return Unit.INSTANCE;
            }
            RetryLoadStore(Integer storeId, DeliveryAddress deliveryAddress) {
                super(0);
                this.storeId = storeId;
                this.deliveryAddress = deliveryAddress;
            }
        }
        class StoreLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                ApiResponse response = (ApiResponse) result;
                Store store;
                // A null response posts null, so observers must handle a missing store.
                if (response == null) {
                    store = null;
                } else {
                    store = (Store) response.data;
                }

                StoreViewModel.this.storeLiveData.postValue(store);
                return Unit.INSTANCE;
            }
            StoreLoaded() {
                super(1);
            }
        }
        class ReportError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                StoreViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }
            ReportError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryLoadStore(storeId, deliveryAddress),
                (Function1) (new StoreLoaded()), (Function1) (new ReportError()));
    }

    /**
     * Sends a CartItem built from the product through addProductFavorite. On success the category
     * list is reloaded; no local state is changed.
     */
    public final void addToCart(Product product) {
        Call call = this.getBaseApi().createAppService().addProductFavorite(new CartItem(product));
        class RetryAddToCart extends Lambda implements Function0 {
            public final Product product;

            @Override
            public Object invoke() {
                StoreViewModel.this.addToCart(this.product);
                return Unit.INSTANCE;
            }

            RetryAddToCart(Product product) {
                super(0);
                this.product = product;
            }
        }
        class ReloadCategoriesOnSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                // storeId here is the view-model field, read when the callback runs, not a value
                // captured at call time.
                StoreViewModel.this.loadCategories(storeId);
                return Unit.INSTANCE;
            }
            ReloadCategoriesOnSuccess() {
                super(1);
            }
        }
        class ReportError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                StoreViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }
            ReportError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryAddToCart(product),
                (Function1) (new ReloadCategoriesOnSuccess()), (Function1) (new ReportError()));
    }

    public final void loadCategories(Integer storeId) {
        // Stored before the request, so later addToCart and loadProduct successes reload this
        // store even if this request fails.
        this.storeId = storeId;
        HashMap params = new HashMap();
        params.put("storeId", storeId);
        Call call = this.getBaseApi().createAppService().getProductListByStore(params);
        class RetryLoadCategories extends Lambda implements Function0 {
            public final Integer storeId;

            @Override
            public Object invoke() {
                StoreViewModel.this.loadCategories(this.storeId);
                return Unit.INSTANCE;
            }

            RetryLoadCategories(Integer storeId) {
                super(0);
                this.storeId = storeId;
            }
        }
        class CategoriesLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                ApiResponse response = (ApiResponse) result;
                List<Category> categories;
                // Either a null response or null data posts null rather than an empty list.
                if (response == null) {
                    categories = null;
                } else {
                    ProductListByStore productList = (ProductListByStore) response.data;
                    if (productList == null) {
                        categories = null;
                    } else {
                        categories = productList.categories;
                    }
                }

                StoreViewModel.this.categoriesLiveData.postValue(categories);
                return Unit.INSTANCE;
            }
            CategoriesLoaded() {
                super(1);
            }
        }
        class ReportError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                StoreViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }
            ReportError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryLoadCategories(storeId),
                (Function1) (new CategoriesLoaded()), (Function1) (new ReportError()));
    }

    public final void loadProduct(Product product) {
        HashMap params = new HashMap();
        // A null product still sends the request, with a null productId value in the map.
        params.put("productId", product == null ? null : product.productId);
        Call call = this.getBaseApi().createAppService().getProductDetail(params);
        class RetryLoadProduct extends Lambda implements Function0 {
            public final Product product;

            @Override
            public Object invoke() {
                StoreViewModel.this.loadProduct(this.product);
                return Unit.INSTANCE;
            }
            RetryLoadProduct(Product product) {
                super(0);
                this.product = product;
            }
        }
        class ReloadCategoriesOnSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                // The product detail in the response is not read; success only refreshes
                // categories for the remembered storeId.
                StoreViewModel.this.loadCategories(storeId);
                return Unit.INSTANCE;
            }
            ReloadCategoriesOnSuccess() {
                super(1);
            }
        }
        class ReportError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                StoreViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }
            ReportError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryLoadProduct(product),
                (Function1) (new ReloadCategoriesOnSuccess()), (Function1) (new ReportError()));
    }

    /**
     * Returns the client supplied in the constructor. If the public field was later set to null,
     * this fails with UninitializedPropertyAccessException.
     */
    public final ApiClient getBaseApi() {
        ApiClient client = this.baseApi;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        } else {
            return client;
        }
    }

    /**
     * Same rule for the request handler: a null field fails with
     * UninitializedPropertyAccessException naming apiServiceManager.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler handler = this.apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        } else {
            return handler;
        }
    }
}
