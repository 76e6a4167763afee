/*
 * A WebChromeClient that denies every permission request from web content and leaves all other
 * callbacks at their defaults.
 */
package app.viewer;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebPermissionChromeClient extends WebChromeClient {
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        Intrinsics.checkNotNullParameter(permissionRequest, "request");

        permissionRequest.deny();
    }
}
