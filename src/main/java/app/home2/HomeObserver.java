/*
 * Reacts to changes in HomeFragment's view model data, delivered on the main thread as LiveData
 * does. Kind 0 hides the progress bar and gives the adapter a new list of banner sections; any
 * other kind shows the fragment's error dialog for a BaseError. HomeFragment registers one
 * observer of each kind in setupUI.
 */
package app.home2;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.d_2;

import com.or.cafe_amazon.model.base.BaseError;

import java.util.List;

import app.banner.BannerSectionAdapter;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HomeObserver implements Observer {
    // 0: banner sections, otherwise: errors
    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                List list = (List) obj;
                int i = HomeFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                d_2 binding = homeFragment.binding;
                // binding is assigned in onCreateView; an update before that throws the
                // uninitialized-property error.
                if (binding != null) {
                    ProgressBar progressBar = (ProgressBar) binding.I;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                    Helpers.gone(progressBar);
                    BannerSectionAdapter bannerSectionAdapter = homeFragment.adapter;
                    if (bannerSectionAdapter != null) {
                        bannerSectionAdapter.sections = list;
                        // The item count is one more than the number of sections, so three
                        // sections give 4 items.
                        bannerSectionAdapter.itemCount = CurveUtil.unboxOrZero(list == null ? null : Integer.valueOf(list.size())) + 1;
                        // A full refresh is used because the whole section list is replaced at
                        // once.
                        bannerSectionAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                HomeFragment homeFragment2 = this.fragment;
                BaseError baseError = (BaseError) obj;
                int i2 = HomeFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                // Errors posted by the view model's failure callback arrive here.
                homeFragment2.showErrorDialog(baseError);
                return;
        }
    }
}
