/*
 * Shows a menu as a horizontal strip of categories above a vertical product list, inside a
 * swipe-to-refresh layout. onCreateView builds the binding. setupUI then wires both adapters, the
 * swipe listener and four ProductsObserver instances, one per mode, to the view model's category
 * and error data and to LiveDataHolder's status code and selected index. Loads go through the view
 * model's fetchProductList. The loading dialog shown before a load is dismissed by whichever
 * observer receives the categories or the error. selectedCategoryId and selectedPosition carry a
 * pending category choice from the observers to SelectCategoryOnLayout.
 */
package app.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.BaseFragment;

import app.register2.CommonKt;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import status.ResultCodes;

import databinding.ToolbarBinding;

import di.AppComponent;

import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;

import app.cafe.model.ListFilter;

import preference.LiveDataHolder;
import preference.UserPrefs;

import product.CategoryAdapter;
import product.ProductAdapter;

public final class ProductListFragment extends BaseFragment {
    public CategoryAdapter categoryAdapter;
    public ToolbarBinding binding;
    public final kotlin.Lazy viewModel;
    public ProductAdapter productAdapter;
    /**
     * A category id waiting to be matched against the next category list; -1 means none is
     * pending.
     */
    public int selectedCategoryId;
    /**
     * Used by ProductItemListener.onAddToCart. Results go to the ReloadResultListener created in
     * the constructor.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> zensaRelLauncher;
    public UserPrefs preferenceUtil;
    public static final int defaultCode;
    /**
     * Adapter position in the category strip that SelectCategoryOnLayout clicks after a category
     * list is laid out. It starts at 1 and later holds either a matched list index plus one or the
     * position the user last chose.
     */
    public int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, as a fragment view must be. The root must be a
        // CustomSwipeRefreshLayout, since it is cast and stored both as root and as the swipe
        // layout.
        View view = inflater.inflate(com.or.cafe_amazon.R.layout.fragment_products, container, false);
        // id always names the view currently being looked up. The exception at the end therefore
        // reports the first missing one, for example rvCategory when progress exists but
        // rvCategory does not.
        int id = com.or.cafe_amazon.R.id.progress;
        ProgressBar progress = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, com.or.cafe_amazon.R.id.progress);
        if (progress != null) {
            id =  com.or.cafe_amazon.R.id.rvCategory;
            RecyclerView rvCategory = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view,  com.or.cafe_amazon.R.id.rvCategory);
            if (rvCategory != null) {
                id =  com.or.cafe_amazon.R.id.rvMenu;
                RecyclerView rvMenu = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view,  com.or.cafe_amazon.R.id.rvMenu);
                if (rvMenu != null) {
                    binding = new ToolbarBinding((CustomSwipeRefreshLayout)view, progress, rvCategory, rvMenu, (CustomSwipeRefreshLayout)view);
                    CustomSwipeRefreshLayout root = (CustomSwipeRefreshLayout)view;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return (View)root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveDataHolder liveDataHolder = LiveDataHolder.instance;
        // Checked on every resume. If the shared status code equals ResultCodes.refreshCode, the
        // loading dialog is shown and the product list fetched. Nothing here clears the code, so
        // each resume while it holds that value starts another load.
        Integer n = LiveDataHolder.statusCode.getValue();
        int i = ResultCodes.refreshCode;
        if (n != null && n == i) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager != null) {
                // Show the current loading dialog, or replace it with a new one
                ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                kotlin.Unit shown;
                if (currentDialog == null) {
                    shown = null;
                } else {
                    if (!currentDialog.isAdded()) {
                        currentDialog.show(childFragmentManager, "Loading");
                    } else {
                        // Unlike the listener copies, an already added dialog is handed to
                        // LoadingDialogManager's own dismiss and show instead of being replaced
                        // here.
                        LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                        manager.dismiss();
                        manager.show(childFragmentManager, null);
                    }
                    shown = kotlin.Unit.INSTANCE;
                }
                if (shown == null) {
                    ProgressDialog newDialog = new ProgressDialog();
                    w0_2.a("content", null, newDialog);
                    LoadingDialogManager.loadingDialog = newDialog;
                    newDialog.show(childFragmentManager, "Loading");
                }
            }

            getViewModel().fetchProductList();
        }

    }
    @Override
    public void setupUI(Bundle bundle) {

        // Must be set before the category adapter is built below, because ProductListCallback
        // takes the guest flag from these preferences.
        preferenceUtil = ((AppComponent)MainApplication.getApplicationComponent()).userPrefs.get();
        // Observer modes map to streams: 0 categories, 1 errors, 2 status code, 3 selected index.
        // All of them use the fragment itself as lifecycle owner.
        getViewModel().categoryLiveData.observe(this, new ProductsObserver(  this,0));
        getViewModel().errorEvent.observe(this, new ProductsObserver(this,1));

        UserPrefs preferenceUtil = this.preferenceUtil;
        if (preferenceUtil != null) { // category adapter
            categoryAdapter = new CategoryAdapter(new ProductListCallback(this,preferenceUtil.isGuest()));
            ToolbarBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Called only for its check: requireContext throws IllegalStateException if the
            // fragment is not attached.
            requireContext();
            ((RecyclerView) binding.rvCategory).setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
            ToolbarBinding binding2 = this.binding;
            if (binding2 != null) {
                RecyclerView recyclerView = (RecyclerView) binding2.rvCategory;
                CategoryAdapter categoryAdapter = this.categoryAdapter;
                if (categoryAdapter != null) {
                    recyclerView.setAdapter(categoryAdapter);
                    // The products adapter starts with the Pending filter and sends its taps to
                    // ProductItemListener.
                    ListFilter listFilter = ListFilter.Pending;
                    ProductItemListener productListener = new ProductItemListener(this);
                    productAdapter = new ProductAdapter(listFilter, productListener);
                    ToolbarBinding binding3 = this.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requireContext();
                    ((RecyclerView) binding3.rvMenu).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

                    ToolbarBinding binding4 = this.binding;
                    if (binding4 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) binding4.rvMenu;
                        ProductAdapter productsAdapter = this.productAdapter;
                        if (productsAdapter != null) {
                            recyclerView2.setAdapter(productsAdapter);
                            ToolbarBinding binding5 = this.binding;
                            if (binding5 != null) {
                                ((CustomSwipeRefreshLayout) binding5.swipeRefresh).setOnRefreshListener(new ReloadResultListener(this,1));
                                // These two observers are added last, once the binding and both
                                // adapters are in place. A status change leads to a reload whose
                                // result fills the category adapter.
                                LiveDataHolder liveDataHolder = LiveDataHolder.instance;
                                LiveDataHolder.statusCode.observe(this, new ProductsObserver(this,2));
                                LiveDataHolder.selectedIndex.observe(this, new ProductsObserver(this,3));
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when preferenceUtil is null. Each nested fallback above likewise throws
        // UninitializedPropertyAccessException, naming the field that was not set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
        throw null;
    }

    /**
     * The first call creates the view model through ViewModelInitializer; kotlin.Lazy then caches
     * it and returns the same instance afterwards.
     */
    public final ProductListViewModel getViewModel() {
        return (ProductListViewModel)this.viewModel.getValue();
    }

    static {
        int i = 0;

        defaultCode = i;
    }
    public ProductListFragment() {
        super();
        // -1 means no pending category. Position 1 is the item clicked after the first load unless
        // a pending id changes it.
        this.selectedCategoryId = -1;
        this.selectedPosition = 1;
        // Only the lazy handle is built here; the view model itself is made on the first
        // getViewModel call.
        this.viewModel = kotlin.LazyKt.lazy(new ViewModelInitializer());

        // registerForActivityResult must run before the fragment moves past its created state, so
        // the launcher is made in the constructor rather than when the button is tapped.
        this.zensaRelLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ReloadResultListener(this, 0));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.zensaRelLauncher, "registerForActivityResul\u2026uctList()\n        }\n    }");
    }

    /**
     * Builds the view model through CommonKt.fragmentViewModel for this fragment; the Lazy runs it
     * at most once.
     */
    final class ViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            return (ProductListViewModel)CommonKt.fragmentViewModel(ProductListFragment.this, ProductListViewModel.class, null, 2);
        }

        ViewModelInitializer() {
            super(0);
        }
    }
}
