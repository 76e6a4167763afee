/*
 * Sends the product viewer's favourite requests through ApiRequestHandler and reports the outcomes
 * as live data. addFavorite posts to fetchSuccess, fetchProductInfo posts to infoSuccess, and both
 * post failures to the inherited errorEvent. The API client and the request handler are both taken
 * from the application component in the constructor.
 */
package app.zensarel;

import androidx.lifecycle.MutableLiveData;

import app.permission.BaseViewModel;
import app.network.ApiRequestHandler;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.product.Product;

import cart.CartItem;
import network.ApiClient;
import kotlin.Unit;
import di.AppComponent;

import java.util.HashMap;

public final class ZensaRelViewModel extends BaseViewModel {
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * Carries only the fact that the call succeeded; no part of the response body is passed on.
     */
    public final MutableLiveData<Unit> fetchSuccess = new MutableLiveData();

    public final MutableLiveData<Unit> infoSuccess = new MutableLiveData();

    public  ZensaRelViewModel() {

        AppComponent applicationComponent = (AppComponent)
                MainApplication.getApplicationComponent();

        baseApi = applicationComponent.baseApiProvider.get();
        apiServiceManager = applicationComponent.apiServiceManagerProvider.get();
    }

    /**
     * Wraps the product in a CartItem for the addProductFavorite call. The second callback
     * enqueues that same call again with the same product.
     */
    public final void addFavorite(final Product product) {
        CartItem item = new CartItem(product);
        ApiRequestHandler manager = apiServiceManager;
        ApiClient baseApi;
        baseApi = this.baseApi;


        manager.enqueueRequest(
                baseApi.createAppService().addProductFavorite(item),
                ()-> {
                    addFavorite(product);
                    return Unit.INSTANCE;
                } ,
                (apiResponse) ->{
                    fetchSuccess.postValue(Unit.INSTANCE);
                    return Unit.INSTANCE;
                },
                (baseError) -> {
                    errorEvent.postValue(baseError);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Sends a removeProductFavorite request keyed by productId; a null product puts a null
     * productId into the map. On success infoSuccess fires, which makes ZensaRelObserver finish
     * the activity.
     */
    public final void fetchProductInfo(final Product product) {
        HashMap<String, Object> map = new HashMap();
        map.put("productId", product == null ? null : product.productId);

        ApiRequestHandler manager = apiServiceManager;
        ApiClient baseApi;
        baseApi = this.baseApi;


        manager.enqueueRequest(
                baseApi.createAppService().removeProductFavorite(map),
                ()-> {
                    fetchProductInfo(product);
                    return Unit.INSTANCE;
                } ,
                (apiResponse) ->{
                    infoSuccess.postValue(Unit.INSTANCE);
                    return Unit.INSTANCE;
                },
                (baseError) -> {
                    errorEvent.postValue(baseError);
                    return Unit.INSTANCE;
                }
        );
    }

}
