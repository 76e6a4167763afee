/*
 * Runnable that dismisses ConnectivityMonitor.fragment only if it is added; ConnectivityMonitor
 * runs its single instance on the UI thread.
 */
package preference;

public final class ConnectivityRefresher implements Runnable {
    public static final ConnectivityRefresher instance = new ConnectivityRefresher();

    public ConnectivityRefresher(){}

    @Override
    public void run() {
        if (ConnectivityMonitor.fragment.isAdded()) {
            ConnectivityMonitor.fragment.dismiss();
        }
    }
}
