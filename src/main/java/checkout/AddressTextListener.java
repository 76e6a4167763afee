/*
 * Receives the remark submitted from RiderRemarkDialog. It stores the remark on the fragment's
 * current delivery address when one exists, and shows it in the rider-remark view, passing it
 * through ifNullOrEmpty with "-" as the fallback.
 */
package checkout;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import app.binding.CheckoutBinding;
import app.dialog.RiderRemarkDialog;
import app.home.NetworkUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddressTextListener implements RiderRemarkDialog.RemarkListener {

    public final CheckoutFragment fragment;

    public AddressTextListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(String str) {
        CheckoutFragment fragment = this.fragment;
        DeliveryAddress deliveryAddress = fragment.deliveryAddress;
        if (deliveryAddress != null) {
            deliveryAddress.remark = str;
        }
        CheckoutBinding checkoutBinding = fragment.binding;
        if (checkoutBinding != null) {
            checkoutBinding.riderRemarkView.setText(NetworkUtilKt.ifNullOrEmpty(str, "-"));
            return;
        }
        // If binding is null, the remark is already saved on the address, but the view update
        // throws instead.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
