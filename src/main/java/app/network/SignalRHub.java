package app.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.order.Order;

import app.cafe.model.OrderStatus;
import app.home.OrderCallback;
import app.home2.HeartbeatHandler;
import app.menu.ResultHandler;
import app.message.AddPaymentMethodMessage;
import app.message.OrderStatusUpdateMessage;
import app.message.PaymentMethodStatusMessage;
import app.orderhistory2.BluecardPointsHandler;
import be.CateringData;
import di.AppComponent;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.functions.Function0;

/**
 * The signed-in user's realtime connection to the backend's SignalR hub (at the API base URL +
 * "hub"). It hands order updates, bluecard points and card results to the app's handlers and
 * LiveData, and reconnects when the heartbeat stops (30 s) or repeats itself.
 */
public final class SignalRHub {
    public static final SignalRHub instance = new SignalRHub();

    public static final MutableLiveData<Order> orderLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Order> cancelOrderLiveData = new MutableLiveData<>();
    public static final MutableLiveData<PaymentMethodStatusMessage> standaloneSessionData = new MutableLiveData<>();

    public static String accessToken;
    public static String lastHeartbeat = "";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable timeoutRunnable = () -> instance.perform(null);

    private HubConnection connection;

    /** The case each order status takes in the order-status dialog (CaptureTask); 0 is none. */
    public static final class StatusCodeMap {
        public static final int[] orderStatusMap = new int[OrderStatus.values().length];

        static {
            orderStatusMap[OrderStatus.Accepted.ordinal()] = 1;
            orderStatusMap[OrderStatus.Preparing.ordinal()] = 2;
            orderStatusMap[OrderStatus.Notify.ordinal()] = 3;
            orderStatusMap[OrderStatus.Complete.ordinal()] = 4;
            orderStatusMap[OrderStatus.Rejected.ordinal()] = 5;
            orderStatusMap[OrderStatus.Cancel.ordinal()] = 6;
            orderStatusMap[OrderStatus.Expired.ordinal()] = 7;
        }

        private StatusCodeMap() {
        }
    }

    private SignalRHub() {
    }

    /** Opens the connection with the user's access token; an open one is replaced. */
    public final synchronized void connect(String jwt) {
        accessToken = jwt;
        if (connection != null) {
            connection.stop();
        }
        String url = System.getProperty("app.api.url", "https://api.backend.example/") + "hub";
        HubConnection hub = HubConnectionBuilder.create(url).withAccessTokenProvider(Single.defer(() -> Single.just(accessToken))).build();
        hub.on("OrderStatusUpdate", OrderCallback.firstInstance, String.class);
        // An order now waiting for the store has been paid: the QR screen's success and the order lists' refresh.
        hub.on("OrderStatusUpdate", json -> {
            Order paid = new Gson().fromJson(json, OrderStatusUpdateMessage.class).data;
            if (paid != null && paid.getMainStatus() == OrderStatus.Pending) {
                orderLiveData.postValue(paid);
            }
        }, String.class);
        hub.on("BluecardPoints", BluecardPointsHandler.MESSAGE_HANDLER, String.class);
        hub.on("Heartbeat", HeartbeatHandler.HEARTBEAT, String.class);
        hub.on("Test", ResultHandler.hubCallback, String.class);
        hub.on("AddPaymentMethod", json -> standaloneSessionData.postValue(new Gson().fromJson(json, AddPaymentMethodMessage.class).data), String.class);
        connection = hub;
        hub.start().subscribe(() -> handler.postDelayed(timeoutRunnable, 30000L), error -> Log.w("SignalRHub", "connect failed", error));
    }

    /** Connects again soon with the stored token, if the user has one and is not connected. */
    public final void scheduleReconnect() {
        handler.postDelayed(() -> {
            if (connection != null && connection.getConnectionState() != HubConnectionState.DISCONNECTED) {
                return;
            }
            String jwt = storedToken();
            if (jwt != null && !jwt.isEmpty()) {
                connect(jwt);
            }
        }, 1000L);
    }

    /** The stored access token (refreshed by the error handler), else the one last connected with. */
    private String storedToken() {
        CateringData token = ((AppComponent) MainApplication.getApplicationComponent()).tokenDaoProvider.get().getToken();
        return token != null && token.accessToken != null && !token.accessToken.isEmpty() ? token.accessToken : accessToken;
    }

    /** Reconnects with the stored token, then runs the action. */
    public final void perform(Function0<?> afterReconnect) {
        String jwt = storedToken();
        if (jwt != null) {
            connect(jwt);
        }
        if (afterReconnect != null) {
            afterReconnect.invoke();
        }
    }

    /** Closes the connection and stops watching the heartbeat; the action runs once it is closed. */
    public final synchronized void stopConnection(Function0<?> onStopped) {
        handler.removeCallbacks(timeoutRunnable);
        HubConnection hub = connection;
        connection = null;
        if (hub == null) {
            onStopped.invoke();
            return;
        }
        hub.stop().subscribe(onStopped::invoke, error -> onStopped.invoke());
    }
}
