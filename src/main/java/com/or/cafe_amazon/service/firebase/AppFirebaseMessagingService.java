/*
 * Receives Firebase Cloud Messaging events. For each data message it logs the payload fields.
 * Unless the shared StringUtils.booleanLiveData flag holds TRUE, it then posts a high-priority
 * notification whose tap opens MainActivity with an FCMObject parsed from the same data. For each
 * new registration token it sends the token to the backend. Both network dependencies are taken
 * from the application component when the service is constructed, so MainApplication must have
 * built that component before the service starts.
 */
package com.or.cafe_amazon.service.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.firebase.FCMObject;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import retrofit2.Call;

import java.util.HashMap;

import network.ApiClient;

import app.home.IgnoreErrorLambda;
import app.home.IgnoreResultLambda;

import preference.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import androidx.core.app.NotificationCompat;

import app.network.ApiRequestHandler;
import app.network.ResponseCallback;

public final class AppFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Alias of this, used wherever a Context is needed while building the notification.
     */
    public final AppFirebaseMessagingService service = this;
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceRepository;

    /**
     * Pulls the ApiClient and ApiRequestHandler from the shared component; the cast throws
     * ClassCastException if MainApplication returns a different component type.
     */
    public AppFirebaseMessagingService() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.baseApiProvider.get();
        this.apiServiceRepository = component.apiServiceRepositoryProvider.get();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String channelId;
        FCMObject dataObject;
        Notification notification;
        NotificationManager notificationManager;
        // Every lookup goes through getData(), so a message without a given key logs null for it;
        // title and message are logged at error level, the rest at info.
        Log.e("Firebase_FCM", Intrinsics.stringPlus("title                    : ", remoteMessage.getData().get("title")));
        Log.e("Firebase_FCM", Intrinsics.stringPlus("message                  : ", remoteMessage.getData().get("message")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("actionType               : ", remoteMessage.getData().get("actionType")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("actionLabel              : ", remoteMessage.getData().get("actionLabel")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("orderId                  : ", remoteMessage.getData().get("orderId")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("orderStatus              : ", remoteMessage.getData().get("orderStatus")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("orderStatusLabel         : ", remoteMessage.getData().get("orderStatusLabel")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("cateringOrderId          : ", remoteMessage.getData().get("cateringOrderId")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("cateringOrderStatus      : ", remoteMessage.getData().get("cateringOrderStatus")));
        Log.i("Firebase_FCM", Intrinsics.stringPlus("cateringOrderStatusLabel : ", remoteMessage.getData().get("cateringOrderStatusLabel")));
        StringUtils stringUtils = StringUtils.instance;
        // Read once per message; a null value counts as not TRUE, so the notification is still
        // posted.
        Object bool = StringUtils.booleanLiveData.getValue();
        // No system notification is posted while the flag is set
        if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
            channelId = this.service.getString(R.string.notification);
            String title = (String) remoteMessage.getData().get("title");
            String messageText = (String) remoteMessage.getData().get("message");
            // Starts with every field null; extractValues then fills each one from the payload, so
            // keys absent from the data stay null.
            dataObject = new FCMObject(null, null, null, null, null, null, null, null, null, 511);
            notificationManager = null;
            extractValues(dataObject, remoteMessage);
            Intent intent = new Intent(this.service, MainActivity.class);
            intent.putExtra("object", dataObject);
            // A unique action per message makes each Intent differ under Intent.filterEquals, so
            // PendingIntents sharing request code 0 are not matched to an earlier one and each
            // notification keeps its own FCMObject extra.
            intent.setAction(String.valueOf(System.currentTimeMillis()));
            // 1 << 29 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a MainActivity already on top
            // receives the intent through onNewIntent instead of a new instance being started.
            intent.setFlags(1 << 29);
            // 1 << 26 is PendingIntent.FLAG_IMMUTABLE, so the receiving side cannot alter the
            // wrapped intent.
            PendingIntent activity = PendingIntent.getActivity(this.service, 0, intent, 1 << 26);
            NotificationCompat.Builder defaults = new NotificationCompat.Builder(service, channelId);
            defaults.setContentTitle(title);
            defaults.setContentInfo(title);
            defaults.setContentText(messageText);
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound;
            // setDefaults(2) below is DEFAULT_VIBRATE and priority 1 is PRIORITY_HIGH.
            defaults.setSound(RingtoneManager.getDefaultUri(2));
            notification = null;
            defaults.setDefaults(2);
            defaults.setSmallIcon(R.mipmap.ic_launcher);
            defaults.setColor(ContextCompat.getColor(this.service, R.color.theme));
            defaults.setPriority(1);
            defaults.setAutoCancel(true);
            // The big text style lets a long message expand instead of being cut to the single
            // collapsed line of setContentText.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageText);
            defaults.setStyle(bigTextStyle);
            defaults.setContentIntent(activity);
            final Notification builtNotification = defaults.build();
            final Object systemService = this.service.getSystemService("notification");
            if (systemService instanceof NotificationManager) {
                notificationManager = (NotificationManager) systemService;
            }
            // From API 26 a notification posted to a channel that does not exist is not shown, so
            // the channel is registered before notify; importance 4 is IMPORTANCE_HIGH, and the
            // channel name is the same string as its id.
            if (Build.VERSION.SDK_INT >= 26) {
                final NotificationChannel channel = new NotificationChannel(channelId, channelId, 4);
                channel.enableVibration(true);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Casting the millisecond clock to int keeps its low 32 bits; messages arriving in
            // different milliseconds get different ids, so each adds a notification rather than
            // replacing the previous one.
            final int notificationId = (int) System.currentTimeMillis();
            // If getSystemService did not yield a NotificationManager, the built notification is
            // not posted.
            if (notificationManager != null) {
                notificationManager.notify(notificationId, builtNotification);
            }
        }
    }

    /**
     * Copies payload strings into obj; numeric fields pass through extractNumberValues, so orderId
     * "1024" becomes 1024, while a missing or non-numeric value such as "A1" becomes null. Labels
     * and link are copied as strings unchanged.
     */
    private final void extractValues(FCMObject obj, RemoteMessage remoteMessage) {
        obj.setActionType((this.extractNumberValues((String) remoteMessage.getData().get("actionType"))));
        obj.setActionLabel((String) remoteMessage.getData().get("actionLabel"));
        obj.setOrderId((this.extractNumberValues((String) remoteMessage.getData().get("orderId"))));
        obj.setOrderStatus((this.extractNumberValues((String) remoteMessage.getData().get("orderStatus"))));
        obj.setOrderStatusLabel((String) remoteMessage.getData().get("orderStatusLabel"));
        obj.setCateringOrderId((this.extractNumberValues((String) remoteMessage.getData().get("cateringOrderId"))));
        obj.setCateringOrderStatus((this.extractNumberValues((String) remoteMessage.getData().get("cateringOrderStatus"))));
        obj.setCateringOrderStatusLabel((String) remoteMessage.getData().get("cateringOrderStatusLabel"));
        obj.setLink((String) remoteMessage.getData().get("link"));
    }

    /**
     * Called when a registration token is issued or rotated; the token is sent through
     * updateDeviceToken as the only entry of a map keyed deviceToken.
     */
    @Override
    public void onNewToken(String newToken) {
        Log.i("Firebase_FCM", "NewToken received");
        HashMap hashMap = new HashMap();
        hashMap.put("deviceToken", newToken);
        Call call = baseApi.createAppService().updateDeviceToken(hashMap);
        ApiRequestHandler apiServiceRepository = this.apiServiceRepository;
        if (apiServiceRepository != null) {
            IgnoreResultLambda responseResult = IgnoreResultLambda.INSTANCE;
            IgnoreErrorLambda responseError = IgnoreErrorLambda.INSTANCE;
            // The request runs asynchronously through Retrofit's enqueue; ResponseCallback
            // receives the IgnoreResultLambda and IgnoreErrorLambda singletons as its result and
            // error handlers, plus the repository.
            call.enqueue(new ResponseCallback((Function1) responseResult, responseError, apiServiceRepository));
            return;
        }
        // Reached only when apiServiceRepository is null: the call has been built but is never
        // enqueued, and the method throws instead.
        Intrinsics.throwUninitializedPropertyAccessException("apiServiceRepository");
        throw null;
    }

    /**
     * Returns null for null input and for any text toIntOrNull rejects: "42" gives 42 and "-7"
     * gives -7, while "4.2", "" and "2147483648" (beyond Int range) give null.
     */
    private final Integer extractNumberValues(String it) {
        Integer n;
        if (it == null) {
            n = null;
        } else {
            n = StringsKt.toIntOrNull(it);
        }
        return n;
    }
}
