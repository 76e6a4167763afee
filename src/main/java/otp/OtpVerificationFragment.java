/*
 * Runs a six-box one-time-password screen: it inflates and binds the layout, reads the sign-up or
 * password-reset context from the fragment arguments, and wires each digit box so that typing
 * moves focus forward and a complete six-character code is sent to OtpViewModel for verification.
 * Four view-model LiveData streams are observed through OtpResultObserver, one index each.
 * applyOtpResult, first called from setupUI with the ResultOTP argument, sets the expiry and
 * resend durations, restarts both countdown timers and disables the resend button. The resend
 * button asks for a new code or resends the current one depending on how much expiry time is left,
 * picking token-based or mobile-only calls by page type. The timers and the delayed re-enable of
 * the resend button live in fields and in static HandlerHolder slots, and onDestroyView cancels
 * them.
 */
package otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.v0_2;
import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.otp.ResultOTP;

import app.cafe.model.AuthPurpose;
import app.permission.BaseFragment;
import app.luckydraw.CallbackDispatcher;
import app.orderhistory2.CurveUtil;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import databinding.OtpVerificationBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.ui.listeners.TextFieldUtil;
import preference.HandlerHolder;
import app.login3.Helpers;
import app.register2.CommonKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Holds the arguments of the current flow and the countdown state that the click, text and timer
 * callbacks share. The binding and timers belong to the current view; the timers are cancelled in
 * onDestroyView.
 */
public final class OtpVerificationFragment extends BaseFragment {
    /** The number of digits in an OTP: one input field each. */
    public static final int MAX_OTP_LENGTH_CODE = 6;

    // padding added to the server durations
    public final long callbackDelayMillis = 500L;
    /**
     * Created lazily: the lambda runs on the first getViewModel call, and later calls return the
     * same OtpViewModel.
     */
    public final Lazy<OtpViewModel> viewModel;
    /**
     * Registered in the constructor because AndroidX requires activity-result launchers to be
     * registered before the fragment reaches the created state; results are handed to
     * CallbackDispatcher.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Assigned in onCreateView. Every UI method below dereferences it without a null check, so
     * they must only run after the view has been created.
     */
    public OtpVerificationBinding binding;
    /**
     * Null only when the fragment has no arguments at all; if arguments exist but lack page_type,
     * Bundle.getInt yields 0. It is compared against the AuthPurpose values to choose between the
     * register and password-reset calls.
     */
    public Integer pageType;
    public FacebookInfo facebookInfo;
    public GoogleInfo googleInfo;
    public LineInfo lineInfo;
    public BluecardInfo bluecardInfo;
    /**
     * Shown in the description text and passed to every request, resend and verify call.
     */
    public String mobileNumber;
    /**
     * -1 when there are no arguments; 0 when arguments exist but have no provider_type entry.
     */
    public int providerType = -1;
    /**
     * Whether the final box held text after its latest change; only the box TextWatchers write it.
     */
    public boolean otpFieldsFilled;
    /**
     * These defaults apply until applyOtpResult replaces both with server values plus
     * callbackDelayMillis. The remaining-time fields start equal to them because Java runs field
     * initializers in declaration order.
     */
    public long resendDurationMillis = 90_000L;
    public long expiryDurationMillis = 300_000L;
    public long resendRemainingMillis = resendDurationMillis;
    public long expiryRemainingMillis = expiryDurationMillis;
    /**
     * Each timer is cancelled before it is replaced in applyOtpResult, and cancelled again in
     * onDestroyView.
     */
    public CountDownTimer resendCountDownTimer;
    public CountDownTimer expiryCountDownTimer;

    /**
     * Only builds the lazy view-model holder and registers the activity-result launcher; no views
     * exist yet at this point.
     */
    public OtpVerificationFragment() {
        super();
        viewModel = CurveUtil.lazyOf(() -> (OtpViewModel) CommonKt.fragmentViewModel(this, OtpViewModel.class, null, 2));
        ActivityResultLauncher<Intent> result = registerForActivityResult(
                new StartActivityForResult(),
                new CallbackDispatcher(this)
        );
        // Kotlin null check on the returned launcher; it throws if registration gave back null.
        Intrinsics.checkNotNullExpressionValue(result, "registerForActivityResul\u2026.finish()\n        }\n    }");
        activityResultLauncher = result;
    }

    /**
     * Inflates the layout, looks up each required child view and builds OtpVerificationBinding
     * from them. If any view is missing, it throws NullPointerException naming that view.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_otp_verification,
                container,
                false
        );

        // layoutId always holds the id currently being looked up. When a lookup returns null, the
        // break leaves it pointing at the missing view, and the exception message uses it.
        int layoutId;
        // Every lookup breaks out of this labelled block on null. Reaching its end means all 25
        // child views were found.
        missingId:
        {
            layoutId = R.id.btnResend;
            TextView btnResend = (TextView) ViewBindings.findChildViewById(view, R.id.btnResend);
            if (btnResend == null) break missingId;
            layoutId = R.id.et1;
            EditText et1 = (EditText) ViewBindings.findChildViewById(view, R.id.et1);
            if (et1 == null) break missingId;
            layoutId = R.id.et2;
            EditText et2 = (EditText) ViewBindings.findChildViewById(view, R.id.et2);
            if (et2 == null) break missingId;
            layoutId = R.id.et3;
            EditText et3 = (EditText) ViewBindings.findChildViewById(view, R.id.et3);
            if (et3 == null) break missingId;
            layoutId = R.id.et4;
            EditText et4 = (EditText) ViewBindings.findChildViewById(view, R.id.et4);
            if (et4 == null) break missingId;
            layoutId = R.id.et5;
            EditText et5 = (EditText) ViewBindings.findChildViewById(view, R.id.et5);
            if (et5 == null) break missingId;
            layoutId = R.id.et6;
            EditText et6 = (EditText) ViewBindings.findChildViewById(view, R.id.et6);
            if (et6 == null) break missingId;
            layoutId = R.id.groupOTP;
            LinearLayout groupOTP = (LinearLayout) ViewBindings.findChildViewById(view, R.id.groupOTP);
            if (groupOTP == null) break missingId;
            layoutId = R.id.header;
            ImageView header = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
            if (header == null) break missingId;
            layoutId = R.id.imageView15;
            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView15);
            if (imageView15 == null) break missingId;
            layoutId = R.id.line;
            View line = ViewBindings.findChildViewById(view, R.id.line);
            if (line == null) break missingId;
            layoutId = R.id.line1;
            View line1 = ViewBindings.findChildViewById(view, R.id.line1);
            if (line1 == null) break missingId;
            layoutId = R.id.line2;
            View line2 = ViewBindings.findChildViewById(view, R.id.line2);
            if (line2 == null) break missingId;
            layoutId = R.id.line3;
            View line3 = ViewBindings.findChildViewById(view, R.id.line3);
            if (line3 == null) break missingId;
            layoutId = R.id.line4;
            View line4 = ViewBindings.findChildViewById(view, R.id.line4);
            if (line4 == null) break missingId;
            layoutId = R.id.line5;
            View line5 = ViewBindings.findChildViewById(view, R.id.line5);
            if (line5 == null) break missingId;
            layoutId = R.id.line6;
            View line6 = ViewBindings.findChildViewById(view, R.id.line6);
            if (line6 == null) break missingId;
            layoutId = R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout4);
            if (linearLayout4 == null) break missingId;
            layoutId = R.id.textView14;
            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.textView14);
            if (textView14 == null) break missingId;
            layoutId = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
            if (textView2 == null) break missingId;
            layoutId = R.id.tvMobileNumber;
            TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvMobileNumber);
            if (tvMobileNumber == null) break missingId;
            layoutId = R.id.tvOtpCountDown;
            TextView tvOtpCountDown = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtpCountDown);
            if (tvOtpCountDown == null) break missingId;
            layoutId = R.id.tvOtpReference;
            TextView tvOtpReference = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtpReference);
            if (tvOtpReference == null) break missingId;
            layoutId = R.id.tvOtpWarning;
            TextView tvOtpWarning = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtpWarning);
            if (tvOtpWarning == null) break missingId;
            layoutId = R.id.tvResendOtpWarning;
            TextView tvResendOtpWarning = (TextView) ViewBindings.findChildViewById(view, R.id.tvResendOtpWarning);
            if (tvResendOtpWarning == null) break missingId;

            // The layout root is cast to ConstraintLayout. A layout whose root is another type
            // would throw ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            // The binding is stored in the field before the root is returned; setupUI and all the
            // listeners reach the views through it.
            binding = new OtpVerificationBinding(
                    root,
                    btnResend, et1, et2, et3, et4, et5,
                    et6, groupOTP, header, imageView15, line,
                    line1, line2, line3, line4, line5,
                    line6, linearLayout4, textView14, textView2, tvMobileNumber,
                    tvOtpCountDown, tvOtpReference, tvOtpWarning, tvResendOtpWarning
            );

            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so the message says which view is absent.
        String resourceName = view.getResources().getResourceName(layoutId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Cancels both countdown timers and the pending resend re-enable, then lets the base class
     * tear down the view.
     */
    @Override
    public void onDestroyView() {
        // Stopping these first keeps timer and handler callbacks from writing to binding views
        // after the view is torn down.
        if (expiryCountDownTimer != null) {
            expiryCountDownTimer.cancel();
        }

        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }

        // HandlerHolder holds the handler and runnable most recently posted by
        // setResendButtonState(false).
        HandlerHolder.handler.removeCallbacks(HandlerHolder.runnable);
        super.onDestroyView();
    }

    /**
     * Reads the flow context from the arguments, subscribes to the view model, wires the resend
     * button and the digit boxes, and opens the keyboard. When a ResultOTP argument is present, it
     * also stores its transaction id and token in the view model and starts the countdowns.
     */
    @Override
    public void setupUI(Bundle bundle) {
        // Each argument is read on its own. A missing Bundle leaves the Parcelables null, pageType
        // null and providerType -1, and a Parcelable of the wrong type is dropped by the
        // instanceof check.
        Bundle arguments = this.getArguments();
        Object resultOtpObj = (arguments == null)
                ? null
                : arguments.getParcelable("result_otp");
        ResultOTP resultOTP = resultOtpObj instanceof ResultOTP ? (ResultOTP) resultOtpObj : null;
        pageType = (getArguments() == null)
                ? null
                : getArguments().getInt("page_type");
        Bundle arguments3 = this.getArguments();
        Object facebookInfoObj = (arguments3 == null)
                ? null
                : arguments3.getParcelable("facebook_info");
        facebookInfo = facebookInfoObj instanceof FacebookInfo ? (FacebookInfo) facebookInfoObj : null;
        Bundle arguments4 = this.getArguments();
        Object bluecardInfoObj = (arguments4 == null)
                ? null
                : arguments4.getParcelable("bluecard_info");
        bluecardInfo = bluecardInfoObj instanceof BluecardInfo ? (BluecardInfo) bluecardInfoObj : null;
        Bundle arguments5 = this.getArguments();
        Object lineInfoObj = (arguments5 == null)
                ? null
                : arguments5.getParcelable("line_info");
        lineInfo = lineInfoObj instanceof LineInfo ? (LineInfo) lineInfoObj : null;
        Bundle arguments6 = this.getArguments();
        Object googleInfoObj = (arguments6 == null)
                ? null
                : arguments6.getParcelable("google_info");
        googleInfo = googleInfoObj instanceof GoogleInfo ? (GoogleInfo) googleInfoObj : null;
        mobileNumber = (getArguments() == null)
                ? null
                : getArguments().getString("mobile_number");
        providerType = (getArguments() == null)
                ? -1
                : getArguments().getInt("provider_type");

        // the index selects which view model result the observer handles
        LiveData otpResult = getViewModel().otpResult;
        // Observers are bound to getViewLifecycleOwner, so they stop delivering when the view is
        // destroyed, even while the fragment instance lives on.
        otpResult.observe(getViewLifecycleOwner(), new OtpResultObserver(this, 0));
        getViewModel().otpResetResult.observe(getViewLifecycleOwner(), new OtpResultObserver(this, 1));
        getViewModel().tokenResult.observe(getViewLifecycleOwner(), new OtpResultObserver(this, 2));
        getViewModel().errorEvent.observe(getViewLifecycleOwner(), new OtpResultObserver(this, 3));

        // String concatenation turns a null mobileNumber into the text "null" after the
        // description.
        binding.tvMobileNumber.setText(
                getString(R.string.otp_verification_description)
                        + " "
                        + mobileNumber
        );

        TextView btnResend = binding.btnResend;
        Intrinsics.checkNotNullExpressionValue(btnResend, "binding.btnResend");
        // The lambda returns Unit.INSTANCE because the helper takes a Kotlin function.
        Helpers.setDebouncedClickListener(btnResend, () -> {
            AuthPurpose resetPassword = AuthPurpose.ResetPassword;
            AuthPurpose forgetPassword = AuthPurpose.ForgetPassword;
            AuthPurpose register = AuthPurpose.Register;
            // Under one second of expiry time left counts as expired. This branch asks for a
            // brand-new code through the requestOtp calls and, unlike the resend branch, leaves
            // the resend button enabled.
            if (expiryRemainingMillis < 1000L) {
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    // show the loading dialog, recreating it when it is already showing
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    if (currentDialog != null && !currentDialog.isAdded()) {
                        currentDialog.show(fm, "Loading");
                    } else {
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                            LoadingDialogManager.loadingDialog = null;
                        }
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(fm, "Loading");
                    }
                }
                Integer pageTypeValue = pageType;
                boolean shouldContinue = (pageTypeValue != null && pageTypeValue == register.getValue()) ||
                        (pageTypeValue != null && pageTypeValue == forgetPassword.getValue()) ||
                        (pageTypeValue != null && pageTypeValue == resetPassword.getValue());
                if (shouldContinue) {
                    // Register pages send the provider type, the mobile number and each social or
                    // card token that was passed in, with null for any info object that is absent.
                    // Forget- and reset-password pages send only the provider type and number.
                    if (pageTypeValue != null && pageTypeValue == register.getValue()) {
                        OtpViewModel viewModel = getViewModel();
                        int providerType = this.providerType;
                        BluecardInfo bluecard = bluecardInfo;
                        String bluecardToken = bluecard == null ? null : bluecard.bluecardToken;
                        FacebookInfo facebook = facebookInfo;
                        String facebookToken = facebook == null ? null : facebook.facebookToken;
                        LineInfo line = lineInfo;
                        String lineToken = line == null ? null : line.lineToken;
                        GoogleInfo google = googleInfo;
                        String googleToken = google == null ? null : google.googleToken;
                        String mobile = mobileNumber;
                        viewModel.requestOtpWithTokens(
                                providerType,
                                bluecardToken,
                                facebookToken,
                                lineToken,
                                googleToken,
                                mobile
                        );
                    } else if ((pageTypeValue != null && pageTypeValue == forgetPassword.getValue()) ||
                            (pageTypeValue != null && pageTypeValue == resetPassword.getValue())) {
                        getViewModel()
                                .requestOtpByMobile(
                                        providerType,
                                        mobileNumber
                                );
                    }
                }
            } else {
                // Here the current code is still valid, so the resend calls are used instead, with
                // the same per-page-type split of arguments as above.
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    // show the loading dialog, recreating it when it is already showing
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    if (currentDialog != null && !currentDialog.isAdded()) {
                        currentDialog.show(fm, "Loading");
                    } else {
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                            LoadingDialogManager.loadingDialog = null;
                        }
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(fm, "Loading");
                    }
                }
                Integer pageTypeValue = pageType;
                boolean isKnownPageType = (pageTypeValue != null && pageTypeValue == register.getValue()) ||
                        (pageTypeValue != null && pageTypeValue == forgetPassword.getValue()) ||
                        (pageTypeValue != null && pageTypeValue == resetPassword.getValue());
                if (isKnownPageType) {
                    if (pageTypeValue != null && pageTypeValue == register.getValue()) {
                        OtpViewModel viewModel = getViewModel();
                        int providerType = this.providerType;
                        BluecardInfo bluecard = bluecardInfo;
                        String bluecardToken = bluecard == null ? null : bluecard.bluecardToken;
                        FacebookInfo facebook = facebookInfo;
                        String facebookToken = facebook == null ? null : facebook.facebookToken;
                        LineInfo line = lineInfo;
                        String lineToken = line == null ? null : line.lineToken;
                        GoogleInfo google = googleInfo;
                        String googleToken = google == null ? null : google.googleToken;
                        String mobile = mobileNumber;
                        viewModel.resendOtpWithTokens(
                                providerType,
                                bluecardToken,
                                facebookToken,
                                lineToken,
                                googleToken,
                                mobile
                        );
                    } else if ((pageTypeValue != null && pageTypeValue == forgetPassword.getValue()) ||
                            (pageTypeValue != null && pageTypeValue == resetPassword.getValue())) {
                        getViewModel().resendOtpByMobile(
                                providerType,
                                mobileNumber
                        );
                    }
                }
                // Disabling the button greys it out and also posts its delayed re-enable. With the
                // default 90000 ms, the button returns after 90 s.
                setResendButtonState(false);
            }
            return Unit.INSTANCE;
        });

        // Chains the six boxes: each box gets its neighbours so that typing moves forward and
        // BackspaceFocusListener can move back. et1 has no previous box, and et6 has no next box,
        // which marks it as the final one.
        EditText et1 = binding.et1;
        Intrinsics.checkNotNullExpressionValue(et1, "binding.et1");
        bindOtpBox(et1, null, binding.et2);

        EditText et2 = binding.et2;
        Intrinsics.checkNotNullExpressionValue(et2, "binding.et2");
        bindOtpBox(et2, binding.et1, binding.et3);

        EditText et3 = binding.et3;
        Intrinsics.checkNotNullExpressionValue(et3, "binding.et3");
        bindOtpBox(et3, binding.et2, binding.et4);

        EditText et4 = binding.et4;
        Intrinsics.checkNotNullExpressionValue(et4, "binding.et4");
        bindOtpBox(et4, binding.et3, binding.et5);

        EditText et5 = binding.et5;
        Intrinsics.checkNotNullExpressionValue(et5, "binding.et5");
        bindOtpBox(et5, binding.et4, binding.et6);

        EditText et6 = binding.et6;
        Intrinsics.checkNotNullExpressionValue(et6, "binding.et6");
        bindOtpBox(et6, binding.et5, null);

        // Focuses et1 and forces the soft keyboard open, so entry can start at once.
        toggleKeyboard(true);

        // Without a ResultOTP argument, no timer starts here and the countdown fields keep their
        // defaults.
        if (resultOTP != null) {
            String transactionId = resultOTP.transactionId;

            // The password-reset flows use a different token field of the same ResultOTP. The page
            // type decides which one is stored in viewModel.requestToken.
            boolean isResetPageType =
                    (pageType != null && pageType == AuthPurpose.ForgetPassword.getValue()) ||
                            (pageType != null && pageType == AuthPurpose.ResetPassword.getValue());

            String requestToken = isResetPageType
                    ? resultOTP.requestOTPResetPasswordToken
                    : resultOTP.requestOTPToken;


            OtpViewModel viewModel = getViewModel();
            viewModel.transactionId = transactionId;
            viewModel.requestToken = requestToken;
            // Runs after the view-model fields are set and after the boxes are wired, so the
            // labels and timers start last.
            applyOtpResult(resultOTP);
        }
    }

    /**
     * The first call creates the view model through the lazy holder; later calls return the same
     * instance.
     */
    public final OtpViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Joins one box into the six-box chain. setupUI calls it once per box, passing null as
     * previousBox for et1 and as nextBox for et6; the watcher below treats a null nextBox as the
     * final box.
     */
    public final void bindOtpBox(
            EditText currentBox,
            EditText previousBox,
            EditText nextBox
    ) {
        // Moves the cursor to the end, so typing appends to any existing text instead of inserting
        // before it.
        int selection = currentBox.getText().length();
        currentBox.setSelection(selection);
        // BackspaceFocusListener receives the current box, this fragment and the previous box; for
        // et1 the previous box is null.
        currentBox.setOnKeyListener(new BackspaceFocusListener(
                currentBox,
                this,
                previousBox
        ));

        currentBox.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(
                            CharSequence text,
                            int start,
                            int before,
                            int count
                    ) {
                        // Every edit, including a deletion, returns all boxes to the gold text and
                        // gray underline style and hides tvOtpWarning.
                        setOtpInputState(true);

                        // move focus on to the next box once this one has input
                        if (!StringsKt.isBlank(currentBox.getText())) {
                            if (nextBox != null) {
                                nextBox.setEnabled(true);
                                nextBox.requestFocus();
                            }
                            EditText editText = ((nextBox != null) ? nextBox : null);
                            // The last box has nowhere to move focus, so the keyboard is hidden
                            // instead.
                            if (editText == null) {
                                toggleKeyboard(false);
                            }
                            if (nextBox != null) {
                                // A filled box is disabled once focus has moved to the next one.
                                // et6 is never disabled here, so it can still be corrected.
                                currentBox.setEnabled(false);
                            }
                        }

                        // All six boxes are read on every change, not just the current one, so a
                        // change in any box can complete the code.
                        String otp1 = TextFieldUtil.requireTrimmedText(binding.et1, "binding.et1", binding.et1);
                        String otp2 = TextFieldUtil.requireTrimmedText(binding.et2, "binding.et2", binding.et2);
                        String otp3 = TextFieldUtil.requireTrimmedText(binding.et3, "binding.et3", binding.et3);
                        String otp4 = TextFieldUtil.requireTrimmedText(binding.et4, "binding.et4", binding.et4);
                        String otp5 = TextFieldUtil.requireTrimmedText(binding.et5, "binding.et5", binding.et5);
                        String otp6 = TextFieldUtil.requireTrimmedText(binding.et6, "binding.et6", binding.et6);

                        String fullOtp = otp1 + otp2 + otp3 + otp4 + otp5 + otp6;

                        // Six characters means a complete code, for example
                        // "1"+"2"+"3"+"4"+"5"+"6" gives "123456". With et6 still empty, the join
                        // has length 5 and nothing is sent. A deletion that leaves six characters
                        // in place would submit again.
                        if (fullOtp.length() == 6) {
                            FragmentManager fm = getChildFragmentManager();
                            if (fm != null) {
                                // show the loading dialog, recreating it when it is already showing
                                ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                                if (currentDialog != null && !currentDialog.isAdded()) {
                                    currentDialog.show(fm, "Loading");
                                } else {
                                    if (currentDialog != null) {
                                        currentDialog.dismiss();
                                        LoadingDialogManager.loadingDialog = null;
                                    }
                                    ProgressDialog newDialog = new ProgressDialog();
                                    w0_2.a("content", null, newDialog);
                                    LoadingDialogManager.loadingDialog = newDialog;
                                    newDialog.show(fm, "Loading");
                                }
                            }
                            Integer pageTypeValue = pageType;
                            boolean isRegisteredOrReset = (
                                            (pageTypeValue != null && pageTypeValue == AuthPurpose.Register.getValue()) ||
                                                    (pageTypeValue != null && pageTypeValue == AuthPurpose.ForgetPassword.getValue()) ||
                                                    (pageTypeValue != null && pageTypeValue == AuthPurpose.ResetPassword.getValue())
                                    );

                            // The loading dialog above is already showing when the code goes out.
                            // Register pages verify through verifyOtp, the two password flows
                            // through verifyResetPasswordOtp, both with the mobile number.
                            if (isRegisteredOrReset) {

                                // register
                                if (pageTypeValue != null && pageTypeValue == AuthPurpose.Register.getValue()) {
                                    getViewModel()
                                            .verifyOtp(
                                                    fullOtp,
                                                    mobileNumber
                                            );
                                } else if ((pageTypeValue != null && pageTypeValue == AuthPurpose.ForgetPassword.getValue()) ||
                                        (pageTypeValue != null && pageTypeValue == AuthPurpose.ResetPassword.getValue())) {
                                    getViewModel()
                                            .verifyResetPasswordOtp(
                                                    fullOtp,
                                                    mobileNumber
                                            );
                                }
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after
                    ) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only et6's watcher has a null nextBox, so an edit in et1 to et5 always
                        // writes false here. An edit in et6 writes true only if that box is not
                        // blank.
                        otpFieldsFilled = (
                                        nextBox == null &&
                                                !StringsKt.isBlank(String.valueOf(s))
                                );
                    }
                }
        );
    }

    /**
     * To show the keyboard, it focuses et1 and forces soft input open. To hide it, it uses the
     * window token of whatever view the activity has focused. Without an activity or an
     * InputMethodManager, only the et1 focus request takes effect.
     */
    public final void toggleKeyboard(boolean show) {
        Activity activity = getActivity();
        Object systemService = activity == null
                ? null
                : activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        InputMethodManager inputMethodManager =
                systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService
                        : null;

        if (show) {
            binding.et1.requestFocus();
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                );
            }
        } else if (inputMethodManager != null) {
            Activity currentActivity = getActivity();
            View focusedView = currentActivity == null
                    ? null
                    : currentActivity.getCurrentFocus();

            // When no view has focus, the token is null and is passed on as is.
            IBinder token = focusedView == null
                    ? null
                    : focusedView.getWindowToken();

            inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Switches all six boxes and their underlines between the normal style (gold text, gray lines,
     * warning hidden) and the error style (red text and lines, warning shown). It does nothing
     * while the fragment has no context.
     */
    public final void setOtpInputState(boolean valid) {
        Context context = getContext();

        if (context != null) {
            if (valid) {
                binding.et1.setTextColor(
                        ContextCompat.getColor(context, R.color.gold)
                );
                binding.et2.setTextColor(
                        ContextCompat.getColor(context, R.color.gold)
                );
                binding.et3.setTextColor(
                        ContextCompat.getColor(context, R.color.gold)
                );
                binding.et4.setTextColor(
                        ContextCompat.getColor(context, R.color.gold)
                );
                binding.et5.setTextColor(
                        ContextCompat.getColor(context, R.color.gold)
                );
                binding.et6.setTextColor(
                        ContextCompat.getColor(context, R.color.gold)
                );
                binding.line1.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray)
                );
                binding.line2.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray)
                );
                binding.line3.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray)
                );
                binding.line4.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray)
                );
                binding.line5.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray)
                );
                binding.line6.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray)
                );
                TextView tvOtpWarning = binding.tvOtpWarning;
                Intrinsics.checkNotNullExpressionValue(
                        tvOtpWarning,
                        "binding.tvOtpWarning"
                );
                Helpers.gone(tvOtpWarning);
            } else {
                binding.et1.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.et2.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.et3.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.et4.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.et5.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.et6.setTextColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.line1.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.line2.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.line3.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.line4.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.line5.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                binding.line6.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.red)
                );
                TextView tvOtpWarning = binding.tvOtpWarning;
                Intrinsics.checkNotNullExpressionValue(
                        tvOtpWarning,
                        "binding.tvOtpWarning"
                );
                Helpers.visible(tvOtpWarning);
            }
        }
    }

    /**
     * Turns the resend button on in the theme colour, or greys it out, disables it, hides the OTP
     * warning and posts a one-shot setResendButtonState(true) on the main looper after
     * resendDurationMillis. The enabling branch posts nothing, so each disable leads to exactly
     * one re-enable. The whole method is skipped when there is no context.
     */
    public final void setResendButtonState(boolean enabled) {
        Context context = getContext();
        if (context != null) {
            if (enabled) {
                binding.line.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.theme)
                );
                binding.btnResend.setTextColor(
                        ContextCompat.getColor(context, R.color.theme)
                );
                binding.btnResend.setEnabled(true);
            } else {
                binding.line.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.gray_dark)
                );

                binding.btnResend.setTextColor(
                        ContextCompat.getColor(context, R.color.gray_dark)
                );
                binding.btnResend.setEnabled(false);
                TextView tvOtpWarning = binding.tvOtpWarning;
                Intrinsics.checkNotNullExpressionValue(
                        tvOtpWarning,
                        "binding.tvOtpWarning"
                );
                Helpers.gone(tvOtpWarning);
                // re-enable the resend button once the resend period has passed
                Integer delayMillis = (int) resendDurationMillis;
                Function0<Unit> callback = () -> {
                    setResendButtonState(true);
                    return Unit.INSTANCE;
                };
                Intrinsics.checkNotNullParameter(callback, "callback");
                int delay = delayMillis != null ? delayMillis.intValue() : 0;
                // A new runnable and a new main-thread handler replace the ones in HandlerHolder;
                // onDestroyView uses these to remove the pending callback.
                HandlerHolder.runnable = new v0_2(callback);
                HandlerHolder.handler = new Handler(Looper.getMainLooper());
                Handler handler = HandlerHolder.handler;

                handler.postDelayed(HandlerHolder.runnable, (long) delay);
            }
        }
    }

    /**
     * Formats resendRemainingMillis as zero-padded mm:ss between the resend-warning and minute
     * strings. Partial seconds are dropped: 90500 ms gives 90 s and "01:30", and 59999 ms gives
     * "00:59".
     */
    public final void updateResendCountDown() {
        long totalSeconds = resendRemainingMillis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = (resendRemainingMillis / 1000L) % 60L;

        String formattedTime = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                new Object[]{minutes, seconds}
        );
        Intrinsics.checkNotNullExpressionValue(
                formattedTime,
                "format(locale, format, *args)"
        );
        binding.tvResendOtpWarning.setText(
                getString(R.string.resend_otp_warning)
                        + " "
                        + formattedTime
                        + " "
                        + getString(R.string.minute)
        );
    }

    /**
     * Uses the same mm:ss formatting for expiryRemainingMillis and shows it in tvOtpCountDown with
     * no surrounding text; for example, 300500 ms shows "05:00".
     */
    public final void updateExpiryCountDown() {
        long totalSeconds = expiryRemainingMillis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = (expiryRemainingMillis / 1000L) % 60L;
        String formattedTime = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                new Object[]{minutes, seconds}
        );
        Intrinsics.checkNotNullExpressionValue(
                formattedTime,
                "format(locale, format, *args)"
        );
        binding.tvOtpCountDown.setText(formattedTime);
    }

    /**
     * Turns a server OTP result into countdown state. Each duration is the server's seconds times
     * 1000 plus callbackDelayMillis. Each timer is cancelled, its remaining time reset, its label
     * refreshed and a new timer started. The OTP reference is displayed, and the resend button
     * ends up disabled with its re-enable scheduled.
     */
    public final void applyOtpResult(ResultOTP resultOTP) {
        Integer otp = (resultOTP == null) ? null : Integer.valueOf(resultOTP.otpExpireSeconds);
        long expireSeconds = CurveUtil.unboxOrZero(otp);
        // Example: expireSeconds 300 gives 500 + 300 * 1000 = 300500 ms, which first shows as
        // "05:00".
        expiryDurationMillis = callbackDelayMillis + expireSeconds * 1000L;
        Integer resend = (resultOTP == null) ? null : Integer.valueOf(resultOTP.resendTimeSeconds);
        long resendSeconds = CurveUtil.unboxOrZero(resend);
        // Example: resendSeconds 90 gives 500 + 90 * 1000 = 90500 ms, which first shows as
        // "01:30".
        resendDurationMillis = callbackDelayMillis + resendSeconds * 1000L;
        binding.tvOtpReference.setText(
                (resultOTP == null) ? null : resultOTP.otpReference
        );
        // The remaining time is reset before the label update, so updateExpiryCountDown shows the
        // new full duration before the timer starts.
        expiryRemainingMillis = expiryDurationMillis;

        // Cancelling the old timer first means a repeated call never leaves two expiry timers
        // running at once.
        if (expiryCountDownTimer != null) {
            expiryCountDownTimer.cancel();
        }

        expiryCountDownTimer = null;
        updateExpiryCountDown();
        // ExpiryTimer is given this fragment and the starting remaining time; the resend timer
        // below is built the same way.
        expiryCountDownTimer = new ExpiryTimer(this, expiryRemainingMillis);
        expiryCountDownTimer.start();

        resendRemainingMillis = resendDurationMillis;

        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }

        resendCountDownTimer = null;
        updateResendCountDown();
        resendCountDownTimer = new ResendTimer(this, resendRemainingMillis);
        resendCountDownTimer.start();
        // Called last, so the re-enable delay uses the resendDurationMillis that was just
        // computed, for example 90500 ms.
        setResendButtonState(false);
    }
}
