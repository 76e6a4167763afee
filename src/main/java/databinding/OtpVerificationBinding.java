/*
 * Keeps direct references to the views of the OTP entry page, set once in the constructor and read
 * by the code that drives entry, countdown and resend. Every field is final. The constructor takes
 * more views than it keeps and drops the rest.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_otp_verification}, the OTP entry page: six one-digit fields with
 * their underlines, the phone number, OTP reference, countdown, warnings and the resend link.
 * OtpVerificationFragment builds it.
 */
public final class OtpVerificationBinding implements ViewBinding {
    /**
     * The top view of the layout, which getRoot returns.
     */
    public final ConstraintLayout root;

    public final TextView btnResend;
    /**
     * The six digit inputs. Taking a code of a different length would need new fields and new
     * constructor arguments.
     */
    public final EditText et1;
    public final EditText et2;
    public final EditText et3;
    public final EditText et4;
    public final EditText et5;
    public final EditText et6;
    /**
     * line has no number, unlike line1 to line6 below; it is a separate view with its own argument
     * slot.
     */
    public final View line;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View line6;
    public final TextView tvMobileNumber;
    public final TextView tvOtpCountDown;
    public final TextView tvOtpReference;
    public final TextView tvOtpWarning;
    public final TextView tvResendOtpWarning;

    /**
     * Arguments follow the view ids in alphabetical order; groupOTP, header, imageView15,
     * linearLayout4, textView14 and textView2 are not kept.
     */
    public OtpVerificationBinding(ConstraintLayout root, TextView btnResend, EditText et1,
            EditText et2, EditText et3, EditText et4, EditText et5, EditText et6,
            LinearLayout groupOTP, ImageView header, ImageView imageView15, View line, View line1,
            View line2, View line3, View line4, View line5, View line6, LinearLayout linearLayout4,
            TextView textView14, TextView textView2, TextView tvMobileNumber,
            TextView tvOtpCountDown, TextView tvOtpReference, TextView tvOtpWarning,
            TextView tvResendOtpWarning) {
        // Callers pass views by position, so adding or removing a parameter shifts every later
        // argument. Swapping two views of the same type, such as two EditTexts, still compiles but
        // binds the wrong view.
        this.root = root;
        this.btnResend = btnResend;
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.et4 = et4;
        this.et5 = et5;
        this.et6 = et6;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.tvMobileNumber = tvMobileNumber;
        this.tvOtpCountDown = tvOtpCountDown;
        this.tvOtpReference = tvOtpReference;
        this.tvOtpWarning = tvOtpWarning;
        this.tvResendOtpWarning = tvResendOtpWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object as root.
        return root;
    }
}
