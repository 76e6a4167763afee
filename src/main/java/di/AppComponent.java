/*
 * Holds the app's dependency providers as public fields, grouped by type: context, the two API
 * clients, the request handler, user preferences, the Room DAOs, and the map and address helpers.
 * Every field is null until the graph fills it, so a caller must not read a provider before then.
 * Each dependency is then fetched by calling get() on its provider.
 */
package di;

import android.content.Context;

import javax.inject.Provider;

import app.dao.DeliveryAddressDao;
import app.dao.OrderItemDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import app.dao.WebPageCallbackDao;
import app.network.ApiRequestHandler;
import network.ApiClient;
import network.ApiClient2;
import preference.AddressLoader;
import preference.MapUtils;
import preference.UserPrefs;

/**
 * The application's dependency graph, as its callers read it: one provider per dependency, each a
 * single instance made on first use. Several callers know the same provider under other names;
 * those fields hold the very same provider. xd.DaggerAppComponent fills them.
 */
public abstract class AppComponent {
    public Provider<Context> contextProvider;

    /**
     * There are two names for the ApiClient provider. commonApiProvider is the only field of type
     * ApiClient2.
     */
    public Provider<ApiClient> apiClientProvider;
    public Provider<ApiClient> baseApiProvider;
    public Provider<ApiClient2> commonApiProvider;

    /**
     * These five fields are names for one ApiRequestHandler provider. Reassigning one of them
     * alone would send its callers to a different instance from the rest.
     */
    public Provider<ApiRequestHandler> apiServiceManagerProvider;
    public Provider<ApiRequestHandler> apiRequestHandlerProvider;
    public Provider<ApiRequestHandler> requestHandlerProvider;
    public Provider<ApiRequestHandler> serviceManagerProvider;
    public Provider<ApiRequestHandler> apiServiceRepositoryProvider;

    public Provider<UserPrefs> preferenceUtilProvider;
    public Provider<UserPrefs> userPrefsProvider;
    public Provider<UserPrefs> preferenceHelperProvider;

    public Provider<TokenDao> tokenDaoProvider;
    public Provider<ProductDao> productDaoProvider;
    public Provider<SelectedStoreDao> selectedStoreDaoProvider;
    /**
     * cartDaoProvider is typed SelectedStoreDao, the same type as selectedStoreDaoProvider.
     */
    public Provider<SelectedStoreDao> cartDaoProvider;
    /**
     * providerInfoDaoProvider is typed OrderItemDao, like orderItemDaoProvider.
     */
    public Provider<OrderItemDao> providerInfoDaoProvider;
    public Provider<OrderItemDao> orderItemDaoProvider;
    public Provider<DeliveryAddressDao> deliveryAddressDaoProvider;
    public Provider<WebPageCallbackDao> webPageCallbackDaoProvider;
    public Provider<WebPageCallbackDao> webPageCallbackObjectDaoProvider;
    /**
     * repositoryProvider is typed WebPageCallbackDao.
     */
    public Provider<WebPageCallbackDao> repositoryProvider;

    public Provider<MapUtils> mapUtilsProvider;
    public Provider<MapUtils> mapUtilProvider;
    /**
     * userRepositoryProvider is typed MapUtils. addressLoaderProvider is the only AddressLoader
     * field.
     */
    public Provider<MapUtils> userRepositoryProvider;
    public Provider<AddressLoader> addressLoaderProvider;

    // A few callers read the same providers without the "Provider" suffix.
    public Provider<ApiClient> baseApi;
    public Provider<ApiClient> apiClient;
    public Provider<ApiRequestHandler> apiServiceManager;
    public Provider<ApiRequestHandler> apiRequestHandler;
    public Provider<UserPrefs> preferenceUtil;
    public Provider<UserPrefs> userPrefs;
    public Provider<MapUtils> mapUtils;
    public Provider<TokenDao> tokenDao;
    public Provider<WebPageCallbackDao> webPageCallbackObjectDao;
    /**
     * Each field in this block has a suffixed counterpart of the same type. Both names yield the
     * same provider only after both are filled.
     */
    public Provider<Context> context;
    public Provider<ProductDao> productDao;
    public Provider<SelectedStoreDao> selectedStoreDao;
    public Provider<DeliveryAddressDao> deliveryAddressDao;
}
