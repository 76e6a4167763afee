/*
 * Shows the home screen's banner sections in a vertical RecyclerView and wires up what they need.
 * The constructor registers three result launchers, for the web viewer, for the coupon and
 * lucky-draw screens and for the delivery-address screen, and sets up a lazily created
 * HomeViewModel. onCreateView inflates the layout and keeps the binding. setupUI then loads
 * preferences, observes the view model's banners and errors through HomeObserver, attaches a
 * BannerSectionAdapter whose clicks go to BannerActionListener, and starts the first fetch.
 */
package app.home2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.d_2;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;

import androidx.viewbinding.ViewBindings;

import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.banner.BannerSectionAdapter;
import app.register2.CommonKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.Lazy;

import preference.UserPrefs;

import di.AppComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Created in setupUI; HomeObserver drops a banner update that arrives while it is null.
     */
    public BannerSectionAdapter adapter;
    public final ActivityResultLauncher<Intent> deliveryAddressLauncher;
    public d_2 binding;
    public UserPrefs preferenceUtil;
    public final Lazy viewModel;
    public final ActivityResultLauncher<Intent> couponLauncher;
    /**
     * Set by BannerActionListener when it launches the web viewer and cleared by the web viewer
     * result callback, so only one viewer is opened at a time.
     */
    public boolean isWebViewerOpen;
    public final ActivityResultLauncher<Intent> webViewerLauncher;

    /**
     * Supplies the view model on first access, with creation delegated to
     * CommonKt.fragmentViewModel using this fragment as owner.
     */
    public class FragmentViewModelLazy extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return (HomeViewModel) CommonKt.fragmentViewModel(HomeFragment.this, HomeViewModel.class, null, 2);
        }

        public FragmentViewModelLazy() {
            super(0);
        }
    }

    public HomeFragment() {

        // Registration happens during construction because the Activity Result API rejects
        // registration once the fragment has reached the started state.
        ActivityResultLauncher<Intent> webViewerResult = registerForActivityResult(new StartActivityForResult(), new HomeActivityResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(webViewerResult, "registerForActivityResul…l.callSectionList()\n    }");
        this.webViewerLauncher = webViewerResult;

        ActivityResultLauncher<Intent> couponResult = registerForActivityResult(new StartActivityForResult(), new HomeActivityResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(couponResult, "registerForActivityResul…l.callSectionList()\n    }");
        this.couponLauncher = couponResult;

        // Delivery-address results go to the shared STORE_REFRESH handler, which only acts on a
        // TAB_STORE result code.
        ActivityResultLauncher<Intent> deliveryResult = registerForActivityResult(new StartActivityForResult(), HeartbeatHandler.STORE_REFRESH);
        Intrinsics.checkNotNullExpressionValue(deliveryResult, "registerForActivityResul…AB_STORE)\n        }\n    }");
        this.deliveryAddressLauncher = deliveryResult;

        FragmentViewModelLazy lazy = new FragmentViewModelLazy();
        // Wrapped lazily, so the view model is only obtained on the first getViewModel call.
        this.viewModel = CurveUtil.lazyOf(lazy);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // i holds the id currently being looked up, so the error below names the first required
        // view that is absent.
        int i = R.id.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
        if (progressBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new d_2(frameLayout, progressBar, recyclerView);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                return frameLayout;
            }
        }
        // Reached when either required child is missing; for example, no progress view gives a
        // message naming the progress id's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Preferences are fetched here rather than in the constructor; BannerActionListener reads
        // them on clicks and throws if this has not run.
        this.preferenceUtil = ((AppComponent) MainApplication.getApplicationComponent()).preferenceUtilProvider.get();
        // Both observers use this fragment as lifecycle owner; kind 0 handles banner lists and
        // kind 1 handles errors.
        getViewModel().bannerSections.observe(this, new HomeObserver(this, 0));
        getViewModel().errorEvent.observe(this, new HomeObserver(this, 1));
        BannerActionListener bannerActionListener = new BannerActionListener(this);
        // Created before fetchBanners below, because HomeObserver drops a list that arrives while
        // the adapter is null.
        this.adapter = new BannerSectionAdapter(bannerActionListener);
        d_2 homeBinding = this.binding;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) homeBinding.J).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        d_2 homeBinding2 = this.binding;
        if (homeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) homeBinding2.J).setAdapter(this.adapter);
        // Initial load; later reloads come from the web viewer and coupon result callbacks.
        getViewModel().fetchBanners();
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }
}
