/*
 * Shows the mobile-number screen of a verification flow, checks the typed number and asks
 * MobileVerificationViewModel for a one-time password. onCreateView builds the view binding by
 * hand. setupUI then reads the page type, provider type and optional bluecard, Facebook, LINE and
 * Google info from the arguments, and observes the view model's LiveData. It also prefills or
 * locks the number field in some cases and sets the description and the host toolbar title. The
 * Next button runs NextButtonAction, which shows the shared loading dialog and calls either the
 * reset-password OTP request or the general OTP request with the provider tokens; results return
 * through the observed LiveData.
 */
package app.login2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.mobile_verification.MobileVerificationActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import app.dialog.ProgressDialog;

import app.network.UserSession;

import app.cafe.model.AuthPurpose;

import app.binding.FragmentMobileVerificationBinding;

import app.permission.BaseFragment;

import app.dialog.LoadingDialogManager;

import app.home.NetworkUtilKt;

import app.widget.TextFieldsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.Unit;

import app.orderhistory2.CurveUtil;

import app.login3.Helpers;

import app.register2.CommonKt;

import app.binding2.LayoutBinding;

import toolbar.ToolbarBinding;

import app.dao.WebPageCallbackDao;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.core.content.ContextCompat;

public final class MobileVerificationFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView once every required child view is found, so setupUI and the
     * lambdas below depend on onCreateView having run first.
     */
    public FragmentMobileVerificationBinding binding;
    /**
     * The view model is created on the first getViewModel call, through ViewModelFactory, and the
     * same instance is reused after that.
     */
    public final Lazy viewModel = CurveUtil.lazyOf(new ViewModelFactory(this));
    public static final int DEFAULT_PAGE = 0;

    public final MobileVerificationViewModel getViewModel() {
        return (MobileVerificationViewModel) this.viewModel.getValue();
    }

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment reaches the created state; registering later throws.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public MobileVerificationFragment() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(),
                new app.luckydraw.CallbackDispatcher(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026.finish()\n        }\n    }");
        resultLauncher = launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mobile_verification, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btnNext;
        Button btnNext = (Button) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            missingId = R.id.cbSameMobileNumber;
            CheckBox cbSameMobileNumber = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbSameMobileNumber);
            if (cbSameMobileNumber != null) {
                missingId = R.id.constraintLayout2;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
                if (constraintLayout2 != null) {
                    missingId = R.id.etMobileNumber;
                    EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(view, R.id.etMobileNumber);
                    if (etMobileNumber != null) {
                        missingId = R.id.header;
                        ImageView header = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
                        if (header != null) {
                            missingId = R.id.imageView15;
                            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView15);
                            if (imageView15 != null) {
                                missingId = R.id.imageView6;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView6);
                                if (imageView6 != null) {
                                    missingId = R.id.tvMobileNumber;
                                    TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvMobileNumber);
                                    if (tvMobileNumber != null) {
                                        missingId = R.id.view;
                                        View divider = ViewBindings.findChildViewById(view, R.id.view);
                                        if (divider != null) {
                                            // Reached only when all nine lookups succeed; the
                                            // inflated root is cast to ConstraintLayout, so the
                                            // layout's root must be one.
                                            binding = new FragmentMobileVerificationBinding((ConstraintLayout) view,
                                                    btnNext, cbSameMobileNumber, constraintLayout2, etMobileNumber,
                                                    header, imageView15, imageView6, tvMobileNumber, divider);
                                            ConstraintLayout root = binding.getRoot();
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
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if btnNext through imageView15 are found but imageView6 is missing,
        // missingId still holds R.id.imageView6 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Holds the ResetPassword purpose, which is compared with the page type twice below.
        AuthPurpose purpose = AuthPurpose.ResetPassword;

        Bundle args = getArguments();
        // Null only when the fragment has no arguments bundle; if the bundle lacks "page_type",
        // getInt returns 0.
        final Integer pageType = args != null ? args.getInt("page_type") : null;

        final Bundle args2 = getArguments();
        // -1 when there is no arguments bundle; 0 when the bundle exists but lacks the key.
        final int providerType = args2 != null ? args2.getInt("provider_type") : -1;

        Bundle args3 = getArguments();
        FacebookInfo facebookLogin = (FacebookInfo) (args3 != null ? args3.getParcelable("facebook_info") : null);
        // instanceof is false for null, so an absent entry simply stays null; the same pattern
        // repeats for each provider info below.
        if (!(facebookLogin instanceof FacebookInfo)) {
            facebookLogin = null;
        }

        Bundle args8 = getArguments();
        BluecardInfo bluecard = (BluecardInfo) (args8 != null ? args8.getParcelable("bluecard_info") : null);
        if (!(bluecard instanceof BluecardInfo)) {
            bluecard = null;
        }

        Bundle args4 = getArguments();
        LineInfo lineLogin = (LineInfo) (args4 != null ? args4.getParcelable("line_info") : null);
        if (!(lineLogin instanceof LineInfo)) {
            lineLogin = null;
        }

        Bundle args5 = getArguments();
        GoogleInfo googleLogin = (GoogleInfo) (args5 != null ? args5.getParcelable("google_info") : null);
        if (!(googleLogin instanceof GoogleInfo)) {
            googleLogin = null;
        }


        // All three observers use the fragment as lifecycle owner, so they are removed
        // automatically when it is destroyed.
        getViewModel().webPageCallback.observe(this, new CallbackDispatcher(this, 0));
        getViewModel().otpResult.observe(this, new OtpNavigationObserver(this,pageType, providerType, facebookLogin,bluecard,lineLogin,googleLogin));
        LiveData errorEvent = getViewModel().errorEvent;
        errorEvent.observe(this, new CallbackDispatcher(this, 1));

        EditText etMobileNumber = (EditText) binding.etMobileNumber;
        Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
        // Formatting is attached before the change callback, so the button state is computed from
        // the formatted text.
        TextFieldsKt.applyDashFormatting(etMobileNumber);

        EditText etMobileNumber2 = (EditText) binding.etMobileNumber;
        Intrinsics.checkNotNullExpressionValue(etMobileNumber2, "binding.etMobileNumber");

        TextFieldsKt.addTextChangedCallback(etMobileNumber2, new UpdateButtonState(this));

        // Provider type 1 takes the number from the bluecard info and locks the field; if bluecard
        // is null, formatDashedCode receives null.
        if (providerType == 1) {
            EditText etMobileNumber3 = (EditText) binding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber3, "binding.etMobileNumber");
            etMobileNumber3.setText(NetworkUtilKt.formatDashedCode(bluecard == null ? null : bluecard.mobileNo));

            EditText etMobileNumber4 = (EditText) binding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber4, "binding.etMobileNumber");
            etMobileNumber4.setEnabled(false);

            CheckBox cbSameMobileNumber = (CheckBox) binding.cbSameMobileNumber;
            Intrinsics.checkNotNullExpressionValue(cbSameMobileNumber, "binding.cbSameMobileNumber");
            cbSameMobileNumber.setOnCheckedChangeListener(new BluecardCheckListener(this, bluecard));

            CheckBox cbSameMobileNumber2 = (CheckBox) binding.cbSameMobileNumber;
            Intrinsics.checkNotNullExpressionValue(cbSameMobileNumber2, "binding.cbSameMobileNumber");
            // 0 is View.VISIBLE; the checkbox is shown only in this branch.
            cbSameMobileNumber2.setVisibility(0);
        }

        AuthPurpose forgetPassword = AuthPurpose.ForgetPassword;
        int DefaultPage = forgetPassword.getValue();
        // The page type is matched against the enum's integer values; a null page type matches
        // neither purpose and gets the general description.
        boolean isForgetPassword = pageType != null && pageType == DefaultPage;

        int ResetPassword = purpose.getValue();
        boolean isResetPassword = pageType != null && pageType == ResetPassword;

        if (isForgetPassword || isResetPassword) {
            TextView tvMobileNumber = (TextView) binding.tvMobileNumber;
            Intrinsics.checkNotNullExpressionValue(tvMobileNumber, "binding.tvMobileNumber");
            tvMobileNumber.setText(getString(R.string.mobile_verification_reset_description));
        } else {
            TextView tvMobileNumber2 = (TextView) binding.tvMobileNumber;
            Intrinsics.checkNotNullExpressionValue(tvMobileNumber2, "binding.tvMobileNumber");
            tvMobileNumber2.setText(getString(R.string.mobile_verification_description));
        }

        int ResetPassword2 = purpose.getValue();
        // For reset password, the number comes from the signed-in user; with no user or no stored
        // number, the field is set to null text and still locked.
        if (pageType != null && pageType == ResetPassword2) {
            String mobileNumber = null;
            UserInfo userInfo = UserSession.currentUser;
            if (userInfo != null) {
                String str = userInfo.mobileNo;
                if (str != null) {
                    mobileNumber = NetworkUtilKt.formatDashedCode(str);
                }
            }
            EditText etMobileNumber5 = (EditText) binding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber5, "binding.etMobileNumber");
            etMobileNumber5.setText(mobileNumber);
            EditText etMobileNumber6 = (EditText) binding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber6, "binding.etMobileNumber");
            etMobileNumber6.setEnabled(false);
        }

        Button btnNext = (Button) binding.btnNext;
        Intrinsics.checkNotNullExpressionValue(btnNext, "binding.btnNext");
        // The lambda captures the values read from the arguments, so later argument changes do not
        // affect what Next sends.
        Helpers.setDebouncedClickListener(btnNext, new NextButtonAction(this, pageType, providerType, bluecard, facebookLogin, lineLogin, googleLogin));

        int titleRes;
        // Only provider type 13 picks a password title, reset or change depending on the page
        // type; every other provider type, including -1, uses the Facebook title string.
        if (providerType == 13) {
            int ForgetPassword = forgetPassword.getValue();
            titleRes = pageType != null && pageType == ForgetPassword ?
                    R.string.mobile_verification_title_reset_password : R.string.change_password_title;
        } else {
            titleRes = R.string.mobile_verification_title_facebook;
        }

        String title = getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(title, "when (providerType) {\n  …)\n            }\n        }");

        FragmentActivity host = getActivity();
        // The toolbar title is set only when the host is MobileVerificationActivity; any other
        // host keeps its own title.
        MobileVerificationActivity act = host instanceof MobileVerificationActivity ? (MobileVerificationActivity) host : null;
        if (act != null) {
            LayoutBinding binding = act.binding;
            ToolbarBinding tb = (ToolbarBinding) binding.extra;
            TextView textView = (TextView) tb.titleText;
            textView.setText(title);
        }

        // Replay a web page callback that was stored before this screen was shown
        MobileVerificationViewModel model = getViewModel();
        WebPageCallbackDao callbackDao = model.webPageCallbackObjectDao;
        WebPageCallbackObject callbackObject = callbackDao.get();
        if (callbackObject != null) {
            // setValue is used, so this must run on the main thread; the observer registered above
            // receives the stored object.
            model.webPageCallback.setValue(callbackObject);
        }
    }


    /**
     * Click action for Next: it shows the loading dialog, then sends the OTP request that matches
     * the page type, reading the current text of the number field at click time.
     */
    static final class NextButtonAction extends Lambda implements Function0 {
        final Integer $pageType;
        final int $providerType;
        final MobileVerificationFragment this$0;
        final LineInfo lineLogin;
        final BluecardInfo bluecard;
        final FacebookInfo facebookLogin;
        final GoogleInfo googleLogin;

        NextButtonAction(MobileVerificationFragment $receiver, Integer pageType, int providerType, BluecardInfo bluecard, FacebookInfo facebookLogin, LineInfo lineInfo, GoogleInfo googleInfo) {
            super(0);
            this.this$0= $receiver;
            this.$pageType = pageType;
            this.$providerType = providerType;
            this.bluecard = bluecard;
            this.facebookLogin = facebookLogin;
            this.lineLogin =lineInfo;
            this.googleLogin =googleInfo;
        }

        @Override
        public Object invoke() {
            FragmentManager fm = this.this$0.getChildFragmentManager();
            if (fm != null) {
                // Show the shared loading dialog, recreating it when the current one is already added
                ProgressDialog current = LoadingDialogManager.loadingDialog;
                Unit shown;
                if (current == null) {
                    shown = null;
                } else {
                    if (!current.isAdded()) {
                        current.show(fm, "Loading");
                    } else {
                        DialogFragment previous = LoadingDialogManager.loadingDialog;
                        if (previous != null && previous.isAdded()) {
                            previous.dismiss();
                        }
                        LoadingDialogManager.loadingDialog = null;
                        // The field was cleared on the line above, so reset is null here and the
                        // code falls through to building a new ProgressDialog.
                        ProgressDialog reset = LoadingDialogManager.loadingDialog;
                        Unit resetShown;
                        if (reset == null) {
                            resetShown = null;
                        } else {
                            if (!reset.isAdded()) {
                                reset.show(fm, "Loading");
                            } else {
                                LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                                manager.dismiss();
                                manager.show(fm, null);
                            }
                            resetShown = Unit.INSTANCE;
                        }
                        if (resetShown == null) {
                            ProgressDialog dialog = new ProgressDialog();
                            // Every newly built dialog is stored back in
                            // LoadingDialogManager.loadingDialog, so the next click can reuse or
                            // dismiss it.
                            w0_2.a("content", null, dialog);
                            LoadingDialogManager.loadingDialog = dialog;
                            dialog.show(fm, "Loading");
                        }
                    }
                    shown = Unit.INSTANCE;
                }
                if (shown == null) {
                    ProgressDialog dialog = new ProgressDialog();
                    w0_2.a("content", null, dialog);
                    LoadingDialogManager.loadingDialog = dialog;
                    dialog.show(fm, "Loading");
                }
            }

            Integer pageType = this.$pageType;
            AuthPurpose purpose = AuthPurpose.ForgetPassword;
            int ForgetPassword = purpose.getValue();
            boolean isForgetPassword = pageType != null && pageType== ForgetPassword;

            int ResetPassword = AuthPurpose.ResetPassword.getValue();
            boolean isResetPassword = pageType != null && pageType== ResetPassword;

            // Both password purposes send only the provider type and number; all other page types,
            // including null, go to the general request with provider tokens.
            if (isForgetPassword || isResetPassword) {
                MobileVerificationViewModel viewModel = this.this$0.getViewModel();
                int i = this.$providerType;
                EditText etMobileNumber = (EditText) this.this$0.binding.etMobileNumber;
                Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
                // The field text goes through formatDashedCode here, and the view model removes
                // the dashes before sending it.
                String mobile = NetworkUtilKt.formatDashedCode(TextFieldsKt.getTextString(etMobileNumber));
                viewModel.requestResetPasswordOtp(i, mobile);
            } else {
                MobileVerificationViewModel viewModel2 = this.this$0.getViewModel();
                BluecardInfo bluecardInfo = this.bluecard;
                FacebookInfo facebookInfo = this.facebookLogin;
                LineInfo lineLogin = this.lineLogin;
                GoogleInfo googleLogin = this.googleLogin;
                int providerType = this.$providerType;
                EditText etMobileNumber2 = (EditText) this.this$0.binding.etMobileNumber;
                Intrinsics.checkNotNullExpressionValue(etMobileNumber2, "binding.etMobileNumber");
                String mobile2 = NetworkUtilKt.formatDashedCode(TextFieldsKt.getTextString(etMobileNumber2));

                // Each token is null when its info object was not passed, so only the token for
                // the provider that was used is normally non-null.
                String b = bluecardInfo !=null ? bluecardInfo.bluecardToken : null;
                    String fb = facebookInfo != null ? facebookInfo.facebookToken : null;
                            String ln = lineLogin !=null ? lineLogin.lineToken : null;
                            String gg = googleLogin !=null ? googleLogin.googleToken : null;

                viewModel2.requestOtp(providerType,
                        b,
                        fb,
                        ln,
                        gg,
                        mobile2
                );
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on every text change and enables Next only for a well-formed number, switching the
     * background drawable to match the enabled state.
     */
    static final class UpdateButtonState extends Lambda implements Function0 {
        final MobileVerificationFragment this$0;
        UpdateButtonState(MobileVerificationFragment $receiver) {
            super(0);
            this.this$0 =$receiver;
        }


        @Override
        public Object invoke() {
            EditText etMobileNumber = (EditText) this.this$0.binding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
            // A complete dashed mobile number is 12 characters long
            boolean isValid = StringsKt.trim(TextFieldsKt.getTextString(etMobileNumber)).toString().length() == 12;
            Button btnNext = (Button) this.this$0.binding.btnNext;
            Context context;
            int backgroundRes;
            if (isValid) {
                btnNext.setEnabled(true);
                context = btnNext.getContext();
                backgroundRes = R.drawable.shape_button_positive;
            } else {
                btnNext.setEnabled(false);
                context = btnNext.getContext();
                backgroundRes = R.drawable.shape_button_disable;
            }

            Object lock = ContextCompat.class;
            btnNext.setBackground(ContextCompat.getDrawable(context, backgroundRes));

            return Unit.INSTANCE;
        }
    }

    /**
     * Supplier for the lazy viewModel field; CommonKt.fragmentViewModel is asked for a
     * MobileVerificationViewModel scoped to this fragment.
     */
    static final class ViewModelFactory extends Lambda implements Function0 {
        final MobileVerificationFragment this$0;
        ViewModelFactory(MobileVerificationFragment $receiver) {
            super(0);
            this.this$0 = $receiver;
        }

        @Override
        public Object invoke() {
            return (MobileVerificationViewModel) CommonKt.fragmentViewModel(this.this$0, MobileVerificationViewModel.class, null, 2);
        }
    }

}
