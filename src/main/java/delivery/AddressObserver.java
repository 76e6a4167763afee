/*
 * One observer class serves two LiveData streams, and kind chooses which: 0 for the address list,
 * any other value for load errors. Both branches end by dismissing and clearing the shared static
 * loading dialog that AddressResultHandler shows before a reload. A finished load therefore
 * removes the spinner whether it succeeded or failed.
 */
package delivery;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import java.util.List;

import app.orderhistory2.CurveUtil;

import app.dialog.LoadingDialogManager;

import app.permission.BaseFragment;

import delivery.address.list.DeliveryAddressAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AddressObserver implements Observer {
    public final int kind;
    public final DeliveryAddressFragment owner;

    @Override
    public final void onChanged(Object obj) {
        // setupUI registers kind 0 on the view model's addresses and kind 1 on its errorEvent. Any
        // kind other than 0 takes the error branch.
        switch (this.kind) {
            case 0:
                DeliveryAddressFragment deliveryAddressFragment = this.owner;
                List<DeliveryAddress> list = (List) obj;
                int unusedValue = DeliveryAddressFragment.initialValue;
                Intrinsics.checkNotNullParameter(deliveryAddressFragment, "this$0");
                DeliveryAddressAdapter deliveryAddressAdapter = deliveryAddressFragment.adapter;
                // If the adapter doesn't exist yet the list isn't shown, but the loading dialog
                // below is still cleared.
                if (deliveryAddressAdapter != null) {
                    deliveryAddressAdapter.addresses = list;
                    Integer num;
                    // A null list, posted when the API response itself is null, is stored as is,
                    // and its count comes from CurveUtil.unboxOrZero called with null.
                    if (list == null) {
                        num = null;
                    } else {
                        num = Integer.valueOf(list.size());
                    }
                    // itemCount is set together with addresses so the adapter's size matches the
                    // new list before notifyDataSetChanged redraws every row.
                    deliveryAddressAdapter.itemCount = CurveUtil.unboxOrZero(num);
                    deliveryAddressAdapter.notifyDataSetChanged();
                }
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                // The dialog is dismissed only while attached. The static reference is cleared in
                // every case, so the next reload builds or reshows a dialog from a known state.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            default:
                BaseFragment baseFragment = this.owner;
                BaseError baseError = (BaseError) obj;
                int unusedValue2 = DeliveryAddressFragment.initialValue;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The error goes to the base fragment's error dialog. The list keeps whatever it
                // showed before.
                baseFragment.showErrorDialog(baseError);
                DialogFragment loadingDialog2 = LoadingDialogManager.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isAdded()) {
                    loadingDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    public AddressObserver(DeliveryAddressFragment deliveryAddressFragment, int kind) {
        this.kind = kind;
        this.owner = deliveryAddressFragment;
    }
}
