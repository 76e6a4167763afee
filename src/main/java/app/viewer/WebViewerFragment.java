/*
 * Shows a web page inside a fragment. onCreateView inflates the binding, and setupUI, which reads
 * that binding, configures the WebView and loads the page passed in the "url" argument. The
 * binding's extra view is the WebView and tertiary is the ProgressBar, which is hidden when the
 * page finishes or an error is reported.
 */
package app.viewer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.LayoutBinding;
import app.permission.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetJavaScriptEnabled")
public final class WebViewerFragment extends BaseFragment {

    public LayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = LayoutBinding.inflateWebViewer(layoutInflater, viewGroup, false);

        ConstraintLayout constraintLayout = this.binding.getConstraintRoot();

        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void setupUI(Bundle bundle) {
        String str = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments or no "url" key, str stays null and no page is loaded.
            str = arguments.getString("url");
        }

        ((WebView) this.binding.extra).clearCache(true);
        // clearCache(true) above discards disk-cached files as well. JavaScript and DOM storage
        // are enabled, while pages from file URLs may not read other files or cross-origin
        // content.
        WebSettings settings = ((WebView) this.binding.extra).getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);

        ((WebView) this.binding.extra).setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView webView, String str) {
                ((ProgressBar) WebViewerFragment.this.binding.tertiary).setVisibility(8);
            }

            // super keeps the default error handling. The bar is hidden on any reported resource
            // error, not only on errors for the main page.
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ((ProgressBar) WebViewerFragment.this.binding.tertiary).setVisibility(8);
            }
        });

        ((WebView) this.binding.extra).setWebChromeClient(new WebPermissionChromeClient());

        if (str != null) {
            ((WebView) this.binding.extra).loadUrl(str);
        }
    }
}
