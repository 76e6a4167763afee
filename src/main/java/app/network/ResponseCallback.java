/*
 * Delivers the outcome of a request sent by ApiRequestHandler.enqueueRequest to the caller's
 * onSuccess or onError. A transport failure becomes a BaseError carrying a translated message. For
 * an HTTP error status, the JSON error body goes to the ApiErrorHandler with a RetryAction around
 * recallApi and an ErrorAction around onError. A body that cannot be read or parsed yields an
 * internal-server-error BaseError instead. A successful status is split again by the status field
 * of the response body.
 */
package app.network;

import android.content.Context;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import response.ApiResponse;

public final class ResponseCallback implements Callback
{

    public final Function1 onError;
    public final Function1 onSuccess;
    public final ApiRequestHandler requestHandler;
    public final Function0 recallApi;

    @Override
    public void onFailure(Call call, Throwable t)
    {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A null message is replaced by the generic error string before translation, so
        // translateErrorMessage gets a non-null text.
        String message = t.getMessage();
        if(message == null)
        {
            message = requestHandler.context.getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.error)");
        }
        String translated = ApiRequestHandler.getPresenter(requestHandler).translateErrorMessage(requestHandler.context, message);
        ErrorDetail errordetail = ApiRequestHandler.createErrorDetail(requestHandler, translated);
        BaseError error = new BaseError(null, null, errordetail, 3);
        onError.invoke(error);
    }

    @Override
    public void onResponse(Call call, Response response)
    {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // Handles a non-2xx status completely: the handleError path and the catch path both return
        // before the body checks below.
        if (!response.isSuccessful()) {
            BaseError failure;
            try {
                // An absent body leaves this empty, and JSONObject rejects the empty text, so the
                // fixed internal-server-error reply is used.
                String strError = "";
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    // Reading the body consumes it, and an IOException from the read ends in the
                    // catch.
                    String bodyText = responseBody.string();
                    if (bodyText != null) {
                        strError = bodyText;
                    }
                }
                // Parsing into a JSONObject and back rejects text that is not a JSON object with a
                // JSONException before Gson maps it.
                strError = new JSONObject(strError).toString();
                Intrinsics.checkNotNullExpressionValue(strError, "JSONObject(response.erro\u2026tring() ?: \"\").toString()");
                ApiResponse data = new Gson().fromJson(strError, ApiResponse.class);
                // error is null when the object has no error field. It is still passed on, and the
                // error handler decides what to do with it.
                BaseError error = data == null ? null : data.error;
                ApiErrorHandler presenter = ApiRequestHandler.getPresenter(requestHandler);
                Context context = requestHandler.context;
                RetryAction retryAction = new RetryAction(recallApi);
                // Returns at once, so the onError call below is reached only from the catch.
                presenter.handleError(context, error, retryAction, new ErrorAction(onError));
                return;
            }
            catch (JSONException | java.io.IOException se ) {
                ApiRequestHandler apirequesthandler = requestHandler;
                // The catch replaces the server's message with this fixed string.
                String sString = apirequesthandler.context.getString(R.string.internal_server_error);
                Intrinsics.checkNotNullExpressionValue(sString, "context.getString(R.string.internal_server_error)");
                ErrorDetail sErrorDetail = ApiRequestHandler.createErrorDetail(apirequesthandler, sString);

                failure = new BaseError(null, null, sErrorDetail, 3);
            }
            onError.invoke(failure);
            return;
        }
        ApiResponse apiresponse = null;
        Object bodyobj = response.body();
        // A null body, or a body that is not an ApiResponse, leaves apiresponse null and leads to
        // the error path.
        if(bodyobj instanceof ApiResponse)
        {
            apiresponse = (ApiResponse)bodyobj;
        }

        // onSuccess is called only for the exact status "success"; for example, "fail" or a
        // missing status goes to onError below.
        if(Intrinsics.areEqual(apiresponse == null ? null : apiresponse.status, "success"))
        {
            onSuccess.invoke(response.body());
            return;
        }

        ErrorDetail errordetail;
        BaseError error;
        if(apiresponse != null && (error = apiresponse.error) != null)
        {
            errordetail = error.errorDetail;
        }
        else
        {
            errordetail = null;
        }
        // Keeps only the server's errorDetail, which is null when the body or its error is
        // missing; the BaseError's other fields stay null.
        onError.invoke(new BaseError(null, null, errordetail, 3));
    }

    public ResponseCallback(Function1 onSuccess, Function1 onError, ApiRequestHandler requestHandler, Function0 recallApi)
    {
        super();
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.requestHandler = requestHandler;
        this.recallApi = recallApi;
    }

    /**
     * For a call with no retry of its own, such as the device-token update: when the error
     * handler refreshes an expired session, the call is not sent again.
     */
    public ResponseCallback(Function1 onSuccess, Function1 onError, ApiRequestHandler requestHandler)
    {
        // The no-op lambda keeps recallApi non-null, so RetryAction can invoke it without a check.
        this(onSuccess, onError, requestHandler, () -> Unit.INSTANCE);
    }

}
