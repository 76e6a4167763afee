/*
 * Hosts the product detail screen. onCreate reads the launching intent's extras, wires the shared
 * toolbar (title, back, cart, badge, store name) and, on first creation only, passes the same
 * values on to a ProductDetailFragment in contentContainer. The view type chosen by the caller
 * decides both the title and what the cart and badge do: in Edit mode they go back, otherwise they
 * go through goToOrder. onResume refreshes the badge from productDao each time the screen returns.
 * Order and store screens are started through orderLauncher, whose results go to
 * CallbackDispatcher.
 */
package com.or.cafe_amazon.feature.product_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.permission.BaseActivity;

import app.luckydraw.CallbackDispatcher;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.order.OrderActivity;
import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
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

import app.cart.ProductDetailFragment;

import app.cafe.model.FavoriteAction;
import app.cafe.model.TravelMode;

import app.login3.Helpers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProductDetailActivity extends BaseActivity {
    /**
     * Zero is both the product id passed on when the intent has no extras and the threshold above
     * which updateBadge shows the badge and store name.
     */
    public static final int NO_VALUE = 0;

    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    public UserPrefs preferenceUtil;

    public LayoutBinding binding;

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the activity is started. goToOrder and the store button both launch through it.
     */
    public final ActivityResultLauncher<Intent> orderLauncher =
            registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = LayoutBinding.inflateWithToolbarCart(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        // The three collaborators are taken from the application component here rather than
        // injected, so they stay null until onCreate has run. onResume, updateBadge and goToOrder
        // all depend on this order.
        AppComponent component = ((AppComponent) MainApplication.getApplicationComponent());
        productDao = component.productDaoProvider.get();
        selectedStoreDao = component.selectedStoreDaoProvider.get();
        preferenceUtil = component.preferenceUtilProvider.get();

        boolean favoriteCat = false;
        Object serializableTravelMode = null;
        DeliveryAddress deliveryAddress = null;
        Bundle extras = getIntent().getExtras();
        // productId and productDetailViewType are null only when the intent has no extras at all.
        // With extras but a missing key, Bundle.getInt returns 0, so the fallbacks below never
        // apply in that case.
        Integer productId = extras == null ? null : extras.getInt("product_id");
        Bundle extras1 = getIntent().getExtras();
        if (extras1 != null) {
            favoriteCat = extras1.getBoolean("favorite_cat");
        }
        Bundle extras2 = getIntent().getExtras();
        Store store = extras2 == null ? null : (Store) extras2.getParcelable("store");
        Bundle extras3 = getIntent().getExtras();
        Integer productDetailViewType = extras3 == null ? null : extras3.getInt("product_detail_view_type");
        Bundle extras4 = getIntent().getExtras();
        if (extras4 != null) {
            serializableTravelMode = extras4.getSerializable("travel_mode");
        }
        Bundle extras5 = getIntent().getExtras();
        if (extras5 != null) {
            deliveryAddress = (DeliveryAddress) extras5.getParcelable("delivery_address");
        }

        // A null view type falls back to Add. Favorite gets the edit-favorite title, and every
        // other value gets the plain menu title.
        FavoriteAction viewType = (FavoriteAction) FavoriteAction.LOOKUP.fromValue(productDetailViewType == null ? FavoriteAction.Add.getValue() : productDetailViewType);
        if (viewType == FavoriteAction.Favorite) {
            ((BottomSheetBinding) binding.include).tvTitle.setText(getString(R.string.edit_product_favorite));
        } else {
            ((BottomSheetBinding) binding.include).tvTitle.setText(getString(R.string.menu));
        }
        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).btnBack, new BackClickListener());

        // Cart and badge receive the same view type with the same Add fallback used for the title,
        // so tapping either one always leads to the same place.
        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).btnCart, new CartClickListener(productDetailViewType != null ? productDetailViewType : FavoriteAction.Add.getValue(), this));
        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).tvBadge, new BadgeClickListener(productDetailViewType != null ? productDetailViewType : FavoriteAction.Add.getValue(), this));

        Helpers.setDebouncedClickListener(((BottomSheetBinding) binding.include).tvStoreName, new StoreClickListener());

        // Guests lose only the cart button. The badge and store name stay clickable whenever
        // updateBadge shows them.
        if (preferenceUtil.isGuest()) {
            Helpers.invisible(((BottomSheetBinding) binding.include).btnCart);
        } else {
            Helpers.visible(((BottomSheetBinding) binding.include).btnCart);
        }

        // Any extra that is not a TravelMode, including a missing one, becomes null before it is
        // passed to the fragment.
        TravelMode travelMode = serializableTravelMode instanceof TravelMode ? (TravelMode) serializableTravelMode : null;
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment with its arguments, and adding another would duplicate
        // it.
        if (bundle == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment productDetailFragment = new ProductDetailFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("store", store);
            // The fragment gets the same defaults as the activity: product id 0 and view type Add
            // when the intent had no extras.
            bundle2.putInt("product_id", productId == null ? NO_VALUE : productId);
            bundle2.putBoolean("favorite_cat", favoriteCat);
            bundle2.putInt("product_detail_view_type", productDetailViewType == null ? FavoriteAction.Add.getValue() : productDetailViewType);
            bundle2.putSerializable("travel_mode", travelMode);
            bundle2.putParcelable("delivery_address", deliveryAddress instanceof DeliveryAddress ? deliveryAddress : null);
            productDetailFragment.setArguments(bundle2);
            beginTransaction.replace(R.id.contentContainer, productDetailFragment);
            beginTransaction.commit();
        }
    }

    /**
     * In Edit mode the cart acts as a back button and returns to the caller instead of opening the
     * order. Any other view type goes through goToOrder.
     */
    public static final class CartClickListener extends Lambda implements Function0 {
        public final int productDetailViewType1;
        public final ProductDetailActivity activity1;

        public CartClickListener(int i, ProductDetailActivity productDetailActivity) {
            super(0);
            productDetailViewType1 = i;
            activity1 = productDetailActivity;
        }

        @Override
        public Object invoke() {
            if (productDetailViewType1 == FavoriteAction.Edit.getValue()) {
                activity1.onBackPressed();
            } else {
                goToOrder(activity1);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Makes the same decision as CartClickListener from the same two values, so the badge and the
     * cart icon behave identically.
     */
    public static final class BadgeClickListener extends Lambda implements Function0 {
        public final int productDetailViewType1;
        public final ProductDetailActivity activity1;

        public BadgeClickListener(int i, ProductDetailActivity productDetailActivity) {
            super(0);
            productDetailViewType1 = i;
            activity1 = productDetailActivity;
        }

        @Override
        public Object invoke() {
            if (productDetailViewType1 == FavoriteAction.Edit.getValue()) {
                activity1.onBackPressed();
            } else {
                goToOrder(activity1);
            }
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

    private final class StoreClickListener extends Lambda implements Function0 {
        StoreClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Passes the selected store's id to the store screen, or a null extra when no store is
            // selected.
            Store store = selectedStoreDao.getStore();
            Integer storeId = store == null ? null : store.storeId;
            Intent intent = new Intent(ProductDetailActivity.this, StoreActivity.class);
            intent.putExtra("store_id", storeId);
            orderLauncher.launch(intent, null);
            // Reports RESULT_OK (-1) to the caller and closes this screen right after launching
            // the store screen. Back from the store screen therefore skips this one.
            setResult(-1);
            finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBadge();
    }

    /**
     * Runs on every resume. For example, a total quantity of 3 shows "3" with the selected store's
     * localized name beside it. A total of 0 still writes "0" but hides both views.
     */
    public final void updateBadge() {
        int quantity = productDao.getTotalQty();
        ((BottomSheetBinding) binding.include).tvBadge.setText(String.valueOf(quantity));
        if (quantity > NO_VALUE) {
            SelectedStore selectedStore = selectedStoreDao.get();
            ((BottomSheetBinding) binding.include).tvStoreName.setText(selectedStore == null ? null : selectedStore.getLocalizedName(this));
            ((BottomSheetBinding) binding.include).tvBadge.setVisibility(View.VISIBLE);
            ((BottomSheetBinding) binding.include).tvStoreName.setVisibility(View.VISIBLE);
        } else {
            Helpers.gone(((BottomSheetBinding) binding.include).tvBadge);
            Helpers.gone(((BottomSheetBinding) binding.include).tvStoreName);
        }
    }

    public static final void goToOrder(ProductDetailActivity activity) {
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
