// Stand-in for the Facebook SDK (com.facebook.FacebookException): a failed Facebook operation.
package com.facebook;

/** Why a Facebook operation failed. */
public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
