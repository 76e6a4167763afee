/*
 * Holds the register screen's network calls and the LiveData they post to. The constructor fills
 * the API client, request handler and DAO fields from the application's component. Each call
 * method checks the client and handler fields, builds a retrofit Call and hands it to
 * enqueueRequest with three callbacks: a retry that repeats the same method with the same
 * arguments, a success handler and an error handler. Results are sent with postValue, which may be
 * called from any thread; observers receive them on the main thread.
 */
package app.register;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.dao.TokenDao;
import app.dao.WebPageCallbackDao;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import app.upload.model.UploadImageProfile;

import kotlin.Unit;

import retrofit2.Call;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.register.RequestRegister;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import network.ApiClient2;

import preference.BitmapUtils;
import preference.UserPrefs;

import response.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the register precheck and profile image upload calls. Results go out through registerResultLive and
 * imageUrlLive on success, and through the inherited errorEvent on any failure.
 */
public final class RegisterViewModel extends BaseViewModel {
    /**
     * These fields are public and not final; the uninitialized-property checks below throw if one
     * is null when a call starts.
     */
    public ApiClient2 commonApi;
    public ApiRequestHandler apiServiceManager;
    public TokenDao fileRepository;
    public WebPageCallbackDao webPageCallbackDao;
    public final MutableLiveData<WebPageCallbackObject> webPageCallbackLive = new MutableLiveData<>();
    public final MutableLiveData<Class<? extends AppCompatActivity>> destinationLive = new MutableLiveData<>();
    public final MutableLiveData<String> imageUrlLive = new MutableLiveData<>();
    public final MutableLiveData<Unit> registerResultLive = new MutableLiveData<>();

    public RegisterViewModel() {
        // The cast assumes the application component is an AppComponent; each provider's get()
        // supplies one field.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        commonApi = appComponent.commonApiProvider.get();
        apiServiceManager = appComponent.apiServiceManagerProvider.get();
        fileRepository = appComponent.tokenDaoProvider.get();
        UserPrefs userPrefs = appComponent.userPrefsProvider.get();
        webPageCallbackDao = appComponent.webPageCallbackDaoProvider.get();
    }

    /** Getters under the names the register-info screen reads. */
    public final MutableLiveData<String> getImageUrlLive() {
        return this.imageUrlLive;
    }

    public final MutableLiveData<Unit> getRegisterResultLive() {
        return this.registerResultLive;
    }

    public final MutableLiveData<Class<? extends AppCompatActivity>> getDestinationLive() {
        return this.destinationLive;
    }

    /**
     * errorEvent is inherited from BaseViewModel; both call methods post their failures to it.
     */
    public final MutableLiveData<BaseError> getErrorEvent() {
        return this.errorEvent;
    }

    public final MutableLiveData<WebPageCallbackObject> getWebPageCallbackLive() {
        return this.webPageCallbackLive;
    }

    public final WebPageCallbackDao getWebPageCallbackObjectDao() {
        return this.webPageCallbackDao;
    }

    /** The name the register button calls for registerCustomer. */
    public final void register(RequestRegister requestRegister) {
        this.registerCustomer(requestRegister);
    }

    /**
     * Checks the details with the server (RegisterPrecheck) before the password step;
     * SetupPasswordActivity sends the same request with the password to Register.
     */
    public final void registerCustomer(RequestRegister requestRegister) {
        // The field is read into a local once, so the null check and the use see the same value.
        ApiClient2 apiClient = commonApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }
        // The Call is built before the handler is checked, so it is created even when the handler
        // is missing and the method then throws.
        Call apiCall = apiClient.createService().precheckRegister(requestRegister);
        ApiRequestHandler apiHandler = apiServiceManager;
        if (apiHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        // Sends the same request once more when invoked
        final class RetryRegister extends Lambda implements Function0 {
            public final RequestRegister retryRequest;

            public RetryRegister(RequestRegister request) {
                super(0);
                this.retryRequest = request;
            }

            @Override
            public final Object invoke() {
                // A retry calls registerCustomer again with the original request, which builds a
                // new Call and new callbacks instead of reusing the old Call.
                RegisterViewModel.this.registerCustomer(this.retryRequest);
                return Unit.INSTANCE;
            }
        }
        final class OnRegisterSuccess extends Lambda implements Function1 {
            public OnRegisterSuccess() {
                super(1);
            }

            @Override
            public final Object invoke(Object _any) {
                ApiResponse response = (ApiResponse) _any;
                // The response body is not read. Observers only learn that the check passed.
                registerResultLive.postValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        final class OnRegisterError extends Lambda implements Function1 {
            public OnRegisterError() {
                super(1);
            }

            @Override
            public final Object invoke(Object _any) {
                BaseError baseError = (BaseError) _any;
                // The error is forwarded as it is, so observers of errorEvent cannot tell a
                // precheck failure from an upload failure.
                errorEvent.postValue(baseError);
                return Unit.INSTANCE;
            }
        }
        apiHandler.enqueueRequest(apiCall, new RetryRegister(requestRegister), new OnRegisterSuccess(), new OnRegisterError());
    }

    public final void uploadImage(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        // The source file is loaded with its rotation applied and written to the cache; the cached
        // copy, not the given file, is uploaded, while a retry starts again from the original
        // file.
        File cacheFile = BitmapUtils.saveBitmapToCache(context, BitmapUtils.loadRotatedBitmap(file));
        MediaType.Companion companion = MediaType.Companion;
        MediaType mediaType = MediaType.Companion.parse("image/*");
        RequestBody requestBody = RequestBody.create(cacheFile, mediaType);
        String prefixText = "CoffeeShop_";
        String str = "Image";
        // The name uses whole seconds, so two uploads in the same second get the same name; for
        // example a time of 12345 ms becomes 12, giving the prefix followed by 12.jpg.
        String filename = prefixText + (System.currentTimeMillis() / 1000) + ".jpg";
        // The multipart form field is named Image; the generated file name goes in the part's
        // headers and the body is the cached file.
        MultipartBody.Part body = MultipartBody.Part.createFormData(str, filename, requestBody);
        ApiClient2 apiClient = commonApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }
        Call apiCall = apiClient.createService().uploadProfileImage(body);
        ApiRequestHandler apiHandler = apiServiceManager;
        if (apiHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        // Uploads the same file once more when invoked
        final class RetryUpload extends Lambda implements Function0 {
            public final Context retryContext;
            public final File retryFile;

            public RetryUpload(Context uploadContext, File uploadFile) {
                super(0);
                this.retryContext = uploadContext;
                this.retryFile = uploadFile;
            }

            @Override
            public final Object invoke() {
                // A retry repeats the whole method, so the bitmap is rotated and cached again and
                // a new file name is made.
                RegisterViewModel.this.uploadImage(retryContext, retryFile);
                return Unit.INSTANCE;
            }
        }
        final class OnUploadSuccess extends Lambda implements Function1 {
            public OnUploadSuccess() {
                super(1);
            }

            @Override
            public final Object invoke(Object _any) {
                ApiResponse response = (ApiResponse) _any;
                // A missing URL is posted as null instead of going to errorEvent, so observers of
                // imageUrlLive carry on with no URL.
                String imageUrl = null;
                if (response != null) {
                    // The unchecked cast assumes the response data is an UploadImageProfile.
                    UploadImageProfile data = (UploadImageProfile) response.data;
                    if (data != null) {
                        imageUrl = data.imageUrl;
                    }
                }
                // If two uploads finish before the main thread runs, postValue delivers only the
                // later URL.
                imageUrlLive.postValue(imageUrl);
                return Unit.INSTANCE;
            }
        }
        final class OnUploadError extends Lambda implements Function1 {
            public OnUploadError() {
                super(1);
            }

            @Override
            public final Object invoke(Object _any) {
                BaseError baseError = (BaseError) _any;
                errorEvent.postValue(baseError);
                return Unit.INSTANCE;
            }
        }
        apiHandler.enqueueRequest(apiCall, new RetryUpload(context, file), new OnUploadSuccess(), new OnUploadError());
    }
}
