/*
 * Fills the provider fields of AppComponent from AppModule, StorageModule and NetworkModule.
 * Nothing is created while the constructor runs: each lambda or method reference is stored and
 * only runs when its provider's get() is first called. The database is built from the context
 * provider, and every DAO provider reads its DAO from that one database. Many fields are given the
 * same provider object, so every name bound to it hands out one shared instance.
 */
package xd;

import com.or.cafe_amazon.database.AppDatabase;

import dagger.internal.DoubleCheck;
import di.AppComponent;
import j7.StorageModule;
import javax.inject.Provider;
import yd.AppModule;
import yd.NetworkModule;

/**
 * Builds the graph from its three modules, written by hand in the shape Dagger generates. Every
 * provider is a DoubleCheck, so each dependency is made once, on its first get().
 */
public final class DaggerAppComponent extends AppComponent {

    public DaggerAppComponent(AppModule appModule, StorageModule storageModule, NetworkModule networkModule, Object unused) {
        // Assigned before the database provider because the database lambda calls
        // contextProvider.get().
        contextProvider = DoubleCheck.provider(appModule::provideContext);
        // Kept local rather than as a field; the DAO lambdas below capture it, so the first DAO
        // request is what builds the database.
        Provider<AppDatabase> databaseProvider = DoubleCheck.provider(() -> storageModule.provideDatabase(contextProvider.get()));

        apiClientProvider = DoubleCheck.provider(networkModule::provideApiClient);
        baseApiProvider = apiClientProvider;
        commonApiProvider = DoubleCheck.provider(networkModule::provideCommonApi);

        // One ApiRequestHandler provider, given to five fields here and to two more below, so each
        // of them returns the same handler.
        apiServiceManagerProvider = DoubleCheck.provider(networkModule::provideApiRequestHandler);
        apiRequestHandlerProvider = apiServiceManagerProvider;
        requestHandlerProvider = apiServiceManagerProvider;
        serviceManagerProvider = apiServiceManagerProvider;
        apiServiceRepositoryProvider = apiServiceManagerProvider;

        preferenceUtilProvider = DoubleCheck.provider(appModule::provideUserPrefs);
        userPrefsProvider = preferenceUtilProvider;
        preferenceHelperProvider = preferenceUtilProvider;

        tokenDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().tokenDao());
        productDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().productDao());
        selectedStoreDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().selectedStoreDao());
        // cartDaoProvider is the selected-store provider itself and returns the selectedStoreDao
        // object; in the same way orderItemDaoProvider returns providerInfoDao and
        // userRepositoryProvider returns the MapUtils object.
        cartDaoProvider = selectedStoreDaoProvider;
        providerInfoDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().providerInfoDao());
        orderItemDaoProvider = providerInfoDaoProvider;
        deliveryAddressDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().deliveryAddressDao());
        webPageCallbackDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().webPageCallbackDao());
        webPageCallbackObjectDaoProvider = webPageCallbackDaoProvider;
        repositoryProvider = webPageCallbackDaoProvider;

        mapUtilsProvider = DoubleCheck.provider(appModule::provideMapUtils);
        mapUtilProvider = mapUtilsProvider;
        userRepositoryProvider = mapUtilsProvider;
        addressLoaderProvider = DoubleCheck.provider(appModule::provideAddressLoader);

        // These fields get the same provider objects again, so callers still call get() and
        // receive the shared instance.
        baseApi = apiClientProvider;
        apiClient = apiClientProvider;
        apiServiceManager = apiServiceManagerProvider;
        apiRequestHandler = apiServiceManagerProvider;
        preferenceUtil = preferenceUtilProvider;
        userPrefs = preferenceUtilProvider;
        mapUtils = mapUtilsProvider;
        tokenDao = tokenDaoProvider;
        webPageCallbackObjectDao = webPageCallbackDaoProvider;
        context = contextProvider;
        productDao = productDaoProvider;
        selectedStoreDao = selectedStoreDaoProvider;
        deliveryAddressDao = deliveryAddressDaoProvider;
    }
}
