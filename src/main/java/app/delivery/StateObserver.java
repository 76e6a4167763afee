/*
 * Reacts to LiveData values for the map fragment, with the branch picked by the type given at
 * construction. Type 0 takes a DeliveryAddress and returns it to the caller, and type 1 takes one
 * and opens store search. Type 2 takes an address list and fills or hides the search results. Any
 * other type takes a BaseError and shows it. Every branch dismisses the shared loading dialog if
 * it is added and clears the shared reference.
 */
package app.delivery;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.feature.search_store.MainSearchStoreActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import addresssearch.AddressSearchAdapter;
import app.binding.MainScreenBinding;
import app.cafe.model.TravelMode;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StateObserver implements Observer {
    /**
     * type fixes which branch onChanged runs and so which class obj is cast to; a value of the
     * wrong class fails with a ClassCastException.
     */
    public final int type;
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                // Type 0: the address goes back to the caller as the delivery_address extra with
                // RESULT_OK (-1), and the host activity then finishes.
                DeliveryAddress deliveryAddress = (DeliveryAddress) obj;
                int i8 = DeliveryAddressMapFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                if (progressDialog != null && progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // A null value fails here, after the loading dialog has already been closed.
                Intrinsics.checkNotNullExpressionValue(deliveryAddress, "deliveryAddress");
                Intent intent = new Intent();
                intent.putExtra("delivery_address", deliveryAddress);
                Activity activity = fragment.getActivity();
                if (activity != null) activity.setResult(-1, intent);
                Activity fragmentActivity = fragment.getActivity();
                if (fragmentActivity == null) return;
                fragmentActivity.finish();
                return;
            // Type 1: opens the store search in delivery mode for this address, launched through
            // storeSearchLauncher.
            case 1:
                DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
                DeliveryAddress deliveryAddress2 = (DeliveryAddress) obj;
                int i10 = DeliveryAddressMapFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(deliveryAddressMapFragment, "this$0");
                ProgressDialog progressDialog2 = LoadingDialogManager.loadingDialog;
                if (progressDialog2 != null && progressDialog2.isAdded()) {
                    progressDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                Intent intent2 = new Intent(deliveryAddressMapFragment.requireContext(), MainSearchStoreActivity.class);
                intent2.putExtra("travel_mode", TravelMode.Delivery);
                intent2.putExtra("delivery_address", deliveryAddress2);
                // The result from MainSearchStoreActivity goes to whichever callback
                // storeSearchLauncher was registered with.
                deliveryAddressMapFragment.storeSearchLauncher.launch(intent2, null);
                return;
            case 2:
                DeliveryAddressMapFragment deliveryAddressMapFragment2 = this.fragment;
                List<Address> list = (List) obj;
                int i11 = DeliveryAddressMapFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(deliveryAddressMapFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Type 2: a non-empty list replaces the adapter's rows and shows the results card.
                // An empty list, which searchAddress posts for blank text or a failed lookup,
                // hides the card and leaves the adapter's old rows untouched.
                if (!list.isEmpty()) {
                    // A null searchAdapter skips the row update, but the results card is still
                    // shown.
                    AddressSearchAdapter addressSearchAdapter = deliveryAddressMapFragment2.searchAdapter;
                    if (addressSearchAdapter != null) {
                        addressSearchAdapter.addresses = list;
                        // itemCount is set from the new list so the row count follows addresses.
                        addressSearchAdapter.itemCount = list.size();
                        // notifyDataSetChanged redraws every row, since the whole list has been
                        // swapped.
                        addressSearchAdapter.notifyDataSetChanged();
                    }
                    MainScreenBinding mainScreenBinding = deliveryAddressMapFragment2.binding;
                    if (mainScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CardView groupSearchResults = (CardView) mainScreenBinding.groupSearchResults;
                    Intrinsics.checkNotNullExpressionValue(groupSearchResults, "binding.groupSearchResults");
                    // 0 is View.VISIBLE.
                    groupSearchResults.setVisibility(0);
                } else {
                    MainScreenBinding mainScreenBinding2 = deliveryAddressMapFragment2.binding;
                    if (mainScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CardView cardView = (CardView) mainScreenBinding2.groupSearchResults;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.groupSearchResults");
                    Helpers.gone(cardView);
                }
                ProgressDialog progressDialog3 = LoadingDialogManager.loadingDialog;
                if (progressDialog3 != null && progressDialog3.isAdded()) {
                    progressDialog3.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                LoadingDialogManager.loadingDialog = null;
                return;
            default:
                // Default type: any other value treats obj as a BaseError and shows it through the
                // fragment's error dialog, then closes the loading dialog.
                BaseFragment baseFragment = this.fragment;
                BaseError baseError = (BaseError) obj;
                int i12 = DeliveryAddressMapFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.showErrorDialog(baseError);
                ProgressDialog progressDialog4 = LoadingDialogManager.loadingDialog;
                if (progressDialog4 != null && progressDialog4.isAdded()) {
                    progressDialog4.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    /**
     * Each fragment observer is a separate instance with its own type; for example, new
     * StateObserver(fragment, 2) handles address lists.
     */
    public StateObserver(DeliveryAddressMapFragment deliveryAddressMapFragment, int i8) {
        this.type = i8;
        this.fragment = deliveryAddressMapFragment;
    }
}
