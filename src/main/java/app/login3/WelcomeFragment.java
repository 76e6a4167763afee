/*
 * Welcome screen fragment that offers log in, register, or continue without logging in.
 * onCreateView builds the view binding by hand, and onResume and setupUI both need that binding.
 * setupUI pulls preferences and the callback DAO from the application component, stops the SignalR
 * hub for non-guest users, attaches three WelcomeObserver instances to the LoginViewModel streams,
 * and wires the three debounced click actions. Skipping login shows the shared loading dialog and
 * starts loginWithLanguage; the observers then dismiss that dialog and navigate or show an error.
 * The view model itself is created lazily on the first getViewModel call.
 */
package app.login3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.binding.FragmentWelcomeBinding;
import app.dao.WebPageCallbackDao;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.luckydraw.CallbackDispatcher;
import app.network.SignalRHub;
import app.orderhistory2.CurveUtil;
import app.permission.BaseActivity;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.login.LoginActivity;
import com.or.cafe_amazon.feature.term_and_condition.TermAndConditionActivity;
import com.or.cafe_amazon.utility.custom.view.CustomThemeLanguageSelectionButton;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import status.ResultCodes;

import kotlin.Lazy;
import kotlin.Unit;

import preference.LiveDataHolder;
import preference.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Screen logic runs in setupUI, an override of BaseFragment, rather than in onViewCreated.
 */
public final class WelcomeFragment extends BaseFragment {
    /**
     * Constant 0, assigned in the static initializer; WelcomeObserver reads it.
     */
    public static final int ARG_NONE;
    /**
     * Registered in the constructor because the activity result API accepts registrations only
     * before the fragment is started. WelcomeObserver launches it for the PDPA web page, and
     * CallbackDispatcher receives the returned result.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Set only in onCreateView; onResume and setupUI throw UninitializedPropertyAccessException if
     * they run before it is set.
     */
    public FragmentWelcomeBinding binding;
    /**
     * Both dependencies are fetched from AppComponent at the start of setupUI rather than injected
     * into the fields.
     */
    public WebPageCallbackDao webPageCallbackObjectDao;
    public UserPrefs preferenceUtil;
    /**
     * Holds ViewModelInitializer, so no view model exists until getViewModel is first called.
     */
    public final Lazy viewModel;

    public WelcomeFragment() {
        androidx.activity.result.ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026ss.java))\n        }\n    }");
        activityLauncher = registerForActivityResult;
        this.viewModel = CurveUtil.lazyOf(new ViewModelInitializer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Binds each child by id by hand. i always holds the id currently being looked up, so a
        // failed lookup leaves the loop with i naming the first missing view. For example, a
        // layout without btnRegister ends in "Missing required view with ID: " followed by the
        // resource name of btnRegister.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        int i = R.id.btnLanguageSelection;
        CustomThemeLanguageSelectionButton customThemeLanguageSelectionButton = (CustomThemeLanguageSelectionButton) ViewBindings.findChildViewById(view, R.id.btnLanguageSelection);
        if (customThemeLanguageSelectionButton != null) {
            i = R.id.btnLogin;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnLogin);
            if (button != null) {
                i = R.id.btnRegister;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnRegister);
                if (button2 != null) {
                    i = R.id.btnSkipLogin;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSkipLogin);
                    if (textView != null) {
                        i = R.id.imageView2;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                        if (imageView != null) {
                            i = R.id.imageView3;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
                            if (imageView2 != null) {
                                i = R.id.linearLayout3;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout3);
                                if (linearLayout != null) {
                                    i = R.id.textView4;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                    if (textView2 != null) {
                                        // The layout root must be a ConstraintLayout, because the
                                        // binding constructor takes one; any other root fails this
                                        // cast.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new FragmentWelcomeBinding(root, customThemeLanguageSelectionButton, button, button2, textView, imageView, imageView2, linearLayout, textView2);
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
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentWelcomeBinding fragmentWelcomeBinding = binding;
        if (fragmentWelcomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomThemeLanguageSelectionButton customThemeLanguageSelectionButton = fragmentWelcomeBinding.btnLanguageSelection;
        // Re-syncs the language radio group each time the screen resumes, reading the code from
        // the host BaseActivity. If the context is not a BaseActivity, it falls back to "th". Any
        // other code selects English, including a null code, which String.valueOf turns into
        // "null".
        Context context = customThemeLanguageSelectionButton.getContext();
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        if (Intrinsics.areEqual(String.valueOf(baseActivity == null ? "th" : baseActivity.getLanguageCode()), "th")) {
            customThemeLanguageSelectionButton.languageBinding.radioGroup.check(R.id.rbTH);
        } else {
            customThemeLanguageSelectionButton.languageBinding.radioGroup.check(R.id.rbEN);
        }
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Both providers must be read before the guest check just below, which needs
        // preferenceUtil.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.preferenceUtil = appComponent.userPrefsProvider.get();
        this.webPageCallbackObjectDao = appComponent.webPageCallbackDaoProvider.get();
        UserPrefs userPrefs = preferenceUtil;
        if (userPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        // Only non-guest users stop the SignalR hub connection; NoOpAction is the completion
        // callback and does nothing.
        if (!userPrefs.isGuest()) {
            SignalRHub.instance.stopConnection(NoOpAction.INSTANCE);
        }
        // One WelcomeObserver class serves all three streams, and the int chooses its branch: 0
        // for navigation, 1 for isLoading, 2 for errors. The fragment itself, not its view, is the
        // lifecycle owner.
        getViewModel().navigateToMain.observe(this, new WelcomeObserver(this, 0));
        getViewModel().isLoading.observe(this, new WelcomeObserver(this, 1));
        getViewModel().errorEvent.observe(this, new WelcomeObserver(this, 2));
        FragmentWelcomeBinding fragmentWelcomeBinding = binding;
        if (fragmentWelcomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = fragmentWelcomeBinding.btnLogin;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnLogin");
        // Starts LoginActivity with startActivity and no flags, so the activity hosting this
        // fragment stays underneath it.
        final class LoginClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return Unit.INSTANCE;
            }

            public LoginClick() {
                super(0);
            }
        }

        Helpers.setDebouncedClickListener(button, new LoginClick());
        FragmentWelcomeBinding fragmentWelcomeBinding2 = binding;
        if (fragmentWelcomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button2 = fragmentWelcomeBinding2.btnRegister;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnRegister");
        // Registration opens the terms and conditions screen first; this is the same screen
        // WelcomeObserver opens when isLoading emits false.
        final class RegisterClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                WelcomeFragment.this.startActivity(new Intent(requireContext(), TermAndConditionActivity.class));
                return Unit.INSTANCE;
            }

            public RegisterClick() {
                super(0);
            }
        }

        Helpers.setDebouncedClickListener(button2, new RegisterClick());
        FragmentWelcomeBinding fragmentWelcomeBinding3 = binding;
        if (fragmentWelcomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = fragmentWelcomeBinding3.btnSkipLogin;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnSkipLogin");
        // Shows the shared loading dialog and then asks the view model to log in with the current
        // language. The next emission on navigateToMain, isLoading or errorEvent dismisses the
        // dialog in WelcomeObserver.
        final class SkipLoginClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    // Show the loading dialog, recreating it when one is already showing
                    ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    // Three cases. With no shared dialog, shown stays null and a new dialog is
                    // created below. A dialog that is not yet added is simply shown. A dialog that
                    // is already added is handled in the else branch.
                    if (loadingDialog == null) {
                        shown = null;
                    } else {
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(childFragmentManager, "Loading");
                        } else {
                            // The added dialog is dismissed and the shared reference cleared.
                            // Because loadingDialog was just set to null, retryDialog reads null
                            // and the path continues at retried == null, which creates a fresh
                            // ProgressDialog, stores it and shows it under the tag "Loading".
                            DialogFragment currentDialog = LoadingDialogManager.loadingDialog;
                            if (currentDialog != null && currentDialog.isAdded()) {
                                currentDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog retryDialog = LoadingDialogManager.loadingDialog;
                            Unit retried;
                            if (retryDialog == null) {
                                retried = null;
                            } else {
                                if (!retryDialog.isAdded()) {
                                    retryDialog.show(childFragmentManager, "Loading");
                                } else {
                                    LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                                    loadingDialogManager.dismiss();
                                    loadingDialogManager.show(childFragmentManager, null);
                                }
                                retried = Unit.INSTANCE;
                            }
                            if (retried == null) {
                                ProgressDialog newDialog = new ProgressDialog();
                                w0_2.a("content", null, newDialog);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager, "Loading");
                            }
                        }
                        // shown is set on both non-null paths, so the creation block below runs
                        // only when no shared dialog existed at the start.
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                // The login request starts only after the dialog has been shown, so the observers'
                // dismissal follows the show.
                LoginViewModel viewModel = getViewModel();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                viewModel.loginWithLanguage(requireContext);
                return Unit.INSTANCE;
            }

            public SkipLoginClick() {
                super(0);
            }
        }

        Helpers.setDebouncedClickListener(textView, new SkipLoginClick());
        LiveDataHolder liveDataHolder = LiveDataHolder.instance;
        // postValue delivers SUCCESS later on the main thread, not while setupUI is still running.
        LiveDataHolder.statusCode.postValue(ResultCodes.SUCCESS);
    }

    /**
     * The first call runs ViewModelInitializer through the Lazy; later calls return the value the
     * Lazy holds.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel)viewModel.getValue();
    }

    static {
        ARG_NONE = 0;
    }

    /**
     * Supplied to the Lazy in the constructor; it requests a LoginViewModel for this fragment from
     * CommonKt.fragmentViewModel when the value is first needed.
     */
    final class ViewModelInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return CommonKt.fragmentViewModel(WelcomeFragment.this, LoginViewModel.class, null, 2);
        }

        public ViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Single shared instance, passed to stopConnection; it returns Unit and has no other effect.
     */
    static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
