/*
 * One LiveData observer class whose index picks what it watches: 0 resets the whole store-list
 * screen, 1 shows a loaded store list, 2 shows an error, and any other index reacts to result
 * codes. Cases 1 and 2 end the loading state that the reset and ActivityResultHandler start, by
 * hiding the progress bar and dismissing the shared LoadingDialogManager.loadingDialog. The reset
 * returns every filter to its default: NearBy store mode, Driving travel mode, pre-order on, no
 * keyword and no province or district.
 */
package app.storelist;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import status.ResultCodes;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import coupon.search.ArrayHelper;
import app.cafe.model.StoreFilter;
import app.cafe.model.TravelMode;
import preference.LiveDataHolder;
import app.login3.Helpers;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;

import java.util.List;

public final class ViewModelObserver implements Observer {
    public final int index;
    public final StoreListFragment fragment;

    public ViewModelObserver(StoreListFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0: {
                Boolean value = (Boolean) obj;
                // Any non-null Boolean triggers the reset, true and false alike; null does
                // nothing.
                if (value != null) {
                    LiveDataHolder.resetEvent.postValue(null);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // This uses the same show-or-replace logic as ActivityResultHandler. An
                        // unadded dialog is shown again, an added one is dismissed and replaced,
                        // and an empty slot gets a new one, all under the "Loading" tag.
                        ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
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
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog progressDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            progressDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = progressDialog;
                            progressDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    fragment.showStores(null);
                    fragment.resetStoreModeFilter();
                    fragment.resetProvinceFilter();
                    fragment.updateFilterColors();
                    TextView btnFilterNearMe = fragment.getBinding().btnFilterNearMe;
                    ArrayHelper.setTextColorRes(btnFilterNearMe, R.color.white);
                    fragment.getBinding().btnFilterNearMe.setBackgroundResource(R.drawable.shape_button_corner_positive);
                    // The tag marks near-me as selected for FilterClickListener, so the next tap
                    // on it clears the store mode and reloads instead of selecting NearBy again.
                    fragment.getBinding().btnFilterNearMe.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));
                    ImageView ivFilterCar = fragment.getBinding().ivFilterCar;
                    ImageViewsKt.setTint(ivFilterCar, R.color.white);
                    TextView tvFilterCar = fragment.getBinding().tvFilterCar;
                    ArrayHelper.setTextColorRes(tvFilterCar, R.color.white);
                    LinearLayout layoutFilterCar = fragment.getBinding().btnFilterCar;
                    Context context = fragment.requireContext();
                    // The car layout takes a Drawable fetched from the context, unlike the text
                    // buttons, which take a resource id.
                    layoutFilterCar.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_button_corner_positive));
                    TextView btnFilterPreOrder = fragment.getBinding().btnFilterPreOrder;
                    ArrayHelper.setTextColorRes(btnFilterPreOrder, R.color.white);
                    fragment.getBinding().btnFilterPreOrder.setBackgroundResource(R.drawable.shape_button_corner_positive);
                    fragment.storeMode = StoreFilter.NearBy;
                    fragment.travelMode = TravelMode.Driving;
                    // true matches the positive styling just applied, which is the on state
                    // FilterClickListener expects when it toggles pre-order.
                    fragment.preOrder = true;
                    fragment.searchKeyword = "";
                    fragment.provinceId = "";
                    fragment.districtId = "";
                    // If SearchTextWatcher is attached to this box, this change cancels the
                    // pending search timer and schedules a new search after searchDelayMillis,
                    // with every field above already reset.
                    fragment.getBinding().groupSearch.searchInput.setText("");
                }
                return;
            }
            case 1: {
                List list = (List) obj;
                // The new list replaces the shown stores, then both the inline progress bar and
                // the loading dialog are taken down.
                fragment.showStores(list);
                ProgressBar progress = fragment.getBinding().progress;
                Helpers.hide(progress);
                ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                // The slot is cleared even when the dialog was not added, so the next show builds
                // a new one.
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            case 2: {
                BaseError error = (BaseError) obj;
                // An error ends loading the same way a list does, so the screen is not left with a
                // spinner.
                fragment.showErrorDialog(error);
                ProgressBar progress = fragment.getBinding().progress;
                Helpers.hide(progress);
                ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            default: {
                Integer code = (Integer) obj;
                // Only REFRESH_LOCATION triggers a new permission request; null and other codes
                // are ignored.
                if (code != null && code.intValue() == ResultCodes.REFRESH_LOCATION) {
                    fragment.requestLocationPermission();
                }
                return;
            }
        }
    }
}
