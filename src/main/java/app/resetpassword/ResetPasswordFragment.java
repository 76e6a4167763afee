/*
 * Builds the reset-password screen, binds its views and wires them to a lazily created view model.
 * onCreateView inflates the layout, checks each required child view by ID and stores them all in a
 * binding. setupUI reads the page type and reset token from the arguments, observes the view
 * model's success and error LiveData, and attaches listeners. Text changes in either password
 * field rerun updateConfirmButton, and the eye buttons toggle field visibility through the
 * separate icon-updater classes. The confirm button gets a click listener that holds the token,
 * and later code reaches views through the shared binding field.
 */
package app.resetpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.or.cafe_amazon.R;

import app.binding.ResetPasswordBinding;
import app.order.detail.ActionObserver;
import app.permission.BaseFragment;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.TextFieldUtil;
import androidx.viewbinding.ViewBindings;
import app.widget.TextFieldsKt;
import androidx.core.content.ContextCompat;
import kotlin.LazyKt;
import sc.QrResultObserver;
import app.login3.Helpers;
import app.register2.CommonKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordFragment extends BaseFragment {
    /**
     * Set to 0 in the static initializer, the same value Bundle.getInt returns when the page_type
     * key is missing.
     */
    public static final int PAGE_TYPE_DEFAULT;
    /**
     * Assigned in onCreateView; updateConfirmButton, the listeners built in setupUI and the icon
     * updaters all read views through it, so they fail if it is still null.
     */
    public ResetPasswordBinding binding;
    /**
     * Holds the ResetPasswordViewModel factory built in the constructor; the model is created on
     * the first getViewModel call.
     */
    public final Lazy viewModel;

    static {
        PAGE_TYPE_DEFAULT = 0;
    }

    // Enables the confirm button only when both passwords are long enough and match.
    public static final void updateConfirmButton(ResetPasswordFragment fragment) {
        // Both fields are read fresh on every call, so the result always reflects their current
        // contents rather than the field that just changed.
        EditText passwordField = (EditText) fragment.binding.etPassword;
        String password = TextFieldUtil.textOf(passwordField, "binding.etPassword", passwordField);
        EditText confirmPasswordField = fragment.binding.etConfirmPassword;
        String confirmPassword = TextFieldUtil.textOf(confirmPasswordField, "binding.etConfirmPassword",
                confirmPasswordField);
        // Both lengths are checked separately: "abcdefgh" (8 characters) passes, while "abc1234"
        // (7) fails even if the other field matches it.
        boolean isPasswordValid = password.length() >= 8;
        boolean isConfirmPasswordValid = confirmPassword.length() >= 8;
        // The comparison is exact and case-sensitive, so "Password1" and "password1" leave the
        // button disabled even though both have 9 characters.
        boolean isMatched = password.equals(confirmPassword);
        Button btnConfirm = fragment.binding.btnConfirm;
        Context context;
        int background;
        // Example: "secret12" in both fields gives true, true, true and enables the button;
        // changing one field to "secret1" makes its length 7 and disables it.
        if (isPasswordValid && isConfirmPasswordValid && isMatched) {
            btnConfirm.setEnabled(true);
            context = btnConfirm.getContext();
            background = R.drawable.shape_button_positive;
        } else {
            btnConfirm.setEnabled(false);
            context = btnConfirm.getContext();
            background = R.drawable.shape_button_disable;
        }
        Object lock = ContextCompat.class;
        // The background is set in both branches, so the drawable always matches the enabled state
        // after each call.
        btnConfirm.setBackground(ContextCompat.getDrawable(context, background));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // id is set to each view's ID just before that view is looked up, so when a lookup returns
        // null the nested checks fall through with id naming the missing view.
        int id = R.id.btnConfirm;
        Button btnConfirm = (Button) ViewBindings.findChildViewById(view, R.id.btnConfirm);
        if (btnConfirm != null) {
            id = R.id.btnToggleConfirmPassword;
            ImageView btnToggleConfirmPassword = (ImageView) ViewBindings.findChildViewById(view,
                    R.id.btnToggleConfirmPassword);
            if (btnToggleConfirmPassword != null) {
                id = R.id.btnTogglePassword;
                ImageView btnTogglePassword = (ImageView) ViewBindings.findChildViewById(view,
                        R.id.btnTogglePassword);
                if (btnTogglePassword != null) {
                    id = R.id.constraintLayout4;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.constraintLayout4);
                    if (constraintLayout4 != null) {
                        id = R.id.constraintLayout5;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.constraintLayout5);
                        if (constraintLayout5 != null) {
                            id = R.id.etConfirmPassword;
                            EditText etConfirmPassword = (EditText) ViewBindings.findChildViewById(view,
                                    R.id.etConfirmPassword);
                            if (etConfirmPassword != null) {
                                id = R.id.etPassword;
                                EditText etPassword = (EditText) ViewBindings.findChildViewById(view, R.id.etPassword);
                                if (etPassword != null) {
                                    id = R.id.header;
                                    ImageView header = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
                                    if (header != null) {
                                        id = R.id.imageView;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                                                R.id.imageView);
                                        if (imageView != null) {
                                            id = R.id.imageView7;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.imageView7);
                                            if (imageView7 != null) {
                                                id = R.id.imageView8;
                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.imageView8);
                                                if (imageView8 != null) {
                                                    id = R.id.textView12;
                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.textView12);
                                                    if (textView12 != null) {
                                                        id = R.id.view2;
                                                        View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                        if (view2 != null) {
                                                            id = R.id.view3;
                                                            View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                                            if (view3 != null) {
                                                                ConstraintLayout root;
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top-level element must be one, or the
                                                                // cast throws ClassCastException.
                                                                binding = new ResetPasswordBinding(root = (ConstraintLayout) view,
                                                                        btnConfirm, btnToggleConfirmPassword,
                                                                        btnTogglePassword, constraintLayout4,
                                                                        constraintLayout5, etConfirmPassword, etPassword,
                                                                        header, imageView, imageView7, imageView8,
                                                                        textView12, view2, view3);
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
        }
        // Reached only when some lookup returned null; the resource name of id is put into the
        // message, so the exception says which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getInt yields 0 for a missing key, so pageType is null only when the fragment has no
        // arguments at all.
        Integer pageType = arguments == null ? null : Integer.valueOf(arguments.getInt("page_type"));
        Bundle tokenArguments = getArguments();
        // getString yields null for a missing key, so the token is null either with no arguments
        // or with no reset_password_token entry.
        String resetPasswordToken = tokenArguments == null ? null
                : tokenArguments.getString("reset_password_token");
        // Using the fragment as lifecycle owner means these observers stop receiving values once
        // the fragment is destroyed; pageType, possibly null, is passed on to ActionObserver.
        getViewModel().resetSuccess.observe(this, new ActionObserver(this, pageType));
        // error is inherited from BaseViewModel and is fed by the view model's ErrorHandler when
        // the request fails.
        getViewModel().error.observe(this, new QrResultObserver(this));
        EditText etPassword = (EditText) binding.etPassword;
        // Both text listeners call the same static check, so editing either field re-evaluates the
        // pair together.
        final class PasswordChangedListener extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                ResetPasswordFragment.updateConfirmButton(ResetPasswordFragment.this);
                return Unit.INSTANCE;
            }

            public PasswordChangedListener() {
                super(0);
            }
        }
        TextFieldsKt.onTextChanged(etPassword, new PasswordChangedListener());
        EditText etConfirmPassword = binding.etConfirmPassword;
        final class ConfirmPasswordChangedListener extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                ResetPasswordFragment.updateConfirmButton(ResetPasswordFragment.this);
                return Unit.INSTANCE;
            }

            public ConfirmPasswordChangedListener() {
                super(0);
            }
        }
        TextFieldsKt.onTextChanged(etConfirmPassword, new ConfirmPasswordChangedListener());
        ImageView btnTogglePassword = binding.btnTogglePassword;
        // Each click builds fresh show and hide icon updaters, which read the binding at the
        // moment togglePasswordVisibility calls them.
        final class TogglePasswordClick extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                EditText passwordField = (EditText) binding.etPassword;
                TextFieldsKt.togglePasswordVisibility(passwordField,
                        new ShowPasswordIconUpdater(ResetPasswordFragment.this),
                        new HidePasswordIconUpdater(ResetPasswordFragment.this));
                return Unit.INSTANCE;
            }

            public TogglePasswordClick() {
                super(0);
            }
        }
        // The eye buttons use a debounced listener, while the confirm button below uses a plain
        // setOnClickListener.
        Helpers.setDebouncedClickListener(btnTogglePassword, new TogglePasswordClick());
        ImageView btnToggleConfirmPassword = binding.btnToggleConfirmPassword;
        final class ToggleConfirmPasswordClick extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                EditText confirmPasswordField = binding.etConfirmPassword;
                TextFieldsKt.togglePasswordVisibility(confirmPasswordField,
                        new ShowConfirmPasswordIconUpdater(ResetPasswordFragment.this),
                        new HideConfirmPasswordIconUpdater(ResetPasswordFragment.this));
                return Unit.INSTANCE;
            }

            public ToggleConfirmPasswordClick() {
                super(0);
            }
        }
        Helpers.setDebouncedClickListener(btnToggleConfirmPassword, new ToggleConfirmPasswordClick());
        // The token captured from the arguments is handed to the listener as is, null included.
        binding.btnConfirm.setOnClickListener(new DispatchClickListener(this, resetPasswordToken));
    }

    public ResetPasswordFragment() {
        // Defers view-model lookup to first use, so the constructor never touches the fragment's
        // host or arguments.
        final class ViewModelInitializer extends Lambda<ResetPasswordViewModel> implements Function0<ResetPasswordViewModel> {
            @Override
            public ResetPasswordViewModel invoke() {
                return (ResetPasswordViewModel) CommonKt.fragmentViewModel(ResetPasswordFragment.this,
                        ResetPasswordViewModel.class, null, 2);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * The first call runs ViewModelInitializer; later calls return the same instance from the
     * Lazy.
     */
    public final ResetPasswordViewModel getViewModel() {
        return (ResetPasswordViewModel) viewModel.getValue();
    }
}
