package app.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.account.SettingFragment;
import app.register2.RegisterFragment;

/**
 * Runs once the Google client's sign-out has completed, whatever its outcome, and starts a fresh
 * Google sign-in, so the account picker is shown again. The sign-in intent goes to the screen's
 * Google result launcher: the register screen's errorLauncher (kind 0, handled by
 * SignInResultHandler mode 1) or the settings screen's resultLauncherSecond (kind 1, handled by
 * AuthResultCallback type 1).
 */
public final class GoogleSignInOnCompleteListener implements OnCompleteListener<Void> {
    public final int kind;
    public final GoogleSignInClient client;
    public final Object target;

    public GoogleSignInOnCompleteListener(GoogleSignInClient client, RegisterFragment registerFragment) {
        this.kind = 0;
        this.client = client;
        this.target = registerFragment;
    }

    public GoogleSignInOnCompleteListener(GoogleSignInClient client, SettingFragment settingFragment) {
        this.kind = 1;
        this.client = client;
        this.target = settingFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Intent signInIntent = client.getSignInIntent();
        switch (kind) {
            case 0:
                ((RegisterFragment) target).errorLauncher.launch(signInIntent);
                return;
            default:
                ((SettingFragment) target).resultLauncherSecond.launch(signInIntent);
        }
    }
}
