/*
 * Builds the registration screen and wires each sign-up route to RegisterViewModel. onCreateView
 * inflates the layout and binds its views. setupUI then creates the Facebook CallbackManager,
 * subscribes SocialNavigationObserver instances to the view model's result streams, and attaches
 * click actions for the phone OTP request, Facebook, blue card, the btnRegisterLine row and
 * Google. The OTP and Google actions, and RegisterFacebookCallback, share one static
 * ProgressDialog held in LoadingDialogManager. binding must be set by onCreateView before setupUI
 * or any action runs, and onActivityResult needs the CallbackManager that setupUI creates.
 */
package app.register2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.or.cafe_amazon.feature.register_with_bluecard.RegisterWithBluecardActivity;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import app.binding.ListItemBinding;
import app.dao.WebPageCallbackDao;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.permission.BaseFragment;
import profile.ProfileResult;
import app.signin.GoogleSignInOnCompleteListener;
import app.widget.TextFieldsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * BaseFragment supplies checkPermission, showErrorDialog and the setupUI hook that is overridden
 * below.
 */
public final class RegisterFragment extends BaseFragment {
   public static final int DEFAULT_FLAGS;

   /**
    * Filled in on the first getViewModel call and reused afterwards, so every observer and action
    * in this fragment talks to the same RegisterViewModel.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());

   public final ActivityResultLauncher<Intent> loginLauncher;
   public final ActivityResultLauncher<Intent> errorLauncher;
   /**
    * Set only in onCreateView, after every required view has been found; setupUI and the click
    * actions throw UninitializedPropertyAccessException while it is still null.
    */
   public ListItemBinding binding;
   /**
    * Created in setupUI. FacebookLoginAction and onActivityResult both read it and throw if
    * setupUI has not run; the login and the result forwarding use this same instance.
    */
   public CallbackManager callbackManager;

   /**
    * Both launchers are registered in the constructor because AndroidX accepts
    * registerForActivityResult only before the fragment is created. Each launcher's results go to
    * a SignInResultHandler, told apart by index 0 or 1.
    */
   public RegisterFragment() {
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultHandler(this, 0));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…        }\n        }\n    }");
      this.loginLauncher = launcher;
      ActivityResultLauncher errorResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultHandler(this, 1));
      Intrinsics.checkNotNullExpressionValue(errorResultLauncher, "registerForActivityResul…ue(error)\n        }\n    }");
      this.errorLauncher = errorResultLauncher;
   }

   public final RegisterViewModel getViewModel() {
      return (RegisterViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with attachToRoot false; the fragment framework attaches the returned root
      // itself.
      View inflaterView = inflater.inflate(com.or.cafe_amazon.R.layout.fragment_register, container, false);
      // id always holds the id of the view about to be looked up, so when a lookup returns null
      // the nested checks fall through and the exception below names exactly that missing view.
      int id = com.or.cafe_amazon.R.id.btnRegister;
      Button btnRegister = (Button)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.btnRegister);
      if (btnRegister != null) {
         id = com.or.cafe_amazon.R.id.btnRegisterBlueCard;
         LinearLayout btnBlueCard = (LinearLayout)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.btnRegisterBlueCard);
         if (btnBlueCard != null) {
            id = com.or.cafe_amazon.R.id.btnRegisterFacebook;
            LinearLayout btnFacebook = (LinearLayout)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.btnRegisterFacebook);
            if (btnFacebook != null) {
               id = com.or.cafe_amazon.R.id.btnRegisterGoogle;
               LinearLayout btnGoogle = (LinearLayout)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.btnRegisterGoogle);
               if (btnGoogle != null) {
                  id = com.or.cafe_amazon.R.id.btnRegisterLine;
                  LinearLayout btnLine = (LinearLayout)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.btnRegisterLine);
                  if (btnLine != null) {
                     id = com.or.cafe_amazon.R.id.constraintLayout2;
                     ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.constraintLayout2);
                     if (constraintLayout2 != null) {
                        id = com.or.cafe_amazon.R.id.etMobileNumber;
                        EditText etMobileNumber = (EditText)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.etMobileNumber);
                        if (etMobileNumber != null) {
                           id = com.or.cafe_amazon.R.id.header;
                           ImageView header = (ImageView)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.header);
                           if (header != null) {
                              id = com.or.cafe_amazon.R.id.imageView6;
                              ImageView imageView6 = (ImageView)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.imageView6);
                              if (imageView6 != null) {
                                 id = com.or.cafe_amazon.R.id.linearLayout;
                                 LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.linearLayout);
                                 if (linearLayout != null) {
                                    id = com.or.cafe_amazon.R.id.textView13;
                                    TextView textView13 = (TextView)ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.textView13);
                                    if (textView13 != null) {
                                       id = com.or.cafe_amazon.R.id.view;
                                       View createView = ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.view);
                                       if (createView != null) {
                                          id = com.or.cafe_amazon.R.id.view14;
                                          View view = ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.view14);
                                          if (view != null) {
                                             id = com.or.cafe_amazon.R.id.view24;
                                             View view24 = ViewBindings.findChildViewById(inflaterView, com.or.cafe_amazon.R.id.view24);
                                             if (view24 != null) {
                                                // Reached only when every looked-up view exists. The
                                                // root is cast to ConstraintLayout, so the layout's
                                                // top element must be one.
                                                ConstraintLayout root = (ConstraintLayout)inflaterView;
                                                // Argument order matters: later code reads these
                                                // views through binding fields such as input, button
                                                // and layoutA to layoutD.
                                                ListItemBinding viewBinding = new ListItemBinding(root, btnRegister, btnBlueCard, btnFacebook, btnGoogle, btnLine, constraintLayout2, etMobileNumber, header, imageView6, linearLayout, textView13, createView, view, view24);
                                                this.binding = viewBinding;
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

      // Example: if btnRegisterGoogle is absent, id still equals R.id.btnRegisterGoogle, and the
      // message ends with that resource's full name.
      String resourceName = inflaterView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void setupUI(Bundle savedInstanceState) {
      // Created before any click listener is attached, because FacebookLoginAction and
      // onActivityResult both require it.
      this.callbackManager = CallbackManager.Factory.create();
      // Each result stream gets its own SocialNavigationObserver, chosen by an index from 0 to 6.
      // Each is bound to this fragment's lifecycle, so delivery stops when the fragment is
      // destroyed.
      this.getViewModel().facebookInfoResult.observe(this, new SocialNavigationObserver(this, 0));
      this.getViewModel().lineInfoResult.observe(this, new SocialNavigationObserver(this, 1));
      this.getViewModel().googleInfoResult.observe(this, new SocialNavigationObserver(this, 2));
      this.getViewModel().otpResult.observe(this, new SocialNavigationObserver(this, 3));
      // LineLoginAction posts to stringResult, so the observer with index 4 receives the value
      // that action looks up.
      this.getViewModel().stringResult.observe(this, new SocialNavigationObserver(this, 4));
      this.getViewModel().accountDeletedError.observe(this, new SocialNavigationObserver(this, 5));
      this.getViewModel().errorEvent.observe(this, new SocialNavigationObserver(this, 6));
      ListItemBinding viewBinding = this.binding;
      if (viewBinding != null) {
         EditText etMobileNumber = viewBinding.input;
         Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
         TextFieldsKt.applyDashFormatting(etMobileNumber);
         viewBinding = this.binding;
         if (viewBinding != null) {
            etMobileNumber = viewBinding.input;
            Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
            // PhoneInputWatcher sets the register button's enabled state and background from the
            // phone field's text; see its 12-character rule.
            TextFieldsKt.addTextChangedCallback(etMobileNumber, new PhoneInputWatcher());
            viewBinding = this.binding;
            if (viewBinding != null) {
               Button btnRegister = viewBinding.button;
               Intrinsics.checkNotNullExpressionValue(btnRegister, "binding.btnRegister");
               Helpers.setDebouncedClickListener(btnRegister, new RequestOtpAction());
               viewBinding = this.binding;
               if (viewBinding != null) {
                  // binding.layoutB is checked as the Facebook row; layoutA is the blue card row,
                  // layoutC is Google and layoutD is btnRegisterLine, matching the names in the
                  // null checks.
                  LinearLayout button = (LinearLayout)viewBinding.layoutB;
                  Intrinsics.checkNotNullExpressionValue(button, "binding.btnRegisterFacebook");
                  Helpers.setDebouncedClickListener(button, new FacebookLoginAction());
                  viewBinding = this.binding;
                  if (viewBinding != null) {
                     button = (LinearLayout)viewBinding.layoutA;
                     Intrinsics.checkNotNullExpressionValue(button, "binding.btnRegisterBlueCard");
                     Helpers.setDebouncedClickListener(button, new BlueCardAction());
                     viewBinding = this.binding;
                     if (viewBinding != null) {
                        button = (LinearLayout)viewBinding.layoutD;
                        Intrinsics.checkNotNullExpressionValue(button, "binding.btnRegisterLine");
                        Helpers.setDebouncedClickListener(button, new LineLoginAction());
                        viewBinding = this.binding;
                        if (viewBinding != null) {
                           button = (LinearLayout)viewBinding.layoutC;
                           Intrinsics.checkNotNullExpressionValue(button, "binding.btnRegisterGoogle");
                           Helpers.setDebouncedClickListener(button, new GoogleLoginAction());
                           RegisterViewModel viewModel = this.getViewModel();
                           // webPageCallbackObjectDao is a late-initialized property; reading it
                           // before it is set throws an exception naming it rather than returning
                           // null.
                           WebPageCallbackDao dao = viewModel.webPageCallbackObjectDao;
                           if (dao == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("webPageCallbackObjectDao");
                              throw null;
                           }
                           // A stored WebPageCallbackObject is posted to webPageCallbackResult
                           // each time setupUI runs; when the DAO returns null, nothing is posted.
                           WebPageCallbackObject callbackObject = dao.get();
                           if (callbackObject != null) {
                              viewModel.webPageCallbackResult.postValue(callbackObject);
                           }
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when binding is null at one of the checks above, that is, when setupUI runs
      // before onCreateView has set it.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The CallbackManager gets the result first, so a Facebook login result reaches the callback
      // that FacebookLoginAction registered; the superclass call follows. If setupUI never ran,
      // the method throws instead of dropping the result.
      CallbackManager manager = this.callbackManager;
      if (manager != null) {
         manager.onActivityResult(requestCode, resultCode, data);
         super.onActivityResult(requestCode, resultCode, data);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
         throw null;
      }
   }

   static {
      DEFAULT_FLAGS = 0;
   }

   final class ViewModelInitializer extends Lambda implements Function0 {
      ViewModelInitializer() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Runs once, on the first getViewModel call, and asks CommonKt.fragmentViewModel for a
         // RegisterViewModel tied to this fragment.
         return (RegisterViewModel)CommonKt.fragmentViewModel(RegisterFragment.this, RegisterViewModel.class, null, 2);
      }
   }

   /** Enables the register button only when the trimmed phone number is complete. */
   final class PhoneInputWatcher extends Lambda implements Function0 {
      PhoneInputWatcher() {
         super(0);
      }

      @Override
      public Object invoke() {
         RegisterFragment fragment = RegisterFragment.this;
         ListItemBinding viewBinding = fragment.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         EditText etMobileNumber = viewBinding.input;
         Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
         // The trimmed text must be exactly 12 characters. For example, 081-234-5678 (10 digits
         // and 2 dashes) enables the button, while 081-234-567 (11 characters) or any longer text
         // disables it.
         boolean isComplete = kotlin.text.StringsKt.trim(TextFieldsKt.getText(etMobileNumber)).toString().length() == 12;
         ListItemBinding currentBinding = fragment.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         Button btnRegister = currentBinding.button;
         Context context;
         int backgroundRes;
         if (isComplete) {
            btnRegister.setEnabled(true);
            context = btnRegister.getContext();
            backgroundRes = com.or.cafe_amazon.R.drawable.shape_button_positive;
         } else {
            btnRegister.setEnabled(false);
            context = btnRegister.getContext();
            backgroundRes = com.or.cafe_amazon.R.drawable.shape_button_disable;
         }
         Object lock = androidx.core.content.ContextCompat.class;
         // The background is replaced on every call, not only when the enabled state flips, so the
         // drawable always matches the state: shape_button_positive when enabled,
         // shape_button_disable otherwise.
         btnRegister.setBackground(androidx.core.content.ContextCompat.getDrawable(context, backgroundRes));
         return Unit.INSTANCE;
      }
   }

   /**
    * Runs on a register button click. It puts up the shared loading dialog, then sends the phone
    * field's text to RegisterViewModel.requestOtp.
    */
   final class RequestOtpAction extends Lambda implements Function0 {
      RequestOtpAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Loading-dialog rule: with no shared dialog, a new ProgressDialog tagged "Loading" is
         // created and stored in LoadingDialogManager.loadingDialog. An existing one is shown again when
         // its isAdded() is false, and otherwise is replaced by a fresh one.
         FragmentManager childFragmentManager = RegisterFragment.this.getChildFragmentManager();
         if (childFragmentManager != null) {
            ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (currentDialog == null) {
               shown = null;
            } else {
               if (!currentDialog.isAdded()) {
                  currentDialog.show(childFragmentManager, "Loading");
               } else {
                  // An already added dialog is dismissed and the shared field cleared before a
                  // replacement is built, so the old dialog is closed before another one with the
                  // same Loading tag is shown.
                  DialogFragment previousDialog = LoadingDialogManager.loadingDialog;
                  if (previousDialog != null && previousDialog.isAdded()) {
                     previousDialog.dismiss();
                  }
                  LoadingDialogManager.loadingDialog = null;
                  // The field was set to null on the line above, so resetDialog is null here and
                  // control reaches the block that creates, stores and shows a new ProgressDialog.
                  ProgressDialog resetDialog = LoadingDialogManager.loadingDialog;
                  Unit reshown;
                  if (resetDialog == null) {
                     reshown = null;
                  } else {
                     if (!resetDialog.isAdded()) {
                        resetDialog.show(childFragmentManager, "Loading");
                     } else {
                        LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                        manager.dismiss();
                        manager.show(childFragmentManager, null);
                     }
                     reshown = Unit.INSTANCE;
                  }
                  if (reshown == null) {
                     ProgressDialog newDialog = new ProgressDialog();
                     w0_2.a("content", null, newDialog);
                     LoadingDialogManager.loadingDialog = newDialog;
                     newDialog.show(childFragmentManager, "Loading");
                  }
               }
               shown = Unit.INSTANCE;
            }
            // shown is null only when no shared dialog existed; this is the case that creates the
            // first dialog.
            if (shown == null) {
               ProgressDialog newDialog = new ProgressDialog();
               w0_2.a("content", null, newDialog);
               LoadingDialogManager.loadingDialog = newDialog;
               newDialog.show(childFragmentManager, "Loading");
            }
         }
         ListItemBinding viewBinding = RegisterFragment.this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         EditText etMobileNumber = viewBinding.input;
         Intrinsics.checkNotNullExpressionValue(etMobileNumber, "binding.etMobileNumber");
         // requestOtp receives the text as TextFieldsKt.getText returns it. This action never
         // closes the loading dialog, so other code must dismiss it.
         String phoneNumber = TextFieldsKt.getText(etMobileNumber);
         RegisterFragment.this.getViewModel().requestOtp(phoneNumber);
         return Unit.INSTANCE;
      }
   }

   final class FacebookLoginAction extends Lambda implements Function0 {
      FacebookLoginAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         LoginManager loginManager = LoginManager.getInstance();
         RegisterFragment fragment = RegisterFragment.this;
         CallbackManager manager = fragment.callbackManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
            throw null;
         }
         // Requests the email and public_profile read permissions, with this fragment as host and
         // the fragment's callbackManager receiving the result.
         loginManager.logInWithReadPermissions(fragment, manager, kotlin.collections.CollectionsKt.listOf(new String[]{"email", "public_profile"}));
         LoginManager callbackLoginManager = LoginManager.getInstance();
         CallbackManager registeredManager = RegisterFragment.this.callbackManager;
         if (registeredManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
            throw null;
         }
         // A new RegisterFacebookCallback is registered on each click, on the same callbackManager
         // that onActivityResult forwards results to; it puts up the loading dialog only on
         // success.
         callbackLoginManager.registerCallback(registeredManager, new RegisterFacebookCallback(RegisterFragment.this));
         return Unit.INSTANCE;
      }
   }

   final class BlueCardAction extends Lambda implements Function0 {
      BlueCardAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Starts RegisterWithBluecardActivity with no extras and expects no result;
         // requireContext throws if the fragment is detached.
         RegisterFragment.this.startActivity(new Intent(RegisterFragment.this.requireContext(), RegisterWithBluecardActivity.class));
         return Unit.INSTANCE;
      }
   }

   final class LineLoginAction extends Lambda implements Function0 {
      LineLoginAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         RegisterViewModel viewModel = RegisterFragment.this.getViewModel();
         // Looks up the provider record of type 3 and posts its clientId to stringResult. When no
         // record is stored, null is posted, and the observer with index 4 in setupUI receives
         // either value.
         ProfileResult profile = viewModel.getProviderInfoDao().getByType(3);
         String value = profile == null ? null : profile.clientId;
         viewModel.stringResult.postValue(value);
         return Unit.INSTANCE;
      }
   }

   final class GoogleLoginAction extends Lambda implements Function0 {
      GoogleLoginAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         // Same loading-dialog rule as the OTP path: the shared dialog is shown again when its
         // isAdded() is false, and otherwise a fresh one is created and stored.
         Fragment fragment = RegisterFragment.this;
         FragmentManager childFragmentManager = fragment.getChildFragmentManager();
         if (childFragmentManager != null) {
            ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (currentDialog == null) {
               shown = null;
            } else {
               boolean isShown = currentDialog.isAdded();
               if (!isShown) {
                  currentDialog.show(childFragmentManager, "Loading");
               } else {
                  if (isShown) {
                     currentDialog.dismiss();
                  }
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
         // Copies the default sign-in options and requests an ID token for the web client id.
         GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
         new HashSet<>();
         new HashMap<>();
         // Throws NullPointerException with the message null reference if the default options are
         // missing.
         Objects.requireNonNull(options, "null reference");
         String webClientId = fragment.getString(com.or.cafe_amazon.R.string.default_web_client_id);
         // The default options' server client id must be unset or equal to default_web_client_id.
         // Any other value fails this check with the quoted message.
         // Version 3 options are built with webClientId as the server client id. The copied
         // account, hosted domain, extensions and session id pass through unchanged.
         GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(options).requestIdToken(webClientId).requestProfile().requestEmail().build();
         Context context = fragment.requireContext();
         // A new client is built on each click from these options.
         GoogleSignInClient client = GoogleSignIn.getClient(context, signInOptions);
         // Sign-out runs first. GoogleSignInOnCompleteListener, given the client and this
         // fragment, is attached to that sign-out task and runs on the main thread when the task
         // completes, whether it succeeded or failed.
         Task<Void> task = client.signOut();
         GoogleSignInOnCompleteListener listener = new GoogleSignInOnCompleteListener(client, RegisterFragment.this);
         Task<Void> taskImpl = task;
         Objects.requireNonNull(taskImpl);
         taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
         return Unit.INSTANCE;
      }
   }

   /**
    * Maps LineApiResponseCode ordinals to switch case numbers. The array has one slot per
    * constant; the constant with ordinal 0 maps to 1, and every other slot stays 0.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[com.linecorp.linesdk.LineApiResponseCode.values().length];
         mapping[0] = 1;
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
