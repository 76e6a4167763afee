package com.or.cafe_amazon.feature.viewer;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.d_2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import java.io.Serializable;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.luckydraw.CallbackDispatcher;
import app.network.UserSession;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;
import app.register2.CommonKt;
import app.viewer.ActivityEventObserver;
import app.viewer.LocationPermissionAction;
import app.viewer.LogoutViewModel;
import app.viewer.ViewerChromeClient;
import app.viewer.WebPageClient;
import be.CateringData;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.orderhistory2.CurveUtil;
import preference.ImageSaver;

/**
 * Shows a portal page (PDPA consent, MKA, catering) from the "url" extra in a full-screen WebView,
 * with "order_id" as the catering order. The page talks to the app through window.Android.*,
 * which WebPageClient points at the bridge registered here under jsInterfaceName, and gets its
 * start values back through window.AmazonFW.*DefaultSetValue (ActivityEventObserver).
 * A page that hands back its callback object finishes this screen with result 101 and the
 * object as "web_object".
 */
@SuppressLint("SetJavaScriptEnabled")
public final class WebViewerActivity extends BaseActivity {
    /** Request code of the file chooser the page opens (see ViewerChromeClient). */
    public static final int WEB_REQUEST_CODE = 100;
    /** Result code of a page that handed back its callback object. */
    public static final int RESULT_WEB_OBJECT = 101;

    public d_2 binding;
    public String pageUrl;
    /** The name the bridge is registered under; the page's window.Android.* functions call it. */
    public final String jsInterfaceName = "NativeBridge";
    /** Set once the catering start values have been handed to the page. */
    public boolean isFinished;
    public ValueCallback<Uri[]> fileCallback;
    public final int fileChooserRequestCode = WEB_REQUEST_CODE;
    /** Asks to turn location on; confirming opens the location settings through settingsLauncher. */
    public PermissionDialog requestLocationDialog;
    /** The catering order the page is about; null or 0 when there is none. */
    public Integer orderHeaderId;

    public final Lazy viewModel;
    /** Its result (back from the location settings) retries the location, see CallbackDispatcher. */
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public WebViewerActivity() {
        // Registered at construction, as the Activity Result API requires.
        settingsLauncher = registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));
        viewModel = CurveUtil.lazyOf(new Function0() {
            @Override
            public Object invoke() {
                return (LogoutViewModel) CommonKt.activityViewModel(WebViewerActivity.this, LogoutViewModel.class, null, 2);
            }
        });
    }

    public final LogoutViewModel getViewModel() {
        return (LogoutViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_web_viewer, null, false);
        int viewId = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, viewId);
        WebView webView = null;
        if (progress != null) {
            viewId = R.id.webView;
            webView = ViewBindings.findChildViewById(rootView, viewId);
        }
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        binding = new d_2((ConstraintLayout) rootView, progress, webView);
        setContentView(rootView);

        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");
        Serializable orderId = intent.getSerializableExtra("order_id");
        orderHeaderId = orderId instanceof Integer ? (Integer) orderId : null;

        requestLocationDialog = DecideDialog.Companion.newInstance(DecideDialog.companion,
                getString(R.string.request_access_current_location_title),
                getString(R.string.request_access_current_location),
                new OpenLocationSettings(), null, null, null, 24);

        LogoutViewModel model = getViewModel();
        // The observer types follow ActivityEventObserver: PDPA, MKA and catering start values,
        // the catering hand-over, navigation, then errors.
        model.errorMessage.observe(this, new ActivityEventObserver(this, 0));
        model.warningMessage.observe(this, new ActivityEventObserver(this, 1));
        model.infoMessage.observe(this, new ActivityEventObserver(this, 2));
        model.finishEvent.observe(this, new ActivityEventObserver(this, 3));
        model.navigateEvent.observe(this, new ActivityEventObserver(this, 4));
        model.errorEvent.observe(this, new ActivityEventObserver(this, 5));

        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.addJavascriptInterface(new WebBridge(), jsInterfaceName);
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file chooser's pick (or cancel, as null) goes back to the page that asked for it.
        if (requestCode == fileChooserRequestCode) {
            ValueCallback<Uri[]> callback = fileCallback;
            fileCallback = null;
            if (callback != null) {
                callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = (WebView) binding.J;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            ((WebView) binding.J).removeJavascriptInterface(jsInterfaceName);
        }
        super.onDestroy();
    }

    public final void showError(BaseError error) {
        showErrorDialog(error);
    }

    /**
     * Asks for the location permission, then shows loading while the location is fetched for the
     * catering page. Without the permission the settings dialog of BaseActivity is shown instead.
     */
    public final void requestCateringLocation() {
        checkPermission("android.permission.ACCESS_FINE_LOCATION", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LoadingDialogManager.show(getSupportFragmentManager(), null);
                new LocationPermissionAction(WebViewerActivity.this).invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The start values of the PDPA and MKA pages: the signed-in tokens and user, and the app
     * language as the page names it ("th-TH" or "en-US"), JSON-encoded twice to pass as one
     * script argument.
     */
    public final String buildPageDefaultValue() {
        CateringData token = getViewModel().getTokenDao().getToken();
        UserInfo user = UserSession.currentUser;
        String language = "th".equals(getCurrentLocale().toString()) ? "th-TH" : "en-US";
        WebPageCallbackObject value = new WebPageCallbackObject(0,
                token == null ? null : token.accessToken, token == null ? null : token.refreshToken,
                user == null ? null : user.nationalId, user == null ? null : user.mobileNo, language);
        return new Gson().toJson(new Gson().toJson(value));
    }

    /** The callback object in a page message, or null when the message carries none. */
    public static WebPageCallbackObject parseCallbackObject(String message) {
        if (message == null || message.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(message, WebPageCallbackObject.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Finishes with the page's callback object, when the message has one, as "web_object". */
    public final void finishWithPageResult(String message, int resultCode) {
        WebPageCallbackObject callbackObject = parseCallbackObject(message);
        if (callbackObject != null) {
            Intent data = new Intent();
            data.putExtra("web_object", callbackObject);
            setResult(resultCode, data);
        }
        finish();
    }

    /** Saves a QR image the page sends as base64 (optionally a data: URL) to the gallery. */
    public final void saveQrImage(String message) {
        String encoded = message == null ? "" : message.trim();
        if (encoded.startsWith("data:") && encoded.indexOf(',') >= 0) {
            encoded = encoded.substring(encoded.indexOf(',') + 1);
        }
        Bitmap bitmap;
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
            errorDetail.setDisplay(new ErrorDisplay("Cannot read the QR image", null, null, null, 14));
            showError(new BaseError(null, null, errorDetail, 3));
            return;
        }
        ImageSaver.saveBitmap(this, bitmap, new QrSaved(), new QrSaveFailed());
    }

    public final void copyToClipboard(String text) {
        Object service = getSystemService(CLIPBOARD_SERVICE);
        if (service instanceof ClipboardManager) {
            ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText("ClipBoard", text));
        }
        showToast2(getString(R.string.copy_text_to_clip_board));
    }

    /** Confirm of requestLocationDialog: opens the location settings; coming back retries. */
    public final class OpenLocationSettings extends DecideDialog.DecideListener {
        @Override
        public void onConfirm() {
            settingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }

    public final class QrSaved extends Lambda implements Function0 {
        public QrSaved() {
            super(0);
        }

        @Override
        public Object invoke() {
            showToast2(getString(R.string.payment_qr_save_image_success));
            return Unit.INSTANCE;
        }
    }

    public final class QrSaveFailed extends Lambda implements Function1 {
        public QrSaveFailed() {
            super(1);
        }

        @Override
        public Object invoke(Object error) {
            showError((BaseError) error);
            return Unit.INSTANCE;
        }
    }

    /**
     * What the page calls through window.Android.*. These run on the WebView's bridge thread, so
     * anything touching views or the activity goes through runOnUiThread.
     */
    public final class WebBridge {

        /** Closes the page, handing back its callback object if the message has one. */
        @JavascriptInterface
        public void closeWebView(final String message) {
            runOnUiThread(() -> finishWithPageResult(message, RESULT_OK));
        }

        /** The PDPA consent was given: hands its callback object back with result 101. */
        @JavascriptInterface
        public void pdpaSuccess(final String message) {
            runOnUiThread(() -> finishWithPageResult(message, RESULT_WEB_OBJECT));
        }

        @JavascriptInterface
        public void pdpaLoaded(String message) {
            getViewModel().errorMessage.postValue(buildPageDefaultValue());
        }

        @JavascriptInterface
        public void mkaLoaded(String message) {
            getViewModel().warningMessage.postValue(buildPageDefaultValue());
        }

        /**
         * The catering page wants its start values. Once they have been built (isFinished) the
         * same values are handed again; otherwise the location is fetched first.
         */
        @JavascriptInterface
        public void cateringLoaded(String message) {
            runOnUiThread(() -> {
                LogoutViewModel model = getViewModel();
                if (isFinished && model.infoMessage.getValue() != null) {
                    model.infoMessage.postValue(model.infoMessage.getValue());
                } else {
                    requestCateringLocation();
                }
            });
        }

        @JavascriptInterface
        public void logoutNative(String message) {
            runOnUiThread(() -> {
                LoadingDialogManager.show(getSupportFragmentManager(), null);
                getViewModel().requestWithRetry();
            });
        }

        /** The page renewed the tokens ({"accessToken", "refreshToken"}); the stored ones follow. */
        @JavascriptInterface
        public void updateRefreshToken(String message) {
            CateringData renewed;
            try {
                renewed = message == null ? null : new Gson().fromJson(message, CateringData.class);
            } catch (JsonParseException e) {
                renewed = null;
            }
            if (renewed == null) {
                return;
            }
            CateringData current = getViewModel().getTokenDao().getToken();
            String accessToken = renewed.accessToken != null ? renewed.accessToken : (current == null ? null : current.accessToken);
            String refreshToken = renewed.refreshToken != null ? renewed.refreshToken : (current == null ? null : current.refreshToken);
            getViewModel().getTokenDao().insert(new CateringData(0, accessToken, refreshToken));
        }

        @JavascriptInterface
        public void copyTextToClipBoard(final String message) {
            runOnUiThread(() -> copyToClipboard(message));
        }

        @JavascriptInterface
        public void savePaymentQR(final String message) {
            runOnUiThread(() -> saveQrImage(message));
        }
    }
}
