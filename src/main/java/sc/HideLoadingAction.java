package sc;

import androidx.fragment.app.k_2;

import pf.m_2;

import app.dialog.LoadingDialogManager;

import xf.a_2;

import yf.i_2;

/**
 * Holds no state, so one INSTANCE is shared. It dismisses the shared loading dialog when its N
 * flag is set, and clears the reference either way.
 */
public final class HideLoadingAction extends i_2 implements a_2 {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    public HideLoadingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        k_2 loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.N) {
            loadingDialog.c();
        }
        LoadingDialogManager.loadingDialog = null;
        return m_2.a;
    }
}
