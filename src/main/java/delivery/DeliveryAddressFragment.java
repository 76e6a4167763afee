/*
 * Shows the user's saved delivery addresses in a list, above which sits a current-location row
 * filled in from a device location fix. The view model loads the list; AddressObserver pushes it
 * into the adapter, and AddressListener turns taps into launches of other screens. Two result
 * launchers registered at construction send those screens' results to AddressResultHandler. On
 * each resume, a fine-location permission check starts PermissionRequestAction, whose callbacks
 * either fill in deliveryAddress and the current-location text or show requestLocationDialog.
 * Those callbacks read fields that setupUI assigns, so setupUI has to have run first.
 */
package delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address_detail.DeliveryAddressDetailActivity;
import com.or.cafe_amazon.feature.delivery_address_map.DeliveryAddressMapActivity;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import com.google.android.material.datepicker.b_2;

import java.util.Objects;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import preference.MapUtils;
import preference.UserPrefs;

import di.AppComponent;

import app.permission.BaseFragment;

import app.dialog.DecideDialog;

import delivery.address.list.DeliveryAddressAdapter;

import androidx.viewbinding.ViewBindings;

import app.register2.CommonKt;

import app.orderhistory2.CurveUtil;

import app.login3.Helpers;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeliveryAddressFragment extends BaseFragment {
    public static final int initialValue = 0;
    /**
     * Its results go to AddressResultHandler kind 0, which finishes the host activity on RESULT_OK
     * or 903. It is used both by the current-location map action and by picking a list item for
     * store search.
     */
    public final ActivityResultLauncher<Intent> detailLauncher;
    /**
     * Its results go to AddressResultHandler kind 1, which shows the loading dialog and reloads
     * the list on RESULT_OK. It is used by openAddressDetail to open the detail screen.
     */
    public final ActivityResultLauncher<Intent> mapLauncher;
    public final Lazy viewModel$delegate;
    public UserPrefs preferenceUtil;
    public MapUtils mapUtil;
    /**
     * Built by LocationReceiver from the latest location fix, and null until then. It is passed
     * unchanged to the map and detail screens.
     */
    public DeliveryAddress deliveryAddress;
    public b_2 binding;
    /**
     * Built once in setupUI and shown by LocationDialogAction. That callback throws if it runs
     * while this is still null.
     */
    public DecideDialog requestLocationDialog;
    public DeliveryAddressAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_delivery_address, viewGroup, false);
        // missingId always holds the ID being looked up. When a lookup returns null the chain
        // falls through, and the exception names that view; for example, an absent progress view
        // leaves R.id.progress in missingId.
        int missingId = R.id.btnCurrentLocation;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnCurrentLocation);
        if (constraintLayout != null) {
            missingId = R.id.header;
            ImageView header = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (header != null) {
                missingId = R.id.imageView27;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView27);
                if (imageView != null) {
                    missingId = R.id.progress;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.progress);
                    if (frameLayout != null) {
                        missingId = R.id.rvDeliveryAddress;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvDeliveryAddress);
                        if (recyclerView != null) {
                            missingId = R.id.tvCurrentLocationAddress;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentLocationAddress);
                            if (textView != null) {
                                missingId = R.id.tvCurrentLocationName;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentLocationName);
                                if (textView2 != null) {
                                    // The binding is only built after all seven child views were
                                    // found, so later code can read its views without null checks.
                                    this.binding = new b_2((ConstraintLayout) inflate, constraintLayout, header, imageView, frameLayout, recyclerView, textView, textView2);
                                    ConstraintLayout constraintLayout2 = this.binding.a();
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                    return constraintLayout2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume. Coming back from the system location settings opened by the
        // dialog therefore re-checks the permission and asks for a new fix.
        checkPermission("android.permission.ACCESS_FINE_LOCATION", new PermissionRequestAction(this));
    }

    @Override
    public final void setupUI(Bundle bundle) {
        // Both utilities are taken from the application component here. getPreferenceUtil and
        // LocationReceiver throw if they are read before this runs.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.preferenceUtil = appComponent.userPrefsProvider.get();
        this.mapUtil = appComponent.mapUtilsProvider.get();
        // Both observers are attached before the loadAddresses call at the end, so the first
        // result or error reaches the adapter or the error dialog.
        getViewModel().addresses.observe(this, new AddressObserver(this, 0));
        getViewModel().errorEvent.observe(this, new AddressObserver(this, 1));
        String string = getString(R.string.request_access_current_location_title);
        String string2 = getString(R.string.request_access_current_location);
        DecideDialog.DecideListener decideListener = new DecideDialog.DecideListener() {
            @Override
            public void onConfirm() {
                // Confirming opens the system location settings screen.
                DeliveryAddressFragment.this.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        };
        DecideDialog decideDialog = new DecideDialog();
        // The listener is assigned on the class, not on this instance, so any later assignment
        // elsewhere replaces it for this dialog as well.
        DecideDialog.listener = decideListener;
        Bundle bundle2 = new Bundle();
        bundle2.putInt("icon", R.drawable.ic_popup_question);
        bundle2.putString("title", string);
        bundle2.putString("content", string2);
        bundle2.putString("footer", null);
        bundle2.putString("action_label", null);
        decideDialog.setArguments(bundle2);
        this.requestLocationDialog = decideDialog;
        b_2 buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) buttonBinding.c;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.btnCurrentLocation");
        // Opens the map screen with the current deliveryAddress, possibly null, flagged as
        // temporary. It goes through detailLauncher, so a successful result finishes the host
        // activity rather than reloading the list.
        final class OpenMapAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                DeliveryAddressFragment fragment = DeliveryAddressFragment.this;
                int unusedValue = DeliveryAddressFragment.initialValue;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.requireContext(), DeliveryAddressMapActivity.class);
                intent.putExtra("delivery_address", fragment.deliveryAddress);
                intent.putExtra("is_temporary_address", true);
                fragment.detailLauncher.launch(intent, null);
                return Unit.INSTANCE;
            }

            OpenMapAction() {
                super(0);
            }
        }
        Helpers.setDebouncedClickListener(constraintLayout, new OpenMapAction());
        // The adapter exists before any address result can arrive from the loadAddresses call
        // below.
        this.adapter = new DeliveryAddressAdapter(new AddressListener(this));
        b_2 listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) listBinding.g;
        requireContext();
        // The list is laid out vertically (orientation 1) and not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        b_2 adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) adapterBinding.g).setAdapter(this.adapter);
        // The first load of the list. The result reaches the adapter through AddressObserver kind
        // 0.
        getViewModel().loadAddresses();
    }

    /**
     * The view model is built on the first call through the lazy delegate, and the same instance
     * is returned afterwards.
     */
    public final DeliveryAddressViewModel getViewModel() {
        return (DeliveryAddressViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Opens the detail screen through mapLauncher, so a RESULT_OK from it reloads the list. isEdit
     * is true for a tapped saved address and false for a new one started from the current
     * location.
     */
    public static final void openAddressDetail(DeliveryAddressFragment deliveryAddressFragment, DeliveryAddress address, boolean isEdit) {
        Objects.requireNonNull(deliveryAddressFragment);
        Intent intent = new Intent(deliveryAddressFragment.requireContext(), DeliveryAddressDetailActivity.class);
        intent.putExtra("delivery_address", address);
        intent.putExtra("is_edit", isEdit);
        deliveryAddressFragment.mapLauncher.launch(intent, null);
    }

    {
        // Gets the view model scoped to this fragment through CommonKt.fragmentViewModel.
        final class ViewModelProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (DeliveryAddressViewModel) CommonKt.fragmentViewModel(DeliveryAddressFragment.this, DeliveryAddressViewModel.class, null, 2);
            }

            ViewModelProducer() {
                super(0);
            }
        }
        // The view model isn't created until getViewModel is first called.
        this.viewModel$delegate = CurveUtil.lazyOf(new ViewModelProducer());
        // Both launchers are registered in the instance initializer because AndroidX allows
        // registerForActivityResult only before the fragment is created; a later call throws
        // IllegalStateException.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(), new AddressResultHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
        this.detailLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new StartActivityForResult(), new AddressResultHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026essList()\n        }\n    }");
        this.mapLauncher = registerForActivityResult2;
    }

    /**
     * Throws the uninitialized-property error when called before setupUI has assigned the field.
     */
    public final UserPrefs getPreferenceUtil() {
        UserPrefs prefs = this.preferenceUtil;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
        throw null;
    }
}
