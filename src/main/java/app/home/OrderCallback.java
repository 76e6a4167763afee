/*
 * Handles two kinds of callback. As an activity-result callback it branches on kind and turns a
 * returned result code into a status posted to LiveDataHolder.statusCode. As a SignalR Action1 it
 * parses an order-update JSON string, publishes the order and hands it to a CaptureTask on the
 * current activity's UI thread, and this path ignores kind.
 */
package app.home;

import android.util.Log;
import androidx.activity.result.ActivityResult;
import com.microsoft.signalr.Action1;
import com.or.cafe_amazon.model.order.Order;
import app.message.OrderStatusUpdateMessage;
import app.network.SignalRHub;
import app.permission.BaseActivity;
import preference.ActivityHolder;
import preference.LiveDataHolder;
import scanner.CaptureTask;
import status.ResultCodes;

public final class OrderCallback implements androidx.activity.result.ActivityResultCallback, Action1 {
    public final int kind;

    public static final OrderCallback firstInstance = new OrderCallback(0);
    public static final OrderCallback secondInstance = new OrderCallback(1);
    public static final OrderCallback thirdInstance = new OrderCallback(2);

    public OrderCallback(int kindNum) {
        this.kind = kindNum;
    }

    @Override
    public void onActivityResult(Object o) {
        switch(kind){
            case 0:
                ActivityResult scannerResult = (ActivityResult) o;

                // -1 is Activity.RESULT_OK, and any other code, including a cancel, posts nothing.
                if (scannerResult.getResultCode() == -1){
                    LiveDataHolder.statusCode.postValue(ResultCodes.SECONDARY);
                }
                return;
            default:
                ActivityResult scannerResult2 = (ActivityResult) o;

                // Kinds 1 and 2 share this branch: the delivery channel's pick-up (TAB_STORE) shows the store tab.
                if (scannerResult2.getResultCode() == ResultCodes.TAB_STORE){
                    LiveDataHolder.statusCode.postValue(ResultCodes.TAB_STORE);
                } else {
                    return;
                }

        }
    }

    @Override
    public void invoke(Object arg) {
        String json = (String)arg;
        String TAG = "SignalRHub";
        Log.i(TAG, "Order: "+ json);
        // Only the data field of the parsed OrderStatusUpdateMessage is kept and posted, so any
        // other fields of the message are dropped.
        Order data = new com.google.gson.Gson().fromJson(json, OrderStatusUpdateMessage.class).data;
        SignalRHub.cancelOrderLiveData.postValue(data);
        final Order finalData = data;
        BaseActivity baseActivity = ActivityHolder.activity;
        // With no registered activity the order is still posted, but no CaptureTask runs.
        if (baseActivity != null) {
            baseActivity.runOnUiThread(new CaptureTask(baseActivity, finalData));
        }
    }
}
