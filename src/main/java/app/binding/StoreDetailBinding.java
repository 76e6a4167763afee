/*
 * Holds the views of the store page layout for the store detail screen. The constructor is
 * private, so the static bind method is the only way to get an instance. bind looks up 21 required
 * child views by id under the given root, one after another in a fixed order. If all of them are
 * found, it builds the binding with the root cast to CoordinatorLayout. If any is missing, it
 * stops at the first one and throws, naming that id. The fields are final, so a binding keeps the
 * same views for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.slide_pager.CustomSlidePager;

/**
 * View binding of {@code fragment_store}, a store's menu page: photo slider, store name and code,
 * driving / walking distance and time, "more detail" link, category strip (categoryRecycler, view
 * rvCategory), product list, pre-order notice, loading cover and the basket bar.
 * app.store.StoreDetailFragment binds it.
 */
public final class StoreDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CoordinatorLayout; getRoot returns it so the owner can use
     * it as its content view.
     */
    public final CoordinatorLayout root;

    public final AppBarLayout appBarLayout;
    public final Button btnBasket;
    public final TextView btnMoreDetail;
    public final CustomSlidePager customSlidePager;
    public final LinearLayout groupBasket;
    public final LinearLayout groupPreOrderError;
    public final ImageView ivDriving;
    public final ImageView ivDrivingTime;
    public final ImageView ivWalking;
    public final ImageView ivWalkingTime;
    public final FrameLayout progress;
    /**
     * Stored under this name but looked up by R.id.rvCategory, so renaming the field leaves the
     * layout id untouched.
     */
    public final RecyclerView categoryRecycler;
    public final RecyclerView rvMenu;
    public final TextView tvDrivingDistance;
    public final TextView tvDrivingTime;
    public final TextView tvQty;
    public final TextView tvStoreCode;
    /**
     * Filled from the view with id tvStoreName, not from an id matching this field's name.
     */
    public final TextView storeName;
    public final TextView tvTotalPrice;
    /**
     * The tvWaking names match the layout ids that bind searches for, so they must change together
     * with the layout.
     */
    public final TextView tvWakingDistance;
    public final TextView tvWakingTime;

    /**
     * Many arguments share a type (eleven TextViews, four ImageViews, two RecyclerViews). Swapping
     * two of them would still compile but would silently swap the fields, so the order here must
     * match the call in bind exactly.
     */
    private StoreDetailBinding(CoordinatorLayout root, AppBarLayout appBarLayout, Button btnBasket,
            TextView btnMoreDetail, CustomSlidePager customSlidePager, LinearLayout groupBasket,
            LinearLayout groupPreOrderError, ImageView ivDriving, ImageView ivDrivingTime,
            ImageView ivWalking, ImageView ivWalkingTime, FrameLayout progress,
            RecyclerView categoryRecycler, RecyclerView rvMenu, TextView tvDrivingDistance,
            TextView tvDrivingTime, TextView tvQty, TextView tvStoreCode, TextView storeName,
            TextView tvTotalPrice, TextView tvWakingDistance, TextView tvWakingTime) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btnBasket = btnBasket;
        this.btnMoreDetail = btnMoreDetail;
        this.customSlidePager = customSlidePager;
        this.groupBasket = groupBasket;
        this.groupPreOrderError = groupPreOrderError;
        this.ivDriving = ivDriving;
        this.ivDrivingTime = ivDrivingTime;
        this.ivWalking = ivWalking;
        this.ivWalkingTime = ivWalkingTime;
        this.progress = progress;
        this.categoryRecycler = categoryRecycler;
        this.rvMenu = rvMenu;
        this.tvDrivingDistance = tvDrivingDistance;
        this.tvDrivingTime = tvDrivingTime;
        this.tvQty = tvQty;
        this.tvStoreCode = tvStoreCode;
        this.storeName = storeName;
        this.tvTotalPrice = tvTotalPrice;
        this.tvWakingDistance = tvWakingDistance;
        this.tvWakingTime = tvWakingTime;
    }

    /**
     * The root is a CoordinatorLayout, which narrows the return type of the ViewBinding method.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /** Finds each view by id under rootView; the first one missing is named in the exception. */
    public static StoreDetailBinding bind(View rootView) {
        // Set to each id just before its lookup. When the block is left early, it still holds the
        // id that failed, and the error message is built from it.
        int id;
        // Any break leaves this labelled block, skips the return and falls through to the throw.
        // For example, if tvQty is absent, the first sixteen lookups succeed, id is set to
        // R.id.tvQty, the lookup returns null and the break is taken. The exception then names
        // tvQty, and the views after it are never searched.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById returns null when no child has the id. The generic result is cast
            // to the variable's type, so a view with the right id but the wrong class fails with
            // ClassCastException instead of the missing-view error.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.btnBasket;
            Button btnBasket = ViewBindings.findChildViewById(rootView, id);
            if (btnBasket == null) {
                break missingId;
            }
            id = R.id.btnMoreDetail;
            TextView btnMoreDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreDetail == null) {
                break missingId;
            }
            id = R.id.customSlidePager;
            CustomSlidePager customSlidePager = ViewBindings.findChildViewById(rootView, id);
            if (customSlidePager == null) {
                break missingId;
            }
            id = R.id.groupBasket;
            LinearLayout groupBasket = ViewBindings.findChildViewById(rootView, id);
            if (groupBasket == null) {
                break missingId;
            }
            id = R.id.groupPreOrderError;
            LinearLayout groupPreOrderError = ViewBindings.findChildViewById(rootView, id);
            if (groupPreOrderError == null) {
                break missingId;
            }
            id = R.id.ivDriving;
            ImageView ivDriving = ViewBindings.findChildViewById(rootView, id);
            if (ivDriving == null) {
                break missingId;
            }
            id = R.id.ivDrivingTime;
            ImageView ivDrivingTime = ViewBindings.findChildViewById(rootView, id);
            if (ivDrivingTime == null) {
                break missingId;
            }
            id = R.id.ivWalking;
            ImageView ivWalking = ViewBindings.findChildViewById(rootView, id);
            if (ivWalking == null) {
                break missingId;
            }
            id = R.id.ivWalkingTime;
            ImageView ivWalkingTime = ViewBindings.findChildViewById(rootView, id);
            if (ivWalkingTime == null) {
                break missingId;
            }
            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The layout id here is rvCategory; the local and the field are called
            // categoryRecycler.
            id = R.id.rvCategory;
            RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (categoryRecycler == null) {
                break missingId;
            }
            id = R.id.rvMenu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }
            id = R.id.tvDrivingDistance;
            TextView tvDrivingDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDrivingDistance == null) {
                break missingId;
            }
            id = R.id.tvDrivingTime;
            TextView tvDrivingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDrivingTime == null) {
                break missingId;
            }
            id = R.id.tvQty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }
            id = R.id.tvStoreCode;
            TextView tvStoreCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCode == null) {
                break missingId;
            }
            // Looked up as tvStoreName, kept as storeName.
            id = R.id.tvStoreName;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }
            id = R.id.tvWakingDistance;
            TextView tvWakingDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvWakingDistance == null) {
                break missingId;
            }
            id = R.id.tvWakingTime;
            TextView tvWakingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWakingTime == null) {
                break missingId;
            }
            // Reached only when all 21 lookups succeeded. The cast of rootView happens last, so a
            // root that is not a CoordinatorLayout throws only after every child was found.
            return new StoreDetailBinding((CoordinatorLayout) rootView, appBarLayout, btnBasket,
                    btnMoreDetail, customSlidePager, groupBasket, groupPreOrderError, ivDriving,
                    ivDrivingTime, ivWalking, ivWalkingTime, progress, categoryRecycler, rvMenu,
                    tvDrivingDistance, tvDrivingTime, tvQty, tvStoreCode, storeName, tvTotalPrice,
                    tvWakingDistance, tvWakingTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingName = rootView.getResources().getResourceName(id);
        // The caller gets either a complete binding or this exception, never a partially filled
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
