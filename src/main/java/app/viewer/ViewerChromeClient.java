/*
 * Handles file-upload requests and permission requests from pages shown in WebViewerActivity. File
 * choosers are launched as activities for a result, and every permission request is denied.
 */
package app.viewer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerChromeClient extends WebChromeClient {

    public final WebViewerActivity activity;

    public ViewerChromeClient(WebViewerActivity webViewerActivity) {
        this.activity = webViewerActivity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        android.content.Intent intent;
        // An earlier chooser callback that is still pending is answered with null, which WebView
        // treats as cancelled, so at most one callback is held at a time.
        ValueCallback valueCallback2 = this.activity.fileCallback;
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
            this.activity.fileCallback = null;
        }
        // Kept on the activity next to fileChooserRequestCode, the request code used when the
        // chooser is launched.
        this.activity.fileCallback = valueCallback;
        if (fileChooserParams == null) {
            intent = null;
        } else {
            intent = fileChooserParams.createIntent();
        }
        try {
            WebViewerActivity webViewerActivity = this.activity;
            webViewerActivity.startActivityForResult(intent, webViewerActivity.fileChooserRequestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the intent, the callback is dropped and false tells
            // WebView that no chooser was shown. The user sees a "Cannot Open File Chooser" error
            // instead.
            this.activity.fileCallback = null;
            ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
            errorDetail.setDisplay(new ErrorDisplay("Cannot Open File Chooser", null, null, null, 14));
            BaseError baseError = new BaseError(null, null, errorDetail, 3);
            this.activity.showError(baseError);
            return false;
        }
    }

    public void onPermissionRequest(PermissionRequest permissionRequest) {
        Intrinsics.checkNotNullParameter(permissionRequest, "request");

        permissionRequest.deny();
    }
}
