/*
 * Holds the views of a store's information page and builds itself from the layout resource.
 * inflate is the entry point: it inflates the layout and looks up each view by id under the
 * result. It then passes the views to the constructor in the same order as its parameters, and the
 * constructor stores each one in a final field. getRoot returns whatever inflate produced, typed
 * only as View so that the layout's top element may be of any kind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.or.cafe_amazon.R;

/**
 * View binding of a store's information page (app.store.detail.StoreDetailFragment): store name and
 * code, driving / walking distance and time, landmark, address, phone, description, parking,
 * opening days list, the favorite toggle and the scroll container around the map (mapLayout).
 */
public final class FragmentStoreDetailBinding implements ViewBinding {
    public final View root;

    /**
     * Field names match the R.id names used in inflate. Renaming a field does not change which id
     * is looked up for it.
     */
    public final ImageView btnFavorite;
    public final ImageView ivDriving;
    public final ImageView ivWalking;
    public final ImageView ivWalkingTime;
    public final NestedScrollView nestedScroll;
    public final FrameLayout progress;
    public final RecyclerView rvAvailableDays;
    public final TextView tvDrivingDistance;
    public final TextView tvDrivingTime;
    public final TextView tvStoreAddress;
    public final TextView tvStoreCode;
    public final TextView tvStoreDescription;
    public final TextView tvStoreLandmark;
    public final TextView tvStoreMobileNo;
    public final TextView tvStoreName;
    public final TextView tvStoreParking;
    public final TextView tvStoreParkingTitle;
    public final TextView tvWakingDistance;
    public final TextView tvWakingTime;

    /**
     * Arguments follow the view ids in alphabetical order, as a generated binding takes them.
     */
    public FragmentStoreDetailBinding(View root, ImageView btnFavorite, ImageView ivDriving,
            ImageView ivWalking, ImageView ivWalkingTime, NestedScrollView nestedScroll,
            FrameLayout progress, RecyclerView rvAvailableDays, TextView tvDrivingDistance,
            TextView tvDrivingTime, TextView tvStoreAddress, TextView tvStoreCode,
            TextView tvStoreDescription, TextView tvStoreLandmark, TextView tvStoreMobileNo,
            TextView tvStoreName, TextView tvStoreParking, TextView tvStoreParkingTitle,
            TextView tvWakingDistance, TextView tvWakingTime) {
        // No argument is checked, so a view absent from the layout arrives as null from
        // findViewById and stays null in its field.
        this.root = root;
        this.btnFavorite = btnFavorite;
        this.ivDriving = ivDriving;
        this.ivWalking = ivWalking;
        this.ivWalkingTime = ivWalkingTime;
        this.nestedScroll = nestedScroll;
        this.progress = progress;
        this.rvAvailableDays = rvAvailableDays;
        this.tvDrivingDistance = tvDrivingDistance;
        this.tvDrivingTime = tvDrivingTime;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreCode = tvStoreCode;
        this.tvStoreDescription = tvStoreDescription;
        this.tvStoreLandmark = tvStoreLandmark;
        this.tvStoreMobileNo = tvStoreMobileNo;
        this.tvStoreName = tvStoreName;
        this.tvStoreParking = tvStoreParking;
        this.tvStoreParkingTitle = tvStoreParkingTitle;
        this.tvWakingDistance = tvWakingDistance;
        this.tvWakingTime = tvWakingTime;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_store_detail and looks up its views. */
    public static FragmentStoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent
        // instead of the inflated view. In that case v, and therefore root, is the parent, and
        // every lookup below searches the whole parent. With false, v is the layout's own top
        // view, and the parent only supplies layout parameters.
        View v = inflater.inflate(R.layout.fragment_store_detail, parent, attachToParent);
        // findViewById is generic, so each result takes the type of the constructor parameter it
        // fills. A view whose id exists but whose class differs, for example a TextView where an
        // ImageView is expected, fails with a ClassCastException here at run time, not at compile
        // time. The order of the lookups must match the constructor's parameters exactly.
        return new FragmentStoreDetailBinding(v, v.findViewById(R.id.btnFavorite),
                v.findViewById(R.id.ivDriving), v.findViewById(R.id.ivWalking),
                v.findViewById(R.id.ivWalkingTime), v.findViewById(R.id.nestedScroll),
                v.findViewById(R.id.progress), v.findViewById(R.id.rvAvailableDays),
                v.findViewById(R.id.tvDrivingDistance), v.findViewById(R.id.tvDrivingTime),
                v.findViewById(R.id.tvStoreAddress), v.findViewById(R.id.tvStoreCode),
                v.findViewById(R.id.tvStoreDescription), v.findViewById(R.id.tvStoreLandmark),
                v.findViewById(R.id.tvStoreMobileNo), v.findViewById(R.id.tvStoreName),
                v.findViewById(R.id.tvStoreParking), v.findViewById(R.id.tvStoreParkingTitle),
                v.findViewById(R.id.tvWakingDistance), v.findViewById(R.id.tvWakingTime));
    }
}
