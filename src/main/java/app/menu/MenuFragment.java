/*
 * Shows the user's favourite products in a swipe-to-refresh list. onCreateView builds the view
 * binding. setupUI ties the view model's products and errors, plus the shared status code, to
 * observers, and attaches the adapter and refresh listener. onResume shows a loading dialog and
 * reloads the list when the shared status code reports loading. The view model is created on first
 * use, and network results come back through its LiveData.
 */
package app.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import app.cafe.model.ListFilter;
import status.ResultCodes;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.location.FragmentViewBinding;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import preference.LiveDataHolder;
import product.ProductAdapter;

public final class MenuFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public FragmentViewBinding binding;
    /**
     * Built by CommonKt.fragmentViewModel for this fragment on the first getViewModel call and
     * reused on every later call.
     */
    public final Lazy viewModel = CurveUtil.lazyOf(() -> CommonKt.fragmentViewModel(this, MenuViewModel.class, null, 2));
    public final ActivityResultLauncher<Intent> resultLauncher;
    public ProductAdapter adapter;

    public MenuFragment() {
        super();
        // Registered in the constructor because the Activity Result API requires registration
        // before the fragment is created; registering later, for example in onResume, throws
        // IllegalStateException.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // missingId is set before each lookup, so the exception below names the first view that is
        // absent. For example, if progress is missing, the chain stops with missingId equal to
        // R.id.progress.
        int missingId = R.id.groupBackground;
        FrameLayout groupBackground = (FrameLayout) ViewBindings.findChildViewById(view, R.id.groupBackground);
        if (groupBackground != null) {
            missingId = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.srReload;
                    CustomSwipeRefreshLayout srReload = (CustomSwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.srReload);
                    if (srReload != null) {
                        missingId = R.id.tvBackgroundDetail;
                        TextView tvBackgroundDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvBackgroundDetail);
                        if (tvBackgroundDetail != null) {
                            // The inflated root is cast to FrameLayout, so the layout's root
                            // element must be one.
                            binding = new FragmentViewBinding((FrameLayout) view, groupBackground, progress,
                                    recyclerView, srReload, tvBackgroundDetail);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check comes first because the holder may not have received a value yet.
        Integer statusCode = LiveDataHolder.statusCode.getValue();
        if (statusCode != null && statusCode == ResultCodes.STATUS_LOADING) {
            FragmentManager manager = getChildFragmentManager();
            if (manager != null) {

                // Show the existing loading dialog, or create one when there is none yet
                ProgressDialog loader = LoadingDialogManager.loadingDialog;

                // There are three cases. A stored dialog that is not attached is shown. An
                // attached one goes through LoadingDialogManager. When none is stored, a new one
                // is created and kept for the next caller.
                if (loader != null) {
                    if (!loader.isAdded()) {
                        loader.show(manager, "Loading");
                    } else {
                        // When loader.isAdded() is true, the manager hides the shared dialog and
                        // shows it again against this fragment's child manager.
                        LoadingDialogManager.INSTANCE.dismiss();
                        LoadingDialogManager.INSTANCE.show(manager, null);
                    }
                } else {
                    // Storing the new dialog in LoadingDialogManager lets later screens reuse or
                    // dismiss this same instance.
                    ProgressDialog newLoader = new ProgressDialog();
                    w0_2.a("content", null, newLoader);
                    LoadingDialogManager.loadingDialog = newLoader;
                    newLoader.show(manager, "Loading");
                }
            }

            // The reload runs only in the loading state; its result reaches the list through the
            // products observer registered in setupUI.
            getViewModel().loadMenu();
        }

    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        MainApplication.getApplicationComponent();

        // The FavoriteObserver instances differ only by index: 0 takes products, 1 takes errors and 2
        // takes the shared status code.
        getViewModel().products.observe(this, new FavoriteObserver(this, 0));
        getViewModel().errorEvent.observe(this, new FavoriteObserver(this, 1));

        // Item actions from the adapter go to FavoriteProductListener, which holds this fragment.
        adapter = new ProductAdapter(ListFilter.Favorite, new FavoriteProductListener(this));
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((CustomSwipeRefreshLayout) binding.srReload).setOnRefreshListener(new ActivityResultHandler(this, 0));

        // Registered last, after the adapter and refresh listener are in place. Like the two
        // observers above, it follows this fragment's lifecycle and is removed when that lifecycle
        // is destroyed.
        LiveDataHolder.statusCode.observe(this, new FavoriteObserver(this, 2));
    }

    /**
     * Casts the lazily created value, so every call returns the same MenuViewModel instance.
     */
    public final MenuViewModel getViewModel() {
        return (MenuViewModel) viewModel.getValue();
    }
}
