/*
 * Sends Retrofit calls asynchronously and gives each one a callback object that turns the outcome
 * into calls to the caller's onSuccess or onError, and in one variant also onData. Both callback
 * classes read back this handler's Context for error strings, and its ApiErrorHandler, which sits
 * behind a Lazy built from ErrorPresenterFactory and is reached through getPresenter. The
 * recallApi function passed with a call is kept so that a retry triggered by the error handler can
 * send the request again.
 */
package app.network;

import android.content.Context;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import retrofit2.Call;

import app.orderhistory2.CurveUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import response.ApiResponseData;

import kotlin.Lazy;
import kotlin.Unit;

public final class ApiRequestHandler
{

    public final Context context;
    public final Lazy presenter$delegate;

    public static final ApiErrorHandler getPresenter(ApiRequestHandler apirequesthandler)
    {
        return (ApiErrorHandler)apirequesthandler.presenter$delegate.getValue();
    }

    /**
     * Wraps the text in an ErrorDisplay that becomes the detail's message. Both callbacks use this
     * for errors made on the device rather than read from a response.
     */
    public static final ErrorDetail createErrorDetail (ApiRequestHandler  requesthandlerobj , String message)
    {

        ErrorDetail errordetail = new ErrorDetail(null, null, 3);
        errordetail.message = new ErrorDisplay(message, null, null, null, 14);
        return errordetail;
    }

    public ApiRequestHandler(Context context)
    {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.presenter$delegate = CurveUtil.lazyOf(ErrorPresenterFactory.INSTANCE);
    }

    public final <T> void enqueueRequest(Call<T> apicall, Function0<Unit> recallApi, Function1<? super T, Unit> onSuccess, Function1<? super BaseError, Unit> onError)
    {
        Intrinsics.checkNotNullParameter(apicall, "service");
        apicall.enqueue(new ResponseCallback(onSuccess, onError, this, recallApi));
    }

    public final <T> void enqueueRequestWithData(Call<T> apicall, Function0<Unit> recallApi, Function1<? super T, Unit> onSuccess, Function1<? super ApiResponseData, Unit> onData, Function1<? super BaseError, Unit> onError)
    {
        Intrinsics.checkNotNullParameter(apicall, "service");
        apicall.enqueue(new DataResponseCallback(onSuccess, onError, onData, this, recallApi));
    }
}
