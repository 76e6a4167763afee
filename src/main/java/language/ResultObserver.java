/*
 * One LiveData observer class serves both of LanguageFragment's subscriptions, chosen by type: 0
 * for the language LiveData and any other value for errorEvent. Both branches dismiss the dialog
 * recorded in LoadingDialogManager.loadingDialog if it is added, then clear the field. The
 * language branch then calls back() on the fragment, while the error branch shows the error before
 * closing the dialog.
 */
package language;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.model.base.BaseError;

import app.dialog.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final int type;
    public final LanguageFragment fragment;

    public ResultObserver(LanguageFragment languageFragment, int type) {
        this.type = type;
        this.fragment = languageFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // type is fixed at construction. setupUI passes 0 and 1, and any value other than 0 falls
        // to default.
        switch (this.type) {
            default: {
                LanguageFragment languageFragment = this.fragment;
                BaseError baseError = (BaseError)object;
                int defaultId = LanguageFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                languageFragment.showErrorDialog(baseError);
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                // The shared reference is cleared even when dismiss() was not called, so the next
                // confirm starts with no recorded dialog.
                LoadingDialogManager.loadingDialog = null;
                break;
            }
            case 0: {
                LanguageFragment languageFragment = this.fragment;
                // The value itself is not used: any posted language, even one equal to the current
                // language, leads to back().
                String language = (String)object;
                int defaultId = LanguageFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                languageFragment.back();
                break;
            }
        }
    }
}
