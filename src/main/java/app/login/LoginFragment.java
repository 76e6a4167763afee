/*
 * Shows the sign-in screen and sends each sign-in choice to a shared, lazily created
 * LoginViewModel. onCreateView inflates the layout and keeps its root. setupUI then creates the
 * Facebook CallbackManager, subscribes the four SignInCallbacks kinds to the view model's streams,
 * and attaches a debounced Click of kind 0 to 5 to each button. The password and Facebook paths
 * show the loading dialog and start a view model call; results come back through the observed
 * streams. The Google and LINE results come back through the two launchers. setupUI reads root and
 * fills callbackManager, so it must run after onCreateView and before any click or activity
 * result.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.login_with_bluecard.LoginWithBlueCardActivity;
import com.or.cafe_amazon.feature.mobile_verification.MobileVerificationActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.cafe.model.AuthPurpose;
import app.dialog.LoadingDialogManager;
import app.login3.Helpers;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.widget.TextFieldsKt;
import profile.ProfileResult;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in screen: mobile number and password, or Facebook, Google or LINE, each through
 * LoginViewModel; the Blue Card button opens the Blue Card sign-in. SignInCallbacks observes the
 * view model, SignInResultHandler takes the LINE (0) and Google (1) sign-in results.
 */
public final class LoginFragment extends BaseFragment {
    public static final int PLACEHOLDER_ID = 0;
    /**
     * registerForActivityResult is called in field initializers because AndroidX requires
     * launchers to be registered before the fragment is created; registering later throws.
     */
    public final ActivityResultLauncher<Intent> lineLoginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultHandler(this, 0));
    public final ActivityResultLauncher<Intent> googleLoginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultHandler(this, 1));
    /**
     * Null until setupUI runs; onActivityResult and the Facebook click both dereference it.
     */
    public CallbackManager callbackManager;
    private LoginViewModel viewModel;
    private View root;

    /**
     * Created on the first call and then cached, so the observers and every click share one view
     * model instance.
     */
    public final LoginViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = (LoginViewModel) CommonKt.fragmentViewModel(this, LoginViewModel.class, null, 2);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the view. The kept root is what setupUI and Click search with findViewById.
        root = inflater.inflate(R.layout.fragment_login, group, false);
        return root;
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Created before the click listeners are attached, because the Facebook click passes it to
        // LoginManager.
        callbackManager = CallbackManager.Factory.create();
        // Each observer is tied to the fragment's lifecycle, so LiveData stops delivering to it
        // once the fragment is destroyed.
        getViewModel().navigationTarget.observe(this, new SignInCallbacks(this, 0));
        getViewModel().toastMessage.observe(this, new SignInCallbacks(this, 1));
        getViewModel().errorDetail.observe(this, new SignInCallbacks(this, 2));
        getViewModel().errorEvent.observe(this, new SignInCallbacks(this, 3));
        TextFieldsKt.applyDashFormatting((EditText) root.findViewById(R.id.etMobileNumber));
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnLogin), new Click(0));
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnLoginFacebook), new Click(1));
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnLoginGoogle), new Click(2));
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnLoginLine), new Click(3));
        Helpers.setDebouncedClickListener(root.findViewById(R.id.btnLoginBlueCard), new Click(4));
        Helpers.setDebouncedClickListener(root.findViewById(R.id.tvForgotPassword), new Click(5));
    }

    /** The Facebook login's result comes back here and goes on to the callback manager. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to the Facebook SDK first; its registered FacebookCallback then receives the
        // login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** One click per button: 0 password, 1 Facebook, 2 Google, 3 LINE, 4 Blue Card, 5 forgot password. */
    final class Click implements Function0<Unit> {
        final int kind;

        Click(int kind) {
            this.kind = kind;
        }

        @Override
        public Unit invoke() {
            switch (kind) {
                case 0:
                    // Shown in the child fragment manager before the request starts, so it is
                    // already on screen when the view model answers.
                    LoadingDialogManager.show(getChildFragmentManager(), null);
                    // Both fields are read at click time, so whatever is in them when the button
                    // is pressed is sent.
                    getViewModel().loginWithPassword(
                            TextFieldsKt.getTextString((EditText) root.findViewById(R.id.etMobileNumber)),
                            TextFieldsKt.getTextString((EditText) root.findViewById(R.id.etPassword)));
                    break;
                case 1:
                    // Requests the email and public_profile read permissions. The login result
                    // returns through onActivityResult to callbackManager.
                    LoginManager.getInstance().logInWithReadPermissions(LoginFragment.this, callbackManager,
                            CollectionsKt.listOf(new String[]{"email", "public_profile"}));
                    // Registered again on every Facebook click. The result only arrives later
                    // through onActivityResult, so the callback is in place by then.
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookLogin());
                    break;
                case 2:
                    // Asks for an ID token issued for the default_web_client_id string, plus
                    // profile and email. The sign-in intent's result goes to googleLoginLauncher,
                    // which hands it to SignInResultHandler kind 1.
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(getString(R.string.default_web_client_id)).requestProfile().requestEmail().build();
                    googleLoginLauncher.launch(GoogleSignIn.getClient(requireContext(), options).getSignInIntent());
                    break;
                case 3:
                    // The LINE channel id (the client id of provider type 3) goes on the stream
                    // SignInCallbacks(1) launches the LINE login from.
                    ProfileResult line = getViewModel().getProviderInfoDao().getByType(3);
                    // If the DAO has no type 3 entry, the stream receives null instead of a client
                    // id.
                    getViewModel().toastMessage.setValue(line == null ? null : line.clientId);
                    break;
                case 4:
                    startActivity(new Intent(requireContext(), LoginWithBlueCardActivity.class));
                    break;
                // Handles kind 5 and any other value not matched above.
                default:
                    // The mobile verification screen for a forgotten password; the OTP and reset
                    // screens follow it.
                    startActivity(LoginIntents.putPageExtras(AuthPurpose.ForgetPassword,
                            new Intent(requireContext(), MobileVerificationActivity.class), "page_type", "provider_type", 13));
            }
            return Unit.INSTANCE;
        }
    }

    /** A Facebook sign-in signs in with its access token; a failure shows its message, a cancel nothing. */
    final class FacebookLogin implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult result) {
            // Signs in with the access token string of the Facebook result; the view model's
            // streams report the outcome.
            LoadingDialogManager.show(getChildFragmentManager(), null);
            getViewModel().loginWithFacebook(result.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            ErrorDetail detail = new ErrorDetail(null, null, 3);
            // A null exception message is replaced with "-", so the error dialog always has some
            // text.
            detail.setDisplay(new ErrorDisplay(error.getMessage() == null ? "-" : error.getMessage(), null, null, null, 14));
            showErrorDialog(new BaseError(null, null, detail, 3));
        }
    }

    /**
     * Maps each LineApiResponseCode ordinal to a switch case: SUCCESS becomes 1 and every other
     * code stays 0, so a switch over it sees only success or the default branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized by the enum's value count, so every ordinal indexes within
            // bounds.
            int[] mapping = new int[com.linecorp.linesdk.LineApiResponseCode.values().length];
            mapping[com.linecorp.linesdk.LineApiResponseCode.SUCCESS.ordinal()] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
