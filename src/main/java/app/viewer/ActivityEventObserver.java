/*
 * Routes each value posted to an observed LiveData into an action on WebViewerActivity, chosen by
 * the event type fixed at construction. Types 0 to 2 schedule a JsDefaultValueSetter on the UI
 * thread with the value as a string. Type 3 marks the activity finished, type 4 opens the activity
 * class given as the value, and every other type shows the value as a BaseError. Types 4 and above
 * first close the shared loading dialog.
 */
package app.viewer;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.feature.viewer.WebViewerActivity;
import com.or.cafe_amazon.model.base.BaseError;

import app.dialog.LoadingDialogManager;

/**
 * Observes live-data events for WebViewerActivity.
 * The event type given at construction selects the action taken for each value.
 */

public final class ActivityEventObserver implements Observer {
    /**
     * Fixed per instance, so one observer is needed per event kind. The value's expected class
     * depends on it, and a mismatched value fails its cast with a ClassCastException.
     */
    public final int eventType;
    public final WebViewerActivity activity;

    public ActivityEventObserver(WebViewerActivity webViewerActivity, int eventType) {
        this.eventType = eventType;
        this.activity = webViewerActivity;
    }

    @Override
    public final void onChanged(Object object) {
        WebViewerActivity webViewerActivity = this.activity;
        switch (eventType) {
            // Types 0-2 pass the value to the PDPA, MKA and Catering default setters
            case 0:
                webViewerActivity.runOnUiThread(new JsDefaultValueSetter(webViewerActivity, (String) object, 1));
                return;
            case 1:
                webViewerActivity.runOnUiThread(new JsDefaultValueSetter(webViewerActivity, (String) object, 2));
                return;
            case 2:
                webViewerActivity.runOnUiThread(new JsDefaultValueSetter(webViewerActivity, (String) object, 0));
                return;
            case 3:
                webViewerActivity.isFinished = true;
                return;
            case 4: {
                Class activityClass = (Class) object;
                // Dismiss only if the dialog is attached, then clear the shared reference either
                // way so a later caller never dismisses a stale dialog.
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                webViewerActivity.openActivity(activityClass);
                return;
            }
            default: {
                BaseError error = (BaseError) object;
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                webViewerActivity.showError(error);
                return;
            }
        }
    }
}
