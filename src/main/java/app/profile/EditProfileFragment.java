/*
 * Lets the user edit profile fields and a photo, then saves them through ProfileViewModel.
 * onCreateView inflates the layout and builds the RegisterBinding that every other method reads
 * through the binding field; setupUI then registers LiveData observers and input listeners on that
 * binding. Name, email and date input write into the shared customerInfo request, while a picked
 * photo is kept in photoFile. Saving shows the shared loading dialog and then either uploads
 * photoFile or, with no photo, sends customerInfo directly. Image picker results come back through
 * onActivityResult.
 */
package app.profile;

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

import androidx.appcompat.widget.w0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.register.RequestCustomerInfo;

import app.binding.RegisterBinding;
import app.dialog.DatePickerDialogFragment;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.ui.listeners.TextFieldUtil;
import app.network.UserSession;
import app.orderhistory2.CurveUtil;
import app.permission.PermissionDialog;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.widget.ImageViewsKt;
import app.widget.TextFieldsKt;

import kotlin.collections.CollectionsKt;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public final class EditProfileFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView. Each access checks it first and throws
     * UninitializedPropertyAccessException naming "binding" while it is still null, so none of the
     * methods that touch views may run before the view exists.
     */
    public RegisterBinding binding;
    /**
     * Gender codes that updateGenderSelection compares against; a value matching neither code
     * leaves both gender buttons in the unselected look.
     */
    public final String maleCode = "M";
    public final String femaleCode = "F";
    /**
     * Image chosen in onImagePicked, null until then. When it is non-null, pressing save uploads
     * it instead of calling updateCustomerInfo directly.
     */
    public File photoFile;
    /**
     * One request object, mutated in place by the text listeners and BirthDateSelectedHandler and
     * later passed whole to updateCustomerInfo. Because the reference is final, edits accumulate
     * for the fragment's whole life rather than being rebuilt per save.
     */
    public final RequestCustomerInfo customerInfo = new RequestCustomerInfo(null, null, null, null, null, null, null, null, 255);
    public static final int EMPTY_ID = 0;
    /**
     * Resolved on the first getViewModel call, so every later caller gets the same
     * ProfileViewModel obtained through CommonKt.fragmentViewModel.
     */
    public final Lazy viewModelLazy = CurveUtil.lazyOf(new Function0<ProfileViewModel>() {
        @Override
        public ProfileViewModel invoke() {
            return (ProfileViewModel) CommonKt.fragmentViewModel(EditProfileFragment.this, ProfileViewModel.class, null, 2);
        }
    });

    // Highlights the chosen gender button and resets the other one to the unselected look.
    public final void updateGenderSelection(String str) {
        // Both buttons are reset first to the white frame with gray icon and gray text, so the
        // method needs no memory of the previous choice; only the matching branch below then
        // repaints one button.
        RegisterBinding registerBinding = this.binding;
        RegisterBinding registerBinding2 = null;
        if (registerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding = null;
        }
        registerBinding.btnMale.setBackgroundResource(R.drawable.shape_frame_white);
        RegisterBinding registerBinding3 = this.binding;
        if (registerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding3 = null;
        }
        ImageView imageView = registerBinding3.ivMale;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMale");
        ImageViewsKt.tintFromResource(imageView, R.color.gray);
        RegisterBinding registerBinding4 = this.binding;
        if (registerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding4 = null;
        }
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment has a context.
        registerBinding4.tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
        RegisterBinding registerBinding5 = this.binding;
        if (registerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding5 = null;
        }
        registerBinding5.btnFemale.setBackgroundResource(R.drawable.shape_frame_white);
        RegisterBinding registerBinding6 = this.binding;
        if (registerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding6 = null;
        }
        ImageView imageView2 = registerBinding6.ivFemale;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivFemale");
        ImageViewsKt.tintFromResource(imageView2, R.color.gray);
        RegisterBinding registerBinding7 = this.binding;
        if (registerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding7 = null;
        }
        registerBinding7.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray));
        // Intrinsics.areEqual accepts null. Example: "F" fails this test, matches femaleCode and
        // turns only the female button positive with white icon and text; null or "X" matches
        // neither branch, so both buttons stay gray.
        if (Intrinsics.areEqual((Object) str, (Object) this.maleCode)) {
            RegisterBinding registerBinding8 = this.binding;
            if (registerBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                registerBinding8 = null;
            }
            registerBinding8.btnMale.setBackgroundResource(R.drawable.shape_button_positive);
            RegisterBinding registerBinding9 = this.binding;
            if (registerBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                registerBinding9 = null;
            }
            ImageView imageView3 = registerBinding9.ivMale;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivMale");
            ImageViewsKt.tintFromResource(imageView3, R.color.white);
            RegisterBinding registerBinding10 = this.binding;
            if (registerBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                registerBinding2 = registerBinding10;
            }
            registerBinding2.tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else if (Intrinsics.areEqual((Object) str, (Object) this.femaleCode)) {
            RegisterBinding registerBinding11 = this.binding;
            if (registerBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                registerBinding11 = null;
            }
            registerBinding11.btnFemale.setBackgroundResource(R.drawable.shape_button_positive);
            RegisterBinding registerBinding12 = this.binding;
            if (registerBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                registerBinding12 = null;
            }
            ImageView imageView4 = registerBinding12.ivFemale;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivFemale");
            ImageViewsKt.tintFromResource(imageView4, R.color.white);
            RegisterBinding registerBinding13 = this.binding;
            if (registerBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                registerBinding2 = registerBinding13;
            }
            registerBinding2.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        }
    }

    /** Getters under the names the fragment's observer and click listener read. */
    public final RequestCustomerInfo getCustomerInfo() {
        return this.customerInfo;
    }

    public final String getMaleCode() {
        return this.maleCode;
    }

    public final String getFemaleCode() {
        return this.femaleCode;
    }

    public final ProfileViewModel getViewModel() {
        // The first call triggers creation of the view model through the lazy; later calls return
        // the same object.
        return (ProfileViewModel) this.viewModelLazy.getValue();
    }

    // Enables the save button only when both first and last name are filled in.
    public static final void updateSaveButton(EditProfileFragment editProfileFragment) {
        // Static and taking the fragment explicitly so the text listeners in setupUI can call it;
        // it reads both names straight from the views, not from customerInfo.
        RegisterBinding registerBinding = editProfileFragment.binding;
        if (registerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding = null;
        }
        EditText editText2 = registerBinding.etFirstName;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etFirstName");
        // isBlank counts whitespace-only text as empty. Example: first name "Ann" and last name "
        // " give z true and z2 false, so the else path below disables the button.
        boolean z = !StringsKt.isBlank(TextFieldsKt.getTextString(editText2));
        RegisterBinding registerBinding2 = editProfileFragment.binding;
        if (registerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding2 = null;
        }
        EditText editText3 = registerBinding2.etLastName;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.etLastName");
        boolean z2 = !StringsKt.isBlank(TextFieldsKt.getTextString(editText3));
        RegisterBinding registerBinding3 = editProfileFragment.binding;
        if (registerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding3 = null;
        }
        Button button = registerBinding3.btnSave;
        // The text color is white in both paths; only the background drawable and the enabled flag
        // differ between enabled and disabled.
        if (z && z2) {
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
            button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.shape_button_positive));
            button.setEnabled(true);
            return;
        }
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
        button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.shape_button_disable));
        button.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_profile, viewGroup, false);
        // i is reassigned before every lookup, so when a lookup returns null it still holds the id
        // that failed; the nested ifs then fall through to the throw at the end with that id.
        int i = R.id.btnBirthDate;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.btnEditMobileNumber;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.btnFemale;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout != null) {
                    i = R.id.btnImagePicker;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
                    if (cardView != null) {
                        i = R.id.btnMale;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout2 != null) {
                            i = R.id.btnSave;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, i);
                            if (button != null) {
                                i = R.id.etEmail;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                                if (editText != null) {
                                    i = R.id.etFirstName;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, i);
                                    if (editText2 != null) {
                                        i = R.id.etLastName;
                                        EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, i);
                                        if (editText3 != null) {
                                            i = R.id.header;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                            if (imageView != null) {
                                                i = R.id.imageView10;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                if (imageView2 != null) {
                                                    i = R.id.imageView11;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView3 != null) {
                                                        i = R.id.imageView12;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView4 != null) {
                                                            i = R.id.imageView13;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                            if (imageView5 != null) {
                                                                i = R.id.imageView14;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                                if (imageView6 != null) {
                                                                    i = R.id.ivFemale;
                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (imageView7 != null) {
                                                                        i = R.id.ivImage;
                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (imageView8 != null) {
                                                                            i = R.id.ivMale;
                                                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (imageView9 != null) {
                                                                                i = R.id.rgGender;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                if (linearLayout3 != null) {
                                                                                    i = R.id.textView3;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.textView7;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tvFemale;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tvMale;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                if (textView6 != null) {
                                                                                                    i = R.id.tvMobileNumber;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (textView7 != null) {
                                                                                                        i = R.id.view12;
                                                                                                        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                                                                                                        if (findChildViewById != null) {
                                                                                                            i = R.id.view3;
                                                                                                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                                                                                                            if (findChildViewById2 != null) {
                                                                                                                i = R.id.view5;
                                                                                                                View findChildViewById3 = ViewBindings.findChildViewById(inflate, i);
                                                                                                                if (findChildViewById3 != null) {
                                                                                                                    i = R.id.view6;
                                                                                                                    View findChildViewById4 = ViewBindings.findChildViewById(inflate, i);
                                                                                                                    if (findChildViewById4 != null) {
                                                                                                                        // Reached only when every lookup above succeeded.
                                                                                                                        // The layout's root view is cast to
                                                                                                                        // ConstraintLayout, so a different root type in the
                                                                                                                        // layout would throw ClassCastException here.
                                                                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                        // Every found view goes into one binding object,
                                                                                                                        // which is the only reference to these views the
                                                                                                                        // other methods use.
                                                                                                                        this.binding = new RegisterBinding(root, textView, textView2, linearLayout, cardView, linearLayout2, button, editText, editText2, editText3, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout3, textView3, textView4, textView5, textView6, textView7, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4);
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
        // Example: if etEmail is missing, i is still R.id.etEmail here and the exception message
        // ends with that id's full resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Observers are tied to the fragment as lifecycle owner, so LiveData delivers values only
        // while it is started and drops them when it is destroyed. Each ResultObserver gets the
        // fragment and a distinct index 0 to 3, one per LiveData.
        getViewModel().userInfo.observe(this, new ResultObserver(this, 0));
        getViewModel().profileImageUrl.observe(this, new ResultObserver(this, 1));
        getViewModel().updateSuccess.observe(this, new ResultObserver(this, 2));
        getViewModel().errorEvent.observe(this, new ResultObserver(this, 3));
        RegisterBinding registerBinding = this.binding;
        RegisterBinding registerBinding2 = null;
        if (registerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding = null;
        }
        CardView cardView = registerBinding.btnImagePicker;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.btnImagePicker");
        Helpers.setDebouncedClickListener(cardView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Camera and storage permissions are requested together; ShowAppNameToastAction is
                // handed to checkPermission as the follow-up, and its invoke opens the EasyImage
                // chooser with gallery titled with the app name.
                List list = CollectionsKt.listOf(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
                EditProfileFragment.this.checkPermission(list, new ShowAppNameToastAction(EditProfileFragment.this));
                return Unit.INSTANCE;
            }
        });
        RegisterBinding registerBinding3 = this.binding;
        if (registerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding3 = null;
        }
        EditText editText = registerBinding3.etFirstName;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etFirstName");
        TextFieldsKt.addTextChangedCallback(editText, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RequestCustomerInfo requestCustomerInfo = EditProfileFragment.this.customerInfo;
                RegisterBinding currentBinding = EditProfileFragment.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                EditText firstNameField = currentBinding.etFirstName;
                // Stores the value returned by TextFieldUtil.requireTrimmedText into customerInfo,
                // then re-evaluates the save button, which re-reads both name fields from the
                // views.
                requestCustomerInfo.firstName = TextFieldUtil.requireTrimmedText(firstNameField, "binding.etFirstName", firstNameField);
                EditProfileFragment.updateSaveButton(EditProfileFragment.this);
                return Unit.INSTANCE;
            }
        });
        RegisterBinding registerBinding4 = this.binding;
        if (registerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding4 = null;
        }
        EditText editText2 = registerBinding4.etLastName;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etLastName");
        TextFieldsKt.addTextChangedCallback(editText2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RequestCustomerInfo requestCustomerInfo = EditProfileFragment.this.customerInfo;
                RegisterBinding currentBinding = EditProfileFragment.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                EditText lastNameField = currentBinding.etLastName;
                // Mirrors the first-name listener, so whichever name field changes last decides
                // the save button state from both current values.
                requestCustomerInfo.lastName = TextFieldUtil.requireTrimmedText(lastNameField, "binding.etLastName", lastNameField);
                EditProfileFragment.updateSaveButton(EditProfileFragment.this);
                return Unit.INSTANCE;
            }
        });
        RegisterBinding registerBinding5 = this.binding;
        if (registerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding5 = null;
        }
        TextView textView = registerBinding5.btnBirthDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnBirthDate");
        Helpers.setDebouncedClickListener(textView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The picker gets a Calendar for the current moment. BirthDateSelectedHandler
                // receives the chosen date string and writes it to customerInfo.birthDate and the
                // button label; NoOpStringConsumer fills the other string callback and ignores it.
                PermissionDialog datePicker = new DatePickerDialogFragment(null, Calendar.getInstance(), null, new BirthDateSelectedHandler(EditProfileFragment.this), NoOpStringConsumer.INSTANCE, 5);
                FragmentManager childFragmentManager = EditProfileFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                datePicker.showDialog(childFragmentManager);
                return Unit.INSTANCE;
            }
        });
        RegisterBinding registerBinding6 = this.binding;
        if (registerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding6 = null;
        }
        // Male and female buttons share the ClickListener type and are told apart only by index 0
        // and 1.
        registerBinding6.btnMale.setOnClickListener(new ClickListener(this, 0));
        RegisterBinding registerBinding7 = this.binding;
        if (registerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding7 = null;
        }
        registerBinding7.btnFemale.setOnClickListener(new ClickListener(this, 1));
        RegisterBinding registerBinding8 = this.binding;
        if (registerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding8 = null;
        }
        EditText editText3 = registerBinding8.etEmail;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.etEmail");
        // Email never touches the save button. On each change its text is copied into
        // customerInfo.email via getTextString, not through the requireTrimmedText call the name
        // fields use.
        TextFieldsKt.addTextChangedCallback(editText3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RegisterBinding currentBinding = EditProfileFragment.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                EditText emailField = currentBinding.etEmail;
                Intrinsics.checkNotNullExpressionValue(emailField, "binding.etEmail");
                String email = TextFieldsKt.getTextString(emailField);
                EditProfileFragment.this.customerInfo.email = email;
                return Unit.INSTANCE;
            }
        });
        RegisterBinding registerBinding9 = this.binding;
        if (registerBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            registerBinding2 = registerBinding9;
        }
        Button button = registerBinding2.btnSave;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnSave");
        Helpers.setDebouncedClickListener(button, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditProfileFragment editProfileFragment = EditProfileFragment.this;
                FragmentManager childFragmentManager = editProfileFragment.getChildFragmentManager();
                Unit uploadStarted = null;
                // The null check guards only the loading dialog; the upload or update further down
                // runs either way.
                if (childFragmentManager != null) {
                    // Show the loading dialog, replacing one that is already open.
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    // LoadingDialogManager.loadingDialog is static, so it outlives this fragment.
                    // There are three cases: no dialog yet leaves shown null and a new one is
                    // built below; an existing dialog that is not added is reused and shown; an
                    // existing dialog that is already added is dismissed, cleared and replaced by
                    // a fresh one.
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        boolean isOpen = currentDialog.isAdded();
                        if (!isOpen) {
                            currentDialog.show(childFragmentManager, "Loading");
                        } else {
                            if (isOpen) {
                                currentDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog progressDialog = new ProgressDialog();
                            w0_2.a("content", null, progressDialog);
                            // The replacement is stored before show, so the next save sees it as
                            // the current dialog.
                            LoadingDialogManager.loadingDialog = progressDialog;
                            progressDialog.show(childFragmentManager, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        // First-use path, also reached after the static field was cleared
                        // elsewhere. It is stored in the same static field under the same
                        // "Loading" tag as the replacement path.
                        ProgressDialog progressDialog = new ProgressDialog();
                        w0_2.a("content", null, progressDialog);
                        LoadingDialogManager.loadingDialog = progressDialog;
                        progressDialog.show(childFragmentManager, "Loading");
                    }
                }
                // A picked photo takes the upload path, and customerInfo is not sent from here in
                // that case. With no photo, uploadStarted stays null and customerInfo is sent at
                // once by the check below.
                File file = editProfileFragment.photoFile;
                if (file != null) {
                    ProfileViewModel viewModel = editProfileFragment.getViewModel();
                    Context requireContext = editProfileFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The upload needs a Context, taken from requireContext, which throws if the
                    // fragment has already detached when the debounced click fires.
                    viewModel.uploadProfileImage(requireContext, file);
                    uploadStarted = Unit.INSTANCE;
                }
                if (uploadStarted == null) {
                    editProfileFragment.getViewModel().updateCustomerInfo(editProfileFragment.customerInfo);
                }
                return Unit.INSTANCE;
            }
        });
        ProfileViewModel profileViewModel = getViewModel();
        // Seeds userInfo from the session after the observers above are attached, so the user-info
        // observer receives the current user once the fragment is active. When
        // UserSession.currentUser is null nothing is pushed and the fields keep their layout
        // defaults.
        UserInfo userInfo = UserSession.currentUser;
        if (userInfo != null) {
            profileViewModel.userInfo.setValue(userInfo);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // EasyImage.handleActivityResult checks the request and result codes and routes picker
        // results to the callbacks below, using the hosting activity.
        EasyImage.handleActivityResult(i, i2, intent, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePicked(File file, EasyImage.ImageSource imageSource, int type) {
                EditProfileFragment editProfileFragment = EditProfileFragment.this;
                // Only the file reference is kept and previewed; nothing is sent until the save
                // button is pressed, which then takes the upload path.
                editProfileFragment.photoFile = file;
                RegisterBinding currentBinding = editProfileFragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                ImageView imageView = currentBinding.ivImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImage");
                ImageViewsKt.loadFile(imageView, file);
            }

            @Override
            public void onImagePickerError(Exception exception, EasyImage.ImageSource imageSource, int type) {
                // getMessage may be null; the placeholder "-" is used then, so the error dialog
                // always gets some text to show.
                String message = exception.getMessage();
                ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                errorDetail.message = new ErrorDisplay(message == null ? "-" : message, null, null, null, 14);
                // The picker exception is wrapped in the same BaseError shape as other errors so
                // the shared showErrorDialog can present it.
                BaseError baseError = new BaseError(null, null, errorDetail, 3);
                EditProfileFragment.this.showErrorDialog(baseError);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource imageSource, int type) {
                // A cancelled camera capture leaves an empty photo file behind.
                if (imageSource == EasyImage.ImageSource.CAMERA) {
                    // lastlyTakenButCanceledPhoto may return null when no cancelled capture file
                    // is recorded, hence the null check before delete.
                    File file = EasyImage.lastlyTakenButCanceledPhoto(EditProfileFragment.this.getContext());
                    if (file != null) {
                        file.delete();
                    }
                }
            }
        });
    }
}
