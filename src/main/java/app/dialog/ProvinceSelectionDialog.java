/*
 * Lets the user pick a province and then one of its districts from two spinners, and reports both
 * on confirm. Choosing a province rebuilds the district spinner from the loader's districts with
 * matching provinceId. A district pick is recorded through DistrictSelectionListener. The current
 * picks live in the selectedProvince and selectedDistrict fields until the confirm button hands
 * them to the static listener. newInstance sets that listener, and onDestroy clears it only if no
 * newer dialog has replaced it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import app.home.NetworkUtilKt;
import app.permission.PermissionDialog;
import di.AppComponent;
import preference.AddressLoader;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.util.Address;

import java.util.ArrayList;
import java.util.Objects;

public final class ProvinceSelectionDialog extends PermissionDialog {
    /**
     * Resolved from the application component when the fragment object is constructed. Its
     * province and district lists are read when the dialog is built and again on every province
     * change.
     */
    public AddressLoader addressUtil =
            ((AppComponent) MainApplication.getApplicationComponent()).addressLoaderProvider.get();

    /**
     * A tap on the confirm button will activate this listener's callback.
     */
    public static ProvinceSelectionListener listener;

    /**
     * The listener this dialog was created with, so only that one is cleared on destroy.
     */
    private ProvinceSelectionListener ownListener;

    /**
     * A new dialog that reports to the given listener. The listener is the static one, so it is
     * replaced for every dialog.
     */
    public static ProvinceSelectionDialog newInstance(ProvinceSelectionListener listener) {
        // The previous static listener is overwritten, so when two dialogs are alive only the
        // newest one's listener receives confirms.
        ProvinceSelectionDialog.listener = listener;
        ProvinceSelectionDialog dialog = new ProvinceSelectionDialog();
        dialog.ownListener = listener;
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing only when the static field still holds this dialog's own listener keeps an
        // older dialog's destruction from wiping a newer dialog's listener. A dialog created
        // through the no-argument constructor has a null ownListener, so it clears nothing unless
        // the field is already null.
        if (listener == ownListener) {
            listener = null;
        }
        ownListener = null;
    }

    /**
     * These hold the latest spinner picks, and confirm sends them as they are. Each stays null
     * until its spinner reports a selection, and either may be the shared "All" entry.
     */
    public Address selectedProvince;
    public Address selectedDistrict;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        com.afollestad.materialdialogs.MaterialDialog dialog = null;
        if (context != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
            builder.customView(R.layout.dialog_province_selection, false);
            builder.cancelable(false);
            dialog = builder.build();
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View customView = dialog == null ? null : dialog.getCustomView();
        View snProvinceView = customView == null ? null : customView.findViewById(R.id.snProvince);
        Spinner snProvince = snProvinceView instanceof Spinner ? (Spinner) snProvinceView : null;
        View snDistrictView = customView == null ? null : customView.findViewById(R.id.snDistrict);
        Spinner snDistrict = snDistrictView instanceof Spinner ? (Spinner) snDistrictView : null;
        View btnConfirmView = customView == null ? null : customView.findViewById(R.id.btnConfirm);
        Button btnConfirm = btnConfirmView instanceof Button ? (Button) btnConfirmView : null;

        // One "All" entry with ids 0 is placed first in the province list and in every district
        // list, so position 0 of each spinner stands for all. The same instance is reused in every
        // list.
        Address all = new Address();
        all.provinceId = 0L;
        all.districtId = 0L;
        all.nameEn = "All";
        all.nameTh = "ทั้งหมด";
        // The list is copied before the insert, so the loader's own list is not changed. Positions
        // in the copy match the adapter rows.
        ArrayList<Address> provinces = new ArrayList<>(addressUtil.provinces);
        provinces.add(0, all);

        if (snProvince != null) {
            Context adapterContext = requireContext();
            ArrayList<Object> provinceNames = new ArrayList<>(provinces.size());
            for (Address province : provinces) {
                // Names are added in list order, so a spinner position indexes straight into
                // provinces.
                provinceNames.add(province.localizedName(requireContext()));
            }
            snProvince.setAdapter(new ArrayAdapter<>(adapterContext, R.layout.item_text, provinceNames));
        }
        if (snProvince != null) {
            // Every province selection builds a new district adapter and a new district listener
            // bound to that exact list.
            snProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedProvince = provinces.get(position);

                    Long provinceId = selectedProvince == null ? null : selectedProvince.provinceId;
                    ArrayList<Address> filtered = new ArrayList<>();
                    for (Address district : addressUtil.districts) {
                        // Objects.equals compares the boxed Long ids by value. Choosing All (id 0)
                        // keeps only districts whose provinceId is 0, so the district spinner then
                        // shows the All row plus any such districts.
                        if (Objects.equals(district.provinceId, provinceId)) {
                            filtered.add(district);
                        }
                    }
                    ArrayList<Address> districts = new ArrayList<>(filtered);
                    districts.add(0, all);

                    if (snDistrict != null) {
                        Context districtContext = requireContext();
                        ArrayList<Object> districtNames = new ArrayList<>(districts.size());
                        for (Address district : districts) {
                            districtNames.add(district.localizedName(requireContext()));
                        }
                        snDistrict.setAdapter(new ArrayAdapter<>(districtContext, R.layout.item_text, districtNames));
                    }

                    if (snDistrict != null) {
                        snDistrict.setOnItemSelectedListener(
                                new DistrictSelectionListener(ProvinceSelectionDialog.this, districts));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (btnConfirm != null) {
            final class ConfirmAction implements kotlin.jvm.functions.Function0 {
                private final com.afollestad.materialdialogs.MaterialDialog dialog;

                ConfirmAction(com.afollestad.materialdialogs.MaterialDialog dialog) {
                    this.dialog = dialog;
                }

                @Override
                public Object invoke() {
                    ProvinceSelectionListener currentListener = listener;
                    if (currentListener != null) {
                        // Sends whatever the spinners last reported, which may be null for either
                        // value if no selection has been reported yet.
                        currentListener.onAddressSelected(selectedProvince, selectedDistrict);
                    }
                    // The dialog is non-null because the confirm button came from its custom view.
                    dialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }
            }

            NetworkUtilKt.setDebouncedClickListener(btnConfirm, new ConfirmAction(dialog));
        }

        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    public static final class DistrictSelectionListener implements AdapterView.OnItemSelectedListener {
        public final ProvinceSelectionDialog owner;
        public final ArrayList<Address> districts;

        public DistrictSelectionListener(ProvinceSelectionDialog owner, ArrayList<Address> districts) {
            this.owner = owner;
            this.districts = districts;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // districts is the same list the current adapter was built from, so the position maps
            // to the Address shown in that row.
            owner.selectedDistrict = districts.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public interface ProvinceSelectionListener {
        void onAddressSelected(Address province, Address district);
    }
}
