/*
 * Handles a tap in a MaterialDialog by navigating through the static ReceivedOrderDialog.listener.
 * Type 0 asks it to open MainCouponActivity, any other value MainStampActivity, and the dialog is
 * closed afterwards.
 */
package app.dialog;

import android.view.View;

import com.or.cafe_amazon.feature.coupon.MainCouponActivity;
import com.or.cafe_amazon.feature.stamp.MainStampActivity;

/**
 * Opens the coupon screen for type 0 and the stamp screen otherwise, then closes the dialog.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final int type;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;

    public ShortcutClickListener(com.afollestad.materialdialogs.MaterialDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The listener is read at click time, so it reflects whatever ReceivedOrderDialog
                // holds at that moment. When it is null, no screen opens.
                ReceivedOrderDialog.OrderReceivedListener navigationListener = ReceivedOrderDialog.listener;
                if (navigationListener != null) {
                    navigationListener.onNavigate(MainCouponActivity.class);
                    break;
                }
                break;
            default:
                ReceivedOrderDialog.OrderReceivedListener navigationListener2 = ReceivedOrderDialog.listener;
                if (navigationListener2 != null) {
                    navigationListener2.onNavigate(MainStampActivity.class);
                    break;
                }
                break;
        }
        // Dismissal runs for every type, even when no listener was set, so a tap always closes the
        // dialog.
        this.dialog.dismiss();
    }
}
