// Stand-in for the Facebook SDK (com.facebook.login.LoginManager): a Facebook login that signs in a configured test account at once.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

/**
 * Facebook login without Facebook: no login screen is shown. {@link #logInWithReadPermissions}
 * decides the outcome at once from system properties and, on the next main-looper turn, delivers
 * it as an activity result to the fragment's {@code onActivityResult} (or, if the fragment is no
 * longer added, straight to the callback manager), as the real login activity would.
 * <ul>
 *   <li>{@code stub.facebook.account} (default {@code tester}): the signed-in account; its token is
 *       {@code stub-facebook-<account>}, which the server stand-in keys the account on.</li>
 *   <li>{@code stub.facebook.outcome}: {@code success} (default), {@code cancel} or {@code error}.</li>
 * </ul>
 */
public class LoginManager {
    private static final int REQUEST_CODE = 0xFACE;
    private static final String EXTRA_OUTCOME = "com.facebook.stub.outcome";
    private static final String EXTRA_TOKEN = "com.facebook.stub.token";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    @SuppressWarnings("deprecation") // the result goes where the real login activity's result would go
    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        String account = System.getProperty("stub.facebook.account", "tester");
        String outcome = System.getProperty("stub.facebook.outcome", "success");
        Intent data = new Intent();
        data.putExtra(EXTRA_OUTCOME, outcome);
        data.putExtra(EXTRA_TOKEN, "stub-facebook-" + account);
        int resultCode = "cancel".equals(outcome) ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(REQUEST_CODE, resultCode, data);
            } else {
                callbackManager.onActivityResult(REQUEST_CODE, resultCode, data);
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String outcome = data == null ? null : data.getStringExtra(EXTRA_OUTCOME);
            if (resultCode != Activity.RESULT_OK || data == null || "cancel".equals(outcome)) {
                callback.onCancel();
            } else if ("error".equals(outcome)) {
                callback.onError(new FacebookException("Facebook login failed (stub.facebook.outcome=error)"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN))));
            }
            return true;
        });
    }
}
