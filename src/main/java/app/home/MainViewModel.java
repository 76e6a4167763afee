/*
 * Holds the home screen's user info and button promotion, and sends language changes to the
 * server. The constructor takes the API client, request handler, preferences and DAOs from the
 * application component. Each fetch builds a Retrofit call from createAppService and hands it to
 * ApiRequestHandler along with a retry lambda that repeats the same fetch, a success lambda and
 * error lambdas. Results reach observers through postValue on the LiveData fields, and errors
 * through the errorEvent inherited from BaseViewModel.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.banner.HomeButtonPromotion;
import com.or.cafe_amazon.model.base.BaseError;

import response.ApiResponse;
import response.ApiResponseData;
import be.CateringData;
import app.dao.TokenDao;
import app.dao.WebPageCallbackDao;
import di.AppComponent;
import app.network.ApiRequestHandler;
import app.network.UserSession;
import app.permission.BaseActivity;
import app.permission.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;
import preference.ActivityHolder;
import preference.UserPrefs;
import retrofit2.Call;

import java.util.HashMap;

public final class MainViewModel extends BaseViewModel {
   /**
    * Filled only by UserInfoSuccess, which also stores the same object in UserSession.currentUser.
    */
   public final MutableLiveData<UserInfo> liveData = new MutableLiveData<>();
   /** The same LiveData as liveData, under the name MainActivity observes. */
   public final MutableLiveData<UserInfo> userInfoLiveData = liveData;
   /**
    * Can receive null when the promotion call returns a null response, so observers must handle an
    * empty value.
    */
   public final MutableLiveData<HomeButtonPromotion> promotionLiveData = new MutableLiveData<>();
   public ApiClient baseApi;
   public ApiRequestHandler apiServiceManager;
   public UserPrefs preferenceUtil;
   public WebPageCallbackDao webPageCallbackObjectDao;
   public TokenDao tokenDao;

   public MainViewModel() {
      AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
      this.baseApi = component.apiClient.get();
      this.apiServiceManager = component.apiServiceManager.get();
      this.preferenceUtil = component.preferenceUtil.get();
      this.webPageCallbackObjectDao = component.webPageCallbackObjectDao.get();
      this.tokenDao = component.tokenDao.get();
      // Stored web-page callbacks are wiped every time a MainViewModel is created, before any
      // request is made.
      this.webPageCallbackObjectDao.clear();
   }

   public final ApiRequestHandler getApiServiceManager() {
      return this.apiServiceManager;
   }

   /**
    * Returns the same handler as getApiServiceManager; the two getters are interchangeable.
    */
   public final ApiRequestHandler getRequestHandler() {
      return this.apiServiceManager;
   }

   public final ApiClient getBaseApi() {
      return this.baseApi;
   }

   /**
    * Guests send nothing. For other users the body is a single "language" entry, and both the
    * success and the error are ignored through the shared no-op lambdas.
    */
   public final void updateLanguage(String language) {
      if (!this.preferenceUtil.isGuest()) {
         HashMap<String, Object> body = new HashMap<>();
         body.put("language", language);
         Call call = this.getBaseApi().createAppService().changeLanguage(body);
         this.getApiServiceManager().enqueueRequest(call, new RetryUpdateLanguage(language), IgnoreUserInfoLambda.INSTANCE, IgnoreErrorLambda.INSTANCE);
      }
   }

   /**
    * The retry goes back through updateLanguage, so the guest check runs again before a resend.
    */
   private final class RetryUpdateLanguage extends Lambda implements Function0 {
      public final String language;

      @Override
      public Object invoke() {
         MainViewModel.this.updateLanguage(this.language);
         return Unit.INSTANCE;
      }

      RetryUpdateLanguage(String language) {
         super(0);
         this.language = language;
      }
   }

   /**
    * Sends the request only when a stored token has a non-blank access token; a missing token, a
    * null access token or a token of only spaces skips the call silently.
    */
   public final void fetchUserInfo() {
      CateringData token = this.tokenDao.getToken();
      boolean hasToken = false;
      if (token != null) {
         String accessToken = token.accessToken;
         if (accessToken != null) {
            hasToken = !kotlin.text.StringsKt.isBlank(accessToken);
         }
      }

      if (hasToken) {
         Call call = this.getBaseApi().createAppService().getUserInfo();
         // enqueueRequestWithData takes four callbacks: retry, success, ShowErrorDialog (which
         // receives the ApiResponseData) and PublishUserInfoError (which receives the BaseError).
         this.getApiServiceManager().enqueueRequestWithData(call, new RetryFetchUserInfo(), new UserInfoSuccess(), new ShowErrorDialog(), new PublishUserInfoError());
      }
   }

   /**
    * Unlike fetchUserInfo, this call has no token or guest check and is sent every time.
    */
   public final void fetchHomePromotion() {
      Call call = this.getBaseApi().createAppService().getHomeButtonPromotion();
      this.getApiServiceManager().enqueueRequest(call, new RetryFetchHomePromotion(), new PromotionSuccess(), new PublishPromotionError());
   }

   private final class PromotionSuccess extends Lambda implements Function1 {
      @Override
      public Object invoke(Object result) {
         ApiResponse response = (ApiResponse) result;
         HomeButtonPromotion promotion = response == null ? null : (HomeButtonPromotion) response.data;
         // postValue rather than setValue, so the callback can run off the main thread; with
         // several quick posts, observers may see only the last one.
         MainViewModel.this.promotionLiveData.postValue(promotion);
         return Unit.INSTANCE;
      }

      PromotionSuccess() {
         super(1);
      }
   }

   private final class PublishPromotionError extends Lambda implements Function1 {
      @Override
      public Object invoke(Object result) {
         BaseError error = (BaseError) result;
         MainViewModel.this.errorEvent.postValue(error);
         return Unit.INSTANCE;
      }

      PublishPromotionError() {
         super(1);
      }
   }

   private final class PublishUserInfoError extends Lambda implements Function1 {
      @Override
      public Object invoke(Object result) {
         BaseError error = (BaseError) result;
         MainViewModel.this.errorEvent.postValue(error);
         return Unit.INSTANCE;
      }

      PublishUserInfoError() {
         super(1);
      }
   }

   private final class RetryFetchHomePromotion extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         MainViewModel.this.fetchHomePromotion();
         return Unit.INSTANCE;
      }

      RetryFetchHomePromotion() {
         super(0);
      }
   }

   private final class RetryFetchUserInfo extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         MainViewModel.this.fetchUserInfo();
         return Unit.INSTANCE;
      }

      RetryFetchUserInfo() {
         super(0);
      }
   }

   private final class ShowErrorDialog extends Lambda implements Function1 {

      @Override
      public Object invoke(Object result) {
         ApiResponseData response = (ApiResponseData) result;
         // A dialog is shown only when success is exactly TRUE; a null response, a null flag or
         // false shows nothing.
         if (response == null ? false : Boolean.TRUE.equals(response.success)) {
            BaseActivity activity = ActivityHolder.activity;
            // With no current activity in ActivityHolder, the response is dropped.
            if (activity != null) {
               // Showing a dialog must happen on the UI thread, so it is posted through
               // runOnUiThread; mode 0 attaches BluecardAction to the dialog.
               activity.runOnUiThread(new ErrorDialogRunnable(activity, response, 0));
            }
         }

         return Unit.INSTANCE;
      }

      ShowErrorDialog() {
         super(1);
      }
   }

   private final class UserInfoSuccess extends Lambda implements Function1 {

      @Override
      public Object invoke(Object result) {
         ApiResponse response = (ApiResponse) result;
         // A null response or null data posts nothing, so liveData keeps its last value.
         if (response != null) {
            UserInfo userInfo = (UserInfo) response.data;
            if (userInfo != null) {
               MainViewModel viewModel = MainViewModel.this;
               // The global session user is set before the post, so code that reads UserSession
               // after observing liveData sees the same object.
               UserSession.currentUser = userInfo;
               viewModel.liveData.postValue(userInfo);
            }
         }

         return Unit.INSTANCE;
      }

      UserInfoSuccess() {
         super(1);
      }
   }
}
