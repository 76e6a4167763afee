/*
 * Observes the store map's LiveData streams and applies each update to the host fragment, with
 * kind set at construction. A Boolean event resets the whole screen to its default near-by,
 * driving search and shows the loading dialog. A store list replaces the cached stores, markers
 * and cards, and an error shows the error dialog. All three paths share the static
 * LoadingDialogManager.loadingDialog: the reset shows it, and a list or an error takes it down and
 * clears the reference, so the next show builds a new one.
 */
package app.storemap;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.store.Store;

import app.permission.BaseFragment;
import app.binding.DetailScreenBinding;
import com.or.cafe_amazon.databinding.FragmentStoreMapBinding;
import app.binding.SearchBarBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.cafe.model.StoreFilter;
import app.cafe.model.TravelMode;
import preference.LiveDataHolder;
import response.StoreListData;
import coupon.search.ArrayHelper;
import app.widget.ImageViewsKt;

import java.util.List;

/**
 * kind picks the payload: 0 is a Boolean reset signal, 1 a store list, and any other
 * value a BaseError.
 */
public final class ObserverHandler implements Observer {
    /**
     * Chooses the payload cast in onChanged. If the kind does not match the observed stream, the
     * cast fails with ClassCastException.
     */
    public final int kind;
    public final StoreMapFragment fragment;

    public ObserverHandler(StoreMapFragment storeMapFragment, int i) {
        this.kind = i;
        this.fragment = storeMapFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Only a null value is ignored. True and false both trigger the full reset, because
            // the Boolean's value is read but not used.
            case 0: {
                StoreMapFragment storeMapFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                if (bool != null) {
                    bool.booleanValue();
                    // isBusy is set to null with postValue, which may be called from any thread
                    // and delivers on the main thread.
                    LiveDataHolder.isBusy.postValue(null);
                    // The loader is attached through the child fragment manager, so it belongs to
                    // this fragment's lifecycle.
                    FragmentManager childFragmentManager = storeMapFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Show the loading dialog, replacing the current one if it is already showing
                        ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                        kotlin.Unit shown;
                        if (loadingDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = loadingDialog.isAdded();
                            if (!showing) {
                                loadingDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (showing) {
                                    loadingDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog progressDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                progressDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = progressDialog;
                                progressDialog.show(childFragmentManager, "Loading");
                            }
                            shown = kotlin.Unit.INSTANCE;
                        }
                        // shown is null only when no dialog existed. In that case a new
                        // ProgressDialog with null content is registered and shown under the
                        // Loading tag.
                        if (shown == null) {
                            ProgressDialog progressDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            progressDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = progressDialog;
                            progressDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    // Passing null clears the markers and the card list, so stores from the
                    // previous filter no longer show.
                    storeMapFragment.updateMarkers(null);
                    storeMapFragment.refreshList(null);
                    // resetFilterButtons, resetTravelFilters and clearProvinceFilter run before
                    // the explicit repaint below, so the near-me, car and pre-order looks set
                    // afterwards are the ones that remain.
                    storeMapFragment.resetFilterButtons();
                    storeMapFragment.resetTravelFilters();
                    storeMapFragment.clearProvinceFilter();
                    // Repaints the near-me button as the active filter: white text, positive
                    // shape, and a tag equal to the positive-shape id. FilterClickListener reads
                    // that tag and treats a later tap as turning the filter off.
                    FragmentStoreMapBinding detailScreenBinding = storeMapFragment.binding;
                    if (detailScreenBinding != null) {
                        TextView textView = detailScreenBinding.btnFilterNearMe;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.btnFilterNearMe");
                        ArrayHelper.setTextColorRes(textView, R.color.white);
                        FragmentStoreMapBinding detailScreenBinding2 = storeMapFragment.binding;
                        if (detailScreenBinding2 != null) {
                            detailScreenBinding2.btnFilterNearMe.setBackgroundResource(R.drawable.shape_button_corner_positive);
                            FragmentStoreMapBinding detailScreenBinding3 = storeMapFragment.binding;
                            if (detailScreenBinding3 != null) {
                                detailScreenBinding3.btnFilterNearMe.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));
                                FragmentStoreMapBinding detailScreenBinding4 = storeMapFragment.binding;
                                if (detailScreenBinding4 != null) {
                                    // The car icon, label and background are painted as the
                                    // selected travel mode, matching the travelMode Driving set
                                    // below.
                                    ImageView imageView = detailScreenBinding4.ivFilterCar;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFilterCar");
                                    ImageViewsKt.tintFromResource(imageView, R.color.white);
                                    FragmentStoreMapBinding detailScreenBinding5 = storeMapFragment.binding;
                                    if (detailScreenBinding5 != null) {
                                        TextView textView2 = (TextView) detailScreenBinding5.tvFilterCar;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFilterCar");
                                        ArrayHelper.setTextColorRes(textView2, R.color.white);
                                        FragmentStoreMapBinding detailScreenBinding6 = storeMapFragment.binding;
                                        if (detailScreenBinding6 != null) {
                                            LinearLayout linearLayout = detailScreenBinding6.btnFilterCar;
                                            Context requireContext = storeMapFragment.requireContext();
                                            linearLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext, R.drawable.shape_button_corner_positive));
                                            FragmentStoreMapBinding detailScreenBinding7 = storeMapFragment.binding;
                                            if (detailScreenBinding7 != null) {
                                                // Pre-order is painted white on the positive shape,
                                                // which is the look FilterClickListener pairs with
                                                // nearbyOnly true, set below.
                                                TextView textView3 = detailScreenBinding7.btnFilterPreOrder;
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.btnFilterPreOrder");
                                                ArrayHelper.setTextColorRes(textView3, R.color.white);
                                                FragmentStoreMapBinding detailScreenBinding8 = storeMapFragment.binding;
                                                if (detailScreenBinding8 != null) {
                                                    detailScreenBinding8.btnFilterPreOrder.setBackgroundResource(R.drawable.shape_button_corner_positive);
                                                    // Field defaults after a reset are the near-by
                                                    // filter, driving, nearbyOnly on, and an empty
                                                    // keyword, minDistance and maxDistance. These must
                                                    // agree with the button looks painted above.
                                                    storeMapFragment.locationFilter = StoreFilter.NearBy;
                                                    storeMapFragment.travelMode = TravelMode.Driving;
                                                    storeMapFragment.nearbyOnly = true;
                                                    storeMapFragment.keyword = "";
                                                    storeMapFragment.minDistance = "";
                                                    storeMapFragment.maxDistance = "";
                                                    FragmentStoreMapBinding detailScreenBinding9 = storeMapFragment.binding;
                                                    if (detailScreenBinding9 != null) {
                                                        ((EditText) ((SearchBarBinding) detailScreenBinding9.groupSearch).searchInput).setText("");
                                                        return;
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                }
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each null check throws the lateinit error for an unset binding, which leaves
                    // the screen part-way reset.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            // The received list is stored as the host's stores, which StoreScrollListener indexes
            // by card position. The same list then feeds both markers and cards, so they share one
            // order.
            case 1: {
                StoreMapFragment storeMapFragment2 = this.fragment;
                List<Store> storeListData = (List<Store>) obj;
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment2, "this$0");
                List<Store> list;
                if (storeListData == null) {
                    list = null;
                } else {
                    list = storeListData;
                }
                // A null list is stored as null, so later scroll lookups find no store.
                storeMapFragment2.stores = list;
                storeMapFragment2.updateMarkers(list);
                storeMapFragment2.refreshList(storeMapFragment2.stores);
                // The loading dialog shown by the reset path is taken down once data arrives. The
                // reference is cleared even if the dialog was not attached.
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            // Any kind other than 0 or 1 takes a BaseError. The loader is dismissed and cleared
            // before showErrorDialog runs, so no loader remains after a failure.
            default: {
                BaseFragment baseFragment = this.fragment;
                BaseError baseError = (BaseError) obj;
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // showErrorDialog comes from BaseFragment, which is why the host is held as that
                // type here.
                baseFragment.showErrorDialog(baseError);
                return;
            }
        }
    }
}
