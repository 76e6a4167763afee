/*
 * Holds the favourites list state and sends the favourite-related requests. Every request goes
 * through ApiRequestHandler.enqueueRequest with three callbacks: one that runs the same method
 * again, one for the response, and one that posts errors to errorEvent. Successful add and remove
 * requests both end in loadMenu, so the products LiveData is refreshed from the server after each
 * change.
 */
package app.menu;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.product.Product;

import retrofit2.Call;
import response.ApiResponse;
import cart.CartItem;
import di.AppComponent;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import network.ApiClient;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public final class MenuViewModel extends BaseViewModel {
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * Written only with postValue, so network callbacks may arrive on any thread while observers
     * receive the value on the main thread.
     */
    public final MutableLiveData<List<Product>> products = new MutableLiveData<>();

    public MenuViewModel() {
        // Dependencies come from the application component's providers at construction, so
        // MainApplication must already have built that component.
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.baseApi.get();
        this.apiServiceManager = component.apiServiceManager.get();
    }

    public final void setFavorite(Product product) {
        HashMap<String, Object> content = new HashMap<>();
        // A null product still sends a request, with productId set to null.
        content.put("productId", product == null ? null : product.productId);

        // Sends the remove-favourite request built from the content map.
        Call call = getBaseApi().createAppService().removeProductFavorite(content);
        getApiServiceManager().enqueueRequest(
                call,
                () -> {
                    // Runs setFavorite again with the same product, which builds a fresh Call; a
                    // Retrofit Call cannot be executed twice.
                    setFavorite(product);
                    return Unit.INSTANCE;
                },
                response -> {
                    loadMenu();
                    return Unit.INSTANCE;
                },
                error -> {
                    errorEvent.postValue((BaseError) error);
                    return Unit.INSTANCE;
                }
        );
    }

    public final void addToCart(Product product) {
        // The request body is a CartItem built from the product and sent to the add-favourite
        // endpoint.
        CartItem body = new CartItem(product);
        Call call = getBaseApi().createAppService().addProductFavorite(body);
        getApiServiceManager().enqueueRequest(
                call,
                () -> {
                    // Like the other methods, this callback rebuilds the call by running addToCart
                    // again with the same product.
                    addToCart(product);
                    return Unit.INSTANCE;
                },
                response -> {
                    loadMenu();
                    return Unit.INSTANCE;
                },
                error -> {
                    errorEvent.postValue((BaseError) error);
                    return Unit.INSTANCE;
                }
        );
    }

    public final void loadMenu() {
        Call call = getBaseApi().createAppService().getFavoriteProducts();
        getApiServiceManager().enqueueRequest(
                call,
                () -> {
                    loadMenu();
                    return Unit.INSTANCE;
                },
                response -> {
                    ApiResponse apiResponse = (ApiResponse) response;
                    // data is cast unchecked to a product list; a null response posts null to
                    // products.
                    List<Product> productList = apiResponse == null ? null : (List<Product>) apiResponse.data;
                    products.postValue(productList);
                    return Unit.INSTANCE;
                },
                error -> {
                    errorEvent.postValue((BaseError) error);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * The names the favourite list's listeners use: toggleFavorite removes the favourite,
     * openProduct adds it and refreshFavorites reloads the list.
     */
    public final void toggleFavorite(Product product) {
        setFavorite(product);
    }

    public final void openProduct(Product product) {
        addToCart(product);
    }

    public final void refreshFavorites() {
        loadMenu();
    }

    public final ApiRequestHandler getApiServiceManager() {
        return apiServiceManager;
    }

    public final ApiClient getBaseApi() {
        return baseApi;
    }
}
