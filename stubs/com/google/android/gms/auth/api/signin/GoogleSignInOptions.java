// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInOptions): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

/** Whether a sign-in asks for an ID token (and for which server client id), the profile and the email. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, true, false);

    final String serverClientId;
    final boolean profile;
    final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean profile, boolean email) {
        this.serverClientId = serverClientId;
        this.profile = profile;
        this.email = email;
    }

    /** Builds options starting from a copy of others. */
    public static final class Builder {
        private String serverClientId;
        private boolean profile;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.profile = options.profile;
            this.email = options.email;
        }

        public Builder requestIdToken(String serverClientId) {
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestProfile() {
            this.profile = true;
            return this;
        }

        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, profile, email);
        }
    }
}
