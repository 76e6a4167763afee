/*
 * Shows a four-dot pin entry screen with a numeric keypad, a confirmation line built from the
 * points and discount passed in the arguments, and a hint dialog. onCreateView inflates the layout
 * and builds the binding that setupUI needs, so it must run first. setupUI registers PinObserver
 * instances on the view model's pin, completion and error streams and gives each keypad button a
 * KeypadClickListener. Taps edit the pin in PinCodeViewModel, which posts values back to those
 * observers. The observers then redraw the dots, return the finished pin to the activity or show
 * an error.
 */
package app.pincode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;

import app.permission.BaseFragment;
import app.coupon.BundleUtils;
import databinding.PinCodeBinding;
import app.orderhistory2.CurveUtil;
import app.dialog.WarningDialog;
import app.login3.Helpers;
import androidx.viewbinding.ViewBindings;
import app.register2.CommonKt;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for entering a four digit pin to confirm redeeming points.
 */
public final class PinCodeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and read by setupUI and by PinObserver. A read before it is set ends in
     * Kotlin's UninitializedPropertyAccessException naming "binding", not a plain
     * NullPointerException.
     */
    public PinCodeBinding binding;
    /**
     * The view model is not looked up until the first getViewModel call, so the constructor does
     * no lookup; every later call returns the same instance.
     */
    public final Lazy<PinCodeViewModel> viewModel;

    public PinCodeFragment() {
        this.viewModel = CurveUtil.lazyOf(() -> {
            return (PinCodeViewModel) CommonKt.fragmentViewModel(PinCodeFragment.this, PinCodeViewModel.class, null, 2);
        });
    }

    /**
     * KeypadClickListener and setupUI both reach the view model here, so taps and observers share
     * the one instance held by the lazy field.
     */
    public final PinCodeViewModel getViewModel() {
        return (PinCodeViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_bluecard_pin_code, viewGroup, false);
        // i always holds the ID being looked up, so a failed lookup falls out of the nested ifs to
        // the throw below with the first missing view's ID. Example: if btn3 is absent, i is
        // R.id.btn3 and the message names that resource.
        int i = R.id.btn0;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn0);
        if (button != null) {
            i = R.id.btn1;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn1);
            if (button2 != null) {
                i = R.id.btn2;
                Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn2);
                if (button3 != null) {
                    i = R.id.btn3;
                    Button button4 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn3);
                    if (button4 != null) {
                        i = R.id.btn4;
                        Button button5 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn4);
                        if (button5 != null) {
                            i = R.id.btn5;
                            Button button6 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn5);
                            if (button6 != null) {
                                i = R.id.btn6;
                                Button button7 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn6);
                                if (button7 != null) {
                                    i = R.id.btn7;
                                    Button button8 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn7);
                                    if (button8 != null) {
                                        i = R.id.btn8;
                                        Button button9 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn8);
                                        if (button9 != null) {
                                            i = R.id.btn9;
                                            Button button10 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn9);
                                            if (button10 != null) {
                                                i = R.id.btnBackSpace;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnBackSpace);
                                                if (imageView != null) {
                                                    i = R.id.groupPinCode;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.groupPinCode);
                                                    if (linearLayout != null) {
                                                        i = R.id.groupPinNumber;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.groupPinNumber);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.header;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
                                                            if (imageView2 != null) {
                                                                i = R.id.imageView9;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView9);
                                                                if (imageView3 != null) {
                                                                    i = R.id.ivPin1;
                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPin1);
                                                                    if (imageView4 != null) {
                                                                        i = R.id.ivPin2;
                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPin2);
                                                                        if (imageView5 != null) {
                                                                            i = R.id.ivPin3;
                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPin3);
                                                                            if (imageView6 != null) {
                                                                                i = R.id.ivPin4;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPin4);
                                                                                if (imageView7 != null) {
                                                                                    i = R.id.tvDetail;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDetail);
                                                                                    if (textView != null) {
                                                                                        i = R.id.tvHint;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvHint);
                                                                                        if (textView2 != null) {
                                                                                            // The layout's root view must be a ConstraintLayout,
                                                                                            // or this cast throws ClassCastException.
                                                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                            // Argument order must match the PinCodeBinding
                                                                                            // constructor. The ten Buttons, and the seven
                                                                                            // ImageViews among themselves, share a type, so
                                                                                            // swapping two of them would still compile but bind
                                                                                            // the wrong views.
                                                                                            this.binding = new PinCodeBinding(root, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, imageView, linearLayout, linearLayout2, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, textView, textView2);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle bundle) {
        String str;
        Bundle arguments = getArguments();
        // Default for both values. Points falls back to it when the arguments or the "points" key
        // is absent, and discount keeps it unless a non-null "discount" string is present.
        String str2 = "0";
        // Short-circuiting means getString runs only on non-null arguments, and a null result from
        // it also falls back to the default.
        if (arguments == null || (str = arguments.getString("points")) == null) {
            str = str2;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            String string = arguments2.getString("discount");
            if (string != null) {
                str2 = string;
            }
        }
        // Each observer is tied to the view lifecycle owner, so it is active only while the view
        // is at least started and is removed when the view is destroyed. Re-creating the view
        // registers fresh observers instead of piling up old ones. Type codes 0, 1 and 2 must stay
        // paired with these streams because PinObserver casts values by type.
        getViewModel().pinCodeData.observe(getViewLifecycleOwner(), new PinObserver(this, 0));
        getViewModel().pinCompleteData.observe(getViewLifecycleOwner(), new PinObserver(this, 1));
        getViewModel().errorEvent.observe(getViewLifecycleOwner(), new PinObserver(this, 2));
        // Example: with points "120" and discount "50", a template "Use # points for $ off"
        // becomes "Use 120 points for 50 off". Every occurrence is replaced, case-sensitively, and
        // points go in first, so a "$" inside the points value would also be replaced.
        String template = getString(R.string.confirmation_points);
        Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.confirmation_points)");
        // "#" is replaced by the points and "$" by the discount
        String text = StringsKt.replace(StringsKt.replace(template, "#", str, false), "$", str2, false);
        PinCodeBinding pinCodeBinding = this.binding;
        // The binding is checked explicitly rather than dereferenced, so a missing one fails with
        // a message naming the property.
        if (pinCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pinCodeBinding.tvDetail.setText(text);
        PinCodeBinding pinCodeBinding2 = this.binding;
        if (pinCodeBinding2 != null) {
            TextView textView = pinCodeBinding2.tvHint;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHint");
            // The listener builds a new WarningDialog and shows it through the child fragment
            // manager, so the dialog belongs to this fragment rather than to the activity.
            Helpers.setDebouncedClickListener(textView, () -> {
                String string = getString(R.string.hint_detail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hint_detail)");
                String string2 = getString(R.string.close);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.close)");
                WarningDialog warningDialog = new WarningDialog();
                // A static field assigned through the class, so this reset affects every
                // WarningDialog, not only the one created above.
                WarningDialog.dismissListener = null;
                // createBundle receives the icon and title pairs; the content and action label
                // keys are added afterwards, with content put explicitly as null.
                Bundle createBundle = BundleUtils.createBundle("icon", R.drawable.ic_popup_question, "title", string);
                createBundle.putString("content", null);
                createBundle.putString("action_label", string2);
                warningDialog.setArguments(createBundle);
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                warningDialog.showDialog(childFragmentManager);
                // The lambda returns Unit because the listener expects a function that yields
                // Kotlin's Unit.
                return Unit.INSTANCE;
            });
            PinCodeBinding pinCodeBinding3 = this.binding;
            if (pinCodeBinding3 != null) {
                // Action codes differ from the button digits. KeypadClickListener maps 4 to 0, 5
                // to 1 and so on up to 9 to 5, maps 0, 1 and 2 to 7, 8 and 9, and maps 3 to
                // backspace. Changing a code here without changing that switch sends the wrong
                // digit.
                pinCodeBinding3.btn0.setOnClickListener(new KeypadClickListener(this, 4));
                PinCodeBinding pinCodeBinding4 = this.binding;
                if (pinCodeBinding4 != null) {
                    pinCodeBinding4.btn1.setOnClickListener(new KeypadClickListener(this, 5));
                    PinCodeBinding pinCodeBinding5 = this.binding;
                    if (pinCodeBinding5 != null) {
                        pinCodeBinding5.btn2.setOnClickListener(new KeypadClickListener(this, 6));
                        PinCodeBinding pinCodeBinding6 = this.binding;
                        if (pinCodeBinding6 != null) {
                            pinCodeBinding6.btn3.setOnClickListener(new KeypadClickListener(this, 7));
                            PinCodeBinding pinCodeBinding7 = this.binding;
                            if (pinCodeBinding7 != null) {
                                pinCodeBinding7.btn4.setOnClickListener(new KeypadClickListener(this, 8));
                                PinCodeBinding pinCodeBinding8 = this.binding;
                                if (pinCodeBinding8 != null) {
                                    pinCodeBinding8.btn5.setOnClickListener(new KeypadClickListener(this, 9));
                                    PinCodeBinding pinCodeBinding9 = this.binding;
                                    if (pinCodeBinding9 != null) {
                                        // 10 has no case of its own in KeypadClickListener and
                                        // falls to its default, which appends 6.
                                        pinCodeBinding9.btn6.setOnClickListener(new KeypadClickListener(this, 10));
                                        PinCodeBinding pinCodeBinding10 = this.binding;
                                        if (pinCodeBinding10 != null) {
                                            pinCodeBinding10.btn7.setOnClickListener(new KeypadClickListener(this, 0));
                                            PinCodeBinding pinCodeBinding11 = this.binding;
                                            if (pinCodeBinding11 != null) {
                                                pinCodeBinding11.btn8.setOnClickListener(new KeypadClickListener(this, 1));
                                                PinCodeBinding pinCodeBinding12 = this.binding;
                                                if (pinCodeBinding12 != null) {
                                                    pinCodeBinding12.btn9.setOnClickListener(new KeypadClickListener(this, 2));
                                                    PinCodeBinding pinCodeBinding13 = this.binding;
                                                    if (pinCodeBinding13 != null) {
                                                        // Code 3 is the only action that deletes rather than
                                                        // appends, and the backspace control is an
                                                        // ImageView, not a Button.
                                                        pinCodeBinding13.btnBackSpace.setOnClickListener(new KeypadClickListener(this, 3));
                                                        // Normal exit. The else branches below pair with the
                                                        // binding checks above, innermost first, and each
                                                        // one throws UninitializedPropertyAccessException
                                                        // naming "binding".
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Pairs with the check made before the hint listener is set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
