/*
 * Runs when the update-required warning is dismissed. It opens the stored URL with an ACTION_VIEW
 * intent, letting the system choose the handler, then finishes the splash activity so the user
 * does not return to it.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;

import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;

import app.dialog.WarningDialog;

public final class OpenUrlAction extends WarningDialog.DismissListener {

    public final SplashScreenActivity activity;
    public final String url;

    @Override
    public void onDismissed() {
        activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
        activity.finish();
    }

    public OpenUrlAction(SplashScreenActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

}
