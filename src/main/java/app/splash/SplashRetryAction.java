/*
 * Retries startup after an error. When the error detail dialog is dismissed, it calls checkVersion
 * on the splash activity's view model.
 */
package app.splash;

import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;

import app.dialog.ErrorDetailDialog;

public final class SplashRetryAction extends ErrorDetailDialog.ErrorDetailListener {

    public final SplashScreenActivity activity;

    @Override
    public void onDismissed() {
        activity.getViewModel().checkVersion();
    }

    public SplashRetryAction(SplashScreenActivity activity) {
        super();
        this.activity = activity;
    }

}
