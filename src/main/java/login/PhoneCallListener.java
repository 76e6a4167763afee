/*
 * Lets the error dialog's phone link start a dial. onLinkClick passes the CALL_PHONE permission
 * name and a DialPhoneAction to the fragment's checkPermission. When that action runs, it strips
 * dashes from the number and opens the dialer through the fragment with a tel: URI.
 */
package login;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.dialog.ErrorLinkDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class PhoneCallListener extends ErrorLinkDialog.ErrorLinkListener {
    public final LoginFragment fragment;

    public static final class DialPhoneAction extends Lambda implements Function0 {
        public final LoginFragment loginFragment;
        public final String phoneNumber;

        @Override
        public Object invoke() {
            Fragment fragment = loginFragment;
            String number = phoneNumber;
            int none = LoginFragment.NONE;
            Objects.requireNonNull(fragment);
            // Removes every dash. For example, "02-123-4567" becomes "021234567", giving the URI
            // "tel:021234567".
            String startPhoneNumber = kotlin.text.StringsKt.replace(number, "-", "", false);
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse(Intrinsics.stringPlus("tel:", startPhoneNumber)));
            fragment.startActivity(phoneIntent);
            return Unit.INSTANCE;
        }

        public DialPhoneAction(LoginFragment loginFragment, String phoneNumber) {
            super(0);
            this.loginFragment = loginFragment;
            this.phoneNumber = phoneNumber;
        }
    }

    @Override
    public void onLinkClick(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        LoginFragment loginFragment = fragment;
        loginFragment.checkPermission("android.permission.CALL_PHONE",
                new DialPhoneAction(loginFragment, phoneNumber));
    }

    public PhoneCallListener(LoginFragment loginFragment) {
        super();
        this.fragment = loginFragment;
    }
}
