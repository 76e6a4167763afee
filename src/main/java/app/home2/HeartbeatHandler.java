/*
 * Acts as three kinds of callback: an activity-result callback that forwards a TAB_STORE result
 * code to LiveDataHolder, a SignalR message handler that tracks heartbeats and rearms a 30-second
 * timeout, and a task success listener that takes no action. Three shared instances are created
 * for use at different registration points; HomeFragment uses STORE_REFRESH for the
 * delivery-address result.
 */
package app.home2;

import android.os.Handler;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.microsoft.signalr.Action1;

import com.or.cafe_amazon.feature.main.NoOpAction;
import app.network.SignalRHub;

import status.ResultCodes;

import preference.LiveDataHolder;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class HeartbeatHandler implements ActivityResultCallback, Action1, OnSuccessListener {
    public static final HeartbeatHandler STORE_REFRESH = new HeartbeatHandler(0);
    public static final HeartbeatHandler HEARTBEAT = new HeartbeatHandler(1);
    public static final HeartbeatHandler SILENT = new HeartbeatHandler(2);

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = HomeFragment.REQUEST_CODE;
        // Only TAB_STORE is forwarded; any other result code, a cancel included, is dropped.
        if (activityResult.getResultCode() == ResultCodes.TAB_STORE) {
            LiveDataHolder liveDataHolder = LiveDataHolder.instance;
            LiveDataHolder.statusCode.postValue(ResultCodes.TAB_STORE);
        }
    }

    @Override // com.microsoft.signalr.Action1
    public void invoke(Object obj) {
        String message = (String) obj;
        SignalRHub hub = SignalRHub.instance;
        Log.i("SignalRHub", Intrinsics.stringPlus("Heartbeat: ", message));
        // the same heartbeat twice in a row resets the stored one
        if (Intrinsics.areEqual(SignalRHub.lastHeartbeat, message)) {
            SignalRHub hub2 = SignalRHub.instance;
            // Resetting to empty means a third identical heartbeat is stored again rather than
            // counted as a repeat: A, A resets and runs the no-op action, then A is stored.
            SignalRHub.lastHeartbeat = "";
            hub2.perform(NoOpAction.INSTANCE);
        } else {
            Intrinsics.checkNotNullExpressionValue(message, "message");
            SignalRHub.lastHeartbeat = message;
        }
        Handler handler = SignalRHub.handler;
        Runnable timeoutRunnable = SignalRHub.timeoutRunnable;
        // Every heartbeat, repeated or not, removes the pending timeout and schedules it 30000 ms
        // ahead, so the timeout only runs after 30 seconds with no heartbeat.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 30000L);
    }

    public HeartbeatHandler(int kind) {}

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
    }
}
