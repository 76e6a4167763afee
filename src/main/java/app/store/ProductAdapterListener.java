/*
 * Handles the product list's callbacks for the store detail fragment. An add-to-cart request only
 * goes ahead when the store is pre-order, the user is not a guest and the store's status allows
 * it. An open store launches the product detail screen through the fragment's basketLauncher, and
 * a closed one gets a warning dialog. Favorite changes and product clicks both put up the shared
 * loading dialog kept in LoadingDialogManager.loadingDialog, then pass the product to the
 * fragment's view model. StoreDetailObserver closes that dialog when categories or an error
 * arrive.
 */
package app.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.product_detail.ProductDetailActivity;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.store.Store;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.dialog.WarningDialog;
import app.cafe.model.FavoriteAction;
import app.cafe.model.StoreVisibility;
import preference.UserPrefs;

import kotlin.Unit;

import product.ProductAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapterListener extends ProductAdapter.ProductListener {
    public final StoreDetailFragment fragment;

    public ProductAdapterListener(StoreDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // product.ProductAdapter.ProductListener
    public void onAddToCart(Product product, Boolean isFavorite) {
        StoreDetailFragment fragment = this.fragment;
        // preferenceUtil must be set before any callback arrives; an unset field throws instead of
        // yielding null.
        UserPrefs userPrefs = fragment.preferenceUtil;
        if (userPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        // Guest status is read from preferences on each call, so a change is seen on the next tap.
        boolean isGuest = userPrefs.isGuest();
        Store store = fragment.store;
        boolean isPreOrder = store != null && store.isPreOrder;
        StoreVisibility storeVisibility;
        if (store == null) {
            storeVisibility = null;
        } else {
            // The status code is looked up in StoreVisibility.LOOKUP. A code missing from the map
            // becomes Unknown, which branchOf maps to -1, so no action is taken.
            storeVisibility = (StoreVisibility) StoreVisibility.LOOKUP.get(store.status);
            if (storeVisibility == null) {
                storeVisibility = StoreVisibility.Unknown;
            }
        }
        if (isPreOrder && !isGuest) {
            // Branch number for the visibility enum (see branchOf)
            int branch = storeVisibility == null
                    ? -1
                    : branchOf(storeVisibility);
            if (branch == 1) {
                // Open store: the detail screen receives the store, the product id (null when
                // product is null), the favorite flag, the add view type, the travel mode and the
                // delivery address. It starts through basketLauncher so the fragment gets its
                // result.
                Intent intent = new Intent(this.fragment.getContext(), ProductDetailActivity.class);
                StoreDetailFragment fragment2 = this.fragment;
                intent.putExtra("store", fragment2.store);
                intent.putExtra("product_id", product == null ? null : product.productId);
                intent.putExtra("favorite_cat", isFavorite);
                intent.putExtra("product_detail_view_type", FavoriteAction.Add.getValue());
                intent.putExtra("travel_mode", fragment2.travelMode);
                intent.putExtra("delivery_address", fragment2.deliveryAddress);
                fragment2.basketLauncher.launch(intent);
            } else if (branch != 2) {
                if (branch == 3) {
                    String string = this.fragment.getString(R.string.store_close_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.store_close_title)");
                    String string2 = this.fragment.getString(R.string.store_close_description);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.store_close_description)");
                    WarningDialog warningDialog = new WarningDialog();
                    // listener is a static field on WarningDialog, so this one assignment clears
                    // it for the class before this dialog is shown without a listener.
                    WarningDialog.listener = null;
                    Bundle bundle = new Bundle();
                    bundle.putInt("icon", R.drawable.ic_popup_warning);
                    bundle.putString("title", string);
                    bundle.putString("content", string2);
                    bundle.putString("action_label", null);
                    warningDialog.setArguments(bundle);
                    FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Shown in the child fragment manager, so the dialog is attached to this
                    // fragment rather than directly to the activity.
                    warningDialog.show(childFragmentManager);
                }
            } else {
                // Close shows the same closed-store title, text and warning icon as the
                // PermanentClose branch, with no action label.
                String string3 = this.fragment.getString(R.string.store_close_title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.store_close_title)");
                String string4 = this.fragment.getString(R.string.store_close_description);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.store_close_description)");
                WarningDialog warningDialog2 = new WarningDialog();
                WarningDialog.listener = null;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("icon", R.drawable.ic_popup_warning);
                bundle2.putString("title", string3);
                bundle2.putString("content", string4);
                bundle2.putString("action_label", null);
                warningDialog2.setArguments(bundle2);
                FragmentManager childFragmentManager2 = this.fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                warningDialog2.show(childFragmentManager2);
            }
        }
    }

    @Override // product.ProductAdapter.ProductListener
    public void onFavoriteChanged(Product product) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Show the loading dialog, replacing one that is already showing
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            Unit result;
            // There are three outcomes. With no stored dialog, a new one is built below. A stored
            // dialog that is not yet added is simply shown. One that is already added is dismissed
            // and replaced.
            if (dialog == null) {
                result = null;
            } else {
                if (!dialog.isAdded()) {
                    // A stored but detached dialog is shown again under the same Loading tag.
                    dialog.show(childFragmentManager, "Loading");
                } else {
                    DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                    if (shownDialog != null && shownDialog.isAdded()) {
                        shownDialog.dismiss();
                    }
                    // The field is cleared here, so dialog1 read on the next line is null. The
                    // null path at the end of this branch then builds and shows a fresh dialog.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog dialog1 = LoadingDialogManager.loadingDialog;
                    Unit result1;
                    if (dialog1 == null) {
                        result1 = null;
                    } else {
                        if (!dialog1.isAdded()) {
                            dialog1.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        result1 = Unit.INSTANCE;
                    }
                    if (result1 == null) {
                        // The new dialog is kept in LoadingDialogManager.loadingDialog so the store
                        // observer can later dismiss it.
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                result = Unit.INSTANCE;
            }
            // result is null only when no dialog was stored at the start. A new ProgressDialog is
            // then created, stored for later dismissal and shown with the tag Loading.
            if (result == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        StoreDetailFragment fragment1 = fragment;
        int i = StoreDetailFragment.INITIAL_INDEX;
        // This call runs whether or not a dialog could be shown.
        fragment1.getViewModel().addToCart(product);
    }

    @Override // product.ProductAdapter.ProductListener
    public void onProductClick(Product product) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Show the loading dialog, replacing one that is already showing
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            Unit result;
            if (dialog == null) {
                result = null;
            } else {
                if (!dialog.isAdded()) {
                    dialog.show(childFragmentManager, "Loading");
                } else {
                    DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                    if (shownDialog != null && shownDialog.isAdded()) {
                        shownDialog.dismiss();
                    }
                    // Cleared before it is read back, so the null path below always creates the
                    // replacement dialog.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog dialog1 = LoadingDialogManager.loadingDialog;
                    Unit result1;
                    if (dialog1 == null) {
                        result1 = null;
                    } else {
                        if (!dialog1.isAdded()) {
                            dialog1.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        result1 = Unit.INSTANCE;
                    }
                    if (result1 == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                result = Unit.INSTANCE;
            }
            // Reached only when no dialog was stored when the click arrived.
            if (result == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        StoreDetailFragment fragment1 = fragment;
        int i = StoreDetailFragment.INITIAL_INDEX;
        fragment1.getViewModel().loadProduct(product);
    }

    /**
     * The branch of the add-to-cart choice for a visibility: 1 opens the product, 2 and 3 warn that
     * the store is closed, -1 (Hide, Unknown) does nothing.
     */
    private static int branchOf(StoreVisibility visibility) {
        switch (visibility) {
            case Open:
                return 1;
            case Close:
                return 2;
            case PermanentClose:
                return 3;
            default:
                return -1;
        }
    }
}
