/*
 * A screen with a password field and a confirm field. onCreateView inflates the layout and builds
 * a SetupPasswordBinding from fifteen required child views. setupUI reads the is_bluecard,
 * mobile_number and request_register arguments, then wires the views. Both text fields call
 * updateButtonState on every change, which sets the register button's enabled state and
 * background. The view model comes from a Lazy and is first built when getViewModel is called.
 * Every binding read here checks for null first, so setupUI and all the callbacks depend on
 * onCreateView having run.
 */
package register;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.SetupPasswordBinding;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.TextFieldUtil;
import app.widget.TextFieldsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.register.RequestRegister;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupPasswordFragment extends BaseFragment { public static final int NO_FLAGS = 0;
  /**
   * getViewModel reads its value from this field. ViewModelInitializer supplies the value by
   * asking CommonKt.fragmentViewModel for a SetupPasswordViewModel.
   */
  public final Lazy viewModelLazy$delegate;

  /**
   * Set only in onCreateView. Every reader shown here throws UninitializedPropertyAccessException
   * while it is still null.
   */
  public SetupPasswordBinding binding;

  public SetupPasswordFragment() {
    super();
    viewModelLazy$delegate = CurveUtil.lazyOf(new ViewModelInitializer());
   }

  // Enables the register button once both fields reach the minimum length.
  public static final void updateButtonState(final SetupPasswordFragment $this, final Boolean
      isBluecard) {
    // areEqual compares against TRUE, so true gives 4, and false or null (no arguments) gives 8.
    final int minLength = Intrinsics.areEqual(isBluecard, Boolean.TRUE) ? 4 : 8;
        SetupPasswordBinding binding = $this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }String password = TextFieldUtil.requireTrimmedText(binding.etPassword, "binding.etPassword", binding.etPassword);
        binding = $this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }String confirm = TextFieldUtil.requireTrimmedText(binding.etConfirmPassword, "binding.etConfirmPassword",
            binding.etConfirmPassword);
        // Only lengths are checked here, and both fields use the same minimum.
        final boolean passwordValid = password.length() >= minLength;
    boolean confirmValid = confirm.length() >= minLength;
    final boolean passwordsMatch = passwordValid == confirmValid;

        binding = $this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }Button btnRegister = binding.btnRegister;
    // With a minimum of 8, lengths 9 and 8 enable the button. Lengths 9 and 7 disable it and
    // switch to the disabled background.
    if (passwordValid && confirmValid && passwordsMatch) {
      // The enabled flag and the background change together, so the look always follows the state.
      btnRegister.setEnabled(true);
      btnRegister.setBackground(ContextCompat.getDrawable(btnRegister.getContext(), R.drawable.shape_button_positive));
    } else {
      btnRegister.setEnabled(false);
      btnRegister.setBackground(ContextCompat.getDrawable(btnRegister.getContext(), R.drawable.shape_button_disable));
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
      savedInstanceState) {
    // attachToRoot is false, because the fragment attaches the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_setup_password, container, false);
    // Tracks the ID of the first required view that is missing from the layout.
    int id = R.id.btnRegister;
    // Each later lookup runs only if every earlier one succeeded. On the first miss, id still
    // names that view, and control drops to the throw after the nest.
    Button btnRegister = (Button) ViewBindings.findChildViewById(view, R.id.btnRegister);
    if (btnRegister != null) {
      id = R.id.btnToggleConfirmPassword;
      ImageView btnToggleConfirmPassword = (ImageView) ViewBindings.findChildViewById(view,
          R.id.btnToggleConfirmPassword);
      if (btnToggleConfirmPassword != null) {
        id = R.id.btnTogglePassword;
        ImageView btnTogglePassword = (ImageView) ViewBindings.findChildViewById(view, R.id.btnTogglePassword);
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
              EditText etConfirmPassword = (EditText) ViewBindings.findChildViewById(view, R.id.etConfirmPassword);
              if (etConfirmPassword != null) {
                id = R.id.etPassword;
                EditText etPassword = (EditText) ViewBindings.findChildViewById(view, R.id.etPassword);
                if (etPassword != null) {
                  id = R.id.header;
                  ImageView header = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
                  if (header != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                    if (imageView != null) {
                      id = R.id.imageView7;
                      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView7);
                      if (imageView7 != null) {
                        id = R.id.imageView8;
                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView8);
                        if (imageView8 != null) {
                          id = R.id.textView12;
                          TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.textView12);
                          if (textView12 != null) {
                            id = R.id.tvMobileNumber;
                            TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(view,
                                R.id.tvMobileNumber);
                            if (tvMobileNumber != null) {
                              id = R.id.view2;
                              View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                              if (view2 != null) {
                                id = R.id.view3;
                                View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                if (view3 != null) {
                                  // Reached only when all fifteen views were found. The root is
                                  // cast to ConstraintLayout, so the layout's root must be one.
                                  SetupPasswordBinding binding = new SetupPasswordBinding((ConstraintLayout) view, btnRegister,
                                      btnToggleConfirmPassword, btnTogglePassword, constraintLayout4,
                                      constraintLayout5, etConfirmPassword, etPassword, header, imageView,
                                      imageView7, imageView8, textView12, tvMobileNumber, view2, view3);
                                  // Stored before returning so that setupUI and the text and click
                                  // callbacks can reach the views.
                                  this.binding = binding;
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
              }
            }
          }
        }
      }
    }
    // For example, if etPassword is missing, id is still R.id.etPassword, and the message carries
    // that resource's name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void setupUI(final Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    // getBoolean returns false for a missing key, so isBluecard is null only when the fragment has
    // no arguments at all.
    Boolean isBluecard = arguments != null ? arguments.getBoolean("is_bluecard") : null;
        arguments = getArguments();
        String mobile = arguments != null ? arguments.getString("mobile_number") : null;
        arguments = getArguments();
        Parcelable requestRegister = (arguments != null ? arguments.getParcelable("request_register") : null);
        // Anything that is not a RequestRegister, including a missing entry, becomes null. It is
        // then handed to the register button's listener as null.
        if (!(requestRegister instanceof RequestRegister)) {
            requestRegister = null; 
        }
        RequestRegister register = (RequestRegister) requestRegister;
    // The fragment's view is the lifecycle owner, so these observers receive events only while it
    // is active and are removed when the view is destroyed.
    getViewModel().navigateEvent.observe(getViewLifecycleOwner(), new RegisterResultObserver(this, 0));
    // errorEvent is filled by the view model's OnError callback when a register request fails.
    getViewModel().errorEvent.observe(getViewLifecycleOwner(), new RegisterResultObserver(this, 1));
        SetupPasswordBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }binding.tvMobileNumber.setText(getString(R.string.setup_password_description2) + " " + mobile);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }EditText etPassword = binding.etPassword;
    Intrinsics.checkNotNullExpressionValue(etPassword, "binding.etPassword");
    // Both callbacks recheck both fields, so editing either one can enable or disable the button.
    TextFieldsKt.addTextChangedCallback(etPassword, new PasswordChangedCallback(isBluecard));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }EditText etConfirmPassword = binding.etConfirmPassword;
    Intrinsics.checkNotNullExpressionValue(etConfirmPassword, "binding.etConfirmPassword");
    TextFieldsKt.addTextChangedCallback(etConfirmPassword, new ConfirmChangedCallback(isBluecard));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }binding.btnTogglePassword.setOnClickListener(new PasswordClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }binding.btnToggleConfirmPassword.setOnClickListener(new PasswordClickListener(this, 1));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }binding.btnRegister.setOnClickListener(new DispatchClickListener(this, register));
  }

  /**
   * Lazy keeps the first computed value, so the first call runs ViewModelInitializer and later
   * calls return the same instance.
   */
  public final SetupPasswordViewModel getViewModel() {
    return (SetupPasswordViewModel) viewModelLazy$delegate.getValue();
  }

  /**
   * An inner class, so it reaches the fragment through SetupPasswordFragment.this. The isBluecard
   * value is captured once in setupUI and is not reread later.
   */
  final class PasswordChangedCallback extends Lambda implements Function0 { final Boolean $isBluecard;

    PasswordChangedCallback(Boolean $isBluecard) {
      super(0);
      this.$isBluecard = $isBluecard;
    }

    @Override
    public Object invoke()
    {
      updateButtonState(SetupPasswordFragment.this, $isBluecard);
      return Unit.INSTANCE;
    }
  }

  /**
   * The same as PasswordChangedCallback but attached to the confirm field, so both fields drive
   * one shared check.
   */
  final class ConfirmChangedCallback extends Lambda implements Function0 { final Boolean $isBluecard;

    ConfirmChangedCallback(Boolean $isBluecard) {
      super(0);
      this.$isBluecard = $isBluecard;
    }

    @Override
    public Object invoke()
    {
      updateButtonState(SetupPasswordFragment.this, $isBluecard);
      return Unit.INSTANCE;
    }
  }

  /**
   * Runs only when the Lazy is first read, which is after the fragment exists, since it passes the
   * fragment itself to fragmentViewModel.
   */
  final class ViewModelInitializer extends Lambda implements Function0 {
    ViewModelInitializer() {
      super(0);
    }

    @Override
    public Object invoke()
        {
      return (SetupPasswordViewModel)
            CommonKt.fragmentViewModel(SetupPasswordFragment.this, SetupPasswordViewModel.class, null, 2);
    }
  }
}
