/*
 * Fetches payment methods and deletes credit cards through the app's API client, publishing the
 * outcomes as live data that the fragment observes. loadPaymentMethods posts the positions of the
 * credit-card, QR-code and BlueConnect entries before it posts the list itself. deleteCreditCard
 * posts a signal on success, and the fragment answers it with a reload. Failures from either
 * request go to errorEvent from the base view model.
 */
package app.payment;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import app.permission.BaseViewModel;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.payment.PaymentMethod;

import di.AppComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import network.ApiClient;

import app.network.ApiRequestHandler;

import response.ApiResponse;

import app.cafe.model.AuthPurpose;
import app.cafe.model.PaymentMethod2;
import app.cafe.model.QuickPayMethod;

public final class PaymentMethodViewModel extends BaseViewModel {

    /**
     * List from the last successful load. It is posted as null when the response or its data is
     * null.
     */
    public final MutableLiveData<List<PaymentMethod>> paymentMethods = new MutableLiveData<>();

    /**
     * Posted on each successful delete; the fragment's type 4 observer reloads on it.
     */
    public final MutableLiveData<Unit> creditCardUpdated = new MutableLiveData<>();

    /**
     * Position of the matching entry in the last list. This and the two fields below are posted
     * only when their type occurs in that list.
     */
    public final MutableLiveData<Integer> creditCardMethods = new MutableLiveData<>();

    public final MutableLiveData<Integer> qrCodeMethods = new MutableLiveData<>();

    public final MutableLiveData<Integer> blueConnectMethods = new MutableLiveData<>();

    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * The API client and request handler come from the application's component when the view model
     * is created.
     */
    public PaymentMethodViewModel() {
        final AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.requestHandlerProvider.get();
    }

    /**
     * Sends the card id in the request body map under the key creditCardId.
     */
    public final void deleteCreditCard(Integer num) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("creditCardId", num);
        ApiClient apiClient = this.baseApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        Call deleteCreditCard = apiClient.createAppService().removeCreditCard(hashMap);
        ApiRequestHandler apiServiceManager = this.apiServiceManager;
        if (apiServiceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        apiServiceManager.enqueueRequest(deleteCreditCard,
                () -> {
                    deleteCreditCard(num);
                    return Unit.INSTANCE;
                },
                obj -> {
                    // The response body is not read; any success triggers creditCardUpdated.
                    ApiResponse response = (ApiResponse) obj;
                    creditCardUpdated.postValue(Unit.INSTANCE);
                    return Unit.INSTANCE;
                },
                obj -> {
                    BaseError error = (BaseError) obj;
                    errorEvent.postValue(error);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Adds the credit-card type filter only when the page type is PaymentManagement. A null or any
     * other page type sends an empty map, with no type filter.
     */
    public final void loadPaymentMethods(Integer num) {
        HashMap<String, Object> hashMap = new HashMap<>();
        int value = AuthPurpose.PaymentManagement.getValue();
        if (num != null) {
            if (value == num.intValue()) {
                hashMap.put("paymentType[0]", QuickPayMethod.CreditCard.getValue());
            }
        }

        ApiClient apiClient = this.baseApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        Call paymentMethodsCall = apiClient.createAppService().getPaymentMethods(hashMap);
        ApiRequestHandler apiServiceManager = this.apiServiceManager;
        if (apiServiceManager != null) {
            apiServiceManager.enqueueRequest(paymentMethodsCall, () -> {
                        loadPaymentMethods(num);
                        return Unit.INSTANCE;
                    },
                    obj -> {
                        List arrayList = null;
                        int resultType = -1;
                        int index = 0;
                        ApiResponse response = (ApiResponse) obj;

                        if (response != null) {
                            arrayList = (List) response.data;
                        }
                        // Publish the list position of each payment method type.
                        if (arrayList != null) {
                            Iterator iterator = arrayList.iterator();
                            while (iterator.hasNext()) {
                                // methodIndex is the next position. index can only be negative
                                // after the int wraps past its maximum, and the helper throws in
                                // that case.
                                int methodIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                PaymentMethod method = (PaymentMethod) iterator.next();
                                // Unknown type strings give -1, and known types other than the
                                // three listed give 0; neither posts a position. For example, a
                                // list of [QRCode, CreditCard] posts qrCodeMethods 0, then
                                // creditCardMethods 1. If a type appears twice, the fragment ends
                                // up with its last position.
                                PaymentMethod2 match = (PaymentMethod2) PaymentMethod2.LOOKUP.find(method.paymentMethodType);
                                if (match == null) {
                                    resultType = -1;
                                } else {
                                    switch (match) {
                                        case CreditCard:
                                            resultType = 1;
                                            break;
                                        case QRCode:
                                            resultType = 2;
                                            break;
                                        case BlueConnect:
                                            resultType = 3;
                                            break;
                                        default:
                                            resultType = 0;
                                            break;
                                    }
                                }

                                MutableLiveData<Integer> indexLiveData = null;
                                if (resultType != 1) {
                                    if (resultType != 2) {
                                        if (resultType == 3) {
                                            indexLiveData = blueConnectMethods;
                                            indexLiveData.postValue(index);
                                        }
                                    } else {
                                        indexLiveData = qrCodeMethods;
                                        indexLiveData.postValue(index);
                                    }
                                } else {
                                    indexLiveData = creditCardMethods;
                                    indexLiveData.postValue(index);
                                }
                                index = methodIndex;
                            }
                        }
                        // Posted after the positions, even when the list is null.
                        paymentMethods.postValue(arrayList);
                        return Unit.INSTANCE;
                    },
                    obj -> {
                        // Errors go to the fragment's default observer, which shows them and ends
                        // the loading state.
                        BaseError error = (BaseError) obj;
                        errorEvent.postValue(error);
                        return Unit.INSTANCE;
                    });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
    }
}
