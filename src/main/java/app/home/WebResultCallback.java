/*
 * Serves MainActivity in two ways. As an activity-result callback it reads a WebPageCallbackObject
 * returned with result code 101 and applies its language. As a Play services task listener it
 * sends the received messaging token to updateDeviceToken through the view model's API and request
 * handler.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;
import app.network.ApiRequestHandler;
import app.network.ResponseCallback;

import java.util.HashMap;

public final class WebResultCallback implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnCompleteListener {

    public final MainActivity activity;

    /**
     * The number argument is not stored and has no effect.
     */
    public WebResultCallback(MainActivity activity, int number) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        final MainActivity activity = this.activity;
        ActivityResult result = (ActivityResult) o;
        if(result.getResultCode() == 101){
            Intent data = result.getData();
            WebPageCallbackObject callbackObject = null;
            // The intent, its extras and the parcelable may each be absent, and any missing step
            // leaves callbackObject null, so the language does not change.
            if(data != null){
                Bundle extras = data.getExtras();
                if(extras != null){
                    callbackObject = (WebPageCallbackObject) extras.getParcelable("web_object");
                }
            }
            // The instanceof test is false for null, so this only keeps a non-null object.
            if(callbackObject instanceof WebPageCallbackObject) {
                callbackObject = callbackObject;
            } else {
                callbackObject = null;
            }
            if(!(callbackObject == null)){
                activity.changeLanguage(callbackObject.language);
            }
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        MainActivity activity = this.activity;
        // A failed token task only logs its exception, and no request is sent.
        if(!task.isSuccessful()){
            Log.e("Firebase_FCM", "register fail: " + task.getException());
        } else {
            String message = (String) task.getResult();
            Log.i("Firebase_FCM", "token: " + message);
            MainViewModel viewModel = activity.getViewModel();
            HashMap<String, Object> map = new HashMap<>();
            map.put("deviceToken", message);
            retrofit2.Call call = viewModel.getBaseApi().createAppService().updateDeviceToken(map);
            ApiRequestHandler handler = viewModel.getRequestHandler();
            IgnoreResultLambda onResult = IgnoreResultLambda.INSTANCE;
            IgnoreErrorLambda onError = IgnoreErrorLambda.INSTANCE;
            // enqueue sends the request asynchronously, and ResponseCallback routes the outcome to
            // the shared IgnoreResultLambda and IgnoreErrorLambda instances along with the
            // handler.
            call.enqueue(new ResponseCallback((kotlin.jvm.functions.Function1) onResult, onError, handler));
        }
    }
}
