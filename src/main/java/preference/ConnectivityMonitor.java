/*
 * Holds app-wide connectivity state. Once networkCallback is registered with a
 * ConnectivityManager, it posts true or false to networkStatus and then does dialog work on the UI
 * thread of ActivityHolder.activity. When a network becomes available it runs
 * ConnectivityRefresher, which dismisses the shared NetworkingDialog; when one is lost it runs a
 * v0_2 built from the activity.
 */
package preference;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.v0_2;
import androidx.lifecycle.MutableLiveData;
import app.permission.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.NetworkingDialog;

public final class ConnectivityMonitor {

    @NonNull
    public static final ConnectivityMonitor instance = new ConnectivityMonitor();

    @NonNull
    public static final MutableLiveData<Boolean> networkStatus = new MutableLiveData<Boolean>();

    @NonNull
    public static final NetworkingDialog fragment = new NetworkingDialog();

    @Nullable
    public static ConnectivityManager connectivityManager;

    @NonNull
    public static final ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback)(new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            // postValue rather than setValue, because network callbacks are not delivered on the
            // main thread; observers receive the value on the main thread later.
            ConnectivityMonitor.networkStatus.postValue(Boolean.TRUE);
            BaseActivity activity = ActivityHolder.activity;
            // With no current activity the status is still posted, but no UI work runs.
            if (activity != null) {
                activity.runOnUiThread((Runnable)ConnectivityRefresher.instance);
            }

        }

        @Override
        public void onLost(@NonNull Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            ConnectivityMonitor.networkStatus.postValue(Boolean.FALSE);
            BaseActivity activity = ActivityHolder.activity;
            if (activity != null) {
                activity.runOnUiThread((Runnable)(new v0_2(activity)));
            }

        }
    });

}
