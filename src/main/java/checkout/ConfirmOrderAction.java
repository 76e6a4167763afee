/*
 * Runs when the terms dialog is confirmed and builds a confirmation DecideDialog whose text
 * depends on the order type. With a delivery address, it shows the address name (or a
 * current-location string) over the address info. Without one, it shows the store's localized name
 * and info, plus a footer made of the receive-time label and the fragment's riderRemark.
 * Confirming that dialog runs PriceRefreshAction. The listener is stored in a static field on
 * DecideDialog, so it is set just before this dialog is shown.
 */
package checkout;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.coupon.BundleUtils;
import app.dialog.DecideDialog;
import app.dialog.TermsDialog;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.store.Store;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfirmOrderAction extends TermsDialog.TermsListener {

    public final CheckoutFragment fragment;

    public ConfirmOrderAction(CheckoutFragment fragment, String str) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        CheckoutFragment fragment2 = this.fragment;

        // A non-null delivery address selects the delivery wording; otherwise the store (pickup)
        // wording is used.
        boolean z = fragment2.deliveryAddress != null;
        String string = fragment2.getString(R.string.confirm);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm)");
        String footer = null;
        String title;
        String content;
        if (z) {
            DeliveryAddress deliveryAddress = fragment2.deliveryAddress;

            String str2 = deliveryAddress == null ? null : deliveryAddress.name;
            String str = null;
            // A null, empty or whitespace-only name falls back to the confirm_current_location
            // string.
            if (!(str2 == null || StringsKt.isBlank(str2))) {

                str = str2;
            }
            if (str == null) {
                str = fragment2.getString(R.string.confirm_current_location);
            }
            DeliveryAddress deliveryAddress2 = fragment2.deliveryAddress;

            CharSequence charSequence = deliveryAddress2 == null ? null : deliveryAddress2.addrInfo;
            title = fragment2.getString(R.string.confirm_delivery_title);

            // String concatenation writes a null addrInfo as the text "null". In this branch the
            // footer stays null.
            content = str + "\n" + charSequence;
        } else {

            Store store = fragment2.store;

            CharSequence charSequence2 = store == null ? null : store.getLocalizedName(fragment2.getContext());
            Store store2 = fragment2.store;

            footer = store2 == null ? null : store2.getLocalizedInfo(fragment2.getContext());
            title = fragment2.getString(R.string.confirm_order_title);

            content = charSequence2 + "\n" + footer;
            // footer is reused: it held the store info used in content above, and is now replaced
            // by the label plus riderRemark, the time saved by
            // ErrorDisplayListener.onTimeSelected.
            footer = fragment2.getString(R.string.received_order_time) + " " + fragment2.riderRemark;
        }

        PriceRefreshAction listener = new PriceRefreshAction(fragment2);
        DecideDialog dialog = new DecideDialog();
        // This is a static assignment, so any DecideDialog shown afterwards reports to this
        // PriceRefreshAction until another listener is set.
        DecideDialog.listener = listener;
        Bundle data = BundleUtils.createBundle("icon", R.drawable.ic_popup_question,
                "title", title);
        data.putString("content", content);
        data.putString("footer", footer);
        data.putString("action_label", string);
        dialog.setArguments(data);
        FragmentManager fm = fragment2.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
        dialog.showDialog(fm);
    }
}
