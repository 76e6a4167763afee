package app.terms;

import androidx.appcompat.app.g_2;
import androidx.lifecycle.u_2;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.HashMap;
import java.util.Objects;

import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import app.di.AppComponent;
import app.network.ApiRequestHandler;
import app.network.SignalRHub;
import app.network.UserSession;
import app.permission.BaseViewModel;
import network.ApiClient;

import pf.m_2;
import v.e_2;
import xf.a_2;
import xf.l_2;
import yf.i_2;

public final class TermsViewModel extends BaseViewModel {
    public final u_2<m_2> acceptedEvent = new u_2<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public final u_2<Class<? extends g_2>> navigationEvent = new u_2<>();
    public ProductDao productDao;
    public TokenDao tokenDao;
    public SelectedStoreDao selectedStoreDao;

    public TermsViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
        this.tokenDao = appComponent.tokenDaoProvider.get();
        this.productDao = appComponent.productDaoProvider.get();
        this.selectedStoreDao = appComponent.selectedStoreDaoProvider.get();
    }

    public static final void access$clearSession(TermsViewModel termsViewModel) {
        Objects.requireNonNull(termsViewModel);
        UserSession.currentUser = null;
        TokenDao tokenDao2 = termsViewModel.tokenDao;
        if (tokenDao2 != null) {
            tokenDao2.clear();
            ProductDao productDao2 = termsViewModel.productDao;
            if (productDao2 != null) {
                productDao2.clear();
                SelectedStoreDao selectedStoreDao2 = termsViewModel.selectedStoreDao;
                if (selectedStoreDao2 != null) {
                    selectedStoreDao2.clear();
                    SignalRHub.instance.stopConnection(EmptyAction.INSTANCE);
                    SignalRHub.accessToken = null;
                    termsViewModel.navigationEvent.l(SplashScreenActivity.class);
                    return;
                }
                e_2.p("selectedStoreDao");
                throw null;
            }
            e_2.p("productDao");
            throw null;
        }
        e_2.p("tokenDao");
        throw null;
    }

    public final void checkVersion(String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", str);
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            fi.b_2 call = apiClient.createAppService().checkVersion(map);
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
                final class RetryCheck extends i_2 implements a_2 {
                    @Override
                    public Object invoke() {
                        TermsViewModel.this.checkVersion(str);
                        return m_2.a;
                    }

                    public RetryCheck() {
                        super(0);
                    }
                }
                final class CheckSuccess extends i_2 implements l_2 {
                    @Override
                    public Object invoke(Object response) {
                        u_2<m_2> accepted = TermsViewModel.this.acceptedEvent;
                        m_2 unit = m_2.a;
                        accepted.l(unit);
                        return unit;
                    }

                    public CheckSuccess() {
                        super(1);
                    }
                }
                final class CheckError extends i_2 implements l_2 {
                    @Override
                    public Object invoke(Object error) {
                        BaseError baseError = (BaseError) error;
                        TermsViewModel.this.errorEvent.l(baseError);
                        return m_2.a;
                    }

                    public CheckError() {
                        super(1);
                    }
                }
                apiRequestHandler.enqueueRequest(call, new RetryCheck(), new CheckSuccess(), new CheckError());
            } else {
                e_2.p("apiServiceManager");
                throw null;
            }
        } else {
            e_2.p("baseApi");
            throw null;
        }
    }

    public final void logout() {
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            fi.b_2 call = apiClient.createAppService().logout();
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
                final class RetryLogout extends i_2 implements a_2 {
                    @Override
                    public Object invoke() {
                        TermsViewModel.this.logout();
                        return m_2.a;
                    }

                    public RetryLogout() {
                        super(0);
                    }
                }
                final class LogoutSuccess extends i_2 implements l_2 {
                    @Override
                    public Object invoke(Object response) {
                        TermsViewModel.access$clearSession(TermsViewModel.this);
                        return m_2.a;
                    }

                    public LogoutSuccess() {
                        super(1);
                    }
                }
                // The session is cleared even when the logout request fails
                final class LogoutError extends i_2 implements l_2 {
                    @Override
                    public Object invoke(Object error) {
                        TermsViewModel.access$clearSession(TermsViewModel.this);
                        return m_2.a;
                    }

                    public LogoutError() {
                        super(1);
                    }
                }
                apiRequestHandler.enqueueRequest(call, new RetryLogout(), new LogoutSuccess(), new LogoutError());
            } else {
                e_2.p("apiServiceManager");
                throw null;
            }
        } else {
            e_2.p("baseApi");
            throw null;
        }
    }
}
