// Stand-in for the LINE SDK (com.linecorp.linesdk.LineApiResponseCode): how a LINE call ended.
package com.linecorp.linesdk;

/** The outcome of a LINE call; SUCCESS comes first, as the app's switch tables expect. */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
