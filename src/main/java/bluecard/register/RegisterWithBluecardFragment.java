/*
 * Runs the Bluecard registration screen: onCreateView builds a FormBinding by hand from the
 * inflated layout, and setupUI wires observers, text watchers and click listeners onto it. Editing
 * either field recomputes whether the register button is enabled. A click opens the shared loading
 * dialog and hands the mobile number and password to the view model, whose LiveData results come
 * back through RegisterObserver. The binding field is shared by every callback and is assigned
 * only in onCreateView, so each access checks it and throws if the view was not created.
 */
package bluecard.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.binding.FormBinding;
import app.dao.WebPageCallbackDao;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.ui.listeners.TextFieldUtil;
import app.widget.TextFieldsKt;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;
import androidx.viewbinding.ViewBindings;
import feature.delivery.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterWithBluecardFragment extends BaseFragment {

    /**
     * Assigned once onCreateView has found every required child view and null before that; each
     * reader throws an uninitialized-property exception on null.
     */
    public FormBinding binding;





    /**
     * Kotlin Lazy wrapping ViewModelSupplier, so the view model is obtained on the first
     * getRegisterViewModel call and the same instance is returned afterwards.
     */
    public final kotlin.Lazy viewModelLazy;

    public RegisterWithBluecardFragment() {

        this.viewModelLazy = kotlin.LazyKt.lazy(new ViewModelSupplier());
    }

    public final RegisterWithBluecardViewModel getRegisterViewModel() {
        return (RegisterWithBluecardViewModel) this.viewModelLazy.getValue();
    }
    /**
     * Supplies the view model through CommonKt.fragmentViewModel for this fragment; the lazy
     * caches what it returns.
     */
    private final class ViewModelSupplier extends Lambda implements Function0 {
        public ViewModelSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (RegisterWithBluecardViewModel) CommonKt.fragmentViewModel(RegisterWithBluecardFragment.this, RegisterWithBluecardViewModel.class, null, 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_register_with_bluecard, viewGroup, false);
        // Before each lookup, i is set to the ID about to be searched, so when a lookup returns
        // null the nested ifs fall through to the exception at the end and its message names
        // exactly the missing view.
        int i = R.id.btnRegister;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnRegister);
        if (button != null) {
            i = R.id.btnTogglePassword;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnTogglePassword);
            if (imageView != null) {
                i = R.id.constraintLayout2;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout2);
                if (constraintLayout != null) {
                    i = R.id.constraintLayout3;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout3);
                    if (constraintLayout2 != null) {
                        i = R.id.etMobileNumber;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etMobileNumber);
                        if (editText != null) {
                            i = R.id.etPassword;
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.etPassword);
                            if (editText2 != null) {
                                i = R.id.header;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
                                if (imageView2 != null) {
                                    i = R.id.imageView6;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView6);
                                    if (imageView3 != null) {
                                        i = R.id.imageView7;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView7);
                                        if (imageView4 != null) {
                                            i = R.id.imageView9;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView9);
                                            if (imageView5 != null) {
                                                i = R.id.textView;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView);
                                                if (textView != null) {
                                                    i = R.id.view;
                                                    View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                    if (view != null) {
                                                        i = R.id.view2;
                                                        View view2 = ViewBindings.findChildViewById(inflate, R.id.view2);
                                                        if (view2 != null) {
                                                            i = R.id.view7;
                                                            View view7 = ViewBindings.findChildViewById(inflate, R.id.view7);
                                                            if (view7 != null) {
                                                                // The found views go to FormBinding in layout order;
                                                                // the rest of the code uses button as the register
                                                                // button, image as the password toggle, inputOne as
                                                                // the mobile field and inputTwo as the password
                                                                // field.
                                                                this.binding = new FormBinding((ConstraintLayout) inflate, button, imageView, constraintLayout, constraintLayout2, editText, editText2, imageView2, imageView3, imageView4, imageView5, textView, view, view2, view7, 1);
                                                                ConstraintLayout root;
                                                                // Both branches of this switch return the same root,
                                                                // so the variant value does not change the result.
                                                                switch (binding.variant) {
                                                                    case 0:
                                                                        root = binding.root;
                                                                        break;
                                                                    default:
                                                                        root = binding.root;
                                                                        break;
                                                                }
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the last assigned ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Every step below reads binding, so this must run after onCreateView has assigned it.
     */
    @Override
    public void setupUI(Bundle bundle) {



        RegisterWithBluecardViewModel  viewModel = getRegisterViewModel();
        // Each observer is tied to this fragment's lifecycle, so LiveData delivers values only
        // while the fragment is at least started and removes the observers when it is destroyed.
        viewModel.webPageCallbackLiveData.observe(this, new RegisterObserver(this, 0));
        viewModel.bluecardOtpLiveData.observe(this, new RegisterObserver(this, 1));
        viewModel.errorEvent.observe(this, new RegisterObserver(this, 2));



        FormBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = binding2.inputOne;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobileNumber");
        // The mobile field gets TextFieldsKt dash formatting; the view model calls removeDashes on
        // the number before putting it in a request.
        TextFieldsKt.applyDashFormatting(editText);
        binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = binding2.inputTwo;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etPassword");
        // Both text watchers call updateRegisterButtonState, so the button's enabled state and
        // background follow every edit of either field.
        TextFieldsKt.addTextChangedCallback(editText2, new PasswordChangedAction());
        binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText3 = binding2.inputOne;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.etMobileNumber");
        TextFieldsKt.addTextChangedCallback(editText3, new MobileChangedAction());

        binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.image.setOnClickListener(new ActionClickListener(this));
        FormBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = binding3.button;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnRegister");
        Helpers.setDebouncedClickListener(button, new RegisterClickAction());
        RegisterWithBluecardViewModel viewModel2 = getRegisterViewModel();
        // Last, a WebPageCallbackObject stored in the DAO is posted to webPageCallbackLiveData,
        // where the kind-0 observer registered above writes its mobile number into the mobile
        // field; when nothing is stored the field is left as it is.
        WebPageCallbackDao webPageCallbackDao = viewModel2.webPageCallbackObjectDao;
        if (webPageCallbackDao != null) {
            WebPageCallbackObject webPageCallbackObject = webPageCallbackDao.get();
            if (webPageCallbackObject != null) {
                viewModel2.webPageCallbackLiveData.postValue(webPageCallbackObject);
                return;
            }
            return;
        }
        // A null DAO throws here instead of skipping the pre-fill.
        Intrinsics.throwUninitializedPropertyAccessException("webPageCallbackObjectDao");
        throw null;
    }


    /**
     * Enables the register button with the positive background only when the trimmed mobile text
     * is exactly 12 characters and the trimmed password at least 4; otherwise it disables the
     * button and sets the disabled background. Example: an 11-character mobile text with a
     * 6-character password gives isMobileValid false, so the button is disabled. Static, with the
     * fragment as argument, so the text-change actions can call it.
     */
    public static void updateRegisterButtonState(RegisterWithBluecardFragment fragment) {
        FormBinding binding = fragment.binding;
        if (binding != null) {
            EditText editText = binding.inputOne;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobileNumber");
            // Length is taken on the text as displayed, so any dashes in the field count toward
            // the 12.
            boolean isMobileValid = kotlin.text.StringsKt.trim(TextFieldsKt.getTextString(editText)).toString().length() == 12;
            FormBinding binding2 = fragment.binding;
            if (binding2 != null) {
                EditText editText2 = binding2.inputTwo;
                Intrinsics.checkNotNullExpressionValue(editText2, "binding.etPassword");
                boolean isPasswordValid = kotlin.text.StringsKt.trim(TextFieldsKt.getTextString(editText2)).toString().length() >= 4;
                FormBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    Button button = binding3.button;
                    if (isMobileValid && isPasswordValid) {
                        button.setEnabled(true);
                        Context context = button.getContext();
                        int i = R.drawable.shape_button_positive;
                        Object obj = androidx.core.content.ContextCompat.class;
                        // Each branch sets both the enabled flag and the background, so the look
                        // matches whether clicks are accepted.
                        button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, i));
                        return;
                    }
                    button.setEnabled(false);
                    Context context2 = button.getContext();
                    int i2 = R.drawable.shape_button_disable;
                    Object obj2 = androidx.core.content.ContextCompat.class;
                    button.setBackground(androidx.core.content.ContextCompat.getDrawable(context2, i2));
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

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Runs on a register-button click: shows the loading dialog, reads both fields and calls the
     * view model's register; the dialog stays up until RegisterObserver dismisses it on the OTP
     * result or an error.
     */
    final class RegisterClickAction extends Lambda implements Function0 {

        RegisterClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            RegisterWithBluecardFragment fragment = RegisterWithBluecardFragment.this;

            int i = RegisterWithBluecardFragment.DEFAULT_FLAG;

            // Show the loading dialog, replacing one that is already showing
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                kotlin.Unit shown;
                // Three cases: with no stored dialog, a new one is created, stored and shown; a
                // stored dialog not yet added is shown as it is; a stored dialog already added is
                // dismissed and replaced by a new one, which becomes
                // LoadingDialogManager.loadingDialog.
                if (loadingDialog == null) {
                    shown = null;
                } else {
                    boolean isShowing = loadingDialog.isAdded();
                    if (!isShowing) {
                        loadingDialog.show(childFragmentManager, "Loading");
                    } else {
                        if (isShowing) {
                            loadingDialog.dismiss();
                        }
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                    shown = kotlin.Unit.INSTANCE;
                }
                // shown stays null only in the no-dialog case, which routes it to creating a new
                // dialog here.
                if (shown == null) {
                    ProgressDialog newDialog = new ProgressDialog();
                    w0_2.a("content", null, newDialog);
                    LoadingDialogManager.loadingDialog = newDialog;
                    newDialog.show(childFragmentManager, "Loading");
                }
            }

            FormBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText = binding2.inputOne;
            // Both values are read when the click happens, so text typed afterwards is not sent;
            // the mobile number reaches register still in its displayed form.
            String mobile = TextFieldUtil.requireTrimmedText(editText, "binding.etMobileNumber", editText);
            FormBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText3 = binding3.inputTwo;
            String password = TextFieldUtil.requireTrimmedText(editText3, "binding.etPassword", editText3);

             RegisterWithBluecardViewModel viewModel = fragment.getRegisterViewModel();


            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // requireContext throws if the fragment is not attached; the context goes through
            // register to RegisterResultCallback, which uses it for the already-registered
            // message.
            viewModel.register(context, mobile, password);
            return kotlin.Unit.INSTANCE;
        }
    }


    /**
     * Recomputes the register button state after each password edit.
     */
    final class PasswordChangedAction extends Lambda implements Function0 {

        PasswordChangedAction() {
            super(0);
        }

        @Override
        public Object invoke() {

            RegisterWithBluecardFragment.updateRegisterButtonState(RegisterWithBluecardFragment.this);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same as PasswordChangedAction, for edits of the mobile field.
     */
    final class MobileChangedAction extends Lambda implements Function0 {

        MobileChangedAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            RegisterWithBluecardFragment.updateRegisterButtonState(RegisterWithBluecardFragment.this);
            return kotlin.Unit.INSTANCE;
        }
    }
}
