/*
 * Accumulates up to four pin digits and publishes each change. pinCodeData carries the current pin
 * for the dot display, and pinCompleteData fires when the fourth digit arrives.
 */
package app.pincode;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;

import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import di.AppComponent;
import network.ApiClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the pin being entered, at most four digits.
 */
public final class PinCodeViewModel extends BaseViewModel {
    public final MutableLiveData<String> pinCodeData;
    public final MutableLiveData<String> pinCompleteData;
    public String pinCode = "";

    public PinCodeViewModel() {
        this.pinCodeData = new MutableLiveData<>();
        this.pinCompleteData = new MutableLiveData<>();
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        ApiClient mtApiClient = appComponent.apiClientProvider.get();
        ApiRequestHandler mtApiRequestHandler = appComponent.apiRequestHandlerProvider.get();
    }

    public final void appendDigit(String str) {
        // Digits past the fourth are dropped, yet pinCodeData is still reposted. Example: "123"
        // plus "4" posts "1234" to both streams, and a fifth tap only reposts "1234".
        if (this.pinCode.length() < 4) {
            String stringPlus = Intrinsics.stringPlus(this.pinCode, str);
            this.pinCode = stringPlus;
            if (stringPlus.length() == 4) {
                this.pinCompleteData.postValue(this.pinCode);
            }
        }
        this.pinCodeData.postValue(this.pinCode);
    }
}
