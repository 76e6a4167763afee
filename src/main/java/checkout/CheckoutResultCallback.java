/*
 * Handles results from the checkout screen's activity launches, and the index given to the
 * constructor picks which branch onActivityResult runs. Index 0 finishes the host activity on
 * success. Index 1 refreshes the cart and re-verifies a held promotion. Index 2 applies a chosen
 * payment method to the fragment and its labels, index 3 applies a promotion code, and any other
 * index submits a card PIN. Branches that start view-model work first show the loading dialog kept
 * in LoadingDialogManager's shared static slot, which other checkout callbacks dismiss and clear.
 */
package checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.payment.RequestPayment;
import com.or.cafe_amazon.model.promotion.Promotion;

import app.binding.CheckoutBinding;
import androidx.core.content.ContextCompat;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.widget.ImageViewsKt;
import app.cafe.model.PaymentMethod2;
import app.login3.Helpers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is made per launcher, and each instance carries a fixed branch index, so a single
 * class serves several different result contracts.
 */
public final class CheckoutResultCallback implements ActivityResultCallback {

    /**
     * Selects the branch: 0, 1, 2 and 3 have their own cases, and every other value, negative ones
     * included, falls to the PIN branch.
     */
    public final int index;

    /**
     * Fragment whose view model, binding and fields each branch reads and writes; it is held for
     * the life of this callback.
     */
    public final CheckoutFragment fragment;

    public CheckoutResultCallback(CheckoutFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Every branch casts obj to ActivityResult, so a result of any other type throws
        // ClassCastException before any state changes.
        int i = this.index;
        int i2 = -1;
        switch (i) {
            case 0:
                CheckoutFragment this$0 = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A result code of -1 is Activity.RESULT_OK; cancelled or other results leave the
                // screen untouched.
                if (activityResult.getResultCode() == -1) {
                    Activity activity = this$0.getActivity();
                    if (activity != null) {
                        // The OK result is set before finish() so that the activity which started
                        // this host also sees success.
                        activity.setResult(-1);
                    }
                    Activity activity2 = this$0.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                        break;
                    }
                }
                break;
            case 1:
                CheckoutFragment this$02 = this.fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i4 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int i5 = activityResult2.getResultCode();
                // Accepts -1 (RESULT_OK) and 1 (RESULT_FIRST_USER); for example, a result code of
                // 0 skips both the cart refresh and the promotion check.
                if (i5 == -1 || i5 == 1) {
                    // The cart is always reloaded on an accepted result, even when no promotion is
                    // held.
                    this$02.getViewModel().refreshCart();
                    Promotion promotion = this$02.promotion;
                    // With no promotion held, the branch ends after the cart refresh, and no
                    // loading dialog is shown.
                    if (promotion != null) {
                        FragmentManager childFragmentManager = this$02.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            // Show the loading dialog, recreating it when one is already shown
                            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                            Unit shown;
                            // A null slot means no loading dialog exists yet; shown stays null so
                            // the block below creates one.
                            if (progressDialog == null) {
                                shown = null;
                            } else {
                                boolean showing = progressDialog.isAdded();
                                if (!showing) {
                                    // An existing dialog that is not currently added is reused
                                    // rather than rebuilt.
                                    progressDialog.show(childFragmentManager, "Loading");
                                } else {
                                    if (showing) {
                                        progressDialog.dismiss();
                                    }
                                    // The shared slot is emptied before the replacement is built,
                                    // so it never keeps pointing at the dialog just passed to
                                    // dismiss().
                                    LoadingDialogManager.loadingDialog = null;
                                    ProgressDialog newDialog = new ProgressDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content", null);
                                    newDialog.setArguments(bundle);
                                    LoadingDialogManager.loadingDialog = newDialog;
                                    newDialog.show(childFragmentManager, "Loading");
                                }
                                shown = Unit.INSTANCE;
                            }
                            // Reached only when the slot was empty: a new dialog is built with
                            // null content, stored in the shared slot so later callbacks can
                            // dismiss it, then shown.
                            if (shown == null) {
                                ProgressDialog newDialog2 = new ProgressDialog();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("content", null);
                                newDialog2.setArguments(bundle2);
                                LoadingDialogManager.loadingDialog = newDialog2;
                                newDialog2.show(childFragmentManager, "Loading");
                            }
                        }
                        CheckoutViewModel viewModel = this$02.getViewModel();
                        // The code is copied into the view model before verifyOrder(), so the
                        // verification runs with the held promotion's code.
                        viewModel.promotionCode = promotion.code;
                        viewModel.verifyOrder();
                        break;
                    }
                }
                break;
            case 2:
                CheckoutFragment this$03 = this.fragment;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i6 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (activityResult3.getResultCode() == -1) {
                    // The picked method arrives as a Parcelable under "payment_method"; a missing
                    // Intent or missing extras both give a null payment.
                    Intent intent = activityResult3.getData();
                    RequestPayment requestPayment;
                    Bundle extras;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        requestPayment = (RequestPayment) extras.getParcelable("payment_method");
                    } else {
                        requestPayment = null;
                    }
                    // Anything stored under the key that is not a RequestPayment is treated as
                    // absent.
                    if (!(requestPayment instanceof RequestPayment)) {
                        requestPayment = null;
                    }
                    PaymentMethod2 lookup;
                    if (requestPayment == null) {
                        lookup = null;
                    } else {
                        // fromId looks up the enum constant for the payment's id; a null lookup
                        // leads to -1 on the next line, which sends the result to the reject path.
                        lookup = (PaymentMethod2) PaymentMethod2.Companion.fromId(requestPayment.paymentMethodId);
                    }
                    // The switch map turns the enum's ordinal into a small case number; for
                    // example, a lookup that maps to 2 is accepted and later labelled as a QR
                    // payment.
                    int i7 = lookup == null ? -1 : CheckoutFragment.PaymentTypeMap.$SwitchMap$model$PaymentMethod2[lookup.ordinal()];
                    // Only card, mobile banking QR and Blue Connect payments are accepted
                    if (i7 == 1 || i7 == 2 || i7 == 3) {
                        // The payment is stored on the fragment before labelling, because the card
                        // case below reads it back from the fragment.
                        this$03.payment = requestPayment;
                        PaymentMethod2 lookup2 = (PaymentMethod2) PaymentMethod2.Companion.fromId(requestPayment.paymentMethodId);
                        if (lookup2 != null) {
                            // i2 keeps its initial -1 when the second lookup returns null.
                            i2 = CheckoutFragment.PaymentTypeMap.$SwitchMap$model$PaymentMethod2[lookup2.ordinal()];
                        }
                        if (i2 != 1) {
                            if (i2 != 2) {
                                if (i2 != 3) {
                                    CheckoutBinding checkoutBinding = this$03.binding;
                                    if (checkoutBinding == null) {
                                        // binding is a late-initialized view binding; reading it
                                        // before the fragment has set it throws
                                        // UninitializedPropertyAccessException.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    checkoutBinding.tvPaymentMethod.setText("");
                                    CheckoutBinding checkoutBinding2 = this$03.binding;
                                    if (checkoutBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView = checkoutBinding2.tvPaymentMethod;
                                    Context requireContext = this$03.requireContext();
                                    textView.setTextColor(ContextCompat.getColor(requireContext, R.color.gold));
                                } else {
                                    String string = this$03.getString(R.string.blue_connect);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.blue_connect)");
                                    this$03.setPaymentMethodLabel(string);
                                }
                            } else {
                                String string2 = this$03.getString(R.string.mobile_banking_qr_code);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.mobile_banking_qr_code)");
                                this$03.setPaymentMethodLabel(string2);
                            }
                        } else {
                            RequestPayment requestPayment2 = this$03.payment;
                            // For a card, the label is the masked card number; it is null when the
                            // payment or its creditCard is null.
                            this$03.setPaymentMethodLabel(requestPayment2 != null ? requestPayment2.creditCard != null ? requestPayment2.creditCard.cardMasking : null : null);
                        }
                        CheckoutBinding checkoutBinding3 = this$03.binding;
                        if (checkoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = checkoutBinding3.ivPaymentMethod;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPaymentMethod");
                        // An accepted method tints the icon gold and makes the label visible (0 is
                        // View.VISIBLE), whichever label was set above.
                        ImageViewsKt.tintFromResource(imageView, R.color.gold);
                        CheckoutBinding checkoutBinding4 = this$03.binding;
                        if (checkoutBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = checkoutBinding4.tvPaymentMethod;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPaymentMethod");
                        textView2.setVisibility(0);
                    } else {
                        // On rejection the stored payment is cleared, so a previously chosen
                        // method does not survive an unusable pick.
                        this$03.payment = null;
                        CheckoutBinding checkoutBinding5 = this$03.binding;
                        if (checkoutBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The label falls back to the prompt text in red with a red icon, and the
                        // payment-type icon is hidden.
                        checkoutBinding5.tvPaymentMethod.setText(this$03.getString(R.string.select_payment_method));
                        CheckoutBinding checkoutBinding6 = this$03.binding;
                        if (checkoutBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = checkoutBinding6.tvPaymentMethod;
                        Context requireContext2 = this$03.requireContext();
                        textView3.setTextColor(ContextCompat.getColor(requireContext2, R.color.red));
                        CheckoutBinding checkoutBinding7 = this$03.binding;
                        if (checkoutBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView2 = checkoutBinding7.ivPaymentMethod;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivPaymentMethod");
                        ImageViewsKt.tintFromResource(imageView2, R.color.red);
                        CheckoutBinding checkoutBinding8 = this$03.binding;
                        if (checkoutBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView4 = checkoutBinding8.tvPaymentMethod;
                        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvPaymentMethod");
                        textView4.setVisibility(0);
                        CheckoutBinding checkoutBinding9 = this$03.binding;
                        if (checkoutBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView3 = checkoutBinding9.ivPaymentMethodType;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivPaymentMethodType");
                        Helpers.gone(imageView3);
                    }
                    // Runs after both the accept path and the reject path, so the pay button
                    // always reflects the new value of payment.
                    this$03.updatePaymentButton();
                    break;
                }
                break;
            case 3:
                CheckoutFragment this$04 = this.fragment;
                ActivityResult activityResult4 = (ActivityResult) obj;
                int i8 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (activityResult4.getResultCode() == -1) {
                    Intent intent2 = activityResult4.getData();
                    String promotionCode;
                    Bundle extras2;
                    if (intent2 != null && (extras2 = intent2.getExtras()) != null) {
                        // The code comes from the "promotion_code" extra; when the Intent or its
                        // extras are missing, null is stored and then sent to verification.
                        promotionCode = extras2.getString("promotion_code");
                    } else {
                        promotionCode = null;
                    }
                    // The code is kept on the fragment first, and the view model then takes its
                    // value from that field.
                    this$04.promotionCode = promotionCode;
                    FragmentManager childFragmentManager2 = this$04.getChildFragmentManager();
                    if (childFragmentManager2 != null) {
                        // Show the loading dialog, recreating it when one is already shown
                        ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (progressDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = progressDialog.isAdded();
                            if (!showing) {
                                progressDialog.show(childFragmentManager2, "Loading");
                            } else {
                                if (showing) {
                                    progressDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager2, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog2 = new ProgressDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("content", null);
                            newDialog2.setArguments(bundle2);
                            LoadingDialogManager.loadingDialog = newDialog2;
                            newDialog2.show(childFragmentManager2, "Loading");
                        }
                    }
                    CheckoutViewModel viewModel2 = this$04.getViewModel();
                    String str = this$04.promotionCode;
                    viewModel2.promotionCode = str;
                    // verifyOrder() runs after promotionCode is assigned, so the check uses the
                    // newly returned code.
                    viewModel2.verifyOrder();
                    break;
                }
                break;
            default:
                CheckoutFragment this$05 = this.fragment;
                ActivityResult activityResult5 = (ActivityResult) obj;
                int i9 = CheckoutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (activityResult5.getResultCode() == -1) {
                    Intent intent3 = activityResult5.getData();
                    String str2;
                    Bundle extras3;
                    if (intent3 != null && (extras3 = intent3.getExtras()) != null) {
                        // The PIN is read from the "pin_code" extra and stays null when the Intent
                        // or its extras are missing.
                        str2 = extras3.getString("pin_code");
                    } else {
                        str2 = null;
                    }
                    FragmentManager childFragmentManager3 = this$05.getChildFragmentManager();
                    if (childFragmentManager3 != null) {
                        // Show the loading dialog, recreating it when one is already shown
                        ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (progressDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = progressDialog.isAdded();
                            if (!showing) {
                                progressDialog.show(childFragmentManager3, "Loading");
                            } else {
                                if (showing) {
                                    progressDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager3, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog2 = new ProgressDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("content", null);
                            newDialog2.setArguments(bundle2);
                            LoadingDialogManager.loadingDialog = newDialog2;
                            newDialog2.show(childFragmentManager3, "Loading");
                        }
                    }
                    // The PIN is passed on as read, including null, after the loading dialog has
                    // been requested.
                    this$05.getViewModel().submitBluecardPin(str2);
                    break;
                }
                break;
        }
    }
}
