/*
 * Screen where the signed-in user links a card by entering a password against their session mobile
 * number. onCreateView inflates the layout, checks that every required child view exists and
 * stores them in a FormBinding, which all later code reads from the binding field. setupUI then
 * registers two LinkResultObserver instances, fills and locks the mobile field from UserSession,
 * wires the text callbacks that drive updateButtonState, the eye icon click and the debounced Link
 * button. A Link tap shows the shared loading dialog from LoadingDialogManager and calls the view
 * model's linkBluecard. The observers dismiss that dialog and show the success or error dialog.
 */
package bluecard.link;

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
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.account.UserInfo;

import app.binding.FormBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.network.UserSession;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.ui.listeners.TextFieldUtil;
import app.widget.TextFieldsKt;
import feature.delivery.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LinkBluecardFragment extends BaseFragment {

    /**
     * Lazy holder for the view model: the ViewModelProviderAction below runs on the first
     * getValue, and later getViewModel calls return that same instance.
     */
    public final Lazy viewModelDelegate;

    /**
     * Set only in onCreateView, and every reader throws an uninitialized-property exception named
     * binding while it is null. The generic field names map to layout IDs as the null-check
     * messages show: inputOne is etMobileNumber, inputTwo is etPassword, image is
     * btnTogglePassword and button is btnLink.
     */
    public FormBinding binding;

    public LinkBluecardFragment() {
        // Local class so it can capture LinkBluecardFragment.this. Building the lazy holder in the
        // constructor does not create the view model; that happens only when the value is first
        // read.
        final class ViewModelProviderAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (LinkBluecardViewModel) CommonKt.fragmentViewModel(LinkBluecardFragment.this, LinkBluecardViewModel.class, null, 2);
            }

            public ViewModelProviderAction() {
                super(0);
            }
        }
        this.viewModelDelegate = LazyKt.lazy(new ViewModelProviderAction());
    }

    /**
     * Recomputes the Link button from the current field contents on every call, so the order of
     * edits does not matter. Only the password is checked; the mobile field has no effect on the
     * result.
     */
    public static final void updateButtonState(LinkBluecardFragment b1) {
        int valid = 0;
        FormBinding formBinding = b1.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText passwordInput = formBinding.inputTwo;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");
        // The password counts as valid once its trimmed length reaches four. For example, "  ab1 "
        // trims to "ab1" (3 characters) and leaves the button disabled, while "ab12 " trims to
        // "ab12" (4) and enables it.
        if (StringsKt.trim(TextFieldsKt.getTextString(passwordInput)).toString().length() >= 4) {
            valid = 1;
        }
        FormBinding formBinding1 = b1.binding;
        if (formBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = formBinding1.button;
        Context context;
        int drawableId;
        // The enabled flag and the background drawable are set together, so the button's look
        // always matches whether it can be clicked.
        if (valid != 0) {
            button.setEnabled(true);
            context = button.getContext();
            drawableId = R.drawable.shape_button_positive;
        } else {
            button.setEnabled(false);
            context = button.getContext();
            drawableId = R.drawable.shape_button_disable;
        }
        Object resources = androidx.core.content.ContextCompat.class;
        button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, drawableId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_link_bluecard, container, false);
        // id is reassigned before each lookup so that, if that lookup returns null, the exception
        // at the end of the method names that view's resource.
        int id = R.id.btnLink;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        // Each required view is looked up in turn, and the first null one skips straight to the
        // exception below. The binding is built only when all fourteen views are found.
        if (button != null) {
            id = R.id.btnTogglePassword;
            ImageView img = (ImageView) ViewBindings.findChildViewById(view, id);
            if (img != null) {
                id = R.id.constraintLayout2;
                ConstraintLayout mobileContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (mobileContainer != null) {
                    id = R.id.constraintLayout3;
                    ConstraintLayout passwordContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (passwordContainer != null) {
                        id = R.id.etMobileNumber;
                        EditText inputOne = (EditText) ViewBindings.findChildViewById(view, id);
                        if (inputOne != null) {
                            id = R.id.etPassword;
                            EditText inputTwo = (EditText) ViewBindings.findChildViewById(view, id);
                            if (inputTwo != null) {
                                id = R.id.header;
                                ImageView header = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (header != null) {
                                    id = R.id.imageView6;
                                    ImageView linkIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (linkIcon != null) {
                                        id = R.id.imageView7;
                                        ImageView linkMiniIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (linkMiniIcon != null) {
                                            id = R.id.imageView9;
                                            ImageView linkChainIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (linkChainIcon != null) {
                                                id = R.id.textView;
                                                TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvInfo != null) {
                                                    id = R.id.view;
                                                    View mobileDivider = ViewBindings.findChildViewById(view, id);
                                                    if (mobileDivider != null) {
                                                        id = R.id.view2;
                                                        View passwordDivider = ViewBindings.findChildViewById(view, id);
                                                        if (passwordDivider != null) {
                                                            id = R.id.view7;
                                                            View infoDivider = ViewBindings.findChildViewById(view, id);
                                                            if (infoDivider != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's top-level view must be one. The
                                                                // trailing 0 is the variant that the switch below
                                                                // reads.
                                                                FormBinding formBinding = new FormBinding((ConstraintLayout) view, button, img, mobileContainer, passwordContainer, inputOne, inputTwo, header, linkIcon, linkMiniIcon, linkChainIcon, tvInfo, mobileDivider, passwordDivider, infoDivider, 0);
                                                                this.binding = formBinding;
                                                                ConstraintLayout root;
                                                                // Both branches yield the same root, so the variant
                                                                // does not change what is returned.
                                                                switch (formBinding.variant) {
                                                                    case 0:
                                                                        root = formBinding.root;
                                                                        break;
                                                                    default:
                                                                        root = formBinding.root;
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
        // Reached only after a failed lookup; id still holds that view's ID. For example, if
        // etPassword were absent, the message would end with etPassword's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Both observers are tied to the fragment's own lifecycle (this), not to the view's
        // lifecycle, and are registered before any request can start.
        getViewModel().linkResult.observe(this, new LinkResultObserver(this, 0));
        getViewModel().errorEvent.observe(this, new LinkResultObserver(this, 1));
        // Stays null when no user is in the session or the user has no mobile number.
        // setText(null) then leaves the field empty.
        String formattedMobile = null;
        UserInfo user = UserSession.currentUser;
        if (user != null) {
            String number = user.mobileNo;
            if (number != null) {
                // The stored number is shown in dashed form. linkBluecard strips the dashes again
                // with removeDashes before sending.
                String str = NetworkUtilKt.formatDashedCode(number);
                formattedMobile = str;
            }
        }
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            EditText editText = formBinding.inputOne;
            editText.setText(formattedMobile);
            FormBinding formBinding2 = this.binding;
            if (formBinding2 != null) {
                // The field is disabled, so the number sent by linkBluecard is always the one
                // filled in from the session.
                formBinding2.inputOne.setEnabled(false);
                FormBinding formBinding3 = this.binding;
                if (formBinding3 != null) {
                    EditText editText2 = formBinding3.inputOne;
                    Intrinsics.checkNotNullExpressionValue(editText2, "binding.etMobileNumber");
                    TextFieldsKt.applyDashFormatting(editText2);

                    FormBinding formBinding4 = this.binding;
                    if (formBinding4 != null) {
                        EditText passwordInput = formBinding4.inputTwo;
                        Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");

                        // Local class capturing the fragment, so updateButtonState runs against
                        // this instance's binding on each password change.
                        final class PasswordChangedAction extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                LinkBluecardFragment.updateButtonState(LinkBluecardFragment.this);
                                return Unit.INSTANCE;
                            }

                            public PasswordChangedAction() {
                                super(0);
                            }
                        }

                        // Both callbacks are added after the setText above, so that initial fill
                        // does not call updateButtonState. The button keeps its layout state until
                        // a field changes.
                        TextFieldsKt.addTextChangedCallback(passwordInput, new PasswordChangedAction());
                        FormBinding formBinding5 = this.binding;
                        if (formBinding5 != null) {
                            EditText mobileInput = formBinding5.inputOne;
                            Intrinsics.checkNotNullExpressionValue(mobileInput, "binding.etMobileNumber");

                            final class MobileNumberChangedAction extends Lambda implements Function0 {
                                @Override
                                public Object invoke() {
                                    LinkBluecardFragment.updateButtonState(LinkBluecardFragment.this);
                                    return Unit.INSTANCE;
                                }

                                public MobileNumberChangedAction() {
                                    super(0);
                                }
                            }

                            // This callback re-runs the same password-only check when the mobile
                            // field changes, and the field is disabled for user input.
                            TextFieldsKt.addTextChangedCallback(mobileInput, new MobileNumberChangedAction());
                            FormBinding formBinding6 = this.binding;
                            if (formBinding6 != null) {
                                formBinding6.image.setOnClickListener(new ActionClickListener(this));
                                FormBinding formBinding7 = this.binding;
                                if (formBinding7 != null) {
                                    Button button = formBinding7.button;
                                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnLink");

                                    // Runs for each Link click passed through by
                                    // setDebouncedClickListener. It shows the loading dialog
                                    // first, then reads both fields and starts linkBluecard. The
                                    // dialog stays up until LinkResultObserver handles linkResult
                                    // or errorEvent.
                                    final class LinkClickAction extends Lambda implements Function0 {
                                        @Override
                                        public Object invoke() {
                                            LinkBluecardFragment fragment = LinkBluecardFragment.this;
                                            int i = LinkBluecardFragment.REQUEST_ID;
                                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                            // With no child FragmentManager the dialog step is
                                            // skipped, and the request is still sent.
                                            if (childFragmentManager != null) {
                                                ProgressDialog dialog = LoadingDialogManager.loadingDialog;
                                                Unit shown;
                                                // There are three cases. If no dialog is stored, a
                                                // new ProgressDialog is created and stored. If one
                                                // is stored and isAdded() is false, that same
                                                // dialog is used. If one is stored and isAdded() is
                                                // true, it is dropped and replaced with a new one.
                                                // In every case LoadingDialogManager ends up
                                                // holding the dialog passed the "Loading" tag.
                                                if (dialog == null) {
                                                    shown = null;
                                                } else {
                                                    boolean z = dialog.isAdded();
                                                    if (!z) {
                                                        dialog.show(childFragmentManager, "Loading");
                                                    } else {
                                                        if (z) {
                                                            dialog.dismiss();
                                                        }
                                                        LoadingDialogManager.loadingDialog = null;
                                                        ProgressDialog progress = new ProgressDialog();
                                                        w0_2.a("content", null, progress);
                                                        LoadingDialogManager.loadingDialog = progress;
                                                        progress.show(childFragmentManager, "Loading");
                                                    }
                                                    shown = Unit.INSTANCE;
                                                }
                                                if (shown == null) {
                                                    ProgressDialog progress = new ProgressDialog();
                                                    w0_2.a("content", null, progress);
                                                    LoadingDialogManager.loadingDialog = progress;
                                                    progress.show(childFragmentManager, "Loading");
                                                }
                                            }
                                            // Both fields are read at click time, not cached, so
                                            // the request carries whatever the fields hold when
                                            // the click action runs.
                                            FormBinding formBinding = fragment.binding;
                                            if (formBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            EditText mobileInput = formBinding.inputOne;
                                            String mobile = TextFieldUtil.requireTrimmedText(mobileInput, "binding.etMobileNumber", mobileInput);
                                            FormBinding formBinding1 = fragment.binding;
                                            if (formBinding1 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            EditText passwordInput = formBinding1.inputTwo;
                                            String password = TextFieldUtil.requireTrimmedText(passwordInput, "binding.etPassword", passwordInput);
                                            // The outcome reaches this fragment only through the
                                            // view model's LiveData and is handled by the
                                            // observers registered at the top of setupUI.
                                            fragment.getViewModel().linkBluecard(mobile, password);
                                            return Unit.INSTANCE;
                                        }

                                        public LinkClickAction() {
                                            super(0);
                                        }
                                    }
                                    // This is the only normal exit from setupUI; every other path
                                    // throws because binding was still null.
                                    Helpers.setDebouncedClickListener(button, new LinkClickAction());
                                    return;
                                }
                                // Each of these throw sites matches one binding null check above
                                // and throws the same uninitialized-property exception.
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
     * Triggers the lazy creation on first use; every call after that returns the same view model.
     */
    public final LinkBluecardViewModel getViewModel() {
        return (LinkBluecardViewModel) this.viewModelDelegate.getValue();
    }

    public static final int REQUEST_ID = 0;
}
