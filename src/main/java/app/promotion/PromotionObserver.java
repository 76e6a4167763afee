/*
 * One Observer class serves the four live data streams of PromotionDetailFragment, and branch
 * chooses the handler. Branch 0 shows a detail with a code to copy, 1 shows a detail offering a
 * get-code button, 2 shows the issue popup dialog, and any other value shows an error. Every
 * branch, even for a null value, ends by dismissing the shared loading dialog in
 * LoadingDialogManager.loadingDialog and clearing that field; this ends the loading state that
 * setupUI or LoadingDialogAction started. The branches write to the fragment's binding, so a value
 * arriving before onCreateView has stored it would throw.
 */
package app.promotion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import com.or.cafe_amazon.model.promotion.PromotionIssuePopup;

import app.home.NetworkUtilKt;
import app.binding.MainScreenBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionObserver implements Observer {
    /**
     * Fixed at construction; setupUI passes 0 to 3. Any value above 2 goes to the error handler.
     */
    public final int branch;

    public final PromotionDetailFragment owner;

    public PromotionObserver(PromotionDetailFragment promotionDetailFragment, int n) {
        this.branch = n;
        this.owner = promotionDetailFragment;
    }

    /**
     * value is cast to the type the chosen branch expects, so each observer must be registered on
     * data of that type, or the cast throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0: {
                PromotionDetailFragment fragment = this.owner;
                PromotionDetail detail = (PromotionDetail) value;
                int n = PromotionDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null detail skips all view updates but still closes the loading dialog.
                if (detail != null) {
                    fragment.bindDetail(detail);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String content = detail.getLocalizedContent(context);
                    // copyText is both displayed and captured by the copy action, so the clipboard
                    // receives the same text the user sees.
                    String copyText = NetworkUtilKt.ifNullOrEmptyDefault(detail.promotionCode, null, 1);
                    MainScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.title).setText(content);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.overlay).setText(copyText);
                    // The code view and copy button are made visible and the get button hidden, so
                    // this branch leaves the screen in the copy state even if branch 1 ran
                    // earlier.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button copyButton = (Button) binding.buttonPrimary;
                    Intrinsics.checkNotNullExpressionValue(copyButton, "binding.btnCopyDiscountCode");
                    // A new CopyCodeAction is built for each detail, so the copied code follows
                    // the latest value.
                    Helpers.setDebouncedClickListener(copyButton, new CopyCodeAction(fragment, copyText));
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View codeView = (TextView) binding.overlay;
                    Intrinsics.checkNotNullExpressionValue(codeView, "binding.tvPromotionCode");
                    codeView.setVisibility(0);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View copyView = (Button) binding.buttonPrimary;
                    Intrinsics.checkNotNullExpressionValue(copyView, "binding.btnCopyDiscountCode");
                    copyView.setVisibility(0);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button getButton = (Button) binding.buttonSecondary;
                    Intrinsics.checkNotNullExpressionValue(getButton, "binding.btnGetDiscountCode");
                    Helpers.gone(getButton);
                }
                // The dialog is dismissed only if it is added, but the field is cleared either
                // way. A dialog that was never attached is dropped, and the next caller finds null
                // and creates a new one.
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            case 1: {
                PromotionDetailFragment fragment = this.owner;
                PromotionDetail detail = (PromotionDetail) value;
                int n = PromotionDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (detail != null) {
                    fragment.bindDetail(detail);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String content = detail.getLocalizedContent(context);
                    // isRedeemable decides whether the get button is active. true enables it with
                    // the positive background and wires LoadingDialogAction. false disables it
                    // with the disabled background, which keeps the button from reacting to taps.
                    boolean b = detail.isRedeemable;
                    MainScreenBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding.title).setText(content);
                    if (b) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button button = (Button) binding.buttonSecondary;
                        button.setEnabled(true);
                        Context context2 = button.getContext();
                        Object lock = null;
                        button.setBackground(androidx.core.content.ContextCompat.getDrawable(context2, R.drawable.shape_button_positive));
                        Helpers.setDebouncedClickListener(button, new LoadingDialogAction(fragment));
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Button button2 = (Button) binding.buttonSecondary;
                        button2.setEnabled(false);
                        Context context3 = button2.getContext();
                        Object lock = null;
                        button2.setBackground(androidx.core.content.ContextCompat.getDrawable(context3, R.drawable.shape_button_disable));
                    }
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The opposite of branch 0: the code view and copy button are hidden and the
                    // get button is shown.
                    TextView textView = (TextView) binding.overlay;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPromotionCode");
                    Helpers.gone(textView);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Button button3 = (Button) binding.buttonPrimary;
                    Intrinsics.checkNotNullExpressionValue(button3, "binding.btnCopyDiscountCode");
                    Helpers.gone(button3);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View button4 = (Button) binding.buttonSecondary;
                    Intrinsics.checkNotNullExpressionValue(button4, "binding.btnGetDiscountCode");
                    button4.setVisibility(0);
                }
                // The same closing step as branch 0, run whether or not detail was null.
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            case 2: {
                PromotionDetailFragment fragment = this.owner;
                PromotionIssuePopup issuePopup = (PromotionIssuePopup) value;
                int n = PromotionDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // null also arrives here right after a popup is shown, because the postValue below
                // resets the stream; that second call only closes the loading dialog.
                if (issuePopup != null) {
                    // Thai texts are used unless the hosting activity reports another language
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    BaseActivity activity;
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    } else {
                        activity = null;
                    }
                    // Language test traced through: with no BaseActivity the language is taken as
                    // "th", and the Thai text is used. If getLanguage returns null, String.valueOf
                    // yields "null", which is not "th", so the English text is chosen.
                    // ifNullOrEmpty gets "" as its second argument.
                    String title = NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity == null ? "th" : (Object) activity.getLanguage()), "th")
                            ? issuePopup.titleTh : issuePopup.titleEn, "");
                    Context context1 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                    BaseActivity activity1;
                    if (context1 instanceof BaseActivity) {
                        activity1 = (BaseActivity) context1;
                    } else {
                        activity1 = null;
                    }
                    String message = NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity1 == null ? "th" : (Object) activity1.getLanguage()), "th")
                            ? issuePopup.messageTh : issuePopup.messageEn, "");
                    Context context2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                    BaseActivity activity2;
                    if (context2 instanceof BaseActivity) {
                        activity2 = (BaseActivity) context2;
                    } else {
                        activity2 = null;
                    }
                    String action = NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(activity2 == null ? "th" : (Object) activity2.getLanguage()), "th")
                            ? issuePopup.actionTh : issuePopup.actionEn, "");
                    // WarningDialog.listener is a static field cleared before showing, so a value
                    // stored there earlier is not carried over to this dialog.
                    WarningDialog warningDialog = new WarningDialog();
                    WarningDialog.listener = null;
                    // The texts travel in the argument bundle, which the fragment framework keeps
                    // when the dialog is recreated.
                    Bundle arguments = new Bundle();
                    arguments.putInt("icon", R.drawable.ic_popup_accept);
                    arguments.putString("title", title);
                    arguments.putString("content", message);
                    arguments.putString("action_label", action);
                    warningDialog.setArguments(arguments);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    warningDialog.show(childFragmentManager, null);
                    // Posting null replaces the stored popup. LiveData then has no popup to
                    // redeliver to an observer registered anew, for example after the fragment is
                    // recreated, so the dialog is not shown again.
                    fragment.getViewModel().issuePopup.postValue(null);
                }
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            // Handles branch 3 from setupUI and any other code. The error is handed to
            // showErrorDialog as is, even when it is null.
            default: {
                BaseFragment fragment = this.owner;
                BaseError error = (BaseError) value;
                int n = PromotionDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showErrorDialog(error);
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
        }
    }
}
