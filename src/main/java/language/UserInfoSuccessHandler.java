/*
 * Success callback for the user-info request. When both the response and its data are non-null, it
 * stores the UserInfo in UserSession.currentUser and posts the user's language to the view model,
 * which makes LanguageFragment close its loading dialog and go back. A null response or null data
 * does nothing.
 */
package language;

import com.or.cafe_amazon.model.account.UserInfo;

import app.network.UserSession;
import response.ApiResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UserInfoSuccessHandler
extends Lambda
implements Function1 {
    public final LanguageViewModel viewModel;

    public UserInfoSuccessHandler(LanguageViewModel languageViewModel) {
        super(1);
        this.viewModel = languageViewModel;
    }

    @Override
    public Object invoke(Object object) {
        ApiResponse apiResponse = (ApiResponse)object;
        if (apiResponse != null) {
            UserInfo userInfo = (UserInfo)apiResponse.data;
            if (userInfo != null) {
                LanguageViewModel languageViewModel = this.viewModel;
                UserSession.currentUser = userInfo;
                languageViewModel.language.postValue(userInfo.language);
            }
        }
        return Unit.INSTANCE;
    }
}
