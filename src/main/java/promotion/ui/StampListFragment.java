/*
 * Shows the list of available stamps in a `RecyclerView`, with pull-to-refresh and an empty-state
 * text. `setupUI` registers two `StampObserver` instances, one on the view model's stamp list and
 * one on its error events. It then builds the adapter around a `StampClickListener`, attaches the
 * adapter to the list, and starts the first load. Both observer branches end in `hideLoading`,
 * which stops the refresh spinner, hides the progress bar and dismisses the shared loading dialog.
 * The view model is created lazily on the first call to `getViewModel`.
 */
package promotion.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogManager;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import binding.ToolbarBinding;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;
import app.register2.CommonKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.luckydraw.CallbackDispatcher;
import stamp.StampCampaignAdapter;

public final class StampListFragment extends BaseFragment {
    /**
     * Created in `setupUI`. `StampObserver` fills it directly, so any observer callback before
     * `setupUI` runs would find it unset.
     */
    public StampCampaignAdapter adapter;
    public ToolbarBinding binding;
    /**
     * Kotlin `Lazy` holder, filled by `CreateViewModel` the first time `getValue` is called.
     */
    public final Lazy viewModel$delegate;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ToolbarBinding.inflate(inflater, container, false);
        FrameLayout root = (FrameLayout) this.binding.root;
        return root;
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment stays. Type 0 handles the list and type 1 handles errors.
        this.getViewModel().stamps.observe(this.getViewLifecycleOwner(), new StampObserver(this, 0));
        this.getViewModel().errorEvent.observe(this.getViewLifecycleOwner(), new StampObserver(this, 1));
        StampClickListener listener = new StampClickListener(this);
        this.adapter = new StampCampaignAdapter(listener);
        ToolbarBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView recyclerView = (RecyclerView) viewBinding.recyclerView;
        this.requireContext();
        // Orientation 1 is vertical and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));


        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        recyclerView = (RecyclerView) viewBinding.recyclerView;
        StampCampaignAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter is attached before `loadStamps`, so the first result always finds it set.
        recyclerView.setAdapter(currentAdapter);
        // Pull-to-refresh goes through CallbackDispatcher (tag 10), and hideLoading ends the spinner.
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomSwipeRefreshLayout) viewBinding.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(this));
        // This starts the first fetch; later fetches come from pull-to-refresh.
        this.getViewModel().loadStamps();
    }

    /**
     * Called after each list or error update. It resets all three loading indicators, so whichever
     * one was showing is cleared.
     */
    public final void hideLoading() {
        ToolbarBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomSwipeRefreshLayout) viewBinding.swipeRefresh).setRefreshing(false);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progress = (ProgressBar) viewBinding.progress;

        CurveUtil.gone(progress);
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        // Dismissing only when `isAdded` avoids touching a dialog that is not attached to a
        // fragment manager.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        // The shared static reference is cleared even when the dialog was not added, so a stale
        // dialog is never dismissed later.
        LoadingDialogManager.loadingDialog = null;
    }

    public StampListFragment() {
        super();
        final class CreateViewModel extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                return (StampViewModel) CommonKt.fragmentViewModel(StampListFragment.this, StampViewModel.class, null, 2);
            }

            CreateViewModel() {
                super(0);
            }
        }
        // The view model is built on the first `getViewModel` call, not in the constructor, so the
        // fragment is set up before `fragmentViewModel` receives it.
        this.viewModel$delegate = CurveUtil.lazyOf(new CreateViewModel());
    }

    public final StampViewModel getViewModel() {
        return (StampViewModel) this.viewModel$delegate.getValue();
    }
}
