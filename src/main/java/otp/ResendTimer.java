/*
 * Counts down the resend period in one-second ticks, storing each remaining time in the fragment's
 * resendRemainingMillis before calling updateResendCountDown.
 */
package otp;

import android.os.CountDownTimer;

public final class ResendTimer extends CountDownTimer {

    public final OtpVerificationFragment owner;

    public ResendTimer(OtpVerificationFragment owner, long millisInFuture) {
        super(millisInFuture, 1000L);

        this.owner = owner;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.resendRemainingMillis = millisUntilFinished;

        owner.updateResendCountDown();
    }

}
