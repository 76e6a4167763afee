// Stand-in for the Facebook SDK (com.facebook.FacebookCallback): the outcome of a Facebook operation.
package com.facebook;

/** Told once how a Facebook operation ended. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
