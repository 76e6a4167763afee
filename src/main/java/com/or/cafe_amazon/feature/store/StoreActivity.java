package com.or.cafe_amazon.feature.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.binding2.LayoutBinding;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dialog.WarningDialog;
import app.login3.Helpers;
import app.luckydraw.CallbackDispatcher;
import app.permission.BaseActivity;
import app.store.StoreDetailFragment;
import cart.BottomSheetBinding;
import di.AppComponent;
import preference.UserPrefs;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.model.store.SelectedStore;

import kotlin.Unit;

/**
 * One store's menu: hosts the store menu fragment (storeFragment) under the toolbar with the cart
 * and badge. The intent extras (store_id, is_add_menu, travel_mode, delivery_address) become the
 * fragment's arguments. The cart opens the order screen through orderLauncher, whose results go to
 * CallbackDispatcher: 1 reloads the menu, RESULT_OK and 903 are passed back and close this screen.
 * Opened to add items to an order (is_add_menu), the cart returns RESULT_OK instead.
 */
public final class StoreActivity extends BaseActivity {
    public static final int STORE_REQUEST_CODE = 0;

    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    public UserPrefs preferenceUtil;

    public LayoutBinding binding;
    public StoreDetailFragment storeFragment;
    public boolean isAddMenu;

    /** Registered as a field initializer, before the activity reaches STARTED. */
    public final ActivityResultLauncher<Intent> orderLauncher =
            registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbarCart(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        AppComponent component = ((AppComponent) MainApplication.getApplicationComponent());
        productDao = component.productDaoProvider.get();
        selectedStoreDao = component.selectedStoreDaoProvider.get();
        preferenceUtil = component.preferenceUtilProvider.get();

        Bundle extras = getIntent().getExtras();
        isAddMenu = extras != null && extras.getBoolean("is_add_menu");

        BottomSheetBinding toolbar = (BottomSheetBinding) binding.include;
        toolbar.tvTitle.setText(getString(R.string.menu));
        Helpers.setDebouncedClickListener(toolbar.btnBack, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        Helpers.setDebouncedClickListener(toolbar.btnCart, () -> {
            goToOrder(this);
            return Unit.INSTANCE;
        });
        Helpers.setDebouncedClickListener(toolbar.tvBadge, () -> {
            goToOrder(this);
            return Unit.INSTANCE;
        });
        // Guests get no cart button.
        if (preferenceUtil.isGuest()) {
            Helpers.invisible(toolbar.btnCart);
        } else {
            Helpers.visible(toolbar.btnCart);
        }

        // After recreation the fragment manager has restored the fragment with its arguments.
        if (savedInstanceState == null) {
            storeFragment = new StoreDetailFragment();
            storeFragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, storeFragment).commit();
        } else {
            storeFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the badge follows cart changes made on other screens. An
        // empty cart hides the badge and the store name.
        BottomSheetBinding toolbar = (BottomSheetBinding) binding.include;
        int quantity = productDao.getTotalQty();
        toolbar.tvBadge.setText(String.valueOf(quantity));
        if (quantity > 0) {
            SelectedStore selectedStore = selectedStoreDao.get();
            toolbar.tvStoreName.setText(selectedStore == null ? null : selectedStore.getLocalizedName(this));
            Helpers.visible(toolbar.tvBadge);
            Helpers.visible(toolbar.tvStoreName);
        } else {
            Helpers.gone(toolbar.tvBadge);
            Helpers.gone(toolbar.tvStoreName);
        }
    }

    public static final void goToOrder(StoreActivity activity) {
        if (activity.isAddMenu) {
            // Opened from the order screen: going back to it is the way to the cart.
            activity.setResult(-1);
            activity.finish();
        } else if (activity.productDao.hasItems()) {
            activity.orderLauncher.launch(new Intent(activity, OrderActivity.class), null);
        } else {
            // 24 is the default-argument mask that leaves the two null parameters at their defaults
            WarningDialog.WarningDialogCompanion.newInstance(WarningDialog.companion, R.drawable.ic_popup_warning, activity.getString(R.string.selected_product_not_found),
                            activity.getString(R.string.selected_product_not_found_description), null, null, 24)
                    .showDialog(activity.getSupportFragmentManager());
        }
    }
}
