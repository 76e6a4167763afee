/*
 * Binds the store map tab's view tree to typed fields. inflate inflates fragment_store_map, adds
 * it to the parent if asked, and hands the root to bind. bind resolves every child id, wraps the
 * included search bar in its own binding and builds the instance through the constructor. Any
 * absent view stops binding with a NullPointerException, so a binding made by bind has all
 * nineteen child fields filled.
 */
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
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

import app.binding.SearchBarBinding;

/**
 * View binding of the store map tab (app.storemap.StoreMapFragment): the search bar (include {@code
 * groupSearch}, see {@link SearchBarBinding}), the same filter rows as the store list, the
 * horizontal store cards (rvStore) over the map, and the "view list" button. The map itself
 * (mapLayout) is a child fragment, looked up through the fragment manager, not bound here.
 */
public final class FragmentStoreMapBinding implements ViewBinding {
    /**
     * Kept as the plain inflated View, with no cast to a layout class; getRoot returns this same
     * object.
     */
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
    /**
     * Not a view but the nested binding of the included search bar. The search bar's own views are
     * reached through this object's fields, not through this class.
     */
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
        // Stores the arguments without any null checks. Only instances made by bind are sure to
        // have every field non-null, so a direct caller must supply every view itself.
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
     * Inflates fragment_store_map into parent (added to it only when attachToParent) and binds it.
     */
    public static FragmentStoreMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root rather than
        // parent. The parent still supplies the layout params, and adding the view to it happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_store_map, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        // If bind throws here, root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Looks up each view in id order and stops at the first one missing, naming it in the thrown
     * message.
     */
    public static FragmentStoreMapBinding bind(View rootView) {
        // id always holds the id looked up last, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each break jumps past the return straight to the throw below. The block ends in a
        // return, so the throw is reached only through a break.
        missingId: {
            id = R.id.btnFilterCar;
            LinearLayout btnFilterCar = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterCar == null) break missingId;
            id = R.id.btnFilterFavorite;
            TextView btnFilterFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterFavorite == null) break missingId;
            id = R.id.btnFilterNearMe;
            TextView btnFilterNearMe = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterNearMe == null) break missingId;
            id = R.id.btnFilterPreOrder;
            TextView btnFilterPreOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterPreOrder == null) break missingId;
            id = R.id.btnFilterProvince;
            TextView btnFilterProvince = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterProvince == null) break missingId;
            id = R.id.btnFilterRecent;
            TextView btnFilterRecent = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterRecent == null) break missingId;
            id = R.id.btnFilterWalk;
            LinearLayout btnFilterWalk = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterWalk == null) break missingId;
            id = R.id.btnViewList;
            CardView btnViewList = ViewBindings.findChildViewById(rootView, id);
            if (btnViewList == null) break missingId;
            id = R.id.groupFilterFavorite;
            CardView groupFilterFavorite = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterFavorite == null) break missingId;
            id = R.id.groupFilterPreOrder;
            CardView groupFilterPreOrder = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterPreOrder == null) break missingId;
            id = R.id.groupFilterRecent;
            CardView groupFilterRecent = ViewBindings.findChildViewById(rootView, id);
            if (groupFilterRecent == null) break missingId;
            id = R.id.groupMainFilter;
            HorizontalScrollView groupMainFilter = ViewBindings.findChildViewById(rootView, id);
            if (groupMainFilter == null) break missingId;
            id = R.id.groupSearch;
            // The include tag's id is looked up as an ordinary View. Its root is then passed to
            // SearchBarBinding.bind, which resolves the search bar's own children.
            View groupSearchView = ViewBindings.findChildViewById(rootView, id);
            if (groupSearchView == null) break missingId;
            SearchBarBinding groupSearch = SearchBarBinding.bind(groupSearchView);
            id = R.id.groupSubFilter;
            LinearLayout groupSubFilter = ViewBindings.findChildViewById(rootView, id);
            if (groupSubFilter == null) break missingId;
            id = R.id.ivFilterCar;
            ImageView ivFilterCar = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterCar == null) break missingId;
            id = R.id.ivFilterWalk;
            ImageView ivFilterWalk = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterWalk == null) break missingId;
            id = R.id.rvStore;
            RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
            if (rvStore == null) break missingId;
            id = R.id.tvFilterCar;
            TextView tvFilterCar = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCar == null) break missingId;
            id = R.id.tvFilterWalk;
            TextView tvFilterWalk = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterWalk == null) break missingId;
            // The argument order must match the constructor's alphabetical parameter list.
            // Swapping two of the seven TextViews or two of the four CardViews would still compile
            // but would bind the wrong views.
            return new FragmentStoreMapBinding(rootView, btnFilterCar, btnFilterFavorite,
                    btnFilterNearMe, btnFilterPreOrder, btnFilterProvince, btnFilterRecent,
                    btnFilterWalk, btnViewList, groupFilterFavorite, groupFilterPreOrder,
                    groupFilterRecent, groupMainFilter, groupSearch, groupSubFilter, ivFilterCar,
                    ivFilterWalk, rvStore, tvFilterCar, tvFilterWalk);
        }
        // Example: if rvStore is missing, id equals R.id.rvStore and getResourceName returns a
        // package:type/entry name such as com.or.cafe_amazon:id/rvStore. That name ends the
        // message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
