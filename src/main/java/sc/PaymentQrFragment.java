/*
 * Shows an order's payment QR code: setupUI reads the Order from the fragment arguments, loads its
 * QR image with Glide under the stored access token while the shared loading dialog is up, and
 * prints the QR expiry time. The save button renders the displayed image into a bitmap through
 * DrawQrAction and hands it to ImageSaver. While resumed, the fragment observes
 * SignalRHub.orderLiveData through QrResultObserver, which announces a completed order; from
 * setupUI on it also observes SignalRHub.cancelOrderLiveData through ActionObserver. binding must
 * be set by onCreateView before setupUI or DrawQrAction run, or they throw.
 */
package sc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import be.CateringData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.QRCode;

import androidx.viewbinding.ViewBindings;

import app.location.FragmentViewBinding;

import app.home.NetworkUtilKt;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.order.detail.ActionObserver;

import app.dao.TokenDao;

import preference.ImageSaver;

import app.permission.BaseActivity;
import app.permission.BaseFragment;

import kotlin.Unit;

import app.widget.ImageLoadCallbacks;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import app.login3.Helpers;

import di.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.network.SignalRHub;

public final class PaymentQrFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Built in onCreateView; as setupUI and DrawQrAction use it, viewA is the save button, viewC
     * the QR image and viewE the remaining-time text.
     */
    public FragmentViewBinding binding;
    /**
     * Resolved from the application component at the start of setupUI; reading it before that
     * throws through the uninitialized-property check.
     */
    public TokenDao tokenDao;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup, because the fragment framework adds the
        // returned root view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_qr, viewGroup, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent view; for example, if ivQRCode is missing, btnSave and header pass and the
        // message carries the resource name of R.id.ivQRCode.
        int missingId = R.id.btnSave;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSave);
        if (button != null) {
            missingId = R.id.header;
            ImageView headerView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (headerView != null) {
                missingId = R.id.ivQRCode;
                ImageView qrCodeView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivQRCode);
                if (qrCodeView != null) {
                    missingId = R.id.nestedScroll;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScroll);
                    if (nestedScrollView != null) {
                        missingId = R.id.tvTime;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTime);
                        if (textView != null) {
                            // Reached only when all five child views exist; the inflated root is
                            // cast to ConstraintLayout and kept so later methods reach the views
                            // through binding.
                            FragmentViewBinding fragmentViewBinding = new FragmentViewBinding((ConstraintLayout) inflate, button, headerView, qrCodeView, nestedScrollView, textView);
                            this.binding = fragmentViewBinding;
                            ConstraintLayout rootConstraintLayout = fragmentViewBinding.getRootConstraintLayout();
                            return rootConstraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        SignalRHub signalRHub = SignalRHub.instance;
        // Posting null before the observers are removed replaces the hub's last order, so the
        // observer registered in the next onResume is not handed a stale order; QrResultObserver
        // shows nothing for null.
        SignalRHub.orderLiveData.postValue(null);
        SignalRHub.orderLiveData.removeObservers(this);
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        SignalRHub signalRHub = SignalRHub.instance;
        // A new QrResultObserver is registered on every resume and removed in onPause, so the
        // order-success dialog can only appear while this fragment is resumed.
        SignalRHub.orderLiveData.observe(this, new QrResultObserver(this));
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Must come first: the image branch below reads tokenDao and would throw if it were still
        // unset.
        this.tokenDao = ((AppComponent) MainApplication.getApplicationComponent()).tokenDaoProvider.get();
        Bundle arguments = getArguments();
        Order order;
        if (arguments == null) {
            order = null;
        } else {
            order = (Order) arguments.getParcelable("order");
        }
        if (!(order instanceof Order)) {
            order = null;
        }
        QRCode qrCode;
        String imageUrl;
        // Both the URL and the expiry time fall back to null when there is no order or the order
        // has no QR code, so a missing order is handled like a missing image.
        if (order != null && (qrCode = order.qrCode) != null) {
            imageUrl = qrCode.imageUrl;
        } else {
            imageUrl = null;
        }
        QRCode expireQrCode;
        String expireTime;
        if (order != null && (expireQrCode = order.qrCode) != null) {
            expireTime = expireQrCode.expireTime;
        } else {
            expireTime = null;
        }
        // For example, a null expireTime becomes "-", so the label later reads the remain-time
        // string followed by " -".
        String expireText = NetworkUtilKt.orDefault(expireTime, "-");
        // An empty or whitespace-only URL counts as no image: no loading dialog is shown and the
        // not-found error dialog opens instead.
        boolean hasImage = !(imageUrl == null || kotlin.text.StringsKt.isBlank(imageUrl));
        if (!hasImage) {
            String string = getString(R.string.qr_code_not_found);
            ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
            if (string == null) {
                string = "-";
            }
            errorDetail.message = new ErrorDisplay(string, null, null, null, 14);
            BaseError baseError = new BaseError(null, null, errorDetail, 3);
            showErrorDialog(baseError);
        } else {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager != null) {
                // Show the shared loading dialog, recreating it when it is already shown
                ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                if (progressDialog != null) {
                    // A stored dialog that is not currently added is shown again as the same
                    // instance.
                    if (!progressDialog.isAdded()) {
                        progressDialog.show(childFragmentManager, "Loading");
                    } else {
                        // A DialogFragment that is already added cannot be shown a second time, so
                        // the old one is dismissed and cleared and a new instance is stored and
                        // shown.
                        if (progressDialog != null) {
                            if (progressDialog.isAdded()) {
                                progressDialog.dismiss();
                            }
                        }
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog progressDialog2 = new ProgressDialog();
                        w0_2.a("content", null, progressDialog2);
                        LoadingDialogManager.loadingDialog = progressDialog2;
                        progressDialog2.show(childFragmentManager, "Loading");
                    }
                }
                // No shared dialog existed, so one is created and stored where HideLoadingAction
                // or ShowQrErrorAction can close it later.
                if (progressDialog == null) {
                    ProgressDialog progressDialog3 = new ProgressDialog();
                    w0_2.a("content", null, progressDialog3);
                    LoadingDialogManager.loadingDialog = progressDialog3;
                    progressDialog3.show(childFragmentManager, "Loading");
                }
            }
            TokenDao tokenDao = this.tokenDao;
            if (tokenDao == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
                throw null;
            }
            CateringData token = tokenDao.getToken();
            // With no stored token, accessToken stays null, which skips the request below and only
            // hides the loading dialog, leaving the image view unchanged.
            String accessToken = token == null ? null : token.accessToken;
            FragmentViewBinding fragmentViewBinding = this.binding;
            if (fragmentViewBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The same ImageView that Glide loads into is the one DrawQrAction later captures for
            // saving.
            ImageView imageView = (ImageView) fragmentViewBinding.viewC;
            HideLoadingAction hideLoadingAction = HideLoadingAction.INSTANCE;
            // The error action closes the loading dialog and shows an error built from a message
            // string; both actions go to ImageLoadCallbacks as the request listener.
            ShowQrErrorAction showQrErrorAction = new ShowQrErrorAction(this);
            try {
                // The image is requested only when both the URL and the access token are
                // non-blank. Otherwise no request is made and the loading dialog is dismissed.
                if (!(imageUrl == null || kotlin.text.StringsKt.isBlank(imageUrl)) && !(accessToken == null || kotlin.text.StringsKt.isBlank(accessToken))) {
                    com.bumptech.glide.load.model.LazyHeaders.Builder headersBuilder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
                    // The access token is sent unchanged as the authorization header value, with
                    // no scheme prefix added.
                    headersBuilder.addHeader("authorization", accessToken);
                    com.bumptech.glide.load.model.LazyHeaders headers = headersBuilder.build();
                    // Wrapping the URL and headers in a GlideUrl makes Glide send the headers with
                    // the image request.
                    com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(imageUrl, headers);
                    // fitCenter scales the QR image to fit inside the view while keeping its
                    // aspect ratio.
                    com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).asDrawable().load(glideUrl).fitCenter();
                    requestBuilder.listener(new ImageLoadCallbacks(showQrErrorAction, hideLoadingAction)).into(imageView);
                } else {
                    hideLoadingAction.invoke();
                }
            } catch (Exception e) {
                // An exception while building or starting the request is only printed; setupUI
                // still goes on to set the expiry text and the button.
                e.printStackTrace();
            }
        }
        Context requireContext = requireContext();
        if (!(requireContext instanceof BaseActivity)) {
            requireContext = null;
        }
        BaseActivity baseActivity = (BaseActivity) requireContext;
        // When the context is not a BaseActivity the language defaults to "th"; for example,
        // language "en" gives the label, a space and the expiry time, while "th" also appends the
        // suffix " น.".
        if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th")) {
            FragmentViewBinding fragmentViewBinding2 = this.binding;
            if (fragmentViewBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) fragmentViewBinding2.viewE).setText(getString(R.string.payment_qr_remain_time) + ' ' + expireText + " น.");
        } else {
            FragmentViewBinding fragmentViewBinding3 = this.binding;
            if (fragmentViewBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) fragmentViewBinding3.viewE).setText(getString(R.string.payment_qr_remain_time) + ' ' + expireText);
        }
        FragmentViewBinding fragmentViewBinding4 = this.binding;
        if (fragmentViewBinding4 != null) {
            Button button = (Button) fragmentViewBinding4.viewA;
            // The save button gets its listener through Helpers.setDebouncedClickListener and runs
            // DrawQrAction on click.
            Helpers.setDebouncedClickListener(button, new DrawQrAction());
            SignalRHub signalRHub = SignalRHub.instance;
            // Observed with this fragment as lifecycle owner, so LiveData removes the observer
            // when the fragment is destroyed; order may be null here.
            SignalRHub.cancelOrderLiveData.observe(this, new ActionObserver(order, this));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Save-button handler: copies what the QR ImageView currently shows into a new bitmap and
     * passes it to ImageSaver, with SaveSuccessAction for a toast and ErrorDialogAction for a
     * failure.
     */
    public final class DrawQrAction extends Lambda implements Function0 {
        public DrawQrAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            FragmentViewBinding fragmentViewBinding = PaymentQrFragment.this.binding;
            if (fragmentViewBinding != null) {
                ImageView imageView = (ImageView) fragmentViewBinding.viewC;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Before layout the view's width and height are zero, which Bitmap.createBitmap
                // rejects, so an unlaid view throws IllegalStateException here instead.
                if (androidx.core.view.ViewCompat.isLaidOut(imageView)) {
                    // ARGB_8888 keeps an alpha channel, so areas that the view does not paint stay
                    // transparent in the bitmap.
                    Bitmap createBitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), config);
                    Canvas canvas = new Canvas(createBitmap);
                    // Shifting by the negative scroll offsets puts the visible content at the
                    // bitmap origin; for example, with scrollY 40 the canvas moves up 40 px, so
                    // view row 40 lands at y=0.
                    canvas.translate(-(float) imageView.getScrollX(), -(float) imageView.getScrollY());
                    imageView.draw(canvas);
                    Context requireContext = PaymentQrFragment.this.requireContext();
                    // Saving is delegated to ImageSaver; the user learns the outcome only through
                    // the two callbacks.
                    ImageSaver.saveBitmap(requireContext, createBitmap, new SaveSuccessAction(PaymentQrFragment.this), new ErrorDialogAction(PaymentQrFragment.this));
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
