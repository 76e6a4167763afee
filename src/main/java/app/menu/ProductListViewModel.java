/*
 * Holds the menu's network calls and the category data the list fragment shows. Three requests are
 * built from baseApi: removeProductFavorite, addProductFavorite and getProductList. Each is handed
 * to apiServiceManager.enqueueRequest with three callbacks: a retry that rebuilds the same
 * request, a success handler, and an error handler that posts to errorEvent. Both favourite calls
 * reload the product list on success, and that reload posts the categories to categoryLiveData,
 * which the fragment observes. Both services are taken from the application component in the
 * constructor.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;

import app.permission.BaseViewModel;

import cart.CartItem;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.product.Category;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.product.ProductListByStore;

import di.AppComponent;

import network.ApiClient;

import app.network.ApiRequestHandler;

import response.ApiResponse;

import java.util.HashMap;
import java.util.List;

public final class ProductListViewModel extends BaseViewModel {
    /**
     * Provides the app service whose methods create each retrofit call.
     */
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    /**
     * Categories from the last successful load, or null when the response or its data was null.
     * They are posted with postValue, so callbacks on any thread can write them and delivery
     * happens on the main thread.
     */
    public final MutableLiveData<List<Category>> categoryLiveData = new MutableLiveData<>();

    /**
     * Returns the handler, or throws UninitializedPropertyAccessException if the field is null;
     * getBaseApi below works the same way for baseApi.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler != null) {
            return apiRequestHandler;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        throw null;
    }

    public final ApiClient getBaseApi() {
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            return apiClient;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        throw null;
    }
    /**
     * Removes the product from the favourites (Product/RemoveFavorite) after the list's removal
     * dialog is confirmed, then reloads the list.
     */
    public final void fetchProductDetail(Product product) {
        HashMap params = new HashMap();
        // A null product still sends a request, with a null productId in the map.
        params.put("productId", product == null ? null : product.productId);
        retrofit2.Call call = getBaseApi().createAppService().removeProductFavorite(params);
        // The retry callback keeps the product and calls this method again, so each retry builds a
        // new retrofit Call; a Call can only be executed once.
        getApiServiceManager().enqueueRequest(call,new ProductDetailRetry(product),new ProductDetailSuccess(),new ProductDetailError());
    }

    final class ProductDetailRetry extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Product product;
        ProductDetailRetry(Product product) {
            super(0);
            this.product = product;
        }
        @Override
        public Object invoke() {
            ProductListViewModel.this.fetchProductDetail(product);
            return kotlin.Unit.INSTANCE;
        }
    }

    final class ProductDetailSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ProductDetailSuccess() {
            super(1);
        }
        @Override
        public Object invoke(Object response) {
            ApiResponse response2 = (ApiResponse)response;
            // The response body is not read; the product list is simply reloaded.
            ProductListViewModel.this.fetchProductList();
            return kotlin.Unit.INSTANCE;
        }
    }

    final class ProductDetailError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ProductDetailError() {
            super(1);
        }
        @Override
        public Object invoke(Object err) {
            BaseError err2 = (BaseError)err;
            ProductListViewModel.this.errorEvent.postValue(err2);
            return kotlin.Unit.INSTANCE;
        }
    }
    public final void submitProduct(Product product) {
        // The product is wrapped in a CartItem, which becomes the request body for
        // addProductFavorite.
        CartItem params = new CartItem(product);
        retrofit2.Call call = getBaseApi().createAppService().addProductFavorite(params);
        getApiServiceManager().enqueueRequest(call, new SubmitProductRetry(product), new SubmitProductSuccess(), new SubmitProductError());
    }

    final class SubmitProductRetry extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Product product;
        SubmitProductRetry(Product product) {
            super(0);
            this.product = product;
        }
        @Override
        public Object invoke() {
            ProductListViewModel.this.submitProduct(product);
            return kotlin.Unit.INSTANCE;
        }
    }

    final class SubmitProductSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        SubmitProductSuccess() {
            super(1);
        }
        @Override
        public Object invoke(Object response) {
            ApiResponse response2 = (ApiResponse)response;
            ProductListViewModel.this.fetchProductList();
            return kotlin.Unit.INSTANCE;
        }
    }

    final class SubmitProductError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        SubmitProductError() {
            super(1);
        }
        @Override
        public Object invoke(Object err) {
            BaseError err2 = (BaseError)err;
            ProductListViewModel.this.errorEvent.postValue(err2);
            return kotlin.Unit.INSTANCE;
        }
    }
    /**
     * The name the list fragment's reload listener uses for fetchProductList.
     */
    public final void loadMenu() {
        fetchProductList();
    }

    public final void fetchProductList() {
        // A new Call is built on every invocation, so repeated reloads and retries never reuse a
        // spent one.
        retrofit2.Call call = getBaseApi().createAppService().getProductList();
        getApiServiceManager().enqueueRequest(call,new ProductListRetry(),new ProductListSuccess(),new ProductListError());
    }

    final class ProductListRetry extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ProductListRetry() {
            super(0);
        }
        @Override
        public Object invoke() {
            ProductListViewModel.this.fetchProductList();
            return kotlin.Unit.INSTANCE;
        }
    }

    final class ProductListSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ProductListSuccess() {
            super(1);
        }
        @Override
        public Object invoke(Object response) {
            ApiResponse response2 = (ApiResponse)response;
            ProductListByStore productListByStore;
            List categories;
            // Unwraps data as ProductListByStore and takes its categories. A null response or null
            // data posts null, which the category observer treats as a count of 0.
            if (response2 != null) {
                productListByStore = (ProductListByStore)response2.data;
            } else {
                productListByStore = null;
            }
            if (productListByStore != null) {
                categories = productListByStore.categories;
            } else {
                categories = null;
            }
            ProductListViewModel.this.categoryLiveData.postValue(categories);
            return kotlin.Unit.INSTANCE;
        }
    }

    final class ProductListError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        ProductListError() {
            super(1);
        }
        @Override
        public Object invoke(Object err) {
            BaseError err2 = (BaseError)err;
            // The fragment's error observer shows an error dialog and ends the loading state.
            ProductListViewModel.this.errorEvent.postValue(err2);
            return kotlin.Unit.INSTANCE;
        }
    }

    public ProductListViewModel() {
        super();
        // Each provider is asked once, when the view model is created, so every request of this
        // instance uses the same two objects.
        final AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.apiClient.get();
        this.apiServiceManager = component.apiRequestHandler.get();
    }
}
