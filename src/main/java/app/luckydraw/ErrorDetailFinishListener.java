/*
 * Closes the host activity when the user confirms an error-detail dialog.
 */
package app.luckydraw;

import android.app.Activity;

import app.dialog.ErrorDetailDialog;

public final class ErrorDetailFinishListener extends ErrorDetailDialog.ErrorDetailListener {
    public final LuckyDrawFragment fragment;

    public ErrorDetailFinishListener(LuckyDrawFragment luckyDrawFragment) {
        this.fragment = luckyDrawFragment;
    }

    @Override
    public void onConfirm() {
        // getActivity is null once the fragment is detached, and in that case confirming does
        // nothing.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
