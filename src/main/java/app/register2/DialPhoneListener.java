/*
 * Handles a tap on a phone link in an error dialog by asking the hosting RegisterFragment to check
 * the CALL_PHONE permission and handing it a DialPhoneAction, which strips dashes from the number
 * and opens the dialer with it.
 */
package app.register2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.dialog.ErrorLinkDialog;
import app.permission.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DialPhoneListener extends ErrorLinkDialog.ErrorLinkListener {
   public final RegisterFragment fragment;

   @Override
   public void onLinkClick(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      BaseFragment baseFragment = this.fragment;
      String permission = "android.permission.CALL_PHONE";
      // Dialing is not started here; the DialPhoneAction is handed to checkPermission, which
      // decides when to invoke it.
      baseFragment.checkPermission(permission, new DialPhoneAction(this.fragment, phoneNumber));
   }

   public DialPhoneListener(RegisterFragment fragment) {
      super();
      this.fragment = fragment;
   }

   public static final class DialPhoneAction extends Lambda implements Function0 {
      public final RegisterFragment registerFragment;
      public final String phoneNumber;

      @Override
      public Object invoke() {
         Fragment fragment = this.registerFragment;
         // Example: 081-234-5678 becomes 0812345678, so the data URI is tel:0812345678;
         // ACTION_DIAL opens the dialer with the number filled in and does not place the call
         // itself.
         String dialNumber = kotlin.text.StringsKt.replace(this.phoneNumber, "-", "", false);
         Intent intent = new Intent("android.intent.action.DIAL");
         intent.setData(Uri.parse("tel:" + dialNumber));
         fragment.startActivity(intent);
         return Unit.INSTANCE;
      }

      public DialPhoneAction(RegisterFragment registerFragment, String phoneNumber) {
         super(0);
         this.registerFragment = registerFragment;
         this.phoneNumber = phoneNumber;
      }
   }
}
