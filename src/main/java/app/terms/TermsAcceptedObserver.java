package app.terms;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;

/**
 * Observes TermsViewModel.acceptedEvent: once the server has recorded the accepted terms version,
 * the loading dialog is closed and the terms screen finishes, returning to the screen that opened
 * it (the main screen, which reloads the user info on resume).
 */
public final class TermsAcceptedObserver implements Observer {
    public final TermsFragment fragment;

    public TermsAcceptedObserver(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        LoadingDialogManager.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
