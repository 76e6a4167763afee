/*
 * Answers a web page's requests for device resources such as the camera or microphone: an origin
 * with the file scheme, matched in any letter case, is granted every resource it asked for, and
 * any other origin or a missing one is denied.
 */
package com.or.cafe_amazon.feature.viewer;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public final class PermissionWebChromeClient extends WebChromeClient {

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        Uri origin = request.getOrigin();
        if (origin != null && "file".equalsIgnoreCase(origin.getScheme())) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }
}
