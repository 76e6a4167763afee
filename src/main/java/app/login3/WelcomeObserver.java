/*
 * Routes the three LoginViewModel streams observed by WelcomeFragment through one Observer, with
 * type choosing the branch. Every branch first dismisses and clears the shared loading dialog. The
 * branches then replace the activity with the emitted class, open the PDPA page or the terms
 * screen depending on an isLoading flag, or show an error dialog.
 */
package app.login3;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;
import app.permission.BaseFragment;

import com.or.cafe_amazon.feature.term_and_condition.TermAndConditionActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.model.base.BaseError;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeObserver implements Observer {
    /**
     * 0 selects navigation, 1 the isLoading flag, and any other value the error branch.
     */
    public final int type;
    public final WelcomeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Each branch dismisses the dialog only if it is added, then nulls
        // LoadingDialogManager.loadingDialog, so the next skip-login tap builds a new dialog.
        switch (type) {
            case 0:
                BaseFragment baseFragment = fragment;
                Class cls = (Class) obj;
                int i = WelcomeFragment.ARG_NONE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // A null activity class fails this check with a NullPointerException before
                // replaceActivity is called.
                Intrinsics.checkNotNullExpressionValue(cls, "activity");
                baseFragment.replaceActivity(cls);
                return;
            case 1:
                WelcomeFragment welcomeFragment = fragment;
                Boolean bool = (Boolean) obj;
                int i2 = WelcomeFragment.ARG_NONE;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                DialogFragment dialog2 = LoadingDialogManager.loadingDialog;
                if (dialog2 != null && dialog2.isAdded()) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // A null value only dismisses the dialog; this is how the null posted below is
                // handled when it comes back.
                if (bool != null) {
                    bool.booleanValue();
                    if (bool.booleanValue()) {
                        Intent intent = new Intent(welcomeFragment.requireContext(), WebViewerActivity.class);
                        // The base URL comes from the app.api.url system property, with the
                        // built-in default as fallback, and "PDPA/Index" is appended directly, so
                        // the base must end with a slash.
                        intent.putExtra("url", System.getProperty("app.api.url", "https://portal.example/") + "PDPA/Index");
                        welcomeFragment.activityLauncher.launch(intent);
                    } else {
                        welcomeFragment.startActivity(new Intent(welcomeFragment.requireContext(), TermAndConditionActivity.class));
                    }
                    // Resets isLoading to null so the consumed flag is not acted on again, for
                    // example when LiveData redelivers its latest value to a newly attached
                    // observer.
                    welcomeFragment.getViewModel().isLoading.postValue(null);
                    return;
                }
                return;
            default:
                WelcomeFragment welcomeFragment2 = fragment;
                BaseError baseError = (BaseError) obj;
                int i3 = WelcomeFragment.ARG_NONE;
                Intrinsics.checkNotNullParameter(welcomeFragment2, "this$0");
                DialogFragment dialog3 = LoadingDialogManager.loadingDialog;
                if (dialog3 != null && dialog3.isAdded()) {
                    dialog3.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // Passes the errorEvent payload to the fragment's showErrorDialog.
                welcomeFragment2.showErrorDialog(baseError);
                return;
        }
    }

    public WelcomeObserver(WelcomeFragment welcomeFragment, int i) {
        this.type = i;
        this.fragment = welcomeFragment;
    }
}
