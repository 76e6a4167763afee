/*
 * Collects a new customer's profile during sign-up (first and last name, email, birth date, gender
 * and an optional photo) and submits it through RegisterViewModel. setupUI reads the register
 * token, mobile number, provider type and any provider info parcel from the fragment arguments. It
 * attaches listeners that copy each edit into the shared customerInfo object, then prefills the
 * fields for the matching provider. Pressing register shows a loading dialog, then either uploads
 * pickedImage (set in onActivityResult) or sends registerRequest with customerInfo attached.
 * Results come back through the LiveData observers registered in setupUI. binding stays null until
 * onCreateView assigns it, so every other method that touches the views depends on that call
 * having run.
 */
package app.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.FragmentRegisterInfoBinding;
import app.dao.WebPageCallbackDao;
import app.dialog.DatePickerDialogFragment;
import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;
import androidx.appcompat.widget.w0_2;
import app.home.NetworkUtilKt;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.permission.PermissionDialog;
import app.permission.BaseFragment;
import kotlin.text.StringsKt;
import app.ui.listeners.TextFieldUtil;
import androidx.viewbinding.ViewBindings;
import app.register2.CommonKt;
import app.widget.ImageViewsKt;
import app.widget.TextFieldsKt;
import kotlin.collections.CollectionsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.register.RequestCustomerInfo;
import com.or.cafe_amazon.model.register.RequestRegister;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * setupUI overrides a BaseFragment hook. checkPermission and showErrorDialog are called on this
 * but not defined here, so they come from BaseFragment or a type above it.
 */
public final class RegisterInfoFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in onCreateView; it is null before that and holds every view this class reads
     * or writes.
     */
    public FragmentRegisterInfoBinding binding;
    /**
     * The single profile object that all edits land in. Text callbacks, the provider prefill and
     * the photo URL write into it, and the register click attaches it to registerRequest just
     * before sending.
     */
    public final RequestCustomerInfo customerInfo;
    /**
     * Gender codes are compared by value with the provider's gender string and with the argument
     * of updateGenderSelection; any other string matches neither.
     */
    public final String genderFemale = "F";
    public final String genderMale = "M";
    /**
     * Null until the user picks a photo. A non-null value switches the register click from
     * registering directly to uploading this file first. A later pick replaces it.
     */
    public File pickedImage;
    /**
     * Its registerToken is set once in setupUI; its customer info is set only when the register
     * button is pressed.
     */
    public final RequestRegister registerRequest;
    /**
     * Deferred so the view model is resolved on the first getViewModel call rather than while the
     * fragment is being constructed.
     */
    public final Lazy viewModel$delegate;

    public RegisterInfoFragment() {
        this.viewModel$delegate = CurveUtil.lazy(new Function0<RegisterViewModel>() {
            @Override
            public RegisterViewModel invoke() {
                // Looks up the view model for this fragment by its class; the trailing arguments
                // go to the shared helper unchanged.
                return (RegisterViewModel) CommonKt.fragmentViewModel(RegisterInfoFragment.this, RegisterViewModel.class, null, 2);
            }
        });
        // Starts with every field null; registerToken is filled in setupUI and customer info on
        // the register click.
        this.registerRequest = new RequestRegister(null, null, null, null, 15);
        // Starts empty; fields are filled one by one as the user edits or as provider data is
        // applied.
        this.customerInfo = new RequestCustomerInfo(null, null, null, null, null, null, null, null, 255);
    }

    /** The name the gender click listener calls for updateGenderSelection. */
    public final void selectGender(String gender) {
        this.updateGenderSelection(gender);
    }

    /**
     * Kotlin's Lazy computes the value once, so every call returns the same view model instance.
     */
    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Enables registration only when both name fields hold non-whitespace text; email, birth date,
     * gender and photo are not checked. For example, first name "Ann" and last name "  " makes
     * isLastNameEmpty true, so the button is disabled.
     */
    public final void updateRegisterButton() {
        boolean isFirstNameEmpty = StringsKt.isBlank(TextFieldsKt.getTextString(this.binding.etFirstName));
        boolean isLastNameEmpty = StringsKt.isBlank(TextFieldsKt.getTextString(this.binding.etLastName));
        Button button = this.binding.btnRegister;
        if (isFirstNameEmpty || isLastNameEmpty) {
            // The text stays white in both states; only the background drawable and the enabled
            // flag tell the two apart.
            Context context = button.getContext();
            button.setTextColor(ContextCompat.getColor(context, R.color.white));
            button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.shape_button_disable));
            button.setEnabled(false);
            // Return early so the enabled styling below is not applied on top of the disabled one.
            return;
        }
        // Reached only when both names are non-blank.
        Context context2 = button.getContext();
        button.setTextColor(ContextCompat.getColor(context2, R.color.white));
        button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.shape_button_positive));
        button.setEnabled(true);
    }

    /**
     * Resets both gender buttons to the unselected look (white frame, gray icon and text) and then
     * highlights the one matching str. Because of the reset, at most one button is ever
     * highlighted. Null or any code other than "M" or "F" leaves both unselected. This method only
     * changes the look; the Bluecard branch in setupUI writes the gender into customerInfo
     * separately.
     */
    public final void updateGenderSelection(String str) {
        this.binding.btnMale.setBackgroundResource(R.drawable.shape_frame_white);
        ImageView imageView = this.binding.ivMale;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMale");
        ImageViewsKt.tintFromResource(imageView, R.color.gray);
        TextView textView = this.binding.tvMale;
        Context requireContext = requireContext();
        textView.setTextColor(ContextCompat.getColor(requireContext, R.color.gray));
        this.binding.btnFemale.setBackgroundResource(R.drawable.shape_frame_white);
        ImageView imageView2 = this.binding.ivFemale;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivFemale");
        ImageViewsKt.tintFromResource(imageView2, R.color.gray);
        this.binding.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
        // areEqual is a null-safe equality check, so a null str simply matches neither code.
        if (Intrinsics.areEqual(str, this.genderMale)) {
            this.binding.btnMale.setBackgroundResource(R.drawable.shape_button_positive);
            ImageView imageView3 = this.binding.ivMale;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivMale");
            ImageViewsKt.tintFromResource(imageView3, R.color.white);
            this.binding.tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else if (Intrinsics.areEqual(str, this.genderFemale)) {
            this.binding.btnFemale.setBackgroundResource(R.drawable.shape_button_positive);
            ImageView imageView4 = this.binding.ivFemale;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivFemale");
            ImageViewsKt.tintFromResource(imageView4, R.color.white);
            this.binding.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_register_info, viewGroup, false);
        // i always holds the ID of the lookup in progress, so a failed lookup can be reported by
        // name below.
        int i = R.id.btnBirthDate;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnBirthDate);
        if (textView != null) {
            i = R.id.btnEditMobileNumber;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnEditMobileNumber);
            if (textView2 != null) {
                i = R.id.btnFemale;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnFemale);
                if (linearLayout != null) {
                    i = R.id.btnImagePicker;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.btnImagePicker);
                    if (cardView != null) {
                        i = R.id.btnMale;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnMale);
                        if (linearLayout2 != null) {
                            i = R.id.btnRegister;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnRegister);
                            if (button != null) {
                                i = R.id.etEmail;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etEmail);
                                if (editText != null) {
                                    i = R.id.etFirstName;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.etFirstName);
                                    if (editText2 != null) {
                                        i = R.id.etLastName;
                                        EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.etLastName);
                                        if (editText3 != null) {
                                            i = R.id.header;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
                                            if (imageView != null) {
                                                i = R.id.imageView10;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView10);
                                                if (imageView2 != null) {
                                                    i = R.id.imageView11;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView11);
                                                    if (imageView3 != null) {
                                                        i = R.id.imageView12;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView12);
                                                        if (imageView4 != null) {
                                                            i = R.id.imageView13;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView13);
                                                            if (imageView5 != null) {
                                                                i = R.id.imageView14;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView14);
                                                                if (imageView6 != null) {
                                                                    i = R.id.ivFemale;
                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivFemale);
                                                                    if (imageView7 != null) {
                                                                        i = R.id.ivImage;
                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivImage);
                                                                        if (imageView8 != null) {
                                                                            i = R.id.ivMale;
                                                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivMale);
                                                                            if (imageView9 != null) {
                                                                                i = R.id.rgGender;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rgGender);
                                                                                if (linearLayout3 != null) {
                                                                                    i = R.id.textView7;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView7);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tvFemale;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFemale);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tvMale;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMale);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tvMobileNumber;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMobileNumber);
                                                                                                if (textView6 != null) {
                                                                                                    i = R.id.view12;
                                                                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view12);
                                                                                                    if (findChildViewById != null) {
                                                                                                        i = R.id.view3;
                                                                                                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.view3);
                                                                                                        if (findChildViewById2 != null) {
                                                                                                            i = R.id.view5;
                                                                                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.view5);
                                                                                                            if (findChildViewById3 != null) {
                                                                                                                i = R.id.view6;
                                                                                                                View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.view6);
                                                                                                                if (findChildViewById4 != null) {
                                                                                                                    // The layout's root must be a ConstraintLayout; any
                                                                                                                    // other root type makes this cast throw.
                                                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                    // The binding keeps every looked-up view, including
                                                                                                                    // decorative ones this class never touches.
                                                                                                                    this.binding = new FragmentRegisterInfoBinding(root, textView, textView2, linearLayout, cardView, linearLayout2, button, editText, editText2, editText3, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout3, textView3, textView4, textView5, textView6, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4);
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
        // Reached only when a lookup returned null; i is that view's ID, and getResourceName turns
        // it into a readable package:type/entry name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.permission.BaseFragment
    public void setupUI(Bundle bundle) {
        String registerToken;
        String mobileNumber;
        Parcelable facebookParcelable;
        Parcelable bluecardParcelable;
        Parcelable lineParcelable;
        Parcelable googleParcelable;
        Integer providerType;
        // Each argument is read behind its own null check on the arguments bundle, so a missing
        // bundle yields null for every value.
        Bundle arguments = getArguments();
        if (arguments == null) {
            registerToken = null;
        } else {
            registerToken = arguments.getString("register_token");
        }
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            mobileNumber = null;
        } else {
            mobileNumber = arguments2.getString("mobile_number");
        }
        Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            facebookParcelable = null;
        } else {
            facebookParcelable = arguments3.getParcelable("facebook_info");
        }
        // The instanceof check turns a missing key or a parcel of another type into null instead
        // of a ClassCastException.
        FacebookInfo facebookInfo = facebookParcelable instanceof FacebookInfo ? (FacebookInfo) facebookParcelable : null;
        Bundle arguments4 = getArguments();
        if (arguments4 == null) {
            bluecardParcelable = null;
        } else {
            bluecardParcelable = arguments4.getParcelable("bluecard_info");
        }
        BluecardInfo bluecardInfo = bluecardParcelable instanceof BluecardInfo ? (BluecardInfo) bluecardParcelable : null;
        Bundle arguments5 = getArguments();
        if (arguments5 == null) {
            lineParcelable = null;
        } else {
            lineParcelable = arguments5.getParcelable("line_info");
        }
        LineInfo lineInfo = lineParcelable instanceof LineInfo ? (LineInfo) lineParcelable : null;
        Bundle arguments6 = getArguments();
        if (arguments6 == null) {
            googleParcelable = null;
        } else {
            googleParcelable = arguments6.getParcelable("google_info");
        }
        GoogleInfo googleInfo = googleParcelable instanceof GoogleInfo ? (GoogleInfo) googleParcelable : null;
        Bundle arguments7 = getArguments();
        if (arguments7 == null) {
            providerType = null;
        } else {
            // Bundle.getInt returns 0 for a missing key, so providerType is null only when there
            // is no bundle at all. A value of 0 matches none of the provider branches below.
            providerType = arguments7.getInt("provider_type");
        }
        // May be null when the argument is absent; it is stored as-is.
        this.registerRequest.registerToken = registerToken;
        // The observers use this fragment as their lifecycle owner, so they stop receiving updates
        // when the fragment is destroyed. Indexes 0, 1 and 2 select different RegisterObserver
        // behaviors for the image URL, destination and error streams.
        getViewModel().getImageUrlLive().observe(this, new RegisterObserver(this, 0));
        // The register-result observer receives the Bluecard info and mobile number captured here,
        // not values read later.
        getViewModel().getRegisterResultLive().observe(this, new SetupPasswordNavigator(bluecardInfo, this, mobileNumber));
        getViewModel().getDestinationLive().observe(this, new RegisterObserver(this, 1));
        getViewModel().getErrorEvent().observe(this, new RegisterObserver(this, 2));
        // A null mobile number leaves the label empty.
        this.binding.tvMobileNumber.setText(mobileNumber);
        CardView cardView = this.binding.btnImagePicker;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.btnImagePicker");
        // Debounced, so rapid repeated taps do not start several permission requests.
        Helpers.setDebouncedClickListener(cardView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Both camera and storage permissions are requested together; what follows is
                // handled by the ShowAppToast callback given to checkPermission.
                List permissions = CollectionsKt.listOf(new String[]{"android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE"});
                RegisterInfoFragment.this.checkPermission(permissions, new ShowAppToast(RegisterInfoFragment.this));
                return Unit.INSTANCE;
            }
        });
        EditText editText = this.binding.etFirstName;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etFirstName");
        // The name and email callbacks are attached before the provider prefill below. The prefill
        // branches set names and email only on the EditTexts, never on customerInfo directly, so
        // customerInfo receives those values through these callbacks.
        TextFieldsKt.addTextChangedCallback(editText, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditText firstName = RegisterInfoFragment.this.binding.etFirstName;
                RegisterInfoFragment.this.customerInfo.setFirstName(TextFieldUtil.checkedText(firstName, "binding.etFirstName", firstName));
                // Rechecked on every edit, so clearing either name field disables the button at
                // once.
                RegisterInfoFragment.this.updateRegisterButton();
                return Unit.INSTANCE;
            }
        });
        EditText editText2 = this.binding.etLastName;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etLastName");
        TextFieldsKt.addTextChangedCallback(editText2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditText lastName = RegisterInfoFragment.this.binding.etLastName;
                RegisterInfoFragment.this.customerInfo.setLastName(TextFieldUtil.checkedText(lastName, "binding.etLastName", lastName));
                RegisterInfoFragment.this.updateRegisterButton();
                return Unit.INSTANCE;
            }
        });
        TextView textView = this.binding.btnBirthDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnBirthDate");
        // Opens a date picker starting at the current date, hosted by the child fragment manager.
        // The chosen date is handed to BirthDateBinder and the other callback is a no-op.
        Helpers.setDebouncedClickListener(textView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Fragment fragment = RegisterInfoFragment.this;
                int index = RegisterInfoFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                PermissionDialog dialog = new DatePickerDialogFragment(null, Calendar.getInstance(), null,
                        new BirthDateBinder(RegisterInfoFragment.this), NoOpStringConsumer.INSTANCE, 5);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                dialog.showDialog(childFragmentManager);
                return Unit.INSTANCE;
            }
        });
        // Index 0 on the male button and 1 on the female button tell the shared listener class
        // which gender was tapped.
        this.binding.btnMale.setOnClickListener(new RegisterClickListener(this, 0));
        this.binding.btnFemale.setOnClickListener(new RegisterClickListener(this, 1));
        EditText editText3 = this.binding.etEmail;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.etEmail");
        // Email is copied into customerInfo but does not call updateRegisterButton, since it plays
        // no part in the enabling rule.
        TextFieldsKt.addTextChangedCallback(editText3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditText email = RegisterInfoFragment.this.binding.etEmail;
                RegisterInfoFragment.this.customerInfo.setEmail(TextFieldUtil.checkedText(email, "binding.etEmail", email));
                return Unit.INSTANCE;
            }
        });
        Button button = this.binding.btnRegister;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnRegister");
        // Debounced, so a double tap does not send two registrations or uploads.
        Helpers.setDebouncedClickListener(button, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RegisterInfoFragment fragment = RegisterInfoFragment.this;
                int index = RegisterInfoFragment.DEFAULT_INDEX;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Unit uploaded = null;
                if (childFragmentManager != null) {
                    // Show the loading dialog; one that is already showing is dismissed and replaced
                    ProgressDialog current = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    // No stored dialog yields null, which sends the flow to the block that creates
                    // a fresh one.
                    if (current == null) {
                        shown = null;
                    } else {
                        boolean isShowing = current.isAdded();
                        // A stored dialog that is not currently added is shown again rather than
                        // rebuilt.
                        if (!isShowing) {
                            current.show(childFragmentManager, "Loading");
                        } else {
                            if (isShowing) {
                                current.dismiss();
                            }
                            // The slot is cleared before the replacement is created and stored.
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog loadingDialog = new ProgressDialog();
                            w0_2.a("content", null, loadingDialog);
                            LoadingDialogManager.loadingDialog = loadingDialog;
                            loadingDialog.show(childFragmentManager, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    // Null only when no dialog was stored at all. Example: first tap with no
                    // stored dialog creates one; a tap while it is still added dismisses it and
                    // shows a replacement.
                    if (shown == null) {
                        ProgressDialog loadingDialog = new ProgressDialog();
                        w0_2.a("content", null, loadingDialog);
                        LoadingDialogManager.loadingDialog = loadingDialog;
                        loadingDialog.show(childFragmentManager, "Loading");
                    }
                }
                // A picked image is uploaded first; otherwise register right away
                File file = fragment.pickedImage;
                if (file != null) {
                    RegisterViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // On this path register is not called here; the click only starts the upload
                    // of the picked file.
                    viewModel.uploadImage(context, file);
                    uploaded = Unit.INSTANCE;
                }
                if (uploaded == null) {
                    // Attached at click time, so the request carries the latest edits, prefilled
                    // values and any photo URL.
                    fragment.registerRequest.setCustomerInfo(fragment.customerInfo);
                    fragment.getViewModel().register(fragment.registerRequest);
                }
                return Unit.INSTANCE;
            }
        });
        // provider_type: 2 Facebook, 1 Bluecard, 3 LINE, 4 Google
        if (providerType != null && providerType.intValue() == 2) {
            // Only non-blank profile URLs are loaded and stored. Such a URL sets imageProfileUrl
            // without touching pickedImage, so registration skips the upload unless the user also
            // picks a photo.
            if (facebookInfo != null) {
                String firstName = NetworkUtilKt.ifNullOrEmptyDefault(facebookInfo.getFirstName(), null, 1);
                String lastName = NetworkUtilKt.ifNullOrEmptyDefault(facebookInfo.getLastName(), null, 1);
                String email = NetworkUtilKt.ifNullOrEmptyDefault(facebookInfo.getEmail(), null, 1);
                String imageProfileUrl = facebookInfo.getImageProfileUrl();
                if (!(imageProfileUrl == null || StringsKt.isBlank(imageProfileUrl))) {
                    ImageView imageView = this.binding.ivImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImage");
                    ImageViewsKt.loadUrlOriginal(imageView, imageProfileUrl);
                    this.customerInfo.setImageProfileUrl(imageProfileUrl);
                }
                // Written only to the fields; customerInfo receives the values through the text
                // callbacks attached above.
                this.binding.etFirstName.setText(firstName);
                this.binding.etLastName.setText(lastName);
                this.binding.etEmail.setText(email);
            }
            // Runs even when the info parcel is null, so the button reflects the fields' current
            // content. With a provider_type matching no branch, the button changes only once a
            // name field is edited.
            updateRegisterButton();
        } else if (providerType != null && providerType.intValue() == 1) {
            if (bluecardInfo != null) {
                // Besides names and email, this branch also carries a birth date and gender, which
                // no text callback covers, so both are written to customerInfo directly below.
                String firstName = NetworkUtilKt.ifNullOrEmptyDefault(bluecardInfo.getFirstName(), null, 1);
                String lastName = NetworkUtilKt.ifNullOrEmptyDefault(bluecardInfo.getLastName(), null, 1);
                String email = NetworkUtilKt.ifNullOrEmptyDefault(bluecardInfo.getEmail(), null, 1);
                String birthDate = NetworkUtilKt.ifNullOrEmptyDefault(bluecardInfo.getBirthDay(), null, 1);
                String gender = NetworkUtilKt.ifNullOrEmptyDefault(bluecardInfo.getGender(), null, 1);
                this.binding.etFirstName.setText(firstName);
                this.binding.etLastName.setText(lastName);
                this.binding.etEmail.setText(email);
                // A non-blank birth date is stored, shown on the button text and colored gold,
                // unlike a date the user has not yet set.
                if (!StringsKt.isBlank(birthDate)) {
                    this.customerInfo.setBirthDate(birthDate);
                    this.binding.btnBirthDate.setText(birthDate);
                    TextView textView2 = this.binding.btnBirthDate;
                    Context requireContext = requireContext();
                    textView2.setTextColor(ContextCompat.getColor(requireContext, R.color.gold));
                }
                // Only the exact codes "M" and "F" are applied; any other gender value leaves both
                // buttons unselected and customerInfo's gender unset.
                if (Intrinsics.areEqual(gender, this.genderMale)) {
                    updateGenderSelection(this.genderMale);
                    this.customerInfo.setGender(this.genderMale);
                } else if (Intrinsics.areEqual(gender, this.genderFemale)) {
                    updateGenderSelection(this.genderFemale);
                    this.customerInfo.setGender(this.genderFemale);
                }
            }
            updateRegisterButton();
        } else if (providerType != null && providerType.intValue() == 3) {
            if (lineInfo != null) {
                // This parcel has a single name, which goes into the first-name field. The last
                // name stays empty, so the button remains disabled until the user types one. For
                // example, name "Ann" leaves isLastNameEmpty true.
                String name = NetworkUtilKt.ifNullOrEmptyDefault(lineInfo.getName(), null, 1);
                String email = NetworkUtilKt.ifNullOrEmptyDefault(lineInfo.getEmail(), null, 1);
                String imageProfileUrl2 = lineInfo.getImageProfileUrl();
                if (!(imageProfileUrl2 == null || StringsKt.isBlank(imageProfileUrl2))) {
                    ImageView imageView2 = this.binding.ivImage;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivImage");
                    ImageViewsKt.loadUrlOriginal(imageView2, imageProfileUrl2);
                    this.customerInfo.setImageProfileUrl(imageProfileUrl2);
                }
                this.binding.etFirstName.setText(name);
                this.binding.etEmail.setText(email);
            }
            updateRegisterButton();
        } else if (providerType != null && providerType.intValue() == 4) {
            if (googleInfo != null) {
                // Same handling as the Facebook branch: names and email go to the fields, and a
                // non-blank profile URL is loaded and stored.
                String firstName = NetworkUtilKt.ifNullOrEmptyDefault(googleInfo.getFirstName(), null, 1);
                String lastName = NetworkUtilKt.ifNullOrEmptyDefault(googleInfo.getLastName(), null, 1);
                String email = NetworkUtilKt.ifNullOrEmptyDefault(googleInfo.getEmail(), null, 1);
                String imageProfileUrl3 = googleInfo.getImageProfileUrl();
                if (!(imageProfileUrl3 == null || StringsKt.isBlank(imageProfileUrl3))) {
                    ImageView imageView3 = this.binding.ivImage;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivImage");
                    ImageViewsKt.loadUrlOriginal(imageView3, imageProfileUrl3);
                    this.customerInfo.setImageProfileUrl(imageProfileUrl3);
                }
                this.binding.etFirstName.setText(firstName);
                this.binding.etLastName.setText(lastName);
                this.binding.etEmail.setText(email);
            }
            updateRegisterButton();
        }
        // Restore a stored web page callback, if there is one
        RegisterViewModel viewModel = getViewModel();
        // A stored callback object, if the DAO has one, is pushed into the view model's LiveData.
        // With none, the LiveData is left untouched.
        WebPageCallbackDao webPageCallbackObjectDao = viewModel.getWebPageCallbackObjectDao();
        WebPageCallbackObject webPageCallbackObject = webPageCallbackObjectDao.get();
        if (webPageCallbackObject != null) {
            viewModel.getWebPageCallbackLive().setValue(webPageCallbackObject);
        }
        EditText editText4 = this.binding.etFirstName;
        // The cursor is moved to the end before focusing, so a prefilled first name can be
        // extended rather than typed over.
        editText4.setSelection(editText4.length());
        this.binding.etFirstName.requestFocus();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        EasyImage.handleActivityResult(i, i2, intent, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                RegisterInfoFragment fragment = RegisterInfoFragment.this;
                // Stores the file for upload on the next register click, replacing any earlier
                // pick, and shows it as the preview.
                fragment.pickedImage = file;
                ImageView imageView = fragment.binding.ivImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImage");
                ImageViewsKt.loadFile(imageView, file);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // A null exception message is shown as "-" so the dialog always has text.
                String message = e.getMessage();
                ErrorDetail detail = new ErrorDetail(null, null, 3);
                ErrorDisplay display = new ErrorDisplay(message == null ? "-" : message, null, null, null, 14);
                detail.setDisplay(display);
                // The picker error is wrapped in the same BaseError shape the screen uses
                // elsewhere, so showErrorDialog can display it.
                BaseError error = new BaseError(null, null, detail, 3);
                RegisterInfoFragment.this.showErrorDialog(error);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Only a canceled camera capture leaves a file behind; that file is deleted if it
                // exists. A canceled gallery pick needs no cleanup.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File file = EasyImage.lastlyTakenButCanceledPhoto(RegisterInfoFragment.this.getContext());
                    if (file != null) {
                        file.delete();
                    }
                }
            }
        });
    }
}
