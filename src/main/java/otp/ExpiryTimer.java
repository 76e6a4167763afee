/*
 * Counts down the OTP expiry in one-second ticks, storing each remaining time in the fragment's
 * expiryRemainingMillis before calling updateExpiryCountDown.
 */
package otp;

import android.os.CountDownTimer;

public final class ExpiryTimer extends CountDownTimer {

    public final OtpVerificationFragment owner;

    public ExpiryTimer(OtpVerificationFragment owner, long millisInFuture) {
        super(millisInFuture, 1000L);

        this.owner = owner;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.expiryRemainingMillis = millisUntilFinished;

        owner.updateExpiryCountDown();
    }

}
