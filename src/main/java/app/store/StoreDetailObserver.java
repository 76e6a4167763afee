/*
 * A single Observer class that serves three data streams of the store detail fragment, chosen by a
 * type code fixed at construction: 0 receives the Store, 1 the category list, and any other value
 * a BaseError. The store path fills the image gallery, name, distances, store code and travel-mode
 * icons. The category path adjusts the fragment's pendingCount, schedules CategoryLayoutListener
 * and refills the category adapter. The category and error paths both dismiss the shared loading
 * dialog in LoadingDialogManager and hide the progress overlay.
 */
package app.store;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.product.Category;
import com.or.cafe_amazon.model.store.Store;
import com.or.cafe_amazon.model.store.StoreDistance;
import com.or.cafe_amazon.utility.custom.view.slide_pager.CustomSlidePager;

import app.binding.StoreDetailBinding;
import app.dialog.LoadingDialogManager;
import app.store.gallery.SlideImageAdapter;
import app.store.gallery.SlidePagerScrollListener;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.cafe.model.TravelMode;
import app.orderhistory2.CurveUtil;
import product.CategoryAdapter;
import app.widget.ImageViewsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreDetailObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Each value must have the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final StoreDetailFragment fragment;
    /**
     * The gallery scroll listener added by the last store update, kept so the next update can
     * remove it before adding a new one.
     */
    private SlidePagerScrollListener scrollListener;

    public StoreDetailObserver(StoreDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Each case returns at its end, so exactly one branch runs per value.
        switch (this.type) {
            case 0: {
                StoreDetailFragment fragment = this.fragment;
                Store store = (Store) t;
                int i = StoreDetailFragment.INITIAL_INDEX;
                // Throws when the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The store is saved on the fragment even when null, and onAddToCart then treats a
                // null store as not pre-order. With a null store no view is touched.
                fragment.store = store;

                if (store != null) {
                    // Both unit strings are read once and reused for the driving and walking lines
                    // below.
                    String kilometer = fragment.requireContext().getString(R.string.kilometer);
                    Intrinsics.checkNotNullExpressionValue(kilometer, "requireContext().getString(R.string.kilometer)");
                    String minute = fragment.requireContext().getString(R.string.minute);
                    Intrinsics.checkNotNullExpressionValue(minute, "requireContext().getString(R.string.minute)");

                    // Every binding read is checked separately. An unset binding throws
                    // UninitializedPropertyAccessException, so values must not arrive before the
                    // fragment's binding is assigned.
                    StoreDetailBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CustomSlidePager slidePager = binding.customSlidePager;
                    List<BaseImage> images = store.images;
                    SlideImageListener imageListener = new SlideImageListener();
                    // The pager restarts at page 0 with a fresh SlideImageAdapter on each store
                    // emission, so an earlier store's images and page position do not carry over.
                    slidePager.currentPage = 0;
                    slidePager.images = images;
                    slidePager.adapter = new SlideImageAdapter();
                    slidePager.getContext();
                    // Orientation 0 is RecyclerView.HORIZONTAL, so slides scroll sideways. The
                    // same manager is handed to the scroll listener below.
                    LinearLayoutManager manager = new LinearLayoutManager(slidePager.getContext(), 0, false);
                    ((RecyclerView) slidePager.binding.J).setLayoutManager(manager);
                    RecyclerView recyclerView = (RecyclerView) slidePager.binding.J;
                    SlideImageAdapter adapter = slidePager.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerView.setAdapter(adapter);
                    ((RecyclerView) slidePager.binding.J).performClick();
                    SlideImageAdapter adapter1 = slidePager.adapter;
                    if (adapter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter gets its images and the no-op click listener only after it is
                    // attached, then is notified so the rows bind. Indicators and auto-scroll
                    // start once the data is in place.
                    adapter1.images = images;
                    adapter1.listener = imageListener;
                    adapter1.notifyDataSetChanged();
                    slidePager.updateIndicators();
                    slidePager.startAutoScroll();
                    // Removing the previous listener keeps repeated store updates from stacking
                    // scroll listeners that hold an older layout manager. Only the listener this
                    // observer instance added can be removed.
                    if (this.scrollListener != null) {
                        ((RecyclerView) slidePager.binding.J).removeOnScrollListener(this.scrollListener);
                    }
                    this.scrollListener = new SlidePagerScrollListener(slidePager, manager);
                    ((RecyclerView) slidePager.binding.J).addOnScrollListener(this.scrollListener);

                    StoreDetailBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.storeName.setText(store.getLocalizedName(fragment.requireContext()));

                    StoreDetailBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The distance text is the driving distanceKM run through ifNullOrEmpty with
                    // '-' as its fallback, then a space and the kilometer string. The distanceKM
                    // value is null when store.driving is null.
                    TextView tvDrivingDistance = binding2.tvDrivingDistance;
                    StringBuilder builder = new StringBuilder();
                    StoreDistance driving = store.driving;
                    tvDrivingDistance.setText(builder.append(NetworkUtilKt.ifNullOrEmpty(driving == null ? null : driving.distanceKM, "-")).append(' ')
                            .append(kilometer).toString());

                    StoreDetailBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Time text uses the integer durationMinute directly, so driving data with 0
                    // minutes shows 0 followed by the minute string. Only missing driving data
                    // gives '-'.
                    TextView tvDrivingTime = binding3.tvDrivingTime;
                    StringBuilder builder1 = new StringBuilder();
                    StoreDistance driving1 = store.driving;
                    tvDrivingTime.setText(builder1.append(driving1 == null ? "-" : Integer.valueOf(driving1.durationMinute)).append(' ')
                            .append(minute).toString());

                    StoreDetailBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The walking lines repeat the driving format, using store.walking.
                    TextView tvWalkingDistance = binding4.tvWakingDistance;
                    StringBuilder builder2 = new StringBuilder();
                    StoreDistance walking = store.walking;
                    tvWalkingDistance.setText(builder2.append(NetworkUtilKt.ifNullOrEmpty(walking == null ? null : walking.distanceKM, "-")).append(' ')
                            .append(kilometer).toString());

                    StoreDetailBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView tvWalkingTime = binding5.tvWakingTime;
                    StringBuilder builder3 = new StringBuilder();
                    StoreDistance walking1 = store.walking;
                    tvWalkingTime.setText(builder3.append(walking1 == null ? "-" : Integer.valueOf(walking1.durationMinute)).append(' ')
                            .append(minute).toString());

                    StoreDetailBinding binding6 = fragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: a store code A12 gives the store_code string, then ' : ', then A12.
                    binding6.tvStoreCode.setText(fragment.getString(R.string.store_code) + " : " + NetworkUtilKt.ifNullOrEmpty(store.storeCode, "-"));

                    // isPreOrder is read once and only matters in the non-delivery branch.
                    boolean isPreOrder = store.isPreOrder;
                    // In delivery mode the loading state is always switched off, the driving icon
                    // becomes the delivery icon, and all four walking views are hidden.
                    if (fragment.travelMode == TravelMode.Delivery) {
                        fragment.setLoadingState(false);
                        StoreDetailBinding binding7 = fragment.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView ivDriving = binding7.ivDriving;
                        Intrinsics.checkNotNullExpressionValue(ivDriving, "binding.ivDriving");
                        ImageViewsKt.setImage(ivDriving, R.drawable.ic_delivery);

                        StoreDetailBinding binding8 = fragment.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView ivWalking = binding8.ivWalking;
                        Intrinsics.checkNotNullExpressionValue(ivWalking, "binding.ivWalking");
                        Helpers.hide(ivWalking);

                        StoreDetailBinding binding9 = fragment.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvWakingDistance = binding9.tvWakingDistance;
                        Intrinsics.checkNotNullExpressionValue(tvWakingDistance, "binding.tvWakingDistance");
                        Helpers.hide(tvWakingDistance);

                        StoreDetailBinding binding10 = fragment.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView ivWalkingTime = binding10.ivWalkingTime;
                        Intrinsics.checkNotNullExpressionValue(ivWalkingTime, "binding.ivWalkingTime");
                        Helpers.hide(ivWalkingTime);

                        StoreDetailBinding binding11 = fragment.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvWakingTime = binding11.tvWakingTime;
                        Intrinsics.checkNotNullExpressionValue(tvWakingTime, "binding.tvWakingTime");
                        Helpers.hide(tvWakingTime);
                    } else {
                        // Otherwise the loading state is on only for stores that are not
                        // pre-order: a pre-order store passes false, and any other passes true.
                        fragment.setLoadingState(!isPreOrder);
                        StoreDetailBinding binding12 = fragment.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView ivDriving2 = binding12.ivDriving;
                        Intrinsics.checkNotNullExpressionValue(ivDriving2, "binding.ivDriving");
                        // Pickup and other non-delivery modes use the car icon for the driving
                        // row.
                        ImageViewsKt.setImage(ivDriving2, R.drawable.ic_car);

                        StoreDetailBinding binding13 = fragment.binding;
                        if (binding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView ivWalking2 = binding13.ivWalking;
                        Intrinsics.checkNotNullExpressionValue(ivWalking2, "binding.ivWalking");
                        // Visibility 0 is View.VISIBLE. The walking views are shown explicitly, so
                        // a store update after a delivery-mode one brings them back.
                        ivWalking2.setVisibility(0);

                        StoreDetailBinding binding14 = fragment.binding;
                        if (binding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvWakingDistance2 = binding14.tvWakingDistance;
                        Intrinsics.checkNotNullExpressionValue(tvWakingDistance2, "binding.tvWakingDistance");
                        tvWakingDistance2.setVisibility(0);

                        StoreDetailBinding binding15 = fragment.binding;
                        if (binding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView ivWalkingTime2 = binding15.ivWalkingTime;
                        Intrinsics.checkNotNullExpressionValue(ivWalkingTime2, "binding.ivWalkingTime");
                        ivWalkingTime2.setVisibility(0);

                        StoreDetailBinding binding16 = fragment.binding;
                        if (binding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvWakingTime2 = binding16.tvWakingTime;
                        Intrinsics.checkNotNullExpressionValue(tvWakingTime2, "binding.tvWakingTime");
                        tvWakingTime2.setVisibility(0);
                    }
                }
                return;
            }
            case 1: {
                StoreDetailFragment fragment2 = this.fragment;
                // A null list is stored in the adapter with a count of 0, and
                // CategoryLayoutListener treats it as empty and clicks nothing.
                List<Category> categories = (List) t;
                int i2 = StoreDetailFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // g is the new category count after CurveUtil.orZero, and selectedPosition holds
                // the value stored at the end of the previous emission of this block.
                int g = CurveUtil.orZero(categories == null ? null : Integer.valueOf(categories.size()));
                int i3 = fragment2.selectedPosition;
                // pendingCount moves by one at most, whatever the size of the change. Going from 3
                // to 6 categories raises it by 1, going from 6 to 3 lowers it by 1, and an equal
                // count leaves it unchanged.
                if (1 == (g > i3 ? 1 : 0)) {
                    fragment2.pendingCount++;
                } else {
                    if (1 == (g < i3 ? 1 : 0)) {
                        fragment2.pendingCount--;
                    }
                }
                // Here selectedPosition receives the category count, which the next emission
                // compares against.
                fragment2.selectedPosition = g;

                StoreDetailBinding binding17 = fragment2.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Registered before the adapter is notified, so the layout pass after the new data
                // fires CategoryLayoutListener. That listener clicks the row at the adjusted
                // pendingCount and then unregisters itself.
                binding17.categoryRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new CategoryLayoutListener(categories, fragment2));

                CategoryAdapter categoryAdapter = fragment2.categoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                categoryAdapter.categories = categories;
                categoryAdapter.categoryCount = categories != null ? categories.size() : 0;
                categoryAdapter.notifyDataSetChanged();

                StoreDetailBinding binding18 = fragment2.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The view cache is sized to the category count, so each category row can stay
                // cached off-screen instead of being rebound.
                binding18.categoryRecycler.setItemViewCacheSize(CurveUtil.orZero(categories == null ? null : Integer.valueOf(categories.size())));

                // The shared loading dialog is dismissed only if it is currently added. The field
                // is cleared either way, so the next request in ProductAdapterListener builds a
                // new dialog.
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                StoreDetailBinding binding19 = fragment2.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout progress = binding19.progress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                // The progress overlay is hidden once the category list is in place.
                Helpers.hide(progress);
                return;
            }
            default: {
                // Error branch. The distance and time texts keep whatever an earlier store update
                // wrote; only the icons, the button and the overlay are hidden.
                StoreDetailFragment fragment3 = this.fragment;
                BaseError baseError = (BaseError) t;
                int i5 = StoreDetailFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                DialogFragment loadingDialog2 = LoadingDialogManager.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isAdded()) {
                    loadingDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // The error dialog opens only after the loading dialog has been dismissed, so this
                // observer never leaves both up at once.
                fragment3.showErrorDialog(baseError);
                StoreDetailBinding binding20 = fragment3.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView btnMoreDetail = binding20.btnMoreDetail;
                Intrinsics.checkNotNullExpressionValue(btnMoreDetail, "binding.btnMoreDetail");
                // Nothing in this observer shows the more-detail button again.
                Helpers.hide(btnMoreDetail);

                StoreDetailBinding binding21 = fragment3.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivDriving3 = binding21.ivDriving;
                Intrinsics.checkNotNullExpressionValue(ivDriving3, "binding.ivDriving");
                Helpers.hide(ivDriving3);

                StoreDetailBinding binding22 = fragment3.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivDrivingTime = binding22.ivDrivingTime;
                Intrinsics.checkNotNullExpressionValue(ivDrivingTime, "binding.ivDrivingTime");
                Helpers.hide(ivDrivingTime);

                StoreDetailBinding binding23 = fragment3.binding;
                if (binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivWalking3 = binding23.ivWalking;
                Intrinsics.checkNotNullExpressionValue(ivWalking3, "binding.ivWalking");
                Helpers.hide(ivWalking3);

                StoreDetailBinding binding24 = fragment3.binding;
                if (binding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivWalkingTime3 = binding24.ivWalkingTime;
                Intrinsics.checkNotNullExpressionValue(ivWalkingTime3, "binding.ivWalkingTime");
                Helpers.hide(ivWalkingTime3);

                StoreDetailBinding binding25 = fragment3.binding;
                if (binding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout progress2 = binding25.progress;
                Intrinsics.checkNotNullExpressionValue(progress2, "binding.progress");
                Helpers.hide(progress2);

                Activity activity = fragment3.getActivity();
                if (activity != null) {
                    // Result code 1 (Activity.RESULT_FIRST_USER) is set without finishing the
                    // activity, so it reaches the caller whenever the activity later closes.
                    activity.setResult(1);
                }
                return;
            }
        }
    }
}
