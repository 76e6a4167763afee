// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient): starts a sign-in for a configured test account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Google sign-in without Google services. {@link #getSignInIntent()} shows no account picker: the
 * intent it returns already carries the sign-in's outcome, decided from system properties, and
 * {@link GoogleSignIn#getSignedInAccountFromIntent} reads that outcome back from the result data
 * (the launched intent itself, when the host returns it as the activity result).
 * <ul>
 *   <li>{@code stub.google.account} (default {@code tester}): the signed-in account; its ID token is
 *       {@code stub-google-<account>}, which the server stand-in keys the account on.</li>
 *   <li>{@code stub.google.outcome}: {@code success} (default), {@code cancel} or {@code error}.</li>
 * </ul>
 */
public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.stub.SIGN_IN";
    static final String EXTRA_OUTCOME = "com.google.android.gms.auth.stub.outcome";
    static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.stub.idToken";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        String account = System.getProperty("stub.google.account", "tester");
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OUTCOME, System.getProperty("stub.google.outcome", "success"));
        if (options.serverClientId != null) intent.putExtra(EXTRA_ID_TOKEN, "stub-google-" + account);
        return intent;
    }

    /** There is no signed-in state to clear, so this completes at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
