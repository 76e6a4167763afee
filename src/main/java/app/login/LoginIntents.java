package app.login;

import android.content.Intent;

import app.cafe.model.AuthPurpose;

/**
 * Puts the extras the sign-in screens (mobile verification, OTP, reset password) read as ints: the
 * purpose's page type and the provider type.
 */
public final class LoginIntents {
    private LoginIntents() {
    }

    public static Intent putPageExtras(AuthPurpose purpose, Intent intent, String pageTypeKey, String providerTypeKey, int providerType) {
        intent.putExtra(pageTypeKey, purpose.getValue());
        intent.putExtra(providerTypeKey, providerType);
        return intent;
    }
}
