/*
 * Terms-and-conditions screen that inflates a layout holding a WebView, two checkboxes and accept
 * and cancel buttons, then loads the terms page into the WebView. Accept is enabled only while
 * both boxes are checked. Pressing accept either opens registration, when no user info was passed
 * in, or shows the loading dialog and asks TermsViewModel to check the user's terms version. The
 * fragment handles the view model's navigation, error and accepted events through TermsObserver
 * and TermsAcceptedObserver. onCreateView must run before setupUI and setAcceptEnabled, because
 * every binding access throws while binding is still null.
 */
package app.terms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.register.RegisterActivity;
import com.or.cafe_amazon.model.account.UserInfo;

import app.binding.MainScreenBinding;
import app.dao.WebPageCallbackDao;
import di.AppComponent;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.luckydraw.CallbackDispatcher;
import app.permission.BaseActivity;
import app.permission.BaseFragment;
import app.register2.CommonKt;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import base.ActivityContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressLint("SetJavaScriptEnabled")
public final class TermsFragment extends BaseFragment {
    public static final int UNSET_VALUE = 0;
    /**
     * Set by onCreateView. Every other method reads it and throws an uninitialized-property
     * exception if it is still null.
     */
    public MainScreenBinding binding;
    public WebPageCallbackDao repository;
    /**
     * Taken from the user_info argument in setupUI. A null value means no user info came in, and
     * then accept opens registration instead of checking the version.
     */
    public UserInfo userInfo;
    /**
     * Holds the view model lazily: it is created on the first getViewModel call, not when the
     * fragment is constructed.
     */
    public final kotlin.Lazy viewModel$delegate;

    public TermsFragment() {
        // Resolves TermsViewModel through CommonKt.fragmentViewModel with this fragment as owner.
        // It runs once, on the lazy's first access.
        final class ViewModelCreator extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (TermsViewModel) CommonKt.fragmentViewModel(TermsFragment.this, TermsViewModel.class, null, 2);
            }

            public ViewModelCreator() {
                super(0);
            }
        }
        this.viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelCreator());
        // The Activity Result API requires registration before the fragment is created, so it is
        // done in the constructor; results go to CallbackDispatcher.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this));
    }

    /**
     * Each call returns the same instance held by the lazy delegate.
     */
    public final TermsViewModel getViewModel() {
        return (TermsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Wires the screen after the view exists. It reads the arguments, subscribes to view model
     * events, configures and loads the WebView, then hooks up the checkboxes and buttons. Each
     * binding read is null-checked, and the throws at the end of the method match those checks in
     * reverse order.
     */
    @Override
    public void setupUI(Bundle bundle) {
        UserInfo info;
        // The repository is resolved from the application component each time setupUI runs.
        this.repository = ((AppComponent) MainApplication.getApplicationComponent()).webPageCallbackDaoProvider.get();
        Bundle arguments = getArguments();
        if (arguments == null) {
            info = null;
        } else {
            info = (UserInfo) arguments.getParcelable("user_info");
        }
        // Covers both a missing bundle and a parcelable of another type: in either case userInfo
        // becomes null, since instanceof is false for null.
        if (!(info instanceof UserInfo)) {
            info = null;
        }
        this.userInfo = info;
        // All three observers use the fragment itself as lifecycle owner. Navigation and error
        // share TermsObserver and are told apart by its type argument, 0 or 1.
        getViewModel().navigationEvent.observe(this, new TermsObserver(this, 0));
        getViewModel().errorEvent.observe(this, new TermsObserver(this, 1));
        getViewModel().acceptedEvent.observe(this, new TermsAcceptedObserver(this));
        MainScreenBinding mainScreenBinding = this.binding;
        WebSettings webSettings = null;
        if (mainScreenBinding != null) {
            ((WebView) mainScreenBinding.webView).clearCache(true);
            MainScreenBinding mainScreenBinding2 = this.binding;
            if (mainScreenBinding2 != null) {
                webSettings = ((WebView) mainScreenBinding2.webView).getSettings();
                // JavaScript and DOM storage are turned on, while pages loaded from file URLs may
                // reach neither other file URLs nor other origins.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setDomStorageEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 != null) {
            // Hide the progress bar once the page has loaded or failed to load
            ((WebView) mainScreenBinding3.webView).setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    MainScreenBinding pageBinding = TermsFragment.this.binding;
                    if (pageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) pageBinding.progress).setVisibility(8);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // WebView reports errors for any resource, not only the main page, so a single
                    // failed subresource also hides the bar.
                    super.onReceivedError(view, request, error);
                    MainScreenBinding pageBinding = TermsFragment.this.binding;
                    if (pageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) pageBinding.progress).setVisibility(8);
                }
            });
            MainScreenBinding mainScreenBinding4 = this.binding;
            if (mainScreenBinding4 != null) {
                ((WebView) mainScreenBinding4.webView).setWebChromeClient(new PermissionChromeClient());
                MainScreenBinding mainScreenBinding5 = this.binding;
                if (mainScreenBinding5 != null) {
                    ((WebView) mainScreenBinding5.webView).setBackgroundColor(0);
                    MainScreenBinding mainScreenBinding6 = this.binding;
                    if (mainScreenBinding6 != null) {
                        ((WebView) mainScreenBinding6.webView).setBackgroundResource(R.drawable.shape_view_overlap_white);
                        // requireContext throws if the fragment is not attached, so setupUI has to
                        // run while it is attached.
                        Context context = requireContext();
                        ActivityContext baseActivity;
                        // Falls back to null when the host context is not a BaseActivity. The
                        // comparison then uses "th" itself and takes the first branch.
                        if (context instanceof BaseActivity) {
                            baseActivity = (BaseActivity) context;
                        } else {
                            baseActivity = null;
                        }
                        String str = "th";
                        // Both languages currently load the same terms page
                        if (str.equals(String.valueOf(baseActivity == null ? str : baseActivity.getCurrentLanguage()))) {
                            MainScreenBinding mainScreenBinding7 = this.binding;
                            if (mainScreenBinding7 != null) {
                                ((WebView) mainScreenBinding7.webView).loadUrl(System.getProperty("app.api.url", "https://mobile-app.example/") + "Article/Termsandconds");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            MainScreenBinding mainScreenBinding8 = this.binding;
                            if (mainScreenBinding8 != null) {
                                ((WebView) mainScreenBinding8.webView).loadUrl(System.getProperty("app.api.url", "https://mobile-app.example/") + "Article/Termsandconds");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        MainScreenBinding mainScreenBinding9 = this.binding;
                        if (mainScreenBinding9 != null) {
                            ((CheckBox) mainScreenBinding9.option).setOnCheckedChangeListener(new TermsCheckListener(this, 0));
                            MainScreenBinding mainScreenBinding10 = this.binding;
                            if (mainScreenBinding10 != null) {
                                ((CheckBox) mainScreenBinding10.icon).setOnCheckedChangeListener(new TermsCheckListener(this, 1));
                                MainScreenBinding mainScreenBinding11 = this.binding;
                                if (mainScreenBinding11 != null) {
                                    Button button = (Button) mainScreenBinding11.buttonPrimary;
                                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnAccept");
                                    // Runs on accept. With user info, it shows the loading dialog
                                    // and sends the stored terms version for checking; the result
                                    // comes back as acceptedEvent or errorEvent. Without user
                                    // info, it opens RegisterActivity.
                                    final class AcceptAction extends Lambda implements Function0 {
                                        @Override
                                        public Object invoke() {
                                            TermsFragment fragment = TermsFragment.this;
                                            UserInfo currentInfo = fragment.userInfo;
                                            if (currentInfo != null) {
                                                // The dialog is attached through the child fragment
                                                // manager, tying it to this fragment.
                                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                                if (childFragmentManager != null) {
                                                    // Show the loading dialog, replacing one that is already attached
                                                    ProgressDialog dialog = LoadingDialogManager.loadingDialog;
                                                    Unit shown;
                                                    // With no stored dialog, shown stays null and a new
                                                    // dialog is made below. A stored but detached dialog
                                                    // is shown again. An attached one is dismissed and
                                                    // replaced by a fresh dialog.
                                                    if (dialog == null) {
                                                        shown = null;
                                                    } else {
                                                        boolean added = dialog.isAdded();
                                                        if (!added) {
                                                            dialog.show(childFragmentManager, "Loading");
                                                        } else {
                                                            if (added) {
                                                                dialog.dismiss();
                                                            }
                                                            // The slot is cleared before the new dialog is
                                                            // stored, so it ends up pointing at the dialog just
                                                            // shown.
                                                            LoadingDialogManager.loadingDialog = null;
                                                            ProgressDialog newDialog = new ProgressDialog();
                                                            w0_2.a("content", null, newDialog);
                                                            LoadingDialogManager.loadingDialog = newDialog;
                                                            newDialog.show(childFragmentManager, "Loading");
                                                        }
                                                        shown = Unit.INSTANCE;
                                                    }
                                                    if (shown == null) {
                                                        ProgressDialog newDialog = new ProgressDialog();
                                                        w0_2.a("content", null, newDialog);
                                                        LoadingDialogManager.loadingDialog = newDialog;
                                                        newDialog.show(childFragmentManager, "Loading");
                                                    }
                                                }
                                                // termAndConditionVersion may be null; checkVersion
                                                // puts it into the request map unchanged.
                                                String version = currentInfo.termAndConditionVersion;
                                                fragment.getViewModel().checkVersion(version);
                                            } else {
                                                // No version can be checked without user info, so
                                                // accept hands over to RegisterActivity, and no
                                                // loading dialog is shown on this path.
                                                fragment.startActivity(new Intent(fragment.requireContext(), RegisterActivity.class));
                                            }
                                            return Unit.INSTANCE;
                                        }

                                        public AcceptAction() {
                                            super(0);
                                        }
                                    }
                                    // The click handler is registered through
                                    // Helpers.setDebouncedClickListener rather than set directly
                                    // on the button.
                                    Helpers.setDebouncedClickListener(button, new AcceptAction());
                                    MainScreenBinding mainScreenBinding12 = this.binding;
                                    if (mainScreenBinding12 != null) {
                                        Button button2 = (Button) mainScreenBinding12.buttonSecondary;
                                        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnCancel");
                                        // Cancel only calls back() and leaves the checkboxes and
                                        // the view model untouched.
                                        final class CancelAction extends Lambda implements Function0 {
                                            @Override
                                            public Object invoke() {
                                                TermsFragment.this.back();
                                                return Unit.INSTANCE;
                                            }

                                            public CancelAction() {
                                                super(0);
                                            }
                                        }
                                        Helpers.setDebouncedClickListener(button2, new CancelAction());
                                        // Normal exit point. The throws below are reached only
                                        // when binding was null at one of the earlier checks,
                                        // innermost check first.
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The enabled state and the background always change together, and each drawable is loaded
     * from the button's own context.
     */
    public final void setAcceptEnabled(boolean enabled) {
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding != null) {
            Button button = (Button) mainScreenBinding.buttonPrimary;
            if (enabled) {
                button.setEnabled(true);
                button.setBackground(androidx.core.content.ContextCompat.getDrawable(button.getContext(), R.drawable.shape_button_positive));
                return;
            }
            button.setEnabled(false);
            button.setBackground(androidx.core.content.ContextCompat.getDrawable(button.getContext(), R.drawable.shape_button_disable));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Inflates the layout and binds its views one by one, failing at once if any required child is
     * missing.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_term_and_condition, viewGroup, false);
        // missingId holds the id looked up last, so when a lookup returns null the exception below
        // names that view. For example, if the layout has no cbPrivacyPolicy, missingId holds
        // R.id.cbPrivacyPolicy when control falls through.
        int missingId = R.id.btnAccept;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnAccept);
        if (button != null) {
            missingId = R.id.btnCancel;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
            if (button2 != null) {
                missingId = R.id.cbPrivacyPolicy;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cbPrivacyPolicy);
                if (checkBox != null) {
                    missingId = R.id.cbTermAndCondition;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cbTermAndCondition);
                    if (checkBox2 != null) {
                        missingId = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout);
                        if (constraintLayout != null) {
                            missingId = R.id.header;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.header);
                            if (linearLayout != null) {
                                missingId = R.id.progress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
                                if (progressBar != null) {
                                    missingId = R.id.view13;
                                    // view13 is kept as a plain View, the only child not cast to a
                                    // widget type.
                                    View divider = ViewBindings.findChildViewById(inflate, R.id.view13);
                                    if (divider != null) {
                                        missingId = R.id.webView;
                                        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
                                        if (webView != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's top-level view must be one.
                                            this.binding = new MainScreenBinding((ConstraintLayout) inflate, button, button2, checkBox, checkBox2, constraintLayout, linearLayout, progressBar, divider, webView);
                                            ConstraintLayout root = this.binding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findChildViewById call returned null; getResourceName turns the
        // stored id into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
