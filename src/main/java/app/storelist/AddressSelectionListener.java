/*
 * Handles a province and district pick from ProvinceSelectionDialog: stores both ids as strings on
 * the fragment, writes a label onto the province filter button, then switches the list to Province
 * mode.
 */
package app.storelist;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.util.Address;

import app.dialog.ProvinceSelectionDialog;
import app.home.NetworkUtilKt;
import app.cafe.model.StoreFilter;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectionListener implements ProvinceSelectionDialog.ProvinceSelectionListener {
    public final StoreListFragment fragment;

    public AddressSelectionListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSelected(Address province, Address district) {
        StoreListFragment storeListFragment = fragment;
        storeListFragment.provinceId = NetworkUtilKt.ifNullOrEmptyDefault(String.valueOf(province != null ? province.provinceId : null), null, 1);
        StoreListFragment storeListFragment2 = fragment;
        storeListFragment2.districtId = NetworkUtilKt.ifNullOrEmptyDefault(String.valueOf(district != null ? district.districtId : null), null, 1);
        // When both ids are "0" the label is the province and all strings joined by a space;
        // otherwise it is the localized province and district names joined by " - ".
        String selectedLocation = (Intrinsics.areEqual(fragment.provinceId, "0") && Intrinsics.areEqual(fragment.districtId, "0"))
        ? fragment.getString(R.string.province) + " " + fragment.getString(R.string.all)
                : (province != null ? province.localizedName(fragment.getContext()) : null) + " - " + (district != null ? district.localizedName(fragment.getContext()) : null);
        fragment.getBinding().btnFilterProvince.setText(selectedLocation);
        // Runs last, after the ids and the label are set.
        fragment.selectStoreMode(StoreFilter.Province);
    }
}
