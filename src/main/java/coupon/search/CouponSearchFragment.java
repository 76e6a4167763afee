/*
 * Shows a coupon search screen. onCreateView inflates the layout and builds the binding, then
 * setupUI wires the observers, listeners and list adapter and starts a first search. Every search
 * goes through searchCoupon, which shows the progress dialog kept in the shared
 * LoadingDialogManager.loadingDialog field, reads the typed code and asks CouponSearchViewModel to
 * search. The view model's coupons and errorEvent feed CouponSearchObserver, which fills the list
 * or shows an error and then calls hideLoading to close that dialog. The binding field must be set
 * by onCreateView before any of these run, or each access throws.
 */
package coupon.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainScreenBinding;
import app.coupon2.CouponAdapter;
import app.dao.ProductDao;
import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import app.widget.EditorActionListener;
import app.widget.TextFieldsKt;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import di.AppComponent;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.luckydraw.CallbackDispatcher;

public final class CouponSearchFragment extends BaseFragment {
    /**
     * Holds a kotlin Lazy built from ViewModelLazyInit; getViewModel reads its value and casts it
     * to CouponSearchViewModel.
     */
    public final Lazy viewModel;

    /**
     * Created in setupUI. The list branch of CouponSearchObserver reads it, so a coupons update
     * handled before setupUI would throw the uninitialized-property exception.
     */
    public CouponAdapter adapter;
    /**
     * Taken from the application component's provider while the fragment is being constructed,
     * before any view exists.
     */
    public ProductDao appDao;
    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned only in onCreateView. Every reader checks it for null and throws the
     * uninitialized-property exception rather than continuing.
     */
    public MainScreenBinding binding;
    /**
     * Holds the text read by the latest searchCoupon call, the same value passed on as the search
     * keyword.
     */
    public String couponCode;

    public CouponSearchFragment() {
        this.viewModel = CurveUtil.lazyOf(new ViewModelLazyInit());
        this.appDao = ((AppComponent) MainApplication.getApplicationComponent()).productDaoProvider.get();
    }

    public final CouponSearchViewModel getViewModel() {
        return (CouponSearchViewModel) viewModel.getValue();
    }

    /**
     * Ends all three loading indicators: it stops the swipe-refresh spinner, hides the inline
     * progress bar and dismisses the shared dialog. CouponSearchObserver calls it after both a
     * result and an error, so loading never stays on after a finished request.
     */
    public final void hideLoading() {
        MainScreenBinding mainScreenBinding = binding;
        if (mainScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomSwipeRefreshLayout) mainScreenBinding.title).setRefreshing(false);
        MainScreenBinding mainScreenBinding2 = binding;
        if (mainScreenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) mainScreenBinding2.progress;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
        Helpers.gone(progressBar);
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        // The isAdded check skips dismiss for a dialog that was created but never attached, or was
        // already removed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // The shared field is cleared in every case, so the next searchCoupon builds a new
        // ProgressDialog rather than reusing this one.
        LoadingDialogManager.loadingDialog = null;
    }

    /**
     * Starts loading UI and then a search with the current field text. setupUI, the text watcher,
     * the editor action and the search button all call it. The shared dialog has three cases: none
     * exists, so a new one is created and stored; one exists but is not added, so it is shown; one
     * is already added, so the manager dismisses and shows it again.
     */
    public final void searchCoupon() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            if (loadingDialog == null) {
                shown = null;
            } else {
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(childFragmentManager, "Loading");
                } else {
                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                    manager.dismiss();
                    manager.show(childFragmentManager, null);
                }
                // Unit marks that an existing dialog was handled, so the creation step below is
                // skipped.
                shown = Unit.INSTANCE;
            }
            // No dialog yet: create and show a new one
            if (shown == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                // Stored in the shared field before it is shown, so that hideLoading can find and
                // dismiss it.
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }

        // The search still runs when no child fragment manager was returned and so no dialog was
        // shown.
        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) mainScreenBinding.buttonSecondary;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.etCouponCode");
        // Nothing here checks the text, so a blank field also starts a search; SearchOnTextChanged
        // relies on that when the field is cleared.
        couponCode = TextFieldsKt.getTextString(editText);
        getViewModel().searchCoupons(this.couponCode);
    }


    /**
     * Inflates the layout without attaching it to a parent, then looks up each child in turn. i
     * always holds the id being looked up, so when a lookup returns null the exception names
     * exactly that view. For example, a layout lacking tvError fails with the resource name of
     * R.id.tvError.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_search_coupon, (ViewGroup) null, false);
        int i = R.id.btnSearch;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnSearch);
        if (button != null) {
            i = R.id.etCouponCode;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.etCouponCode);
            if (editText != null) {
                i = R.id.groupSearchBar;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.groupSearchBar);
                if (linearLayout != null) {
                    i = R.id.header;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.header);
                    if (imageView != null) {
                        i = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.progress);
                        if (progressBar != null) {
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                i = R.id.srReload;
                                CustomSwipeRefreshLayout customSwipeRefreshLayout = (CustomSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.srReload);
                                if (customSwipeRefreshLayout != null) {
                                    i = R.id.tvError;
                                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvError);
                                    if (textView != null) {
                                        i = R.id.view15;
                                        View k = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view15);
                                        if (k != null) {
                                            // Binding fields do not match the view names.
                                            // buttonSecondary is etCouponCode, buttonPrimary is
                                            // btnSearch, title is srReload, progress is progress,
                                            // list is recyclerView and overlay is tvError.
                                            binding = new MainScreenBinding((ConstraintLayout) inflate, button, editText, linearLayout, imageView, progressBar, recyclerView, customSwipeRefreshLayout, textView, k);
                                            ConstraintLayout root = binding.getRoot();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The adapter is created before the closing searchCoupon call, and the list observer reads
     * that adapter. Passing the fragment as lifecycle owner means LiveData delivers updates only
     * while the fragment is at least started.
     */
    @Override
    public void setupUI(Bundle bundle) {
        // The number picks the branch in CouponSearchObserver: 0 handles the coupon list, and 1
        // falls to the error branch.
        getViewModel().coupons.observe(this, new CouponSearchObserver(this, 0));
        getViewModel().errorEvent.observe(this, new CouponSearchObserver(this, 1));

        MainScreenBinding mainScreenBinding = this.binding;
        if (mainScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) mainScreenBinding.buttonSecondary;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.etCouponCode");
        // Runs on every text change; SearchOnTextChanged decides whether that change starts a
        // search.
        TextFieldsKt.addTextChangedCallback(editText, new SearchOnTextChanged());
        MainScreenBinding mainScreenBinding2 = this.binding;
        if (mainScreenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = (EditText) mainScreenBinding2.buttonSecondary;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "binding.etCouponCode");
        // The editor action on the code field runs the same search as the button.
        editText2.setOnEditorActionListener(new EditorActionListener(new SearchOnEditorAction()));
        MainScreenBinding mainScreenBinding3 = this.binding;
        if (mainScreenBinding3 != null) {
            Button button = (Button) mainScreenBinding3.buttonPrimary;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "binding.btnSearch");
            Helpers.setDebouncedClickListener(button, new SearchOnButtonClick());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The handler keeps this fragment so that row taps can return a code to the hosting
        // activity or open a detail screen.
        CouponSelectionHandler selectionHandler = new CouponSelectionHandler(this);
        adapter = new CouponAdapter(selectionHandler);
        MainScreenBinding mainScreenBinding4 = this.binding;
        if (mainScreenBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) mainScreenBinding4.list;
        requireContext();
        // Orientation 1 is vertical in LinearLayoutManager, and false keeps the list unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        MainScreenBinding mainScreenBinding5 = this.binding;
        if (mainScreenBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = (RecyclerView) mainScreenBinding5.list;
        CouponAdapter couponAdapter = adapter;
        if (couponAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(couponAdapter);
        MainScreenBinding mainScreenBinding6 = this.binding;
        if (mainScreenBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomSwipeRefreshLayout) mainScreenBinding6.title).setOnRefreshListener(new CallbackDispatcher(this));
        // The first search runs as soon as the screen is set up, using the field's current text,
        // so a list loads without user input.
        searchCoupon();
    }


    /**
     * Gets the view model for this fragment through CommonKt.fragmentViewModel; the Lazy in
     * viewModel calls it to obtain the instance.
     */
    private final class ViewModelLazyInit extends Lambda implements Function0 {

        public ViewModelLazyInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (CouponSearchViewModel) CommonKt.fragmentViewModel(CouponSearchFragment.this, CouponSearchViewModel.class, null, 2);
        }
    }

    /**
     * Runs after each text change and searches only when the trimmed text is blank. Typing a code
     * does not search on every key stroke, but emptying the field does.
     */
    private final class SearchOnTextChanged extends Lambda implements Function0 {

        public SearchOnTextChanged() {
            super(0);
        }

        @Override
        public Object invoke() {
            MainScreenBinding mainScreenBinding = CouponSearchFragment.this.binding;
            if (mainScreenBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText = (EditText) mainScreenBinding.buttonSecondary;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.etCouponCode");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "<this>");
            // Reload the full list once the search text is cleared
            if (kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim(editText.getText().toString()).toString())) {
                CouponSearchFragment.this.searchCoupon();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Called through EditorActionListener when the code field reports an editor action; it
     * searches with whatever text the field holds.
     */
    private final class SearchOnEditorAction extends Lambda implements Function0 {

        public SearchOnEditorAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            CouponSearchFragment couponSearchFragment = CouponSearchFragment.this;
            int i = CouponSearchFragment.INITIAL_VALUE;
            couponSearchFragment.searchCoupon();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs from the search button with the same effect as the editor action.
     */
    private final class SearchOnButtonClick extends Lambda implements Function0 {

        public SearchOnButtonClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            CouponSearchFragment couponSearchFragment = CouponSearchFragment.this;
            int i = CouponSearchFragment.INITIAL_VALUE;
            couponSearchFragment.searchCoupon();
            return Unit.INSTANCE;
        }
    }
}
