/*
 * Two shared callbacks. activityCallback forwards a STATUS_RELOAD activity result to the shared
 * status code, and invoke logs each SignalR hub value under the tag "SignalRHub".
 */
package app.menu;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.microsoft.signalr.Action1;

import status.ResultCodes;
import preference.LiveDataHolder;

public final class ResultHandler implements ActivityResultCallback, Action1 {

    /**
     * The constructor ignores its argument, so both instances act alike.
     */
    public static final ResultHandler activityCallback = new ResultHandler(0);
    public static final ResultHandler hubCallback = new ResultHandler(1);

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == ResultCodes.STATUS_RELOAD) {
            LiveDataHolder.statusCode.postValue(ResultCodes.STATUS_RELOAD);
        }
    }

    @Override
    public void invoke(Object p0) {
        Log.i("SignalRHub", "Test: " + p0);
    }

    public ResultHandler(int type) {
    }
}
