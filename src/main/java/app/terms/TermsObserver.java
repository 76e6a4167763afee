package app.terms;

import androidx.fragment.app.k_2;
import androidx.lifecycle.v_2;

import com.or.cafe_amazon.model.base.BaseError;

import app.dialog.LoadingDialogManager;

import v.e_2;

public final class TermsObserver implements v_2 {
    public final int type;

    public final TermsFragment fragment;

    @Override
    public final void d(Object obj) {
        int observerType = this.type;
        TermsFragment termsFragment = this.fragment;
        switch (observerType) {
            case 0:
                Class cls = (Class) obj;
                int unsetValue = TermsFragment.UNSET_VALUE;
                e_2.g(termsFragment, "this$0");
                k_2 dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.N) {
                    dialog.c();
                }
                LoadingDialogManager.loadingDialog = null;
                e_2.f(cls, "destinationPage");
                termsFragment.replaceActivity(cls);
                return;
            default:
                BaseError baseError = (BaseError) obj;
                int defaultUnsetValue = TermsFragment.UNSET_VALUE;
                e_2.g(termsFragment, "this$0");
                termsFragment.showErrorDialog(baseError);
                k_2 errorDialog = LoadingDialogManager.loadingDialog;
                if (errorDialog != null && errorDialog.N) {
                    errorDialog.c();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    public TermsObserver(TermsFragment termsFragment, int type) {
        this.type = type;
        this.fragment = termsFragment;
    }
}
