/*
 * Appends prefix and idToken to the caller's builder, which is changed in place, and loads the
 * result as a javascript: URL in the given WebView.
 */
package app.viewer;

import android.webkit.WebView;

/**
 * Utility for injecting WebView JavaScript bridge methods.
 */
public final class WebViewScripts {

    public WebViewScripts() {
        super();
    }

    public static void appendAndLoad(StringBuilder sb, String prefix, String idToken, WebView webView) {
        sb.append(prefix);
        sb.append(idToken);
        webView.loadUrl(sb.toString());
    }
}
