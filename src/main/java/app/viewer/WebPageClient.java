/*
 * Hides the activity's progress bar once a page finishes or a load error is reported. When the
 * finished URL equals the activity's page URL, it also installs nine functions on the page's
 * window.Android object. Each installed function forwards its message argument to the method of
 * the same name on the object named by the activity's jsInterfaceName, so page scripts calling
 * window.Android.x(message) reach the native handler. The scripts run through
 * WebViewScripts.appendAndLoad.
 */
package app.viewer;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.or.cafe_amazon.feature.viewer.WebViewerActivity;

import app.login3.Helpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom WebViewClient used by WebViewerActivity.
 *
 * 1. PAGE FINISHED HANDLING
 * - When the activity's page URL has loaded, registers the window.Android
 *   bridge functions that forward to the activity's JavaScript interface
 * - Hides loading indicator
 *
 * 2. ERROR HANDLING
 * - Hides progress loader
 *
 */
public final class WebPageClient extends WebViewClient {
    public final WebViewerActivity activity;

    public WebPageClient(WebViewerActivity webViewerActivity) {
        super();
        this.activity = webViewerActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // areEqual tolerates nulls. Pages other than pageUrl, such as those reached by links or
        // redirects, get no bridge functions but still hide the progress bar below.
        if (Intrinsics.areEqual(url, this.activity.pageUrl)) {
            WebViewerActivity activity = this.activity;
            StringBuilder sb2 = new StringBuilder();
            // Example: with an interface name of Bridge this loads javascript:
            // window.Android.closeWebView = function(message) { Bridge.closeWebView(message) }.
            // Each assignment needs window.Android to exist on the page already, or that script
            // throws a TypeError and the function is not set.
            sb2.append("javascript: window.Android.closeWebView = function(message) { ");
            // Each function is installed by its own loadUrl, in this order, so an error in one
            // script does not stop the later ones.
            WebViewScripts.appendAndLoad(sb2, activity.jsInterfaceName, ".closeWebView(message) }", (WebView) activity.binding.J);
            WebViewerActivity activity2 = this.activity;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("javascript: window.Android.pdpaSuccess = function(message) { ");
            WebViewScripts.appendAndLoad(sb3, activity2.jsInterfaceName, ".pdpaSuccess(message) }", (WebView) activity2.binding.J);
            WebViewerActivity activity3 = this.activity;
            StringBuilder sb4 = new StringBuilder();
            sb4.append("javascript: window.Android.pdpaLoaded = function(message) { ");
            WebViewScripts.appendAndLoad(sb4, activity3.jsInterfaceName, ".pdpaLoaded(message) }", (WebView) activity3.binding.J);
            WebViewerActivity activity4 = this.activity;
            StringBuilder sb5 = new StringBuilder();
            sb5.append("javascript: window.Android.logoutNative = function(message) { ");
            WebViewScripts.appendAndLoad(sb5, activity4.jsInterfaceName, ".logoutNative(message) }", (WebView) activity4.binding.J);
            WebViewerActivity activity5 = this.activity;
            StringBuilder sb6 = new StringBuilder();
            sb6.append("javascript: window.Android.updateRefreshToken = function(message) { ");
            WebViewScripts.appendAndLoad(sb6, activity5.jsInterfaceName, ".updateRefreshToken(message) }", (WebView) activity5.binding.J);
            WebViewerActivity activity6 = this.activity;
            StringBuilder sb7 = new StringBuilder();
            sb7.append("javascript: window.Android.mkaLoaded = function(message) { ");
            WebViewScripts.appendAndLoad(sb7, activity6.jsInterfaceName, ".mkaLoaded(message) }", (WebView) activity6.binding.J);
            WebViewerActivity activity7 = this.activity;
            StringBuilder sb8 = new StringBuilder();
            sb8.append("javascript: window.Android.cateringLoaded = function(message) { ");
            WebViewScripts.appendAndLoad(sb8, activity7.jsInterfaceName, ".cateringLoaded(message) }", (WebView) activity7.binding.J);
            WebViewerActivity activity8 = this.activity;
            StringBuilder sb9 = new StringBuilder();
            sb9.append("javascript: window.Android.copyTextToClipBoard = function(message) { ");
            WebViewScripts.appendAndLoad(sb9, activity8.jsInterfaceName, ".copyTextToClipBoard(message) }", (WebView) activity8.binding.J);
            WebViewerActivity activity9 = this.activity;
            StringBuilder sb10 = new StringBuilder();
            sb10.append("javascript: window.Android.savePaymentQR = function(message) { ");
            WebViewScripts.appendAndLoad(sb10, activity9.jsInterfaceName, ".savePaymentQR(message) }", (WebView) activity9.binding.J);
        }
        // Runs for every finished page, matching or not, so the indicator does not stay up after a
        // load completes.
        ProgressBar progress = (ProgressBar) this.activity.binding.I;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
        Helpers.gone(progress);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // This overload can be reported for failing sub-resources as well as for the main page, so
        // the bar may hide before the page itself has finished.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ProgressBar progress = (ProgressBar) this.activity.binding.I;
        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
        Helpers.gone(progress);
    }
}
