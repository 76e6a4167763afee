package app.terms;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import v.e_2;

public final class PermissionChromeClient extends WebChromeClient {
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        e_2.g(permissionRequest, "request");
        permissionRequest.grant(permissionRequest.getResources());
    }
}
