package bluecard.link;

import com.or.cafe_amazon.model.account.UserInfo;

import app.network.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import response.ApiResponse;

public final class UserInfoReceivedHandler extends Lambda implements Function1 {
    public final LinkBluecardViewModel viewModel;

    public UserInfoReceivedHandler(LinkBluecardViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiResponse result = (ApiResponse) obj;
        // A null response or null data keeps the current session user. The link itself has
        // already completed, so linkResult is still posted and the loading dialog is cleared.
        if (result != null) {
            UserInfo userInfo = (UserInfo) result.data;
            if (userInfo != null) {
                // The session user is replaced before linkResult fires, so anything reacting to
                // the result sees the refreshed profile.
                UserSession.currentUser = userInfo;
            }
        }
        this.viewModel.linkResult.postValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
