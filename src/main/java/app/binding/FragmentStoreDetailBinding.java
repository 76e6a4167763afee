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

/**
 * View binding of a store's information page (app.store.detail.StoreDetailFragment): store name and
 * code, driving / walking distance and time, landmark, address, phone, description, parking,
 * opening days list, the favorite toggle and the scroll container around the map (mapLayout).
 *
 * The layout is not in res/layout, and its tvStore* text views have no ids in R, so the views
 * cannot be looked up yet; {@link #inflate} fails with a message saying so.
 */
public final class FragmentStoreDetailBinding implements ViewBinding {
    public final View root;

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

    /**
     * Would inflate the store information layout; that layout is not in res/layout yet.
     *
     * @throws IllegalStateException always, until the layout is added to res/layout
     */
    public static FragmentStoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        throw new IllegalStateException(
                "The store information layout is not in res/layout (no tvStore* ids)");
    }
}
