/*
 * Serves as a test screen that links a bundled web page with native code. onCreate binds the
 * layout by hand and turns on JavaScript and DOM storage in the WebView. It loads a local asset
 * page and registers JsBridge under the interface name so page script can trigger toasts and
 * dialogs. When the start page finishes loading, a script points the page's textToAndroid function
 * at the bridge. The image picker button runs a Dexter permission check, picker results come back
 * through onActivityResult and EasyImage, and onDestroy removes the bridge registered in onCreate.
 */
package com.or.cafe_amazon.feature.viewer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.PermissionCheckListener;
import androidx.viewbinding.ViewBindings;
import app.viewer.WebViewScripts;

import bindings.ToolbarBinding;

import com.karumi.dexter.Dexter;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import kotlin.collections.ArraysKt;

import app.luckydraw.CallbackDispatcher;

import feature.delivery.ActionClickListener;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import preference.BitmapUtils;

public final class TestWebActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Set once in the constructor; registration, the injected script and removal in onDestroy all
     * read this field, so they always use the same name.
     */
    public final String jsInterfaceName;
    /**
     * onPageFinished compares the finished URL with this exact string, so the script is added only
     * to this page.
     */
    public final String startUrl = "file:///android_asset/webview.html";

    public ToolbarBinding binding;

    public TestWebActivity() {
        jsInterfaceName = "Android";
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_test_web, null, false);
        // Views are looked up in layout order, each only after the one before it was found, and
        // viewId is moved forward just before each lookup.
        int viewId = R.id.btnImagePicker;
        ToolbarBinding inflatedBinding = null;
        Button btnImagePicker = (Button) ViewBindings.findChildViewById(rootView, R.id.btnImagePicker);
        if (btnImagePicker != null) {
            viewId = R.id.btnTest;
            Button btnTest = (Button) ViewBindings.findChildViewById(rootView, R.id.btnTest);
            if (btnTest != null) {
                viewId = R.id.etFromNative;
                EditText etFromNative = (EditText) ViewBindings.findChildViewById(rootView, R.id.etFromNative);
                if (etFromNative != null) {
                    viewId = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                    if (webView != null) {
                        // The root view is cast to LinearLayout, so the layout's root must be one.
                        inflatedBinding = new ToolbarBinding((LinearLayout) rootView, btnImagePicker, btnTest, etFromNative, webView);
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            // viewId holds the first required view that the layout lacks
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        binding = inflatedBinding;
        setContentView((LinearLayout) rootView);

        ((WebView) binding.webView).clearCache(true);

        // JavaScript is needed for the bridge calls and for the injected script; DOM storage lets
        // the page keep local data.
        WebSettings webSettings = ((WebView) binding.webView).getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins through script.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);

        ((WebView) binding.webView).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                String jsInterfaceName = TestWebActivity.this.jsInterfaceName;
                if (Intrinsics.areEqual(url, TestWebActivity.this.startUrl)) {
                    WebViewScripts.appendAndLoad(new StringBuilder("javascript: window.androidObj.textToAndroid = function(message) { "),
                            jsInterfaceName, ".textFromWeb(message) }", (WebView) binding.webView);
                }
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        ((WebView) binding.webView).setWebChromeClient(new PermissionWebChromeClient());
        ((WebView) binding.webView).addJavascriptInterface(new JsBridge(), jsInterfaceName);
        ((WebView) binding.webView).loadUrl(startUrl);

        ((Button) binding.secondaryButton).setOnClickListener(new ActionClickListener(this));

        // Both permissions are requested in one check. PermissionCheckListener gets the result
        // along with the success callback, and request errors go to CallbackDispatcher, which
        // shows them in an error dialog.
        final Button imagePickerButton = (Button) binding.primaryButton;
        Helpers.setOnClickAction(imagePickerButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Camera and external storage read are both asked for in a single check.
                String permissions[] = new String[]{"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE"};

                List<String> permissionsList = ArraysKt.toList(permissions);
                PermissionSuccessCallback success = new PermissionSuccessCallback(TestWebActivity.this);
                Dexter.withContext(TestWebActivity.this).withPermissions(permissionsList)
                        .withListener(new PermissionCheckListener(TestWebActivity.this, success))
                        .withErrorListener(new CallbackDispatcher(TestWebActivity.this)).check();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // EasyImage reads the result and calls exactly one of the three methods below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(final File imageFile, final EasyImage.ImageSource requestSource, final int errorType) {
                // The picked file is decoded with its rotation applied and saved to the cache
                // under the application context; the activity keeps no reference to the bitmap.
                Bitmap bitmap = BitmapUtils.loadRotatedBitmap(imageFile);
                BitmapUtils.saveBitmapToCache(getApplicationContext(), bitmap);
            }

            @Override
            public void onCanceled(final EasyImage.ImageSource requestSource, final int errorType) {
                // Only a cancelled camera capture is cleaned up: the last photo EasyImage took is
                // deleted if it exists; other sources do nothing.
                if (requestSource == EasyImage.ImageSource.CAMERA) {
                    File cameraImage = EasyImage.lastlyTakenButCanceledPhoto(TestWebActivity.this);
                    if (cameraImage != null) {
                        cameraImage.delete();
                    }
                }
            }

            @Override
            public void onImagePickerError(final Exception exception, final EasyImage.ImageSource requestSource, final int errorType) {
                String exceptionMessage = exception.getMessage();
                ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                // A picker exception with no message is shown as "-" so the dialog always has
                // text.
                ErrorDisplay errorDisplay = new ErrorDisplay(exceptionMessage != null ? exceptionMessage : "-", null, null, null, 14);
                errorDetail.setDisplay(errorDisplay);
                showErrorDialog(new BaseError(null, null, errorDetail, 3));
            }
        });
        // The base class is called after EasyImage, so it still sees every result, including ones
        // EasyImage handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes the bridge under the same name it was added with before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        ((WebView) binding.webView).removeJavascriptInterface(jsInterfaceName);
        super.onDestroy();
    }

    public final class JsBridge {

        @JavascriptInterface
        public final void textFromWeb(final String fromWeb) {
            // Text sent from the page is shown as a toast by reusing showToast.
            showToast(fromWeb);
        }

        @JavascriptInterface
        public final void showDialog(final String dialogMsg) {
            // The page calls in on the bridge's own thread; the dialog is built on the screen's.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is built on the activity so that it shows in this window; its OK
                    // button only shows a toast, and the alert then closes.
                    AlertDialog newAlertDialog = new AlertDialog.Builder(TestWebActivity.this).create();
                    newAlertDialog.setTitle("JS triggered Dialog");
                    newAlertDialog.setMessage(dialogMsg);
                    DialogDismissListener dismissListener = new DialogDismissListener(TestWebActivity.this);
                    newAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", dismissListener);
                    newAlertDialog.show();
                }
            });
        }

        @JavascriptInterface
        public final void showToast(final String toast) {
            // The application context is used, so the toast does not hold on to the activity.
            Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
        }
    }
}
