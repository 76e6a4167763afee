/*
 * Sends profile edits and profile-image uploads through ApiRequestHandler and reports the results
 * through LiveData. updateSuccess fires after a successful edit, profileImageUrl receives the
 * uploaded image's URL, and failures go to the errorLiveData inherited from BaseViewModel. The
 * constructor takes both API clients and the request handler from the application component. Each
 * request also passes a retry lambda that runs the same method again with the same arguments, so a
 * retry builds a new call.
 */
package app.profile;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import app.upload.model.UploadImageProfile;
import response.ApiResponse;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.register.RequestCustomerInfo;
import network.ApiClient;
import network.ApiClient2;
import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import preference.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import di.AppComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.HashMap;

public final class ProfileViewModel extends BaseViewModel {

    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public final MutableLiveData<String> profileImageUrl = new MutableLiveData<>();
    /**
     * Unit carries no data: observers only learn that an edit succeeded. Results arrive through
     * postValue, so they can be set from a background thread.
     */
    public final MutableLiveData<Unit> updateSuccess = new MutableLiveData<>();

    public ApiClient2 commonApi;
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    public ProfileViewModel() {
        // Each provider is read once here. The fields are public and non-final, so other code can
        // replace them later.
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        commonApi = component.commonApiProvider.get();
        baseApi = component.baseApiProvider.get();
        apiServiceManager = component.apiServiceManagerProvider.get();
    }

    public final void updateCustomerInfo(RequestCustomerInfo requestCustomerInfo) {
        Intrinsics.checkNotNullParameter(requestCustomerInfo, "requestCustomerInfo");
        // All six fields go into the map even when they are null, because HashMap accepts null
        // values. Whether nulls reach the server depends on the request serializer.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("imageProfileUrl", requestCustomerInfo.imageProfileUrl);
        hashMap.put("firstName", requestCustomerInfo.firstName);
        hashMap.put("lastName", requestCustomerInfo.lastName);
        hashMap.put("email", requestCustomerInfo.email);
        hashMap.put("birthDate", requestCustomerInfo.birthDate);
        hashMap.put("gender", requestCustomerInfo.gender);
        ApiClient apiClient = this.baseApi;
        // Throws the same error as an uninitialized Kotlin lateinit property if baseApi has been
        // set to null since construction.
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        retrofit2.Call<ApiResponse<Unit>> call = apiClient.createAppService().editProfile(hashMap);
        ApiRequestHandler handler = this.apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        // Retrying calls the whole method again and builds a new map and Call, because a Retrofit
        // Call can only be executed once.
        Function0<Unit> retryAction = () -> {
            updateCustomerInfo(requestCustomerInfo);
            return Unit.INSTANCE;
        };
        Function1<ApiResponse<Unit>, Unit> successAction = response -> {
            updateSuccess.postValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        };
        Function1<BaseError, Unit> errorAction = baseError -> {
            // Failures from both requests go to the one errorLiveData, so observers cannot tell
            // which request failed.
            errorLiveData.postValue(baseError);
            return Unit.INSTANCE;
        };
        handler.enqueueRequest(call, retryAction, successAction, errorAction);
    }

    public final void uploadProfileImage(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        // The file is loaded with its rotation applied and saved to a cache file, and that cached
        // copy is what gets uploaded, not the file passed in.
        File saveBitmapToCache = preference.BitmapUtils.saveBitmapToCache(context, preference.BitmapUtils.loadRotatedBitmap(file));
        MediaType.Companion mediaTypeCompanion = MediaType.Companion;
        MediaType mediaType = MediaType.parse("image/*");
        RequestBody create = RequestBody.create(saveBitmapToCache, mediaType);
        // The form part is named "Image", and the file name uses epoch seconds. A clock value of
        // 1234567 ms gives "CoffeeApp_1234.jpg".
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("Image", "CoffeeApp_" + (System.currentTimeMillis() / 1000) + ".jpg", create);
        ApiClient2 apiClient = this.commonApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }
        retrofit2.Call<ApiResponse<UploadImageProfile>> call = apiClient.createService().uploadProfileImage(createFormData);
        ApiRequestHandler handler = this.apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        // A retry repeats the processing from the original file, so it writes a new cached copy
        // and gets a new file name.
        Function0<Unit> retryAction = () -> {
            uploadProfileImage(context, file);
            return Unit.INSTANCE;
        };
        Function1<ApiResponse<UploadImageProfile>, Unit> successAction = response -> {
            // If the response or its data is null, null is posted, so observers of profileImageUrl
            // must handle a null URL.
            String imageUrl = null;
            if (response != null) {
                UploadImageProfile data = response.data;
                if (data != null) {
                    imageUrl = data.imageUrl;
                }
            }
            profileImageUrl.postValue(imageUrl);
            return Unit.INSTANCE;
        };
        Function1<BaseError, Unit> errorAction = baseError -> {
            errorLiveData.postValue(baseError);
            return Unit.INSTANCE;
        };
        handler.enqueueRequest(call, retryAction, successAction, errorAction);
    }
}
