/*
 * Turns a received Location into the JSON payload for the Catering page and hands it to the
 * activity's view model. It combines the coordinates with the stored access and refresh tokens,
 * the signed-in user's name, phone and email from UserSession, and the activity's order header id.
 * It then posts the payload and a finish event and closes the shared loading dialog.
 * LocationPermissionAction creates it as the success callback of
 * LocationHelper.requestCurrentLocation.
 */
package app.viewer;

import android.location.Location;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.web.CateringCenterPosition;
import com.or.cafe_amazon.model.web.CateringLoaded;
import com.or.cafe_amazon.model.web.CateringUserInfo;

import app.dialog.LoadingDialogManager;
import app.network.UserSession;
import be.CateringData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the Catering payload using the user’s current location.
 * This is invoked after successful location retrieval.
 *
 * Additional Variables:
 * - Uses global container UserInfo
 *
 */
public final class LocationReceivedCallback extends Lambda implements Function1 {
    public final WebViewerActivity activity;

    public LocationReceivedCallback(WebViewerActivity webViewerActivity) {
        super(1);
        this.activity = webViewerActivity;
    }

    @Override
    public Object invoke(Object p1) {
        Location location = (Location) p1;
        Intrinsics.checkNotNullParameter(location, "location");
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        WebViewerActivity webViewerActivity = this.activity;
        LogoutViewModel viewModel = webViewerActivity.getViewModel();
        Integer orderHeaderId = webViewerActivity.orderHeaderId;
        CateringData tokenEntity = viewModel.getTokenDao().getToken();
        CateringLoaded cateringLoaded;
        // A null or zero order header id is treated as no order and sent as null; any other id,
        // such as 12, goes into the payload as is. A missing token row or user yields null fields
        // rather than an error.
        if (orderHeaderId == null || orderHeaderId.intValue() == 0) {
            String tokenString = tokenEntity == null ? null : tokenEntity.accessToken;
            String refreshToken = tokenEntity == null ? null : tokenEntity.refreshToken;
            UserInfo user = UserSession.currentUser;
            cateringLoaded = new CateringLoaded(tokenString, refreshToken, null,
                    new CateringCenterPosition(Double.valueOf(lat), Double.valueOf(lon)), new CateringUserInfo(
                    user == null ? null : user.firstName, user == null ? null : user.lastName,
                    user == null ? null : user.mobileNo, user == null ? null : user.email), 4);
        } else {
            String tokenString = tokenEntity == null ? null : tokenEntity.accessToken;
            String refreshToken = tokenEntity == null ? null : tokenEntity.refreshToken;
            UserInfo user = UserSession.currentUser;
            cateringLoaded = new CateringLoaded(tokenString, refreshToken, orderHeaderId,
                    new CateringCenterPosition(Double.valueOf(lat), Double.valueOf(lon)), new CateringUserInfo(
                    user == null ? null : user.firstName, user == null ? null : user.lastName,
                    user == null ? null : user.mobileNo, user == null ? null : user.email));
        }

        // Encoded twice: the first call gives the JSON object text, and the second wraps that text
        // as one quoted, escaped JSON string, so the result can be dropped into a JavaScript call
        // as a single string argument.
        String defaultValue = new Gson().toJson(cateringLoaded);
        String finalMessage = new Gson().toJson(defaultValue);

        // postValue can be called from any thread. The payload is posted before the finish event.
        viewModel.infoMessage.postValue(finalMessage);
        viewModel.finishEvent.postValue(Unit.INSTANCE);
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
