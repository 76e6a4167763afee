/*
 * Builds the account settings screen and keeps it in step with an AuthViewModel and a shared
 * status code. onCreateView inflates the layout, looks up every required child view and wraps them
 * in a FragmentSettingBinding, failing at once with the resource name of the first missing view.
 * setupUI then subscribes LinkStatusObservers to the view model's LiveData and to the app-wide
 * LiveDataHolder, wires each button to a click action, and shows or hides whole sections depending
 * on whether the stored user is a guest. The constructor prepares the lazily built view model and
 * registers three activity-result launchers before the fragment is created. Later lifecycle calls
 * reuse that state: onResume refreshes the language label and user flags when the shared status
 * code equals ResultCodes.RELOAD, onPause clears the error event, and onActivityResult hands
 * results to the Facebook CallbackManager created in setupUI.
 */
package app.account;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentSettingBinding;
import app.cafe.model.AuthPurpose;
import status.ResultCodes;
import app.coupon.BundleUtils;
import di.AppComponent;
import app.dialog.DecideDialog;
import app.login.LoginIntents;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.widget.ImageViewsKt;
import com.facebook.CallbackManager;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.coupon.MainCouponActivity;
import com.or.cafe_amazon.feature.edit_profile.EditProfileActivity;
import com.or.cafe_amazon.feature.language.LanguageActivity;
import com.or.cafe_amazon.feature.mobile_verification.MobileVerificationActivity;
import com.or.cafe_amazon.feature.payment.PaymentMethodActivity;
import com.or.cafe_amazon.feature.stamp.MainStampActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerWithToolbarActivity;
import com.or.cafe_amazon.model.banner.Banner;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import preference.LiveDataHolder;
import preference.UserPrefs;

/**
 * Holds state that is filled in at different lifecycle points: binding is set by onCreateView, and
 * preferenceUtil and callbackManager are set by setupUI. Each method that reads these fields
 * checks them first and throws UninitializedPropertyAccessException with the field name when it is
 * still null, so the calling order matters more than it looks.
 */
public final class SettingFragment extends BaseFragment {
    public static final int DEFAULT_ARG = 0;
    /**
     * Stays null until onCreateView has found all of its required child views; every later read in
     * this class checks for null and throws UninitializedPropertyAccessException naming "binding"
     * instead of a plain NullPointerException.
     */
    public FragmentSettingBinding binding;
    /**
     * Built in the constructor by CurveUtil.lazyOf from a ViewModelInitializer; getViewModel reads
     * it through getValue and casts the result to AuthViewModel.
     */
    public final Lazy viewModel;
    /**
     * Registered in the constructor with AuthResultCallback index 0; the two launchers below
     * follow the same pattern with indices 1 and 2.
     */
    public final ActivityResultLauncher<Intent> resultLauncherFirst;
    public final ActivityResultLauncher<Intent> resultLauncherSecond;
    public final ActivityResultLauncher<Intent> resultLauncherThird;
    /**
     * Created in setupUI; onActivityResult forwards every result to it and throws if setupUI has
     * not run yet.
     */
    public CallbackManager callbackManager;
    /**
     * Taken from the application component's userPrefsProvider in setupUI; read there only through
     * isGuest, which picks the section visibilities.
     */
    public UserPrefs preferenceUtil;

    public boolean pendingFlagJ;
    public boolean pendingFlagK;
    public boolean pendingFlagL;
    public boolean pendingFlagM;
    public boolean pendingFlagN;

    /**
     * The linked and notification states as last shown on the toggles (LinkStatusObserver 6 to
     * 10 write them); a toggle click unlinks or links from these.
     */
    public boolean isFacebookLinked;
    public boolean isBluecardLinked;
    public boolean isLineLinked;
    public boolean isGoogleLinked;
    public boolean isNotificationEnabled;

    /**
     * Does two things before the fragment is attached: it sets up the lazy view model holder and
     * registers all three result launchers. The order among the three registrations fixes which
     * AuthResultCallback index belongs to which launcher.
     */
    public SettingFragment() {
        super();
        // Local Function0 whose invoke builds the view model; defining it here lets it capture
        // SettingFragment.this for fragmentViewModel.
        final class ViewModelInitializer extends Lambda implements Function0 {
            ViewModelInitializer() {
                // Passing 0 to the kotlin Lambda base records an arity of zero, which matches
                // Function0.
                super(0);
            }

            @Override
            public Object invoke() {
                // Asks CommonKt.fragmentViewModel for an AuthViewModel tied to this fragment and
                // casts the answer; if the helper returned another type, the cast would throw
                // ClassCastException on first use of getViewModel rather than here in the
                // constructor.
                return (AuthViewModel) CommonKt.fragmentViewModel(
                        SettingFragment.this,
                        AuthViewModel.class,
                        null,
                        2);
            }
        }
        // Only wraps the initializer; fragmentViewModel is not called at construction time but
        // when getViewModel first calls getValue.
        viewModel = CurveUtil.lazyOf(new ViewModelInitializer());

        // AndroidX requires registerForActivityResult to be called before the fragment reaches the
        // CREATED state, which is why all three launchers are registered in the constructor and
        // kept in final fields rather than set up in setupUI.
        ActivityResultLauncher<Intent> launchResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AuthResultCallback(this, 0));

        // Throws NullPointerException with the given text if registration returned null; the text
        // is only a message and has no effect on behaviour.
        Intrinsics.checkNotNullExpressionValue(launchResult, "registerForActivityResul\u2026        }\n        }\n    }");
        this.resultLauncherFirst = launchResult;

        // Same registration with AuthResultCallback index 1; the index is how the shared callback
        // class tells the three result paths apart.
        ActivityResultLauncher<Intent> launchResult1 = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AuthResultCallback(this, 1));

        Intrinsics.checkNotNullExpressionValue(launchResult1, "registerForActivityResul\u2026ue(error)\n        }\n    }");
        this.resultLauncherSecond = launchResult1;

        // Third registration, index 2; adding a fourth launcher would need its own index and its
        // own final field assigned here.
        ActivityResultLauncher<Intent> launchResult2 = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AuthResultCallback(this, 2));

        Intrinsics.checkNotNullExpressionValue(launchResult2, "registerForActivityResul\u2026tivity::class.java)\n    }");
        this.resultLauncherThird = launchResult2;
    }

    /**
     * Each call goes through the Lazy holder, so the first call anywhere runs
     * ViewModelInitializer; setupUI, LoginAction, onResume and onPause all reach the view model
     * through this method.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) viewModel.getValue();
    }

    /**
     * Inflates the layout and returns its root only when all 33 required children are present;
     * otherwise it throws before binding is assigned, which leaves binding null for every later
     * method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(
                com.or.cafe_amazon.R.layout.fragment_setting,
                container,
                false);
        // This int variable is reused for every lookup: it is set to the next ID just before each
        // findChildViewById call, so when a lookup returns null it still holds the ID that was
        // missing and the exception below can name it.
        int btnChangePassword = com.or.cafe_amazon.R.id.btnChangePassword;

        // findChildViewById returns null when no child has the ID; the result type comes from the
        // assignment, so a view of the wrong class throws ClassCastException here rather than
        // taking the missing-view path.
        Button btnChangePasswords = ViewBindings.findChildViewById(view, btnChangePassword);
        if (btnChangePasswords != null) {
            // Must be updated before the lookup so that, if btnContactCallCenter is missing, the
            // exception at the end reports this ID and not btnChangePassword.
            btnChangePassword = com.or.cafe_amazon.R.id.btnContactCallCenter;

            Button btnContactCallCenter = ViewBindings.findChildViewById(view, btnChangePassword);
            if (btnContactCallCenter != null) {
                btnChangePassword = com.or.cafe_amazon.R.id.btnDeleteAccount;

                // Declared as LinearLayout despite the btn prefix; the layout must hold a
                // LinearLayout or a subclass under btnDeleteAccount, or the cast fails.
                LinearLayout btnDeleteAccount = ViewBindings.findChildViewById(view, btnChangePassword);
                if (btnDeleteAccount != null) {
                    btnChangePassword = com.or.cafe_amazon.R.id.btnEditProfile;

                    Button btnEditProfile = ViewBindings.findChildViewById(view, btnChangePassword);
                    if (btnEditProfile != null) {
                        btnChangePassword = com.or.cafe_amazon.R.id.btnLanguage;

                        LinearLayout btnLanguage = ViewBindings.findChildViewById(view, btnChangePassword);
                        if (btnLanguage != null) {
                            btnChangePassword = com.or.cafe_amazon.R.id.btnLogin;

                            Button btnLogin = ViewBindings.findChildViewById(view, btnChangePassword);
                            if (btnLogin != null) {
                                btnChangePassword = com.or.cafe_amazon.R.id.btnLogout;

                                Button btnLogout = ViewBindings.findChildViewById(view, btnChangePassword);
                                if (btnLogout != null) {
                                    btnChangePassword = com.or.cafe_amazon.R.id.btnPDPA;

                                    Button btnPDPA = ViewBindings.findChildViewById(view, btnChangePassword);
                                    if (btnPDPA != null) {
                                        btnChangePassword = com.or.cafe_amazon.R.id.btnPaymentManagement;

                                        Button btnPaymentManagement = ViewBindings.findChildViewById(view, btnChangePassword);
                                        if (btnPaymentManagement != null) {
                                            btnChangePassword = com.or.cafe_amazon.R.id.btnStamps;

                                            Button btnStamps = ViewBindings.findChildViewById(view, btnChangePassword);
                                            if (btnStamps != null) {
                                                btnChangePassword = com.or.cafe_amazon.R.id.btnToggleLinkBluecard;

                                                // The five toggles from here on are ImageViews, not
                                                // Buttons; setupUI gives them plain OnClickListeners
                                                // instead of Helpers.setOnClick actions.
                                                ImageView btnToggleLinkBluecard = ViewBindings.findChildViewById(view, btnChangePassword);
                                                if (btnToggleLinkBluecard != null) {
                                                    btnChangePassword = com.or.cafe_amazon.R.id.btnToggleLinkFacebook;

                                                    ImageView btnToggleLinkFacebook = ViewBindings.findChildViewById(view, btnChangePassword);
                                                    if (btnToggleLinkFacebook != null) {
                                                        btnChangePassword = com.or.cafe_amazon.R.id.btnToggleLinkGoogle;

                                                        ImageView btnToggleLinkGoogle = ViewBindings.findChildViewById(view, btnChangePassword);
                                                        if (btnToggleLinkGoogle != null) {
                                                            btnChangePassword = com.or.cafe_amazon.R.id.btnToggleLinkLine;

                                                            ImageView btnToggleLinkLine = ViewBindings.findChildViewById(view, btnChangePassword);
                                                            if (btnToggleLinkLine != null) {
                                                                btnChangePassword = com.or.cafe_amazon.R.id.btnToggleNotification;

                                                                ImageView btnToggleNotification = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                if (btnToggleNotification != null) {
                                                                    btnChangePassword = com.or.cafe_amazon.R.id.btnVoucher;

                                                                    Button btnVoucher = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                    if (btnVoucher != null) {
                                                                        btnChangePassword = com.or.cafe_amazon.R.id.groupCallCenter;

                                                                        // The group views from here on are the LinearLayout
                                                                        // sections whose visibility setupUI switches between
                                                                        // the guest and signed-in layouts.
                                                                        LinearLayout groupCallCenter = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                        if (groupCallCenter != null) {
                                                                            btnChangePassword = com.or.cafe_amazon.R.id.groupChangeLanguage;

                                                                            LinearLayout groupChangeLanguage = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                            if (groupChangeLanguage != null) {
                                                                                btnChangePassword = com.or.cafe_amazon.R.id.groupChangePassword;

                                                                                LinearLayout groupChangePassword = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                if (groupChangePassword != null) {
                                                                                    btnChangePassword = com.or.cafe_amazon.R.id.groupCreditManagement;

                                                                                    LinearLayout groupCreditManagement = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                    if (groupCreditManagement != null) {
                                                                                        btnChangePassword = com.or.cafe_amazon.R.id.groupDeleteAccount;

                                                                                        LinearLayout groupDeleteAccount = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                        if (groupDeleteAccount != null) {
                                                                                            btnChangePassword = com.or.cafe_amazon.R.id.groupLinkBluecard;

                                                                                            LinearLayout groupLinkBluecard = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                            if (groupLinkBluecard != null) {
                                                                                                btnChangePassword = com.or.cafe_amazon.R.id.groupLinkFacebook;

                                                                                                LinearLayout groupLinkFacebook = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                if (groupLinkFacebook != null) {
                                                                                                    btnChangePassword = com.or.cafe_amazon.R.id.groupLinkGoogle;

                                                                                                    LinearLayout groupLinkGoogle = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                    if (groupLinkGoogle != null) {
                                                                                                        btnChangePassword = com.or.cafe_amazon.R.id.groupLinkLine;

                                                                                                        LinearLayout groupLinkLine = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                        if (groupLinkLine != null) {
                                                                                                            btnChangePassword = com.or.cafe_amazon.R.id.groupNotification;

                                                                                                            LinearLayout groupNotification = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                            if (groupNotification != null) {
                                                                                                                btnChangePassword = com.or.cafe_amazon.R.id.groupPDPA;

                                                                                                                LinearLayout groupPDPA = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                if (groupPDPA != null) {
                                                                                                                    btnChangePassword = com.or.cafe_amazon.R.id.groupProfile;

                                                                                                                    LinearLayout groupProfile = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                    if (groupProfile != null) {
                                                                                                                        btnChangePassword = com.or.cafe_amazon.R.id.groupStamps;

                                                                                                                        LinearLayout groupStamps = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                        if (groupStamps != null) {
                                                                                                                            btnChangePassword = com.or.cafe_amazon.R.id.groupVoucher;

                                                                                                                            LinearLayout groupVoucher = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                            if (groupVoucher != null) {
                                                                                                                                btnChangePassword = com.or.cafe_amazon.R.id.ivDeleteAccount;

                                                                                                                                // The last three lookups, ivDeleteAccount,
                                                                                                                                // ivLanguage and tvLanguage, complete the set;
                                                                                                                                // updateLanguageLabel writes to ivLanguage and
                                                                                                                                // tvLanguage.
                                                                                                                                ImageView ivDeleteAccount = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                                if (ivDeleteAccount != null) {
                                                                                                                                    btnChangePassword = com.or.cafe_amazon.R.id.ivLanguage;

                                                                                                                                    ImageView ivLanguage = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                                    if (ivLanguage != null) {
                                                                                                                                        btnChangePassword = com.or.cafe_amazon.R.id.tvLanguage;

                                                                                                                                        TextView tvLanguage = ViewBindings.findChildViewById(view, btnChangePassword);
                                                                                                                                        if (tvLanguage != null) {
                                                                                                                                            // Reached only when all 33 lookups succeeded; the
                                                                                                                                            // root is cast to NestedScrollView, so the layout's
                                                                                                                                            // top element must be one. Field assignment happens
                                                                                                                                            // only here, so a partial binding is never stored.
                                                                                                                                            binding = new FragmentSettingBinding(
                                                                                                                                                    (NestedScrollView) view,
                                                                                                                                                    btnChangePasswords,
                                                                                                                                                    btnContactCallCenter,
                                                                                                                                                    btnDeleteAccount,
                                                                                                                                                    btnEditProfile,
                                                                                                                                                    btnLanguage,
                                                                                                                                                    btnLogin,
                                                                                                                                                    btnLogout,
                                                                                                                                                    btnPDPA,
                                                                                                                                                    btnPaymentManagement,
                                                                                                                                                    btnStamps,
                                                                                                                                                    btnToggleLinkBluecard,
                                                                                                                                                    btnToggleLinkFacebook,
                                                                                                                                                    btnToggleLinkGoogle,
                                                                                                                                                    btnToggleLinkLine,
                                                                                                                                                    btnToggleNotification,
                                                                                                                                                    btnVoucher,
                                                                                                                                                    groupCallCenter,
                                                                                                                                                    groupChangeLanguage,
                                                                                                                                                    groupChangePassword,
                                                                                                                                                    groupCreditManagement,
                                                                                                                                                    groupDeleteAccount,
                                                                                                                                                    groupLinkBluecard,
                                                                                                                                                    groupLinkFacebook,
                                                                                                                                                    groupLinkGoogle,
                                                                                                                                                    groupLinkLine,
                                                                                                                                                    groupNotification,
                                                                                                                                                    groupPDPA,
                                                                                                                                                    groupProfile,
                                                                                                                                                    groupStamps,
                                                                                                                                                    groupVoucher,
                                                                                                                                                    ivDeleteAccount,
                                                                                                                                                    ivLanguage,
                                                                                                                                                    tvLanguage);

                                                                                                                                            // The root passed back is the inflated view itself,
                                                                                                                                            // so the fragment's view and binding.getRoot refer
                                                                                                                                            // to the same NestedScrollView.
                                                                                                                                            NestedScrollView root = binding.getRoot();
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
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; for example, if btnLogout is missing, the
        // variable equals R.id.btnLogout and the message ends with that view's full resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(btnChangePassword)));
    }

    /**
     * Expects binding to be set already, because almost every step below reads it. Order inside
     * matters too: preferenceUtil must be fetched before the guest check near the end, and
     * observers are registered before click handlers, though no click can arrive before this
     * method returns.
     */
    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Casts the application component to AppComponent and pulls UserPrefs from its provider; a
        // component of another type would throw ClassCastException here.
        this.preferenceUtil = ((AppComponent) MainApplication.getApplicationComponent()).userPrefsProvider.get();
        // A new CallbackManager replaces any earlier one each time setupUI runs, and
        // onActivityResult always uses whichever instance is current.
        this.callbackManager = CallbackManager.Factory.create();

        // Fetching the view model once here also runs the lazy initializer if nothing has touched
        // it yet.
        AuthViewModel vm = getViewModel();

        // Holds the first three observers before each is registered; the others are created
        // inline.
        LinkStatusObserver obs;

        // Each LinkStatusObserver is told apart by its index. Indices 0 to 12 are each used
        // exactly once in this method, with 3 going to the shared status code further down. Every
        // observer is registered with the fragment's view lifecycle as its owner.
        obs = new LinkStatusObserver(this, 0);
        // Using getViewLifecycleOwner means LiveData removes these observers when the view is
        // destroyed, so no observer keeps writing to a binding whose views are gone.
        vm.facebookLoginDone.observe(getViewLifecycleOwner(), obs);
        // Index 4 goes to lineLoginDone and index 5 to googleLoginDone; the numbering does not
        // follow the order of the calls.
        obs = new LinkStatusObserver(this, 4);
        vm.lineLoginDone.observe(getViewLifecycleOwner(), obs);
        obs = new LinkStatusObserver(this, 5);
        vm.googleLoginDone.observe(getViewLifecycleOwner(), obs);

        // The five link and notification streams use consecutive indices 6 through 10 in the order
        // facebook, bluecard, line, google, notification.
        vm.facebookLinked.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 6));
        vm.bluecardLinked.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 7));
        vm.lineLinked.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 8));
        vm.googleLinked.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 9));
        vm.notificationEnabled.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 10));
        // navigateToActivity gets index 11 and errorText index 12.
        vm.navigateToActivity.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 11));
        vm.errorText.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 12));
        // errorEvent gets index 1; onPause posts null to this same LiveData.
        vm.errorEvent.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 1));
        // providerName gets index 2, which leaves index 3 for the shared status code observed near
        // the end of this method.
        vm.providerName.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 2));

        // The call inside this check always throws, so the throw null after it only ends the
        // branch. The same check is repeated before each later use of binding.
        FragmentSettingBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The null check on the button only guards against a missing field; Helpers.setOnClick
        // receives the view and a Function0 that runs on click.
        Button btProfile = ui.btnEditProfile;
        Intrinsics.checkNotNullExpressionValue(btProfile, "binding.btnEditProfile");
        // Each click action in this method is a local Function0 returning Unit.INSTANCE, because
        // Helpers.setOnClick takes kotlin functions.
        final class EditProfileAction extends Lambda implements Function0 {
            EditProfileAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // click arrives, so the activity is never started with a null context.
                SettingFragment.this.startActivity(
                        new Intent(SettingFragment.this.requireContext(), EditProfileActivity.class));
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(btProfile, new EditProfileAction());

        // The binding field is read again into a local before each button, so each block checks
        // the current field value on its own.
        FragmentSettingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only checks the field for null; the same field is read again when the action is
        // attached.
        Intrinsics.checkNotNullExpressionValue(binding.btnVoucher, "binding.btnVoucher");
        final class VoucherAction extends Lambda implements Function0 {
            VoucherAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                SettingFragment.this.startActivity(
                        new Intent(SettingFragment.this.requireContext(), MainCouponActivity.class));
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnVoucher, new VoucherAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(binding.btnStamps, "binding.btnStamps");
        final class StampsAction extends Lambda implements Function0 {
            StampsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                SettingFragment.this.startActivity(
                        new Intent(SettingFragment.this.requireContext(), MainStampActivity.class));
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnStamps, new StampsAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Change password goes through MobileVerificationActivity rather than a dedicated screen;
        // the page purpose is carried in the intent extras.
        Intrinsics.checkNotNullExpressionValue(binding.btnChangePassword, "binding.btnChangePassword");
        final class ChangePasswordAction extends Lambda implements Function0 {
            ChangePasswordAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The intent is built first so LoginIntents.putPageExtras can add the purpose
                // before startActivity is called.
                Intent intent = new Intent(SettingFragment.this.requireContext(), MobileVerificationActivity.class);
                // Passes AuthPurpose.ResetPassword along with the extra keys "page_type" and
                // "provider_type" and the number 13 to LoginIntents.putPageExtras, which fills the
                // intent.
                LoginIntents.putPageExtras(AuthPurpose.ResetPassword, intent, "page_type", "provider_type", 13);
                SettingFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnChangePassword, new ChangePasswordAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Payment management opens PaymentMethodActivity and writes the purpose itself rather than
        // through LoginIntents.
        Intrinsics.checkNotNullExpressionValue(binding.btnPaymentManagement, "binding.btnPaymentManagement");
        final class PaymentAction extends Lambda implements Function0 {
            PaymentAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Built with getContext rather than requireContext, unlike the other actions in
                // this method.
                Intent intent = new Intent(SettingFragment.this.getContext(), PaymentMethodActivity.class);
                // Uses the same "page_type" key as the change-password action, with the value
                // taken from AuthPurpose.PaymentManagement.getValue().
                intent.putExtra("page_type", AuthPurpose.PaymentManagement.getValue());
                SettingFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnPaymentManagement, new PaymentAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The PDPA action opens a web page in WebViewerWithToolbarActivity by handing it a Banner
        // object.
        Intrinsics.checkNotNullExpressionValue(binding.btnPDPA, "binding.btnPDPA");
        final class PdpaAction extends Lambda implements Function0 {
            PdpaAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The page address comes from the JVM system property app.api.url, with the
                // literal default when the property is unset; the pdpa string is passed twice, in
                // the fourth and fifth positions, and the other arguments are null, false or 4069.
                Banner banner = new Banner(null, System.getProperty("app.api.url", "https://privacy.example/"), null,
                        SettingFragment.this.getString(com.or.cafe_amazon.R.string.pdpa),
                        SettingFragment.this.getString(com.or.cafe_amazon.R.string.pdpa),
                        null, null, null, null, false, null, null,
                        4069);
                // The Banner travels under the "banner" extra key, so WebViewerWithToolbarActivity
                // has to read that same key.
                Intent intent = new Intent(SettingFragment.this.requireContext(), WebViewerWithToolbarActivity.class);
                intent.putExtra("banner", banner);
                SettingFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnPDPA, new PdpaAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The call-center action gives the dialing work to a DialSupportAction through the
        // inherited checkPermission.
        Intrinsics.checkNotNullExpressionValue(binding.btnContactCallCenter, "binding.btnContactCallCenter");
        final class CallCenterAction extends Lambda implements Function0 {
            CallCenterAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Dialing is not done here. The CALL_PHONE permission name and a
                // DialSupportAction are handed to the inherited checkPermission.
                SettingFragment.this.checkPermission("android.permission.CALL_PHONE",
                        new DialSupportAction(SettingFragment.this));
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnContactCallCenter, new CallCenterAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener receives this fragment, so a click can read the is...Linked flags described
        // on those fields.
        binding.btnToggleLinkFacebook.setOnClickListener(new ProfileActionListener(this, 0));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnToggleLinkBluecard.setOnClickListener(new ProfileActionListener(this, 1));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnToggleLinkLine.setOnClickListener(new ProfileActionListener(this, 2));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnToggleLinkGoogle.setOnClickListener(new ProfileActionListener(this, 3));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The notification toggle is index 4, the last of the five ProfileActionListener indices.
        binding.btnToggleNotification.setOnClickListener(new ProfileActionListener(this, 4));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Language selection opens LanguageActivity; the label shown on this screen is refreshed
        // later by updateLanguageLabel in onResume.
        Intrinsics.checkNotNullExpressionValue(binding.btnLanguage, "binding.btnLanguage");
        final class LanguageAction extends Lambda implements Function0 {
            LanguageAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                SettingFragment.this.startActivity(
                        new Intent(SettingFragment.this.requireContext(), LanguageActivity.class));
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnLanguage, new LanguageAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Logout does not log out at once; it shows a confirmation DecideDialog whose confirm path
        // goes to a ShowLoadingTask.
        Intrinsics.checkNotNullExpressionValue(binding.btnLogout, "binding.btnLogout");
        final class LogoutAction extends Lambda implements Function0 {
            LogoutAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Title and description come from string resources; the null checks only guard the
                // returned strings.
                String string = SettingFragment.this.getString(com.or.cafe_amazon.R.string.logout_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.logout_title)");
                String string1 = SettingFragment.this.getString(com.or.cafe_amazon.R.string.logout_description);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.logout_description)");
                // The task captures this fragment, so it can act on it after the user confirms.
                ShowLoadingTask confirmListener = new ShowLoadingTask(SettingFragment.this);
                DecideDialog dialog = new DecideDialog();
                // confirmListener is assigned through the DecideDialog class, not the new
                // instance, so every DecideDialog reads the task set by the most recent logout
                // click.
                DecideDialog.confirmListener = confirmListener;
                // BundleUtils.createBundle starts the arguments with the icon and title pairs;
                // content, footer and action_label are added after it.
                Bundle bundle = BundleUtils.createBundle("icon", com.or.cafe_amazon.R.drawable.ic_popup_question, "title", string);
                bundle.putString("content", string1);
                // footer and action_label are stored as explicit null strings, so the keys exist
                // in the bundle with null values.
                bundle.putString("footer", null);
                bundle.putString("action_label", null);
                // Arguments have to be attached before show, because the dialog reads them once it
                // is added.
                dialog.setArguments(bundle);
                // The child fragment manager ties the dialog to this fragment, so it is removed
                // together with this fragment.
                FragmentManager childFragmentManager = SettingFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                dialog.show(childFragmentManager);
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnLogout, new LogoutAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Login is handled entirely by the view model; the results come back through the LiveData
        // observed above.
        Intrinsics.checkNotNullExpressionValue(binding.btnLogin, "binding.btnLogin");
        final class LoginAction extends Lambda implements Function0 {
            LoginAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // getViewModel here may be the first access of the view model if setupUI has not
                // reached it, which is not the case since setupUI reads it first.
                SettingFragment.this.getViewModel().login();
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnLogin, new LoginAction());

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Delete account also asks first; the dialog comes from DecideDialog.Companion.newInstance
        // instead of being filled in by hand like the logout dialog.
        Intrinsics.checkNotNullExpressionValue(binding.btnDeleteAccount, "binding.btnDeleteAccount");
        final class DeleteAccountAction extends Lambda implements Function0 {
            DeleteAccountAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Three strings are loaded: title, detail text and the confirm button label.
                String string = SettingFragment.this.getString(com.or.cafe_amazon.R.string.delete_account_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_account_title)");
                String string1 = SettingFragment.this.getString(com.or.cafe_amazon.R.string.delete_account_detail);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.delete_account_detail)");
                String string2 = SettingFragment.this.getString(com.or.cafe_amazon.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm)");
                // newInstance takes the title, the detail text, a ProcessingDismissListener for
                // this fragment, the confirm label, the warning icon, null and 32, and returns the
                // dialog typed as PermissionDialog.
                PermissionDialog dialog = DecideDialog.Companion.newInstance(DecideDialog.Companion, string, string1,
                        new ProcessingDismissListener(SettingFragment.this), string2,
                        com.or.cafe_amazon.R.drawable.ic_popup_warning, null, 32);
                // Shown through the child fragment manager, as the logout dialog is.
                FragmentManager childFragmentManager = SettingFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                dialog.show(childFragmentManager);
                return Unit.INSTANCE;
            }
        }
        Helpers.setOnClick(binding.btnDeleteAccount, new DeleteAccountAction());

        // LiveDataHolder.instance is a single shared holder, so its statusCode is the same object
        // that onResume reads.
        LiveDataHolder liveDataHolder = LiveDataHolder.instance;
        // Index 3 is the only observer not on the view model; it follows status codes that other
        // parts of the app post.
        liveDataHolder.statusCode.observe(getViewLifecycleOwner(), new LinkStatusObserver(this, 3));

        // preferenceUtil was set at the top of this method, so this check only fails if that line
        // is reordered below it.
        UserPrefs prefs = this.preferenceUtil;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        // Guests only see the language setting and the login button
        if (prefs.isGuest()) {
            // The guest branch and the signed-in branch each set the same 15 views explicitly;
            // groupDeleteAccount is touched in neither, so it keeps the visibility given in the
            // layout.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View section = binding.groupProfile;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupProfile");
            // Helpers.hide is used for each section the guest does not get; the visible ones are
            // set with setVisibility directly.
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupVoucher;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupVoucher");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupStamps;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupStamps");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupChangePassword;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupChangePassword");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupCreditManagement;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupCreditManagement");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupPDPA;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupPDPA");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupCallCenter;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupCallCenter");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The four link sections are hidden for guests as well, so their toggles cannot be
            // clicked in this branch.
            section = binding.groupLinkFacebook;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkFacebook");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkBluecard;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkBluecard");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkLine;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkLine");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkGoogle;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkGoogle");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupNotification;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupNotification");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupChangeLanguage;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupChangeLanguage");
            // 0 is View.VISIBLE; the language section is the only group shown in both branches.
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // For guests the logout button is hidden and the login button shown; the signed-in
            // branch does the reverse.
            section = binding.btnLogout;
            Intrinsics.checkNotNullExpressionValue(section, "binding.btnLogout");
            Helpers.hide(section);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // btnLogin is set visible explicitly, whatever the layout default is.
            section = binding.btnLogin;
            Intrinsics.checkNotNullExpressionValue(section, "binding.btnLogin");
            section.setVisibility(0);
        } else {
            // Signed-in users see every section, including the profile, voucher, stamps, password,
            // payment, PDPA, call-center, link and notification groups.
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View section = binding.groupProfile;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupProfile");
            // Setting visibility explicitly in both branches means neither branch depends on what
            // the layout set as default.
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupVoucher;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupVoucher");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupStamps;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupStamps");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupChangePassword;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupChangePassword");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupCreditManagement;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupCreditManagement");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupPDPA;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupPDPA");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupCallCenter;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupCallCenter");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkFacebook;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkFacebook");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkBluecard;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkBluecard");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkLine;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkLine");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupLinkGoogle;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupLinkGoogle");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupNotification;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupNotification");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.groupChangeLanguage;
            Intrinsics.checkNotNullExpressionValue(section, "binding.groupChangeLanguage");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Logout visible and, below, login hidden: the mirror image of the guest branch.
            section = binding.btnLogout;
            Intrinsics.checkNotNullExpressionValue(section, "binding.btnLogout");
            section.setVisibility(0);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            section = binding.btnLogin;
            Intrinsics.checkNotNullExpressionValue(section, "binding.btnLogin");
            // Login is hidden for signed-in users with the same Helpers.hide used in the guest
            // branch.
            Helpers.hide(section);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Throws if setupUI has not created the CallbackManager yet.
        CallbackManager callbackManager = this.callbackManager;
        if (callbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
            throw null;
        }
        // Hands the result to the Facebook SDK first, which is how the SDK delivers login results
        // started through the older startActivityForResult path; the three registered launchers
        // are delivered separately.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // super is called after the SDK has seen the result, so BaseFragment handling runs second.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // super.onResume runs first so the fragment is fully resumed before the label and flags
        // change.
        super.onResume();

        // Reads the current value directly instead of waiting for the index 3 observer, so a
        // RELOAD posted while this screen was away is handled as soon as it is back.
        LiveDataHolder statusLiveData = LiveDataHolder.instance;
        // getValue is null when nothing has been set yet; that case skips the refresh.
        Integer value = statusLiveData.statusCode.getValue();
        int ok = ResultCodes.RELOAD;
        // The Integer is unboxed for the comparison only after the null check; for example a
        // stored RELOAD triggers the refresh, any other code or null does nothing.
        if (value != null && value == ok) {
            this.updateLanguageLabel();

            // The refresh runs in two steps: the language label first, then the view model's
            // applyUserFlags.
            AuthViewModel vm = this.getViewModel();
            vm.applyUserFlags();
        }
    }

    @Override
    public void onPause() {
        // super.onPause is called first, then the error is cleared.
        super.onPause();
        // postValue sets null on the main thread later, not at once; afterwards an observer that
        // subscribes to errorEvent, such as a new view's index 1 observer, starts from null rather
        // than from the last error.
        this.getViewModel().errorEvent.postValue(null);
    }

    /**
     * Picks the icon and the text for the current language from two fixed choices: Thai for "th"
     * and English for any other value.
     */
    public final void updateLanguageLabel() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context context = this.requireContext();
        BaseActivity activity = null;
        // Only a BaseActivity host can report a language; any other context leaves activity null.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

        // Thai is assumed when the host activity can't tell the current language
        String language = String.valueOf(activity == null ? "th" : (Object) activity.getCurrentLanguage());
        // areEqual compares without throwing on null; "en", "ja" and "null" all fall to the else
        // branch, so the English label is shown for any language code other than "th".
        if (Intrinsics.areEqual(language, "th")) {
            // binding must be set; when it is still null, for example if onResume is called before
            // onCreateView finished, the else branch throws UninitializedPropertyAccessException.
            FragmentSettingBinding ui = this.binding;
            if (ui != null) {
                ImageView ivLanguage1 = ui.ivLanguage;
                Intrinsics.checkNotNullExpressionValue(ivLanguage1, "binding.ivLanguage");
                // loadResource from ImageViewsKt puts the Thai selected icon into ivLanguage.
                ImageViewsKt.loadResource(ivLanguage1, com.or.cafe_amazon.R.drawable.ic_language_th_selected);

                ui = this.binding;
                if (ui != null) {
                    TextView tvLanguage1 = ui.tvLanguage;
                    // Writes the thai string into tvLanguage and returns, so the English branch is
                    // never reached.
                    tvLanguage1.setText(this.getString(com.or.cafe_amazon.R.string.thai));
                    return;
                }

                // Reached only when binding became null between the two reads in this method.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // The English branch repeats the same two steps with the en icon and the english
            // string.
            FragmentSettingBinding ui = this.binding;
            if (ui != null) {
                ImageView ivLanguage2 = ui.ivLanguage;
                Intrinsics.checkNotNullExpressionValue(ivLanguage2, "binding.ivLanguage");
                // Loads the English selected icon, the counterpart of the Thai icon above.
                ImageViewsKt.loadResource(ivLanguage2, com.or.cafe_amazon.R.drawable.ic_language_en_selected);

                ui = this.binding;
                if (ui != null) {
                    TextView tvLanguage2 = ui.tvLanguage;
                    // Sets the english string and returns, ending the method.
                    tvLanguage2.setText(this.getString(com.or.cafe_amazon.R.string.english));
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
