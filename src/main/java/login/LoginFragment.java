/*
 * Shows the mobile-number login form, keeps the login button's enabled state in step with the two
 * text fields, and starts a login through LoginViewModel. onCreateView must run first: it builds
 * the binding that every other method reads, and each reader throws if the binding is still null.
 * setupUI then registers three LoginObserver instances on the view model's events, attaches change
 * callbacks that call updateLoginButton, and installs the login click. That click shows the shared
 * loading dialog before calling login. The observers dismiss the dialog when a navigation or error
 * event arrives.
 */
package login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.permission.BaseFragment;
import com.or.cafe_amazon.R;
import app.orderhistory2.CurveUtil;
import androidx.core.content.ContextCompat;
import app.binding.CardBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import feature.delivery.ActionClickListener;
import app.register2.CommonKt;
import app.widget.TextFieldsKt;

public final class LoginFragment extends BaseFragment {
    public static final int NONE = 0;
    /**
     * Set only in onCreateView. Every method here reads it fresh and throws an
     * uninitialized-property exception while it is null, so nothing that touches the views may run
     * before the view is created.
     */
    public CardBinding binding;
    /**
     * Holds the view-model provider built in the constructor. getViewModel asks it for its value
     * on each call, so every caller gets the same Lazy-held instance.
     */
    public final Lazy viewModelLazy;

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModelLazy.getValue();
    }

    // Enables the login button once the mobile number has 12 characters and the password at least 8.
    public static final void updateLoginButton(LoginFragment fragment) {
        CardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) binding.textB;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobileNumber");
        // The trimmed length must be exactly 12, counting every character getTextString returns,
        // including any that the dash formatting set up in setupUI leaves in the field. Either 11
        // or 13 characters keeps the button disabled.
        boolean checkNotBlankActual = kotlin.text.StringsKt.trim(TextFieldsKt.getTextString(editText)).toString().length() == 12;
        CardBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = (EditText) binding2.inputText;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etPassword");
        // The password needs at least 8 characters after trimming. For example, "  abc1234 " trims
        // to 7 and keeps the button off, while the click handler later sends the untrimmed text.
        boolean checkNotBlankActual2 = kotlin.text.StringsKt.trim(TextFieldsKt.getTextString(editText2)).toString().length() >= 8;
        CardBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button bind = (Button) binding3.buttonA;
        Context context;
        int background;
        // The enabled flag and the background drawable are switched together, so the button's look
        // matches whether a tap can reach the click handler.
        if (checkNotBlankActual && checkNotBlankActual2) {
            bind.setEnabled(true);
            context = bind.getContext();
            background = R.drawable.shape_button_positive;
        } else {
            bind.setEnabled(false);
            context = bind.getContext();
            background = R.drawable.shape_button_disable;
        }
        Object lock = ContextCompat.class;
        bind.setBackground(ContextCompat.getDrawable(context, background));
    }

    /**
     * Resolves each required child view in turn and builds the binding only when every one is
     * found. The view returned is the layout's root, cast to ConstraintLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rawView = inflater.inflate(R.layout.fragment_login_with_bluecard,
                group, false);

        // index always holds the id currently being looked up, so a null lookup falls out of the
        // nested checks with the failing id. For example, a layout without etPassword leaves index
        // at R.id.etPassword.
        int index = R.id.btnLogin;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                R.id.btnLogin);
        if (button != null) {
            index = R.id.btnTogglePassword;
            ImageView togglePassword = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                    R.id.btnTogglePassword);
            if (togglePassword != null) {
                index = R.id.constraintLayout2;
                ConstraintLayout constraintLayout2 = (ConstraintLayout)
                        androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                R.id.constraintLayout2);
                if (constraintLayout2 != null) {
                    index = R.id.constraintLayout3;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout)
                            androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                    R.id.constraintLayout3);
                    if (constraintLayout3 != null) {
                        index = R.id.etMobileNumber;
                        EditText etMobileNumber = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                R.id.etMobileNumber);
                        if (etMobileNumber != null) {
                            index = R.id.etPassword;
                            EditText etPassword = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                    R.id.etPassword);
                            if (etPassword != null) {
                                index = R.id.header;
                                ImageView header = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                        R.id.header);
                                if (header != null) {
                                    index = R.id.imageView7;
                                    ImageView imageView7 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                            R.id.imageView7);
                                    if (imageView7 != null) {
                                        index = R.id.imageView8;
                                        ImageView imageView8 = (ImageView)
                                                androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                                        R.id.imageView8);
                                        if (imageView8 != null) {
                                            index = R.id.imageView9;
                                            ImageView bluecardLogo = (ImageView)
                                                    androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                                            R.id.imageView9);
                                            if (bluecardLogo != null) {
                                                index = R.id.view;
                                                View view = androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                                        R.id.view);
                                                if (view != null) {
                                                    index = R.id.view2;
                                                    View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                                            R.id.view2);
                                                    if (view2 != null) {
                                                        index = R.id.view7;
                                                        View view7 = androidx.viewbinding.ViewBindings.findChildViewById(rawView,
                                                                R.id.view7);
                                                        if (view7 != null) {
                                                            ConstraintLayout root;
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // with a different root type fails here with a
                                                            // ClassCastException.
                                                            binding = new CardBinding(root = (ConstraintLayout) rawView,
                                                                    button, togglePassword, constraintLayout2, constraintLayout3,
                                                                    etMobileNumber, etPassword, header, imageView7, imageView8, bluecardLogo, view, view2, view7);
                                                            Intrinsics.checkNotNullExpressionValue(root,
                                                                    "binding.root");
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of index turns the missing
        // id into readable text for the exception.
        String missingId = rawView.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Needs the binding from onCreateView. The second LoginObserver argument selects its branch,
     * so 0 must stay with navigateEvent, 1 with errorEvent2 and 2 with errorEvent. A mismatch
     * makes the observer cast the value to the wrong type.
     */
    @Override
    public void setupUI(Bundle bundle) {
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed, so events are not handled against views that are gone.
        getViewModel().navigateEvent.observe(getViewLifecycleOwner(), new LoginObserver(this, 0));
        getViewModel().errorEvent2.observe(getViewLifecycleOwner(), new LoginObserver(this, 1));
        getViewModel().errorEvent.observe(getViewLifecycleOwner(), new LoginObserver(this, 2));
        CardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) binding.textB;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobileNumber");
        // The mobile field is dash-formatted for display, and LoginViewModel.login strips the
        // dashes before the number is sent.
        TextFieldsKt.applyDashFormatting(editText);
        CardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = (EditText) binding2.inputText;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etPassword");
        // Re-checks the button on every password edit. The mobile field gets the same callback
        // below, so editing either field re-evaluates both conditions.
        final class PasswordChanged extends Lambda implements Function0 {
            @Override
            public Object invoke() {;
                updateLoginButton(LoginFragment.this);
                return Unit.INSTANCE;
            }

            public PasswordChanged() {
                super(0);
            }
        }
        TextFieldsKt.addTextChangedCallback(editText2, new PasswordChanged());
        CardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText3 = (EditText) binding3.textB;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.etMobileNumber");
        final class MobileChanged extends Lambda implements Function0 {
            @Override
            public Object invoke() {;
                updateLoginButton(LoginFragment.this);
                return Unit.INSTANCE;
            }

            public MobileChanged() {
                super(0);
            }
        }
        TextFieldsKt.addTextChangedCallback(editText3, new MobileChanged());
        CardBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.imageA.setOnClickListener(new ActionClickListener(this));
        CardBinding binding5 = this.binding;
        if (binding5 != null) {
            Button bind = (Button) binding5.buttonA;
            Intrinsics.checkNotNullExpressionValue(bind, "binding.btnLogin");
            // Runs on a login tap. It shows the shared loading dialog first, then reads both
            // fields and starts the request, so the dialog covers the whole request.
            final class LoginClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {;
                    FragmentManager fm = getChildFragmentManager();
                    if (fm != null) {
                        // Show the shared loading dialog, replacing it when the current one is already showing
                        ProgressDialog current = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        // With no stored dialog, shown stays null and a new dialog is created and
                        // stored after this if-else.
                        if (current == null) {
                            shown = null;
                        } else {
                            // A stored dialog whose isAdded() is false is shown again with the same
                            // tag.
                            if (!current.isAdded()) {
                                current.show(fm, "Loading");
                            } else {
                                // When isAdded() is true, the stored dialog goes through dismiss()
                                // and the reference is cleared, so a fresh dialog is created and
                                // stored below.
                                DialogFragment previous = LoadingDialogManager.loadingDialog;
                                if (previous != null && previous.isAdded()) {
                                    previous.dismiss();
                                }
                                // Reading the field right after clearing it yields null, so
                                // retried stays null and the replacement dialog is created just
                                // below.
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog retry = LoadingDialogManager.loadingDialog;
                                Unit retried;
                                if (retry == null) {
                                    retried = null;
                                } else {
                                    if (!retry.isAdded()) {
                                        retry.show(fm, "Loading");
                                    } else {
                                        LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                        manager.dismiss();
                                        manager.show(fm, null);
                                    }
                                    retried = Unit.INSTANCE;
                                }
                                if (retried == null) {
                                    ProgressDialog created = new ProgressDialog();
                                    w0_2.a("content", null, created);
                                    // Stored in the shared static field so that each LoginObserver
                                    // branch can dismiss and clear it when the login result
                                    // arrives.
                                    LoadingDialogManager.loadingDialog = created;
                                    created.show(fm, "Loading");
                                }
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog created = new ProgressDialog();
                            w0_2.a("content", null, created);
                            LoadingDialogManager.loadingDialog = created;
                            created.show(fm, "Loading");
                        }
                    }
                    // The mobile text is sent as displayed, dashes included, because the view
                    // model removes them. The password is sent without trimming.
                    LoginFragment loginFragment = LoginFragment.this;
                    CardBinding binding = loginFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText mobileText = (EditText) binding.textB;
                    Intrinsics.checkNotNullExpressionValue(mobileText, "binding.etMobileNumber");
                    String textString = TextFieldsKt.getTextString(mobileText);
                    CardBinding binding2 = loginFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText passwordText = (EditText) binding2.inputText;
                    Intrinsics.checkNotNullExpressionValue(passwordText, "binding.etPassword");
                    String textString2 = TextFieldsKt.getTextString(passwordText);
                    // The outcome comes back only through the view-model events observed in
                    // setupUI, not as a return value.
                    loginFragment.getViewModel().login(textString, textString2);
                    return Unit.INSTANCE;
                }

                public LoginClick() {
                    super(0);
                }
            }
            // A disabled Android button delivers no clicks, so updateLoginButton decides when
            // LoginClick can run.
            Helpers.setDebouncedClickListener(bind, new LoginClick());
            return;
        }
        // Reached only when binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Only builds the provider. fragmentViewModel is called inside the provider, not in this
     * constructor, so the view model is obtained through the Lazy when getViewModel asks for it.
     */
    public LoginFragment() {
        final class LoginViewModelProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {;
                return (LoginViewModel) CommonKt.fragmentViewModel(LoginFragment.this,
                        LoginViewModel.class, null, 2);
            }

            public LoginViewModelProvider() {
                super(0);
            }
        }
        viewModelLazy = CurveUtil.lazyOf(new LoginViewModelProvider());
    }
}
