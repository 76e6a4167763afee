/*
 * Calls one of three default-value setters on the page's window.AmazonFW object with the stored
 * value as its argument, through evaluateJavascript on the activity's web view.
 * ActivityEventObserver builds it and passes it to runOnUiThread, as WebView calls have to happen
 * on the UI thread.
 */
package app.viewer;

import android.webkit.WebView;

import com.or.cafe_amazon.feature.viewer.WebViewerActivity;

/**
 * Runnable that passes a default value into the loaded web page.
 *
 * The script type selects the setter: 0 for Catering, 1 for PDPA,
 * any other value for MKA.
 */
public final class JsDefaultValueSetter implements Runnable {
    public final int scriptType;
    public final WebViewerActivity activity;
    /**
     * Spliced into the script text as is, so it must already be valid JavaScript, such as a quoted
     * string literal; a bare word would be read as an identifier.
     */
    public final String finalDefaultValue;
    public JsDefaultValueSetter(WebViewerActivity webViewerActivity, String str, int scriptType) {
       String valueLabel = str;
       this.scriptType = scriptType;
       this.activity = webViewerActivity;
       this.finalDefaultValue = valueLabel;
    }

    @Override
    public final void run() {
       WebViewerActivity webViewerActivity = this.activity;
       String fieldPayload = this.finalDefaultValue;
       // Example: type 1 with the payload "abc", quotes included, evaluates javascript:
       // window.AmazonFW.PDPADefaultSetValue("abc"). The result callback is null, so any return
       // value is dropped.
       switch (scriptType) {
           case 0:
               ((WebView) webViewerActivity.binding.J).evaluateJavascript(
                            new StringBuilder("javascript: window.AmazonFW.CateringDefaultSetValue(")
                                    .append(fieldPayload)
                                    .append(")").toString(),
                            null);
               return;
           case 1:
               ((WebView) webViewerActivity.binding.J).evaluateJavascript(
                            new StringBuilder("javascript: window.AmazonFW.PDPADefaultSetValue(")
                                    .append(fieldPayload)
                                    .append(")").toString(),
                            null);
               return;
           default:
               ((WebView) webViewerActivity.binding.J).evaluateJavascript(
                            new StringBuilder("javascript: window.AmazonFW.MKADefaultSetValue(")
                                    .append(fieldPayload)
                                    .append(")").toString(),
                            null);
               return;
       }
    }
}
