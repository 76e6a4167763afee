// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn): makes clients and reads sign-in results.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point of the Google sign-in stand-in; see {@link GoogleSignInClient} for the settings. */
public final class GoogleSignIn {
    /** Google's status codes for a failed and a cancelled sign-in. */
    private static final int SIGN_IN_FAILED = 12500;
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * An already completed task: the account for a successful sign-in, else an ApiException with
     * SIGN_IN_CANCELLED (no result data, or a cancelled sign-in) or SIGN_IN_FAILED.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String outcome = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_OUTCOME);
        if (outcome == null || "cancel".equals(outcome)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        if ("error".equals(outcome)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED, "Sign-in failed (stub.google.outcome=error)")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN)));
    }
}
