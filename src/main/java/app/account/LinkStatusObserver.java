/*
 * Handles the values emitted by the settings view model, with observerType, fixed at construction,
 * choosing the branch. Link events (types 0, 4 and 5) show a success WarningDialog whose static
 * dismiss listener later posts null back to the same event. Link and notification states (6 to 10)
 * store the flag on the fragment, switch the toggle icon and close the shared loading dialog in
 * LoadingDialogManager, which the sign-in callbacks open. The other branches show a BaseError,
 * show the delete-account success dialog, react to a language change, replace the activity, or
 * start LINE login with a channel id.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.binding.FragmentSettingBinding;
import status.ResultCodes;
import app.dialog.DeleteAccountSuccessDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;
import app.home.MainViewModel;
import app.network.UserSession;
import app.permission.BaseFragment;
import app.widget.ImageViewsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Implements the raw Observer, so each branch casts obj itself: Unit for 0, 4 and 5, BaseError for
 * 1, String for 2 and the default, Integer for 3, Boolean for 6 to 10, and Class for 11. A value
 * of any other type throws ClassCastException.
 */
public final class LinkStatusObserver implements Observer {
    private final int observerType;
    /**
     * Source of string resources, the child FragmentManager for dialogs, the view binding, the
     * view model and the stored link flags.
     */
    private final SettingFragment fragment;

    public LinkStatusObserver(SettingFragment settingFragment, int i) {
        this.observerType = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = null;
        // Starts as the on icon; only the false branches of types 6 to 10 change it to the off
        // icon before it is applied.
        int icon = R.drawable.ic_switch_on;
        switch (this.observerType) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                Unit unit = (Unit) obj;
                int i = SettingFragment.DEFAULT_ARG;
                // A null Unit is the cleared state that FacebookLinkDismissListener posts, so
                // nothing is shown for it.
                if (unit != null) {
                    String string = settingFragment.getString(R.string.link_to_facebook);
                    String string2 = settingFragment.getString(R.string.link_to_facebook_success);
                    FacebookLinkDismissListener facebookLinkDismissListener = new FacebookLinkDismissListener(settingFragment);
                    WarningDialog warningDialog = new WarningDialog();
                    // dismissListener is static on WarningDialog, so every instance shares it and
                    // the last assignment before show wins; the same holds for types 4 and 5.
                    WarningDialog.dismissListener = facebookLinkDismissListener;
                    Bundle bundle = new Bundle();
                    // Arguments are the success icon, the title and content from resources, and a
                    // null action_label.
                    bundle.putInt("icon", R.drawable.ic_popup_accept);
                    bundle.putString("title", string);
                    bundle.putString("content", string2);
                    bundle.putString("action_label", null);
                    warningDialog.setArguments(bundle);
                    FragmentManager childFragmentManager = settingFragment.getChildFragmentManager();
                    // Shown in the child FragmentManager with no tag.
                    warningDialog.show(childFragmentManager, null);
                    return;
                }
                return;
            case 1:
                SettingFragment settingFragment2 = this.fragment;
                BaseError baseError = (BaseError) obj;
                int i2 = SettingFragment.DEFAULT_ARG;
                // The BaseError may come from AuthResultCallback, which posts to errorEvent; null,
                // which this branch itself posts at the end, is skipped.
                if (baseError != null) {
                    // The error is shown first, then the shared loading dialog is dismissed if
                    // isAdded() is true and cleared, since an error ends the pending request.
                    settingFragment2.showErrorDialog(baseError);
                    DialogFragment dialogFragment = LoadingDialogManager.loadingDialog;
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    // Clears the event; the resulting null delivery falls into the null check
                    // above and does nothing.
                    settingFragment2.getViewModel().errorEvent.postValue(null);
                    return;
                }
                return;
            case 2:
                SettingFragment settingFragment3 = this.fragment;
                // Not null-checked: the emitted String, null included, becomes the dialog's link
                // argument.
                String str = (String) obj;
                int i3 = SettingFragment.DEFAULT_ARG;
                String string3 = settingFragment3.getString(R.string.delete_account_success_title);
                String string4 = settingFragment3.getString(R.string.delete_account_success_detail);
                DeleteAccountDialogListener deleteAccountDialogListener = new DeleteAccountDialogListener(settingFragment3);
                DeleteAccountSuccessDialog deleteAccountSuccessDialog = new DeleteAccountSuccessDialog();
                // listener is static on DeleteAccountSuccessDialog, like
                // WarningDialog.dismissListener, and routes confirm and link taps to
                // DeleteAccountDialogListener.
                DeleteAccountSuccessDialog.listener = deleteAccountDialogListener;
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", string3);
                bundle2.putString("content", string4);
                bundle2.putString("link", str);
                deleteAccountSuccessDialog.setArguments(bundle2);
                FragmentManager childFragmentManager2 = settingFragment3.getChildFragmentManager();
                // Shown without a tag; confirming it replaces the activity with the splash screen
                // through DeleteAccountDialogListener.
                deleteAccountSuccessDialog.show(childFragmentManager2, null);
                return;
            case 3:
                SettingFragment settingFragment4 = this.fragment;
                Integer num = (Integer) obj;
                int i4 = SettingFragment.DEFAULT_ARG;
                // Only a value equal to ResultCodes.LANGUAGE_CHANGED acts; null or any other code
                // is ignored. The label is updated first, then the view model is asked to refresh.
                if (num != null && num.intValue() == ResultCodes.LANGUAGE_CHANGED) {
                    settingFragment4.updateLanguageLabel();
                    settingFragment4.getViewModel().refresh();
                    return;
                }
                return;
            case 4:
                SettingFragment settingFragment5 = this.fragment;
                Unit unit2 = (Unit) obj;
                int i5 = SettingFragment.DEFAULT_ARG;
                // Same pattern as type 0 for LINE; LineLinkDismissListener later clears the event
                // with null.
                if (unit2 != null) {
                    String string5 = settingFragment5.getString(R.string.link_to_line);
                    String string6 = settingFragment5.getString(R.string.link_to_line_success);
                    LineLinkDismissListener lineLinkDismissListener = new LineLinkDismissListener(settingFragment5);
                    WarningDialog warningDialog2 = new WarningDialog();
                    WarningDialog.dismissListener = lineLinkDismissListener;
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("icon", R.drawable.ic_popup_accept);
                    bundle3.putString("title", string5);
                    bundle3.putString("content", string6);
                    bundle3.putString("action_label", null);
                    warningDialog2.setArguments(bundle3);
                    FragmentManager childFragmentManager3 = settingFragment5.getChildFragmentManager();
                    warningDialog2.show(childFragmentManager3, null);
                    return;
                }
                return;
            case 5:
                SettingFragment settingFragment6 = this.fragment;
                Unit unit3 = (Unit) obj;
                int i6 = SettingFragment.DEFAULT_ARG;
                // Same pattern as type 0 for Google, cleared later by GoogleLinkDismissListener.
                if (unit3 != null) {
                    String string7 = settingFragment6.getString(R.string.link_to_google);
                    String string8 = settingFragment6.getString(R.string.link_to_google_success);
                    GoogleLinkDismissListener googleLinkDismissListener = new GoogleLinkDismissListener(settingFragment6);
                    WarningDialog warningDialog3 = new WarningDialog();
                    WarningDialog.dismissListener = googleLinkDismissListener;
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("icon", R.drawable.ic_popup_accept);
                    bundle4.putString("title", string7);
                    bundle4.putString("content", string8);
                    bundle4.putString("action_label", null);
                    warningDialog3.setArguments(bundle4);
                    FragmentManager childFragmentManager4 = settingFragment6.getChildFragmentManager();
                    warningDialog3.show(childFragmentManager4, null);
                    return;
                }
                return;
            case 6:
                SettingFragment settingFragment7 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i7 = SettingFragment.DEFAULT_ARG;
                // Assignment and test in one expression: the Boolean is stored in isFacebookLinked
                // and unboxed to choose the icon, so a null value throws NullPointerException.
                boolean booleanValue = settingFragment7.isFacebookLinked = bool;
                FragmentSettingBinding settingBinding = settingFragment7.binding;
                ImageView imageView;
                // Both branches target btnToggleLinkFacebook and only the icon differs; for
                // example, false gives ic_switch_off.
                if (booleanValue) {
                    imageView = settingBinding.btnToggleLinkFacebook;
                } else {
                    imageView = settingBinding.btnToggleLinkFacebook;
                    icon = R.drawable.ic_switch_off;
                }
                ImageViewsKt.setImageView(imageView, icon);
                // A state update ends the pending request. The loading dialog is dismissed if
                // isAdded() is true, and the shared reference is cleared.
                DialogFragment dialogFragment2 = LoadingDialogManager.loadingDialog;
                if (dialogFragment2 != null && dialogFragment2.isAdded()) {
                    dialogFragment2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 7:
                SettingFragment settingFragment8 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i8 = SettingFragment.DEFAULT_ARG;
                ImageView imageView2;
                // Same assignment and test as type 6, storing isBluecardLinked; a null Boolean
                // fails on unboxing.
                if (settingFragment8.isBluecardLinked = bool2) {
                    FragmentSettingBinding settingBinding2 = settingFragment8.binding;
                    imageView2 = settingBinding2.btnToggleLinkBluecard;
                } else {
                    FragmentSettingBinding settingBinding2 = settingFragment8.binding;
                    imageView2 = settingBinding2.btnToggleLinkBluecard;
                    icon = R.drawable.ic_switch_off;
                }
                ImageViewsKt.setImageView(imageView2, icon);
                DialogFragment dialogFragment3 = LoadingDialogManager.loadingDialog;
                if (dialogFragment3 != null && dialogFragment3.isAdded()) {
                    dialogFragment3.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // When the fragment sits in a MainActivity, the cached UserSession.currentUser is
                // posted again to that activity's userInfoLiveData so its observers run again;
                // with no such activity or no cached user nothing is posted.
                FragmentActivity activity = settingFragment8.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    MainViewModel mainViewModel = mainActivity.getViewModel();
                    UserInfo currentUser = UserSession.currentUser;
                    if (currentUser != null) {
                        mainViewModel.userInfoLiveData.postValue(currentUser);
                    }
                }
                return;
            case 8:
                SettingFragment settingFragment9 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                int i9 = SettingFragment.DEFAULT_ARG;
                // Stores isLineLinked and picks the LINE toggle icon the same way as type 6.
                boolean booleanValue2 = settingFragment9.isLineLinked = bool3;
                FragmentSettingBinding settingBinding3 = settingFragment9.binding;
                ImageView imageView3;
                if (booleanValue2) {
                    imageView3 = settingBinding3.btnToggleLinkLine;
                } else {
                    imageView3 = settingBinding3.btnToggleLinkLine;
                    icon = R.drawable.ic_switch_off;
                }
                ImageViewsKt.setImageView(imageView3, icon);
                DialogFragment dialogFragment4 = LoadingDialogManager.loadingDialog;
                if (dialogFragment4 != null && dialogFragment4.isAdded()) {
                    dialogFragment4.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 9:
                SettingFragment settingFragment10 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                int i10 = SettingFragment.DEFAULT_ARG;
                // Stores isGoogleLinked and picks the Google toggle icon the same way as type 6.
                boolean booleanValue3 = settingFragment10.isGoogleLinked = bool4;
                FragmentSettingBinding settingBinding4 = settingFragment10.binding;
                ImageView imageView4;
                if (booleanValue3) {
                    imageView4 = settingBinding4.btnToggleLinkGoogle;
                } else {
                    imageView4 = settingBinding4.btnToggleLinkGoogle;
                    icon = R.drawable.ic_switch_off;
                }
                ImageViewsKt.setImageView(imageView4, icon);
                DialogFragment dialogFragment5 = LoadingDialogManager.loadingDialog;
                if (dialogFragment5 != null && dialogFragment5.isAdded()) {
                    dialogFragment5.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 10:
                SettingFragment settingFragment11 = this.fragment;
                Boolean bool5 = (Boolean) obj;
                int i11 = SettingFragment.DEFAULT_ARG;
                // Stores isNotificationEnabled for the notification toggle; like the link states,
                // this also closes any loading dialog left open.
                boolean booleanValue4 = settingFragment11.isNotificationEnabled = bool5;
                FragmentSettingBinding settingBinding5 = settingFragment11.binding;
                ImageView imageView5;
                if (booleanValue4) {
                    imageView5 = settingBinding5.btnToggleNotification;
                } else {
                    imageView5 = settingBinding5.btnToggleNotification;
                    icon = R.drawable.ic_switch_off;
                }
                ImageViewsKt.setImageView(imageView5, icon);
                DialogFragment dialogFragment6 = LoadingDialogManager.loadingDialog;
                if (dialogFragment6 != null && dialogFragment6.isAdded()) {
                    dialogFragment6.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            case 11:
                BaseFragment baseFragment = this.fragment;
                Class cls = (Class) obj;
                int i12 = SettingFragment.DEFAULT_ARG;
                // The loading dialog is closed and the shared reference cleared before
                // replaceActivity, which receives the emitted class as is.
                DialogFragment dialogFragment7 = LoadingDialogManager.loadingDialog;
                if (dialogFragment7 != null && dialogFragment7.isAdded()) {
                    dialogFragment7.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                baseFragment.replaceActivity(cls);
                return;
            default:
                SettingFragment settingFragment12 = this.fragment;
                String str2 = (String) obj;
                int i13 = SettingFragment.DEFAULT_ARG;
                Unit unit4;
                // Default branch: the String is the LINE channel id. A null value leaves unit4
                // null, and the check below shows a fixed "Channel Id not found." error instead of
                // starting login.
                if (str2 == null) {
                    unit4 = null;
                } else {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    Context context = settingFragment12.requireContext();
                    LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
                    // OPENID_CONNECT is the scope under which the LINE SDK returns an ID token,
                    // which AuthResultCallback reads with getLineIdToken; PROFILE grants access to
                    // the user's profile.
                    builder.scopes(CollectionsKt.listOf(new Scope[]{Scope.PROFILE, Scope.OPENID_CONNECT}));
                    // getLoginIntent builds the Intent for the LINE login screen from the context,
                    // the channel id and the scopes.
                    Intent intent = LineLoginApi.getLoginIntent(context, str2, builder.build());
                    // The login screen's result comes back through the fragment's
                    // resultLauncherFirst.
                    settingFragment12.resultLauncherFirst.launch(intent);
                    unit4 = Unit.INSTANCE;
                }
                if (unit4 == null) {
                    ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                    errorDetail.message = new ErrorDisplay("Channel Id not found.", null, null, null, 14);
                    // The error is shown directly rather than through errorEvent, and no loading
                    // dialog was opened on this path.
                    settingFragment12.showErrorDialog(new BaseError(null, null, errorDetail, 3));
                }
                return;
        }
    }
}
