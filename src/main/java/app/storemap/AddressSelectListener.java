/*
 * Handles a province-and-district pick from the selection dialog. It stores both ids as text on
 * the host fragment, labels the province filter button with the choice, and switches the host into
 * the province filter mode. The host's binding must already be set, or the callback throws.
 */
package app.storemap;

import android.widget.TextView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.util.Address;

import com.or.cafe_amazon.databinding.FragmentStoreMapBinding;
import app.dialog.ProvinceSelectionDialog;
import app.cafe.model.StoreFilter;
import app.home.NetworkUtilKt;

public final class AddressSelectListener implements ProvinceSelectionDialog.ProvinceSelectionListener {
    public final StoreMapFragment host;

    @Override
    public void onAddressSelected(Address province, Address district) {
        StoreMapFragment storeMapFragment = this.host;
        // minDistance receives the province id and maxDistance the district id, each as text
        // passed through ifNullOrEmptyDefault before it is stored.
        storeMapFragment.minDistance = NetworkUtilKt.ifNullOrEmptyDefault(String.valueOf(province == null ? null : province.provinceId), null, 1);
        storeMapFragment.maxDistance = NetworkUtilKt.ifNullOrEmptyDefault(String.valueOf(district == null ? null : district.districtId), null, 1);
        // When both stored ids are "0", the label is the province word followed by the all word.
        // Otherwise it is the two localized names joined by " - ", for example "A - B".
        String name = kotlin.jvm.internal.Intrinsics.areEqual(storeMapFragment.minDistance, "0") && kotlin.jvm.internal.Intrinsics.areEqual(storeMapFragment.maxDistance, "0")
                ? storeMapFragment.getString(R.string.province) + " " + storeMapFragment.getString(R.string.all)
                : new StringBuilder().append(province == null ? (Object) null : (Object) province.localizedName(storeMapFragment.getContext()))
                .append(" - ").append(district == null ? (Object) null : (Object) district.localizedName(storeMapFragment.getContext())).toString();
        FragmentStoreMapBinding detailScreenBinding = storeMapFragment.binding;
        if (detailScreenBinding != null) {
            ((TextView) detailScreenBinding.btnFilterProvince).setText(name);
            storeMapFragment.setFilterMode(StoreFilter.Province);
            return;
        }
        // Reached only when binding was never set. This throws the lateinit error, so the trailing
        // throw never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public AddressSelectListener(StoreMapFragment host) {
        this.host = host;
    }
}
