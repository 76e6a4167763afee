/*
 * Renders the results of the store-detail fragment's LiveData into its views. One class serves two
 * observers, picked by the branch given to the constructor: branch 0 takes a Store or null, saves
 * it on the fragment and fills names, distances, address, parking, favorite state, available days
 * and travel-mode icons; any other branch takes a BaseError and shows the error dialog. Both paths
 * dismiss the shared LoadingDialogManager dialog and clear its reference, the same cleanup
 * DismissLoadingObserver does, so a loading dialog opened by FavoriteResetCallback is closed by
 * whichever result arrives.
 */
package app.store.detail;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cafe.model.TravelMode;
import app.dialog.LoadingDialogManager;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.permission.BaseFragment;
import app.store.schedule.AvailableDayAdapter;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.store.AvailableDay;
import com.or.cafe_amazon.model.store.Store;
import com.or.cafe_amazon.model.store.StoreDistance;


import preference.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StoreDetailObserver implements Observer {
    /**
     * Fixed at construction: 0 selects the store path in onChanged, any other value the error
     * path.
     */
    public final int branch;
    public final StoreDetailFragment fragment;

    public StoreDetailObserver(StoreDetailFragment storeDetailFragment, int i) {
        this.branch = i;
        this.fragment = storeDetailFragment;
    }

    // branch 0 shows the loaded store, any other branch shows the error
    @Override // androidx.lifecycle.v_2
    public final void onChanged(Object obj) {
        int drawable;
        ImageView imageView;
        switch (this.branch) {
            case 0:
                StoreDetailFragment this$0 = this.fragment;
                // The cast accepts null, which the store != null check below handles by skipping
                // all view filling.
                Store store = (Store) obj;
                int i = StoreDetailFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The store is saved before the null check, so a null result clears fragment.store
                // and a later FavoriteResetCallback sends a null storeId.
                this$0.store = store;
                if (store != null) {
                    // The unit strings are fetched once and shared: kilometer by both distance
                    // rows, minute by both time rows.
                    String string = this$0.requireContext().getString(R.string.kilometer);
                    Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.kilometer)");
                    String string2 = this$0.requireContext().getString(R.string.minute);
                    Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.minute)");
                    this$0.getBinding().tvStoreName.setText(store.getLocalizedName(this$0.requireContext()));
                    TextView textView = this$0.getBinding().tvDrivingDistance;
                    StringBuilder sb = new StringBuilder();
                    StoreDistance storeDistance = store.driving;
                    // A driving distanceKM of "2.5" gives "2.5 " followed by the kilometer string;
                    // when driving is null, null is passed to ifNullOrEmpty with "-" as its second
                    // argument.
                    sb.append(NetworkUtilKt.ifNullOrEmpty(storeDistance == null ? null : storeDistance.distanceKM, "-"));
                    sb.append(' ');
                    sb.append(string);
                    textView.setText(sb.toString());
                    TextView textView2 = this$0.getBinding().tvDrivingTime;
                    StringBuilder sb2 = new StringBuilder();
                    StoreDistance storeDistance2 = store.driving;
                    // When store.driving is null, "-" is shown before the minute string in place
                    // of the number.
                    sb2.append(storeDistance2 == null ? "-" : String.valueOf(storeDistance2.durationMinute));
                    sb2.append(' ');
                    sb2.append(string2);
                    textView2.setText(sb2.toString());
                    TextView textView3 = this$0.getBinding().tvWakingDistance;
                    StringBuilder sb3 = new StringBuilder();
                    StoreDistance storeDistance3 = store.walking;
                    sb3.append(NetworkUtilKt.ifNullOrEmpty(storeDistance3 == null ? null : storeDistance3.distanceKM, "-"));
                    sb3.append(' ');
                    sb3.append(string);
                    textView3.setText(sb3.toString());
                    TextView textView4 = this$0.getBinding().tvWakingTime;
                    StringBuilder sb4 = new StringBuilder();
                    StoreDistance storeDistance4 = store.walking;
                    // Same pattern as the driving time: a walking durationMinute of 12 becomes "12
                    // " followed by the minute string, and a null walking gives "-".
                    sb4.append(storeDistance4 == null ? "-" : String.valueOf(storeDistance4.durationMinute));
                    sb4.append(' ');
                    sb4.append(string2);
                    textView4.setText(sb4.toString());
                    this$0.getBinding().tvStoreCode.setText(this$0.getString(R.string.store_code) + " : " + NetworkUtilKt.ifNullOrEmpty(store.storeCode, "-"));
                    TextView textView5 = this$0.getBinding().tvStoreLandmark;
                    Context requireContext = this$0.requireContext();
                    BaseActivity baseActivity = requireContext instanceof BaseActivity ? (BaseActivity) requireContext : null;
                    // Thai text is picked when the context is not a BaseActivity or its language
                    // is "th"; a null getLanguage() becomes the string "null" through
                    // String.valueOf, which is not "th", so the English field is used.
                    textView5.setText(NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(baseActivity == null ? "th" : (Object) baseActivity.getLanguage()), "th") ? store.landmarkTh : store.landmarkEn, ""));
                    TextView textView6 = this$0.getBinding().tvStoreAddress;
                    Context requireContext2 = this$0.requireContext();
                    BaseActivity baseActivity2 = requireContext2 instanceof BaseActivity ? (BaseActivity) requireContext2 : null;
                    // Address and description follow the same language rule as the landmark.
                    textView6.setText(NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(baseActivity2 == null ? "th" : (Object) baseActivity2.getLanguage()), "th") ? store.addrInfoTh : store.addrInfoEn, ""));
                    this$0.getBinding().tvStoreMobileNo.setText(NetworkUtilKt.ifNullOrEmpty(store.addrMobileNo, "-"));
                    TextView textView7 = this$0.getBinding().tvStoreDescription;
                    Context requireContext3 = this$0.requireContext();
                    BaseActivity baseActivity3 = requireContext3 instanceof BaseActivity ? (BaseActivity) requireContext3 : null;
                    textView7.setText(NetworkUtilKt.ifNullOrEmpty(Intrinsics.areEqual(String.valueOf(baseActivity3 == null ? "th" : (Object) baseActivity3.getLanguage()), "th") ? store.descriptionTh : store.descriptionEn, ""));
                    // Parking reads getContext() instead of requireContext(); a null context is
                    // not a BaseActivity, so it also falls back to Thai.
                    Context context = this$0.getContext();
                    BaseActivity baseActivity4 = context instanceof BaseActivity ? (BaseActivity) context : null;
                    String ifNullOrEmptyDefault = NetworkUtilKt.ifNullOrEmptyDefault(Intrinsics.areEqual(String.valueOf(baseActivity4 == null ? "th" : (Object) baseActivity4.getLanguage()), "th") ? store.parkingTh : store.parkingEn, null, 1);
                    // A null or empty parking string hides both the parking title and its text;
                    // otherwise only the text is set.
                    if (ifNullOrEmptyDefault == null || ifNullOrEmptyDefault.length() == 0) {
                        TextView textView8 = this$0.getBinding().tvStoreParkingTitle;
                        Intrinsics.checkNotNullExpressionValue(textView8, "binding.tvStoreParkingTitle");
                        Helpers.gone(textView8);
                        TextView textView9 = this$0.getBinding().tvStoreParking;
                        Intrinsics.checkNotNullExpressionValue(textView9, "binding.tvStoreParking");
                        Helpers.gone(textView9);
                    } else {
                        this$0.getBinding().tvStoreParking.setText(ifNullOrEmptyDefault);
                    }
                    // The chosen drawable goes into both the tag and the image, so the tag holds
                    // the icon id that FavoriteResetCallback later overwrites with ic_favorite.
                    if (store.isFavorite) {
                        imageView = this$0.getBinding().btnFavorite;
                        drawable = R.drawable.ic_favorite_selected;
                    } else {
                        imageView = this$0.getBinding().btnFavorite;
                        drawable = R.drawable.ic_favorite;
                    }
                    imageView.setTag(Integer.valueOf(drawable));
                    this$0.getBinding().btnFavorite.setImageResource(drawable);
                    RecyclerView recyclerView = this$0.getBinding().rvAvailableDays;
                    List<AvailableDay> list = store.availableDays;
                    // A new AvailableDayAdapter replaces the previous one on every store update,
                    // built straight from store.availableDays.
                    recyclerView.setAdapter(new AvailableDayAdapter(list));
                    // Orientation 1 is vertical and reverseLayout is false, so days are listed top
                    // to bottom.
                    this$0.getBinding().rvAvailableDays.setLayoutManager(new LinearLayoutManager(this$0.getContext(), 1, false));
                    // preferenceUtil is a late-initialised field: if it is still null,
                    // UninitializedPropertyAccessException is thrown here, after the views above
                    // have already been filled.
                    UserPrefs userPrefs = this$0.preferenceUtil;
                    if (userPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                        throw null;
                    }
                    // Guests get visibility 4 (INVISIBLE), which hides the button but keeps its
                    // space in the layout; other users get 0 (VISIBLE).
                    if (userPrefs.isGuest()) {
                        ImageView btnFavorite = this$0.getBinding().btnFavorite;
                        Intrinsics.checkNotNullExpressionValue(btnFavorite, "binding.btnFavorite");
                        btnFavorite.setVisibility(4);
                    } else {
                        ImageView btnFavorite2 = this$0.getBinding().btnFavorite;
                        Intrinsics.checkNotNullExpressionValue(btnFavorite2, "binding.btnFavorite");
                        btnFavorite2.setVisibility(0);
                    }
                    TravelMode travelMode = this$0.travelMode;
                    // Delivery swaps the driving icon for the delivery icon and hides the whole
                    // walking row; any other mode restores the car icon and sets every walking
                    // view visible again, undoing an earlier Delivery render.
                    if (travelMode == TravelMode.Delivery) {
                        ImageView imageView4 = this$0.getBinding().ivDriving;
                        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivDriving");
                        ImageViewsKt.loadResourceAsBitmap(imageView4, R.drawable.ic_delivery);
                        ImageView imageView5 = this$0.getBinding().ivWalking;
                        Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivWalking");
                        Helpers.gone(imageView5);
                        TextView textView10 = this$0.getBinding().tvWakingDistance;
                        Intrinsics.checkNotNullExpressionValue(textView10, "binding.tvWakingDistance");
                        Helpers.gone(textView10);
                        ImageView imageView6 = this$0.getBinding().ivWalkingTime;
                        Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivWalkingTime");
                        Helpers.gone(imageView6);
                        TextView textView11 = this$0.getBinding().tvWakingTime;
                        Intrinsics.checkNotNullExpressionValue(textView11, "binding.tvWakingTime");
                        Helpers.gone(textView11);
                    } else {
                        ImageView imageView7 = this$0.getBinding().ivDriving;
                        Intrinsics.checkNotNullExpressionValue(imageView7, "binding.ivDriving");
                        ImageViewsKt.loadResourceAsBitmap(imageView7, R.drawable.ic_car);
                        ImageView imageView8 = this$0.getBinding().ivWalking;
                        Intrinsics.checkNotNullExpressionValue(imageView8, "binding.ivWalking");
                        imageView8.setVisibility(0);
                        TextView textView12 = this$0.getBinding().tvWakingDistance;
                        Intrinsics.checkNotNullExpressionValue(textView12, "binding.tvWakingDistance");
                        textView12.setVisibility(0);
                        ImageView imageView9 = this$0.getBinding().ivWalkingTime;
                        Intrinsics.checkNotNullExpressionValue(imageView9, "binding.ivWalkingTime");
                        imageView9.setVisibility(0);
                        TextView textView13 = this$0.getBinding().tvWakingTime;
                        Intrinsics.checkNotNullExpressionValue(textView13, "binding.tvWakingTime");
                        textView13.setVisibility(0);
                    }
                }
                // Runs for null and non-null stores alike, so the progress overlay is hidden even
                // when no store came back.
                FrameLayout frameLayout = this$0.getBinding().progress;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progress");
                Helpers.gone(frameLayout);
                // The shared dialog has dismiss() called only when isAdded() is true, but the
                // reference is cleared either way.
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            default:
                // The value is cast to BaseError, so this branch must only observe error LiveData;
                // any other type throws ClassCastException. The same dismiss-and-clear as the
                // store path runs before showErrorDialog.
                BaseFragment this$02 = this.fragment;
                BaseError it = (BaseError) obj;
                int i2 = StoreDetailFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DialogFragment loadingDialog2 = LoadingDialogManager.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isAdded()) {
                    loadingDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                this$02.showErrorDialog(it);
                return;
        }
    }
}
