/*
 * Callback that receives one event as a string key plus a Bundle of data.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {

    void onEventReceived(String key, Bundle data);
}
