/*
 * Fragment that shows a credit card form web page. Its view model fetches the form URL, and the
 * page loads once that URL is observed. It observes the view model's URL and error events plus a
 * shared payment status value from SignalRHub. An error status shows a dialog. Any other status
 * clears the shared value, sets the host activity's result to OK and finishes it. onCreateView
 * must run before setupUI, because setupUI uses the binding it creates.
 */
package webpage.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.LayoutBinding;
import app.message.PaymentMethodStatusMessage;
import app.network.SignalRHub;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.register2.CommonKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

@SuppressLint("SetJavaScriptEnabled")
public final class WebPageActivity extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public LayoutBinding binding;
    public final Lazy viewModel$delegate;

    public WebPageActivity() {
        // Creates the view model scoped to this fragment when it is first requested.
        final class ViewModelFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (WebPageViewModel) CommonKt.fragmentViewModel(WebPageActivity.this, WebPageViewModel.class, null, 2);
            }

            ViewModelFactory() {
                super(0);
            }
        }
        // The view model is resolved on first getViewModel call, not during construction.
        this.viewModel$delegate = CurveUtil.lazyOf(new ViewModelFactory());
    }

    public final WebPageViewModel getViewModel() {
        return (WebPageViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the binding in a field for setupUI and the static handlers.
        ConstraintLayout root = (binding = LayoutBinding.inflateWebViewer(inflater, container, false)).getConstraintRoot();
        return root;
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Observers are registered before fetchData, so the URL it posts reaches loadUrl.
        this.getViewModel().pageUrl.observe(this, new ResultObserver(this, 0));
        this.getViewModel().errorEvent.observe(this, new ResultObserver(this, 1));
        WebSettings webSettings = ((WebView) this.binding.extra).getSettings();
        webSettings.setJavaScriptEnabled(true);
        // File URLs may not read other files or other origins, though JavaScript is on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        ((WebView) this.binding.extra).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, final String s) {
                ((ProgressBar) WebPageActivity.this.binding.viewP).setVisibility(8);
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                // The progress bar is also hidden on a load error, so it does not stay shown.
                super.onReceivedError(view, request, error);
                ((ProgressBar) WebPageActivity.this.binding.viewP).setVisibility(8);
            }
        });
        ((WebView) this.binding.extra).setWebChromeClient(new PermissionChromeClient());

        ((WebView) this.binding.extra).setBackgroundColor(0);
        ((WebView) this.binding.extra).setBackgroundResource(R.drawable.shape_view_overlap_gray);

        this.getViewModel().fetchData();
        // The shared payment status may already hold a value, which LiveData delivers on observe.
        SignalRHub.standaloneSessionData.observe(this, new ResultObserver(this, 2));
    }

    static final void setupUI$lambda$0(WebPageActivity owner, String url) {
        // A null URL, posted when the response has no form data, loads nothing.
        if (url != null) {
            ((WebView) owner.binding.extra).loadUrl(url);
        }
    }

    static final void setupUI$lambda$1(WebPageActivity owner, BaseError error) {
        owner.showErrorDialog(error);
    }

    static final void setupUI$lambda$2(WebPageActivity owner, PaymentMethodStatusMessage paymentMessage) {
        if (paymentMessage != null) {
            // Only the exact status "error" counts as failure; any other non-null status is
            // treated as success.
            if (Objects.equals(paymentMessage.status, "error")) {
                owner.showErrorDialog(paymentMessage.error);
                // Clearing the shared value stops a later observer from receiving the same status
                // again; null is then ignored by this handler.
                SignalRHub.standaloneSessionData.postValue(null);
            } else {
                SignalRHub.standaloneSessionData.postValue(null);

                Activity activity = owner.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK, reported to whichever activity started the host.
                    activity.setResult(-1);
                }

                Activity activity1 = owner.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
            }
        }
    }

    // Denies every permission the page asks for.
    public static final class PermissionChromeClient extends WebChromeClient {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Denying here means the page gets no camera, microphone or other device access.
            request.deny();
        }
    }
}
