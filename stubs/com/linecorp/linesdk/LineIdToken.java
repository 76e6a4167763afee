// Stand-in for the LINE SDK (com.linecorp.linesdk.LineIdToken): the ID token of a LINE login.
package com.linecorp.linesdk;

/** An OpenID Connect ID token, kept as its raw string. */
public final class LineIdToken {
    private final String rawString;

    public LineIdToken(String rawString) {
        this.rawString = rawString;
    }

    public String getRawString() {
        return rawString;
    }
}
