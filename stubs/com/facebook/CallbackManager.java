// Stand-in for the Facebook SDK (com.facebook.CallbackManager): routes activity results to the SDK's registered callbacks.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** Hands activity results to whatever the SDK registered on it; returns true when one was handled. */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Makes callback managers. */
    class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
