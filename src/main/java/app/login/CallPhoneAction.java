/*
 * Handles a tapped link in an error dialog by asking the login fragment for the call-phone
 * permission and passing it a deferred action. When that action runs, it removes the dashes from
 * the number and opens the system dialer.
 */
package app.login;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ErrorLinkDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallPhoneAction extends ErrorLinkDialog.ErrorLinkListener {

        public final LoginFragment fragment;

        public CallPhoneAction(LoginFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLinkClick(String phoneNumber) {
            LoginFragment loginFragment = fragment;
            loginFragment.checkPermission(
                    "android.permission.CALL_PHONE",
                    new DialNumberAction(loginFragment, phoneNumber));
        }

        // Opens the dialer with the phone number, dashes removed
        public static final class DialNumberAction extends Lambda implements Function0 {
            public final LoginFragment fragment;
            public final String phoneNumber;

            public DialNumberAction(LoginFragment fragment, String phoneNumber) {
                super(0);
                this.fragment = fragment;
                this.phoneNumber = phoneNumber;
            }

            @Override
            public Object invoke() {
                // The last argument false means a case-sensitive match. For example, "02-123-4567"
                // becomes "021234567".
                String number = kotlin.text.StringsKt.replace(phoneNumber, "-", "", false);
                // ACTION_DIAL only fills in the dialer, so the user still places the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + number));
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
