/*
 * Bridges two event sources into app state. As an activity-result callback, it forwards a matching
 * result code to the shared status-code LiveData. As a SignalR Action1, it logs the JSON message,
 * reads its points data with Gson and hands that data to a CaptureTask run on the current
 * activity's UI thread. The constructor keeps no state, so the two shared instances behave alike.
 */
package app.orderhistory2;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import app.message.BluecardPointsMessage;
import app.permission.BaseActivity;
import preference.ActivityHolder;
import preference.LiveDataHolder;
import status.ResultCodes;
import scanner.CaptureTask;

import com.microsoft.signalr.Action1;
import com.or.cafe_amazon.model.bluecard.BluecardPointsData;

import kotlin.jvm.internal.Intrinsics;

public final class BluecardPointsHandler implements ActivityResultCallback, Action1 {
    public static final BluecardPointsHandler MESSAGE_HANDLER = new BluecardPointsHandler(0);
    public static final BluecardPointsHandler RESULT_HANDLER = new BluecardPointsHandler(1);

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Other result codes are dropped; postValue delivers this code to statusCode observers on
        // the main thread.
        if (activityResult.getResultCode() == ResultCodes.RESULT_CODE) {
            LiveDataHolder.statusCode.postValue(ResultCodes.RESULT_CODE);
        }
    }

    @Override
    public void invoke(Object obj) {
        String str = (String) obj;
        Log.i("SignalRHub", Intrinsics.stringPlus("BluecardPoints: ", str));
        BluecardPointsData data = new Gson().fromJson(str, BluecardPointsMessage.class).data;
        BaseActivity activity = ActivityHolder.activity;
        // With no current activity, the parsed data is discarded and nothing runs.
        if (activity != null) {
            activity.runOnUiThread(new CaptureTask(activity, data));
        }
    }

    public BluecardPointsHandler(int kind) {}
}
