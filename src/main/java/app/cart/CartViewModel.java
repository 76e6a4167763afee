/*
 * Runs the cart screen's logic: it merges chosen products into the locally stored cart, builds a
 * product's summary text, computes a formatted total price, and sends add, edit and remove
 * favorite requests and a product-detail request through the request handler. Its dependencies
 * come from the application component when it is constructed. Results are not returned; they are
 * posted to MutableLiveData fields and the inherited errorEvent, so the screen observes them. Each
 * network call passes a failure callback that calls the same method again with the same arguments.
 */
package app.cart;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import network.ApiClient;
import app.cafe.model.ProductCategory;
import app.dao.DeliveryAddressDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import di.AppComponent;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import retrofit2.Call;
import cart.CartItem;
import response.ApiResponse;
import bluecard.register.PriceFormatter;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.product.Extra;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CartViewModel extends BaseViewModel {

    /**
     * The dependency fields are public and not final, so they can be reassigned after
     * construction; a null one makes its getter or inline check throw an uninitialized-property
     * exception.
     */
    public ApiRequestHandler apiServiceManager;

    public ApiClient baseApi;

    public ProductDao productDao;

    public SelectedStoreDao selectedStoreDao;

    public DeliveryAddressDao deliveryAddressDao;

    /**
     * The address that goes with a product waiting for the new-cart confirmation (the cart holds
     * another store's items). Set just before selectedProduct is posted.
     */
    public DeliveryAddress pendingDeliveryAddress;

    /**
     * Posted by toggleFavorite with the response's data, which is null when the response itself is
     * null.
     */
    public final MutableLiveData<Product> productDetail = new MutableLiveData<>();
    /**
     * Holds the formatted string from updateTotalPrice, not a number.
     */
    public final MutableLiveData<String> totalPrice = new MutableLiveData<>();
    /**
     * Posted once per addOrMergeProduct call, whether the product was merged or inserted.
     */
    public final MutableLiveData<Unit> cartUpdated = new MutableLiveData<>();
    public final MutableLiveData<Product> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<Unit> completedEvent = new MutableLiveData<>();
    /**
     * One success event per request kind, each carrying only Unit, so observers learn that the
     * request finished but get no response data.
     */
    public final MutableLiveData<Unit> addProductSuccess = new MutableLiveData<>();
    public final MutableLiveData<Unit> updateProductSuccess = new MutableLiveData<>();
    public final MutableLiveData<Unit> deleteProductSuccess = new MutableLiveData<>();

    public CartViewModel() {
        // Each dependency is taken from its provider on the application component; the cast
        // assumes the application component is an AppComponent.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.baseApiProvider.get();
        this.apiServiceManager = appComponent.apiServiceManagerProvider.get();
        this.productDao = appComponent.productDaoProvider.get();
        this.selectedStoreDao = appComponent.selectedStoreDaoProvider.get();
        this.deliveryAddressDao = appComponent.deliveryAddressDaoProvider.get();
    }

    /**
     * Makes the given store the selected store, then looks for a cart row with the same options; a
     * match gets its quantity raised and any other product is inserted as a new row. Example: the
     * cart holds a product with quantity 2 and the same product with the same options arrives with
     * quantity 1, so the row is updated to 3 and no row is added.
     */
    public final void addOrMergeProduct(Store store, Product product, DeliveryAddress deliveryAddress) {
        SelectedStoreDao selectedStoreDao = this.selectedStoreDao;
        if (selectedStoreDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
            throw null;
        }
        // The store is written before the lookup, so it replaces the selected store even when the
        // product is only merged.
        selectedStoreDao.insert(new SelectedStore(store));
        ProductDao productDao = this.getProductDao();
        Iterable<Product> products = productDao.getAll();

        // A cart item with the same options only gets its quantity raised
        if (products != null) {
            // Only the first matching row is updated; the method returns at once, so any later
            // duplicates stay unchanged.
            for (Product existingProduct : products) {
                // Extras are compared as lists, so the same extras in a different order count as a
                // different item and produce a new row.
                if (Intrinsics.areEqual(existingProduct.productId, product.productId) &&
                        Intrinsics.areEqual(existingProduct.sku, product.sku) &&
                        existingProduct.sweetnessLevel == product.sweetnessLevel &&
                        existingProduct.sweetnessPercent == product.sweetnessPercent &&
                        Intrinsics.areEqual(existingProduct.detail, product.detail) &&
                        Intrinsics.areEqual(existingProduct.extras, product.extras) &&
                        existingProduct.selectedUpSize == product.selectedUpSize) {

                    // In both paths a non-null address is saved before the product write, and
                    // cartUpdated is posted after it.
                    saveDeliveryAddress(deliveryAddress);
                    existingProduct.qty += product.qty;
                    this.getProductDao().updateQuantity(existingProduct.primaryKey, existingProduct.qty);
                    this.cartUpdated.postValue(Unit.INSTANCE);
                    return;
                }
            }
        }

        saveDeliveryAddress(deliveryAddress);
        this.getProductDao().insert(product);
        this.cartUpdated.postValue(Unit.INSTANCE);
    }

    /**
     * Only keeps the address in memory; saveDeliveryAddress is what writes an address to the
     * database.
     */
    public final void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.pendingDeliveryAddress = deliveryAddress;
    }

    /**
     * A null address is skipped silently; a non-null one is inserted, and a null DAO throws.
     */
    public final void saveDeliveryAddress(DeliveryAddress deliveryAddress) {
        if (deliveryAddress != null) {
            DeliveryAddressDao deliveryAddressDao = this.deliveryAddressDao;
            if (deliveryAddressDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deliveryAddressDao");
                throw null;
            }
            deliveryAddressDao.insert(deliveryAddress);
        }
    }

    /**
     * Builds product.summaryDetail from the drink type name, each extra with a positive quantity
     * and the sweetness percent, each part joined by " / ". The category then decides whether
     * detail is appended or used alone. Example: with an empty drink type, one extra "Shot" with
     * quantity 2 and sweetness 50, the text is " / Shot x2 / <sweet> 50%", and removing the first
     * "/ " and trimming leaves "Shot x2 / <sweet> 50%".
     */
    public final void updateProductDescription(Context context, Product product) {
        String drinkTypeName = product.getDrinkTypeName(context);
        // The parts are kept in Ref.ObjectRef holders so the anonymous Function0 blocks below can
        // change them; captured locals must be effectively final.
        Ref.ObjectRef extrasName = new Ref.ObjectRef();
        extrasName.element = "";
        if (product.hasExtra) {
            List<Extra> extraList = product.extras;
            if (extraList != null) {
                for (Extra extra : extraList) {
                    // Extras with a quantity of zero or less are left out of the text.
                    if (extra.qty > 0) {
                        extrasName.element = ((String)extrasName.element) + " / " + extra.localizedName(context) + " x" + extra.qty;
                    }
                }
            }
        }
        Ref.ObjectRef sweetness = new Ref.ObjectRef();
        sweetness.element = "";
        if (product.hasSweetness) {
            sweetness.element = " / " + context.getString(R.string.sweet) + ' ' + product.sweetnessPercent + '%';
        }
        Ref.ObjectRef description = new Ref.ObjectRef();
        description.element = "";

        // Parts are added in a fixed order: drink type, then extras, then sweetness; runIfNotEmpty
        // skips any part that is "" or "-".
        runIfNotEmpty((String)drinkTypeName, new Function0() {
            public Object invoke() {
                description.element = ((String)description.element) + (String)drinkTypeName;
                return Unit.INSTANCE;
            }
        });
        runIfNotEmpty((String)extrasName.element, new Function0() {
            public Object invoke() {
                description.element = ((String)description.element) + (String)extrasName.element;
                return Unit.INSTANCE;
            }
        });
        runIfNotEmpty((String)sweetness.element, new Function0() {
            public Object invoke() {
                description.element = ((String)description.element) + (String)sweetness.element;
                return Unit.INSTANCE;
            }
        });

        String categoryDescription;
        ProductCategory category = (ProductCategory) ProductCategory.LOOKUP.fromType(product.type);
        // A type the lookup does not know falls back to Unknown. Only ordinals 0 and 2 keep the
        // built description.
        switch ((category == null ? ProductCategory.Unknown : category).ordinal()) {
            case 0:
            case 2:
                if (product.detail != null && !kotlin.text.StringsKt.isBlank((CharSequence)product.detail)) {
                    categoryDescription = (String)description.element + " / " + product.detail;
                } else {
                    categoryDescription = (String)description.element;
                }
                break;
            default:
                // Every other category drops the built description and uses only detail, or ""
                // when detail is null.
                categoryDescription = product.detail != null ? product.detail : "";
        }

        // replaceFirst removes only the first "/ " anywhere in the text. That is the leading
        // separator when the drink type is empty, and trim then removes the spaces left at either
        // end.
        product.summaryDetail = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replaceFirst(categoryDescription, "/ ", "", false)).toString();
    }

    /**
     * Skips the action only for exactly "" or "-"; a null text is neither, so the action runs.
     */
    public final void runIfNotEmpty(String text, Function0<Unit> action) {
        if (!Intrinsics.areEqual(text, "") && !Intrinsics.areEqual(text, "-")) {
            action.invoke();
        }
    }

    /**
     * Posts the formatted price of the whole line. The base price is the up-size product's price
     * when up-size is selected, or 0 if there is none, and otherwise the product's own price.
     * Extras are priced per unit, so their sum is also multiplied by the quantity. Example: price
     * 60, quantity 2 and one extra at 10 with quantity 1 give 60*2 + 10*2 = 140. A null product
     * posts the formatted value of 0.
     */
    public final void updateTotalPrice(Product product) {
        double totalPriceValue = 0.0;
        if (product != null) {
            double basePrice = product.selectedUpSize
                    ? (product.upSizeProduct != null ? product.upSizeProduct.price : 0.0)
                    : product.price;

            double basePriceTotal = basePrice * (double) product.qty;

            double extrasPriceTotal = 0.0;
            if (product.extras != null) {
                for (Extra extra : product.extras) {
                    double extraPrice = extra.price * (double) extra.qty;
                    extrasPriceTotal += extraPrice;
                }
            }

            totalPriceValue = basePriceTotal + extrasPriceTotal * (double) product.qty;
        }
        this.totalPrice.postValue(PriceFormatter.formatPrice(totalPriceValue));
    }

    /**
     * When up-size is selected, the caller's product is changed so that its productId becomes the
     * up-size product's id, or null if there is no up-size product. It is then wrapped in a
     * CartItem and sent with addProductFavorite.
     */
    public final void addProduct(Product product) {
        boolean selectedUpSize = product != null && product.selectedUpSize;
        if (selectedUpSize) {

            Product upSizeProduct = product.upSizeProduct;
            product.productId = upSizeProduct != null ? upSizeProduct.productId : null;
        }

        // This is the same object, not a copy, so the CartItem sees the rewritten productId.
        Product productCopy = product;
        CartItem cartItem = new CartItem(productCopy);
        Call apiCall = this.getBaseApi().createAppService().addProductFavorite(cartItem);
        ApiRequestHandler apiRequestHandler = this.getApiServiceManager();

        // A retry runs the whole method again; the productId was already rewritten, so the same id
        // is sent again.
        Function0 onFailure = new Function0() {
            public final Object invoke() {
                addProduct(product);
                return Unit.INSTANCE;
            }
        };

        Function1 onSuccess = new Function1() {
            public final Object invoke(Object obj) {
                addProductSuccess.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        };

        // Server errors go to the inherited errorEvent as a BaseError.
        Function1 onError = new Function1() {
            public final Object invoke(Object obj) {
                errorEvent.postValue((BaseError) obj);
                return Unit.INSTANCE;
            }
        };
        apiRequestHandler.enqueueRequest(apiCall, onFailure, onSuccess, onError);
    }

    /**
     * Works like addProduct, including the productId rewrite on the caller's object, but sends
     * editProductFavorite and posts updateProductSuccess.
     */
    public final void updateProduct(Product product) {
        boolean selectedUpSize = product != null && product.selectedUpSize;
        if (selectedUpSize) {

            Product upSizeProduct = product.upSizeProduct;
            product.productId = upSizeProduct != null ? upSizeProduct.productId : null;
        }

        Product  productCopy = product;
        CartItem productUpdate = new CartItem(productCopy);
        Call apiCall = this.getBaseApi().createAppService().editProductFavorite(productUpdate);
        ApiRequestHandler apiRequestHandler = this.getApiServiceManager();

        Function0 onFailure = new Function0() {
            public final Object invoke() {
                updateProduct(product);
                return Unit.INSTANCE;
            }
        };

        Function1 onSuccess = new Function1() {
            public final Object invoke(Object obj) {
                updateProductSuccess.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        };

        Function1 onError = new Function1() {
            public final Object invoke(Object obj) {
                errorEvent.postValue((BaseError) obj);
                return Unit.INSTANCE;
            }
        };
        apiRequestHandler.enqueueRequest(apiCall, onFailure, onSuccess, onError);
    }

    /**
     * Unlike addProduct and updateProduct, the product is not changed. The id is only chosen from
     * the up-size product when up-size is selected, and it is sent as the single "productId" key,
     * which may be null.
     */
    public final void deleteProduct(Product product) {
        boolean selectedUpSize = product != null && product.selectedUpSize;
        Integer productId;

        if (selectedUpSize) {
            Product upSizeProduct = product != null ? product.upSizeProduct : null;
            productId = upSizeProduct != null ? upSizeProduct.productId : null;
        } else {
            productId = product != null ? product.productId : null;
        }

        HashMap requestBody = new HashMap();
        requestBody.put("productId", productId);

        Call apiCall = this.getBaseApi().createAppService().removeProductFavorite(requestBody);
        ApiRequestHandler apiRequestHandler = this.getApiServiceManager();

        Function0 onFailure = new Function0() {
            public final Object invoke() {
                deleteProduct(product);
                return Unit.INSTANCE;
            }
        };

        Function1 onSuccess = new Function1() {
            public final Object invoke(Object obj) {
                deleteProductSuccess.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        };

        Function1 onError = new Function1() {
            public final Object invoke(Object obj) {
                errorEvent.postValue((BaseError) obj);
                return Unit.INSTANCE;
            }
        };

        apiRequestHandler.enqueueRequest(apiCall, onFailure, onSuccess, onError);
    }

    /**
     * Copies the quantity, extras, sweetness, detail, favorite flag and summary onto the up-size
     * product so both sizes carry the same choices. Price, sku and id are not copied. Nothing
     * happens when hasUpSize is false or there is no up-size product.
     */
    public final void syncParentProduct(Product product) {
        if (product.hasUpSize) {
            Product parentProduct = product.upSizeProduct;
            if (parentProduct != null) {
                parentProduct.qty = product.qty;
                // Both products now point to the same extras list, so a change made through one
                // shows in the other.
                parentProduct.extras = product.extras;
                parentProduct.sweetnessLevel = product.sweetnessLevel;
                parentProduct.sweetnessPercent = product.sweetnessPercent;
                parentProduct.detail = product.detail;
                parentProduct.isFavorite = product.isFavorite;
                parentProduct.summaryDetail = product.summaryDetail;
            }
        }
    }

    /**
     * Sends the getProductDetail request, with storeId defaulting to 0 when null and the FavDetail
     * flag passed through. On success it posts the response's data as a Product to productDetail.
     */
    public final void toggleFavorite(Integer storeId, Integer productId, Boolean favDetail) {
        HashMap requestBody = new HashMap();
        requestBody.put("storeId", storeId != null ? storeId : 0);
        requestBody.put("productId", productId);
        requestBody.put("FavDetail", favDetail);

        Call apiCall = this.getBaseApi().createAppService().getProductDetail(requestBody);
        ApiRequestHandler apiRequestHandler = this.getApiServiceManager();

        Function0 onFailure = new Function0() {
            public final Object invoke() {
                toggleFavorite(storeId, productId, favDetail);
                return Unit.INSTANCE;
            }
        };

        Function1 onSuccess = new Function1() {
            public final Object invoke(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                Product productData = response != null ? (Product) response.data : null;
                productDetail.postValue(productData);
                return Unit.INSTANCE;
            }
        };

        Function1 onError = new Function1() {
            public final Object invoke(Object obj) {
                errorEvent.postValue((BaseError) obj);
                return Unit.INSTANCE;
            }
        };

        apiRequestHandler.enqueueRequest(apiCall, onFailure, onSuccess, onError);
    }

    /**
     * The getters throw an uninitialized-property exception instead of returning null, so callers
     * never have to check for null.
     */
    public final ApiClient getBaseApi() {
        ApiClient baseApi = this.baseApi;
        if (baseApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        return baseApi;
    }

    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler apiServiceManager = this.apiServiceManager;
        if (apiServiceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        return apiServiceManager;
    }

    public final ProductDao getProductDao() {
        ProductDao productDao = this.productDao;
        if (productDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
        return productDao;
    }
}
