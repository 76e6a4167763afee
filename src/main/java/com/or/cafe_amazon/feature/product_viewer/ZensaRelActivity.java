/*
 * Shows a single product in ZensaRelFragment under the shared toolbar. onCreate takes the DAOs and
 * preferences from the application component, sets up the toolbar listeners and, on first creation
 * only, passes the intent's product parcelable to the fragment. onResume recomputes the badge and
 * store name from productDao and selectedStoreDao each time the screen returns. The cart and the
 * badge share goToOrder. The order and store screens are both launched through orderLauncher,
 * whose results go to CallbackDispatcher.
 */
package com.or.cafe_amazon.feature.product_viewer;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import app.luckydraw.CallbackDispatcher;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.SelectedStore;
import com.or.cafe_amazon.model.store.Store;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.dao.ProductDao;
import app.dao.SelectedStoreDao;

import app.binding2.LayoutBinding;
import cart.BottomSheetBinding;

import di.AppComponent;

import app.dialog.WarningDialog;

import kotlin.Unit;

import preference.UserPrefs;

import app.zensarel.ZensaRelFragment;

import app.login3.Helpers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shows one Product in ZensaRelFragment under the shared toolbar. Unlike the detail screen,
 * the title is always the menu and the cart always leads to the order screen.
 */
public final class ZensaRelActivity extends BaseActivity {
    /**
     * Threshold for the badge: a total quantity above zero shows the badge and store name.
     */
    public static final int NO_VALUE = 0;

    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    public UserPrefs preferenceUtil;

    public LayoutBinding binding;

    /**
     * Registered at construction because the Activity Result API needs registration before the
     * activity is started.
     */
    public final ActivityResultLauncher<Intent> orderLauncher =
            registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = LayoutBinding.inflateWithToolbarCart(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // These fields stay null until this point, so onResume and goToOrder depend on onCreate
        // having run first.
        AppComponent component = ((AppComponent) MainApplication.getApplicationComponent());
        productDao = component.productDaoProvider.get();
        selectedStoreDao = component.selectedStoreDaoProvider.get();
        preferenceUtil = component.preferenceUtilProvider.get();

        ((BottomSheetBinding) binding.include).tvTitle.setText(getString(R.string.menu));

        Bundle extras = getIntent().getExtras();
        // A missing intent bundle or a missing key gives a null product, which is forwarded to the
        // fragment unchanged.
        Product product = extras == null ? null : (Product) extras.getParcelable("product");

        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).btnBack, new BackClickListener());

        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).btnCart, new CartClickListener());
        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).tvBadge, new BadgeClickListener());
        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).tvStoreName, new StoreClickListener());

        // Guests lose only the cart button. The badge and store name stay clickable whenever they
        // are shown.
        if (preferenceUtil.isGuest()) {
            Helpers.invisible(((BottomSheetBinding) binding.include).btnCart);
        } else {
            Helpers.visible(((BottomSheetBinding) binding.include).btnCart);
        }

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it with its arguments, and adding another would duplicate it.
        if (bundle == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment zensaRelFragment = new ZensaRelFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("product", product);
            zensaRelFragment.setArguments(bundle2);
            beginTransaction.replace(R.id.contentContainer, zensaRelFragment);
            beginTransaction.commit();
        }
    }

    /**
     * This screen carries no view type, so the cart always goes through goToOrder and never acts
     * as a back button.
     */
    private final class CartClickListener extends Lambda implements Function0 {
        CartClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            goToOrder(ZensaRelActivity.this);
            return Unit.INSTANCE;
        }
    }

    private final class BadgeClickListener extends Lambda implements Function0 {
        BadgeClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            goToOrder(ZensaRelActivity.this);
            return Unit.INSTANCE;
        }
    }

    private final class StoreClickListener extends Lambda implements Function0 {
        StoreClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            Store store = selectedStoreDao.getStore();
            Integer storeId = store == null ? null : store.storeId;
            Intent intent = new Intent(ZensaRelActivity.this, StoreActivity.class);
            intent.putExtra("store_id", storeId);
            // This screen neither sets a result nor finishes here. Back from the store screen
            // returns to it, and onResume then refreshes the badge and store name.
            orderLauncher.launch(intent, null);
            return Unit.INSTANCE;
        }
    }

    private final class BackClickListener extends Lambda implements Function0 {
        BackClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            onBackPressed();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a total quantity of 2 shows "2" with the selected store's localized name. A
        // total of 0 still writes "0" but hides both views.
        int quantity = productDao.getTotalQty();
        ((BottomSheetBinding) binding.include).tvBadge.setText(String.valueOf(quantity));
        if (quantity > NO_VALUE) {
            SelectedStore selectedStore = selectedStoreDao.get();
            ((BottomSheetBinding) binding.include).tvStoreName.setText(selectedStore == null ? null : selectedStore.getLocalizedName(this));
            Helpers.visible(((BottomSheetBinding) binding.include).tvBadge);
            Helpers.visible(((BottomSheetBinding) binding.include).tvStoreName);
        } else {
            Helpers.gone(((BottomSheetBinding) binding.include).tvBadge);
            Helpers.gone(((BottomSheetBinding) binding.include).tvStoreName);
        }
    }

    public static final void goToOrder(ZensaRelActivity activity) {
        // With an empty cart the order screen does not open. A warning dialog saying the selected
        // product was not found is shown instead.
        if (activity.productDao.hasItems()) {
            Intent intent = new Intent(activity, OrderActivity.class);
            activity.orderLauncher.launch(intent, null);
        } else {
            // 24 is the default-argument mask that leaves the two null parameters at their defaults
            WarningDialog.WarningDialogCompanion.newInstance(WarningDialog.companion, R.drawable.ic_popup_warning, activity.getString(R.string.selected_product_not_found),
                            activity.getString(R.string.selected_product_not_found_description), null, null, 24)
                    .showDialog(activity.getSupportFragmentManager());
        }
    }
}
