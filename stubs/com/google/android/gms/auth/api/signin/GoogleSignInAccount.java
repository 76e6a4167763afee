// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInAccount): a signed-in Google account.
package com.google.android.gms.auth.api.signin;

/** The account a sign-in returned; the ID token is null when the options asked for none. */
public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
