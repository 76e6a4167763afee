/*
 * The success handler for fetchUserInfo. It takes the UserInfo from the response data and, when
 * that is non-null, stores it as the session user and posts the flags through applyUserFlags.
 */
package app.account;

import com.or.cafe_amazon.model.account.UserInfo;

import app.network.UserSession;
import response.ApiResponse;

public final class StoreUserInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AuthViewModel authViewModel;

    public StoreUserInfoCallback(AuthViewModel authViewModel) {
        super(1);
        this.authViewModel = authViewModel;
    }

    @Override // xf.l_2
    public Object invoke(Object result) {
        ApiResponse response = (ApiResponse) result;
        UserInfo user;
        if (response == null) {
            user = null;
        } else {
            user = (UserInfo) response.data;
        }

        // A null response or null data leaves the previous session user and the posted flags as
        // they were.
        if (user != null) {
            UserSession.currentUser = user;
            this.authViewModel.applyUserFlags();
        }

        return kotlin.Unit.INSTANCE;
    }
}
