/*
 * Chrome client for a WebView that refuses every permission request from web content by calling
 * deny on it, granting nothing.
 */
package app.terms;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionChromeClient extends WebChromeClient {
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        Intrinsics.checkNotNullParameter(permissionRequest, "request");
        permissionRequest.deny();
    }
}
