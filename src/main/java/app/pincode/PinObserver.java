/*
 * Reacts to the pin screen's LiveData streams for one PinCodeFragment, with the reaction chosen by
 * a type code fixed at construction. Values from the pin stream redraw the four dots by pin
 * length. The completion stream hands the pin back to the host activity and closes it. The error
 * stream shows an error dialog and drops any shared loading dialog. Dot updates need the
 * fragment's binding to be set already.
 */
package app.pincode;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import app.permission.BaseFragment;
import databinding.PinCodeBinding;
import app.dialog.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the pin screen: 0 updates the pin dots, 1 returns the completed pin
 * to the calling activity, any other type shows an error.
 */
public final class PinObserver implements Observer {
    /**
     * Must match the stream this observer is attached to, because onChanged casts the value by
     * type: String for 0 and 1, BaseError for any other code. A mismatch throws
     * ClassCastException.
     */
    public final int type;
    public final PinCodeFragment fragment;

    public PinObserver(PinCodeFragment pinCodeFragment, int i) {
        this.type = i;
        this.fragment = pinCodeFragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0:
                PinCodeFragment pinCodeFragment = this.fragment;
                String str = (String) t;
                int i = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pinCodeFragment, "this$0");
                // A null pin throws NullPointerException here, before any dot changes.
                Intrinsics.checkNotNullExpressionValue(str, "pinCode");
                // Only the dot at the new length is filled and the one after it is cleared;
                // earlier dots keep the state left by previous posts. Example: backspace from
                // "123" to "12" posts length 2, which fills ivPin2 and clears ivPin3. Length 4
                // fills ivPin4 and clears nothing, and any other length, such as 0, clears ivPin1.
                int length = str.length();
                ImageView imageView = null;
                if (length != 1) {
                    if (length != 2) {
                        if (length != 3) {
                            PinCodeBinding pinCodeBinding = pinCodeFragment.binding;
                            if (length == 4) {
                                if (pinCodeBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                pinCodeBinding.ivPin4.setImageResource(R.drawable.shape_pin_selected);
                                return;
                            }
                            if (pinCodeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            imageView = pinCodeBinding.ivPin1;
                        } else {
                            PinCodeBinding pinCodeBinding2 = pinCodeFragment.binding;
                            if (pinCodeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            pinCodeBinding2.ivPin3.setImageResource(R.drawable.shape_pin_selected);
                            PinCodeBinding pinCodeBinding3 = pinCodeFragment.binding;
                            if (pinCodeBinding3 != null) {
                                imageView = pinCodeBinding3.ivPin4;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        PinCodeBinding pinCodeBinding4 = pinCodeFragment.binding;
                        if (pinCodeBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pinCodeBinding4.ivPin2.setImageResource(R.drawable.shape_pin_selected);
                        PinCodeBinding pinCodeBinding5 = pinCodeFragment.binding;
                        if (pinCodeBinding5 != null) {
                            imageView = pinCodeBinding5.ivPin3;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    PinCodeBinding pinCodeBinding6 = pinCodeFragment.binding;
                    if (pinCodeBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pinCodeBinding6.ivPin1.setImageResource(R.drawable.shape_pin_selected);
                    PinCodeBinding pinCodeBinding7 = pinCodeFragment.binding;
                    if (pinCodeBinding7 != null) {
                        imageView = pinCodeBinding7.ivPin2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // imageView is non-null on every path that gets here, since length 4 returns early
                // and every other branch assigns it.
                imageView.setImageResource(R.drawable.shape_pin);
                return;
            case 1:
                Fragment fragment = this.fragment;
                String str2 = (String) t;
                int i2 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent();
                // The caller reads the finished pin from the "pin_code" extra.
                intent.putExtra("pin_code", str2);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK. The result is set before finish so that it is part
                    // of what the activity returns.
                    activity.setResult(-1, intent);
                }
                // When the fragment has no activity, both steps are skipped: no result is set and
                // nothing is finished.
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                BaseError baseError = (BaseError) t;
                int i3 = PinCodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The error dialog is shown before any loading dialog is dismissed.
                baseFragment.showErrorDialog(baseError);
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                // The loading dialog is dismissed only when one exists and is currently added.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                // The shared reference is cleared whether or not dismiss() ran, so nothing later
                // finds a stale loading dialog.
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }
}
