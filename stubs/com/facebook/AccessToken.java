// Stand-in for the Facebook SDK (com.facebook.AccessToken): the token a Facebook sign-in yields.
package com.facebook;

/** A Facebook user access token. */
public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
