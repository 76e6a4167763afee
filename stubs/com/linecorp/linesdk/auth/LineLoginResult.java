// Stand-in for the LINE SDK (com.linecorp.linesdk.auth.LineLoginResult): the outcome of a LINE login.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineIdToken;

/** How a LINE login ended and, for a successful one asking for openid, its ID token. */
public final class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final LineIdToken lineIdToken;

    LineLoginResult(LineApiResponseCode responseCode, LineIdToken lineIdToken) {
        this.responseCode = responseCode;
        this.lineIdToken = lineIdToken;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineIdToken getLineIdToken() {
        return lineIdToken;
    }
}
