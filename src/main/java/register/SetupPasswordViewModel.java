/*
 * Sends a RequestRegister through the API client and reports the result through LiveData. The
 * constructor takes the API client, request handler, token DAO and user prefs from the
 * application's AppComponent. registerUser builds a call and passes it to ApiRequestHandler with
 * three callbacks. RetryRegister calls registerUser again with the same request. OnSuccess clears
 * the guest flag, stores the returned data and posts MainActivity to navigateEvent. OnError posts
 * the error to errorEvent. The fragment observes both LiveData fields.
 */
package register;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.register.RequestRegister;

import app.dao.TokenDao;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import retrofit2.Call;
import di.AppComponent;
import be.CateringData;
import network.ApiClient2;
import preference.UserPrefs;
import response.ApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the activity class the screen should move to. In this class it is set only when a
 * registration succeeds with data.
 */
public final class SetupPasswordViewModel extends BaseViewModel { public final MutableLiveData<Class<? extends AppCompatActivity>> navigateEvent = new MutableLiveData<>();
  public UserPrefs preferenceUtil;
  public TokenDao tokenDao;
  public ApiClient2 commonApi;
  public ApiRequestHandler apiServiceManager;

  public SetupPasswordViewModel() {
    super();
    AppComponent it = (AppComponent)MainApplication.getApplicationComponent();
    this.commonApi = it.commonApiProvider.get();
    this.apiServiceManager = it.apiRequestHandlerProvider.get();
    this.tokenDao = it.tokenDaoProvider.get();
    this.preferenceUtil = it.preferenceUtilProvider.get();
  }

  public final void registerUser(RequestRegister requestRegister) {
    ApiClient2 apiClient = this.commonApi;
    if (apiClient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("commonApi");
     throw null;
}
    // A new Call is built on every invocation. A retry goes back through registerUser instead of
    // reusing this one, because a Retrofit Call runs only once.
    Call apiCall = apiClient.createService().register(requestRegister);
    ApiRequestHandler apiRequestHandler = this.apiServiceManager;
    if (apiRequestHandler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
     throw null;
}

    apiRequestHandler.enqueueRequest(apiCall, new RetryRegister(requestRegister), new OnSuccess(),
        new OnError());
  }

  /**
   * Keeps the original request, so a retry sends the same body.
   */
  final class RetryRegister extends Lambda implements Function0 { final RequestRegister $requestRegister;

    RetryRegister(RequestRegister $requestRegister) {
      super(0);
      this.$requestRegister = $requestRegister;
    }

    @Override
    public Object invoke()
        {
      registerUser($requestRegister);
      return Unit.INSTANCE;
    }
  }

  final class OnSuccess extends Lambda implements Function1 {
    OnSuccess() {
      super(1);
    }

    @Override
    public Object invoke(Object result) {
      ApiResponse response = (ApiResponse)result;
      CateringData it;
      // A null response or null data ends the callback without changing the guest flag, storing
      // data or navigating.
      if (response != null && (it = (CateringData)response.data) != null) {
        UserPrefs prefs = preferenceUtil;
        if (prefs == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
          throw null;
        } else {
          // The guest flag and the stored data are both written before navigation is posted.
          prefs.setGuest(false);
          TokenDao dao = tokenDao;
          if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
            throw null;
          } else {
            dao.insert(it);
            // postValue, because the success callback may arrive off the main thread.
            navigateEvent.postValue(MainActivity.class);
          }
        }
      }

      return Unit.INSTANCE;
    }
  }

  final class OnError extends Lambda implements Function1 {
    OnError() {
      super(1);
    }

    @Override
    public Object invoke(Object result) {
      // A null error is posted as it is, and the observer receives null.
      BaseError error = (BaseError)result;
      // Also posted, for the same reason. The fragment's second observer receives this error.
      errorEvent.postValue(error);
      return Unit.INSTANCE;
    }
  }
}
