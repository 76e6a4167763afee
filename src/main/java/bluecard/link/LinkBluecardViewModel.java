/*
 * Runs the card-link request and then a refresh of the user's info, reporting the outcome through
 * LiveData the fragment observes. linkBluecard sends a map of the DAO's client id, the undashed
 * mobile number and the password through ApiRequestHandler. On success it chains into
 * fetchUserInfo, whose UserInfoReceivedHandler stores the returned user in UserSession and posts
 * Unit to linkResult. Errors from either call are posted to errorEvent. The three dependencies are
 * taken from the application's AppComponent in the constructor, and each use checks them for null.
 */
package bluecard.link;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.HashMap;

import app.dao.OrderItemDao;
import app.home.NetworkUtilKt;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.ApiClient;

import response.ApiResponse;

import retrofit2.Call;

public final class LinkBluecardViewModel extends BaseViewModel {
    /**
     * Receives Unit only after the user-info refresh that follows a successful link, never
     * straight from the link call. FinishActivityCallback sets it back to null.
     */
    public final MutableLiveData<Unit> linkResult = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public OrderItemDao providerInfoDao;

    public LinkBluecardViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
        this.providerInfoDao = appComponent.orderItemDaoProvider.get();
    }

    /**
     * Static and given the view model as a parameter, so FetchUserInfoAction and
     * UserInfoSuccessAction can call it from outside an instance.
     */
    public static final void fetchUserInfo(LinkBluecardViewModel viewModel) {
        ApiClient api = viewModel.baseApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        Call call = api.createAppService().getUserInfo();
        ApiRequestHandler handler = viewModel.apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        // Same callback order as linkBluecard: an action that calls this method again, then the
        // success handler, then the error handler, which forwards to errorEvent.
        handler.enqueueRequest(call, new FetchUserInfoAction(viewModel), new UserInfoReceivedHandler(viewModel), new LinkErrorHandler(viewModel));
    }


    public final void linkBluecard(String mobileNumber, String password) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        OrderItemDao dao = providerInfoDao;
        if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
            throw null;
        }
        String clientId = dao.getLabel(1);
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientId", clientId);
        // The fragment shows the number with dashes; removeDashes strips them here so the request
        // carries the bare number.
        map.put("mobileNo", NetworkUtilKt.removeDashes(mobileNumber));
        map.put("password", password);
        ApiClient api = baseApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        Call call = api.createAppService().linkBluecard(map);
        ApiRequestHandler handler = apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }

        // Keeps both arguments so that invoking it issues an identical linkBluecard call, which
        // builds a fresh map and Call.
        final class RetryLinkAction extends Lambda implements Function0 {
            public final String mobileNumber;
            public final String password;

            @Override
            public Object invoke() {
                LinkBluecardViewModel.this.linkBluecard(mobileNumber, password);
                return Unit.INSTANCE;
            }

            public RetryLinkAction(String mobileNumber, String password) {
                super(0);
                this.mobileNumber = mobileNumber;
                this.password = password;
            }
        }

        // Ignores the link response body and only starts fetchUserInfo, so the UI hears of success
        // after the second request finishes.
        final class UserInfoSuccessAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ApiResponse response = (ApiResponse) o;
                fetchUserInfo(LinkBluecardViewModel.this);
                return Unit.INSTANCE;
            }

            public UserInfoSuccessAction() {
                super(1);
            }
        }

        // Posts link-request failures to the same errorEvent that LinkErrorHandler uses for
        // user-info failures, so the fragment handles both the same way.
        final class LinkErrorForwarder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                BaseError error = (BaseError) o;
                errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            public LinkErrorForwarder() {
                super(1);
            }
        }

        handler.enqueueRequest(call, new RetryLinkAction(mobileNumber, password),
                new UserInfoSuccessAction(), new LinkErrorForwarder());
    }

}
