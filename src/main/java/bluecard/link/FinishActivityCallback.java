/*
 * Dismiss listener for the link-success dialog. It posts null to linkResult so the observer shows
 * no second dialog, then finishes the host activity if the fragment is still attached.
 */
package bluecard.link;

import android.app.Activity;

import app.dialog.WarningDialog;

public final class FinishActivityCallback extends WarningDialog.DismissListener {
    public final LinkBluecardFragment fragment;

    public FinishActivityCallback(LinkBluecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        this.fragment.getViewModel().linkResult.postValue(null);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
