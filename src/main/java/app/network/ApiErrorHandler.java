package app.network;

import android.content.Context;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.HashMap;

import app.cafe.model.ApiError;
import be.CateringData;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import response.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Decides what a failed call leads to. An expired access token is refreshed once with the stored
 * refresh token (Token/Refresh) and the call is retried; any other error, or a refresh that fails,
 * goes to the caller's error callback.
 */
public final class ApiErrorHandler {

    public final void handleError(Context context, BaseError error, Function0<Unit> retry, Function1<Object, Unit> onError) {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        CateringData token = component.tokenDaoProvider.get().getToken();
        if (error == null || error.toErrorCode() != ApiError.TokenExpired || token == null || token.refreshToken == null) {
            onError.invoke(error);
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("refreshToken", token.refreshToken);
        component.apiClientProvider.get().createAppService().refreshToken(body).enqueue(new Callback<ApiResponse<CateringData>>() {
            @Override
            public void onResponse(Call<ApiResponse<CateringData>> call, Response<ApiResponse<CateringData>> response) {
                ApiResponse<CateringData> result = response.body();
                if (result != null && "success".equals(result.status) && result.data != null) {
                    component.tokenDaoProvider.get().insert(result.data);
                    retry.invoke();
                } else {
                    onError.invoke(error);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CateringData>> call, Throwable t) {
                onError.invoke(error);
            }
        });
    }

    /** A failure of the connection itself (no network, time-out) reads as the app's general error. */
    public final String translateErrorMessage(Context context, String message) {
        String lower = message.toLowerCase();
        if (lower.contains("unable to resolve host") || lower.contains("failed to connect") || lower.contains("timeout") || lower.contains("timed out")) {
            return context.getString(R.string.error);
        }
        return message;
    }
}
