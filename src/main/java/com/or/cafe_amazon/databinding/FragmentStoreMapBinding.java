package com.or.cafe_amazon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.SearchBarBinding;

/**
 * View binding of the store map tab (app.storemap.StoreMapFragment): the search bar (include {@code
 * groupSearch}, see {@link SearchBarBinding}), the same filter rows as the store list, the
 * horizontal store cards (rvStore) over the map, and the "view list" button.
 *
 * The layout (fragment_store_map) is not in res/layout, and rvStore and btnViewList have no ids in
 * R, so the views cannot be looked up yet; {@link #inflate} fails with a message saying so.
 */
public final class FragmentStoreMapBinding implements ViewBinding {
    public final View root;

    public final LinearLayout btnFilterCar;
    public final TextView btnFilterFavorite;
    public final TextView btnFilterNearMe;
    public final TextView btnFilterPreOrder;
    public final TextView btnFilterProvince;
    public final TextView btnFilterRecent;
    public final LinearLayout btnFilterWalk;
    public final CardView btnViewList;
    public final CardView groupFilterFavorite;
    public final CardView groupFilterPreOrder;
    public final CardView groupFilterRecent;
    public final HorizontalScrollView groupMainFilter;
    public final SearchBarBinding groupSearch;
    public final LinearLayout groupSubFilter;
    public final ImageView ivFilterCar;
    public final ImageView ivFilterWalk;
    public final RecyclerView rvStore;
    public final TextView tvFilterCar;
    public final TextView tvFilterWalk;

    /**
     * Arguments follow the view ids in alphabetical order, as a generated binding takes them.
     */
    public FragmentStoreMapBinding(View root, LinearLayout btnFilterCar,
            TextView btnFilterFavorite, TextView btnFilterNearMe, TextView btnFilterPreOrder,
            TextView btnFilterProvince, TextView btnFilterRecent, LinearLayout btnFilterWalk,
            CardView btnViewList, CardView groupFilterFavorite, CardView groupFilterPreOrder,
            CardView groupFilterRecent, HorizontalScrollView groupMainFilter,
            SearchBarBinding groupSearch, LinearLayout groupSubFilter, ImageView ivFilterCar,
            ImageView ivFilterWalk, RecyclerView rvStore, TextView tvFilterCar,
            TextView tvFilterWalk) {
        this.root = root;
        this.btnFilterCar = btnFilterCar;
        this.btnFilterFavorite = btnFilterFavorite;
        this.btnFilterNearMe = btnFilterNearMe;
        this.btnFilterPreOrder = btnFilterPreOrder;
        this.btnFilterProvince = btnFilterProvince;
        this.btnFilterRecent = btnFilterRecent;
        this.btnFilterWalk = btnFilterWalk;
        this.btnViewList = btnViewList;
        this.groupFilterFavorite = groupFilterFavorite;
        this.groupFilterPreOrder = groupFilterPreOrder;
        this.groupFilterRecent = groupFilterRecent;
        this.groupMainFilter = groupMainFilter;
        this.groupSearch = groupSearch;
        this.groupSubFilter = groupSubFilter;
        this.ivFilterCar = ivFilterCar;
        this.ivFilterWalk = ivFilterWalk;
        this.rvStore = rvStore;
        this.tvFilterCar = tvFilterCar;
        this.tvFilterWalk = tvFilterWalk;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Would inflate the store map layout; that layout is not in res/layout yet.
     *
     * @throws IllegalStateException always, until the layout is added to res/layout
     */
    public static FragmentStoreMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        throw new IllegalStateException(
                "fragment_store_map is not in res/layout (no rvStore / btnViewList ids)");
    }
}
