/*
 * Shows the promotions list screen. onCreateView inflates the binding, then setupUI observes the
 * view model's promotion list and error event, wires the recycler view, adapter and
 * pull-to-refresh, and starts the first load. PromotionStateObserver fills the adapter or shows
 * the empty message, and calls hideLoading either way. The binding is set in onCreateView and is
 * read without a null check by setupUI and hideLoading, so both need it to be set first.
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
import app.login3.Helpers;
import app.luckydraw.CallbackDispatcher;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.register2.CommonKt;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;
import binding.ToolbarBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import stamp.StampDetailAdapter;

public final class PromotionListFragment extends BaseFragment {
	public static final int FLAG;
	static {
		FLAG = 0;
	}
	/**
	 * Resolved through ViewModelInitializer only when getViewModel first runs, not in the
	 * constructor.
	 */
	public final Lazy viewModel;
	public ToolbarBinding binding;
	public StampDetailAdapter adapter;

	public PromotionListFragment() {
		viewModel = CurveUtil.lazyOf(new ViewModelInitializer());
	}

	public final PromotionViewModel getViewModel() {
		return (PromotionViewModel) this.viewModel.getValue();
	}

	/**
	 * Stops the pull-to-refresh spinner, hides the progress bar and dismisses the shared loading
	 * dialog, so it can be called after success or failure alike.
	 */
	public final void hideLoading() {
		ToolbarBinding binding = this.binding;
		((CustomSwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
		binding = this.binding;
		ProgressBar progress = (ProgressBar) binding.progress;
		Helpers.gone(progress);
		// Release the shared loading dialog
		DialogFragment dialog = LoadingDialogManager.loadingDialog;
		if (dialog != null && dialog.isAdded()) {
			dialog.dismiss();
		}

		// Cleared even when the dialog was never added, so later loads do not hold a reference to
		// a finished dialog.
		LoadingDialogManager.loadingDialog = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = ToolbarBinding.inflate(inflater, container, false);
		FrameLayout root = (FrameLayout) this.binding.root;
		return root;
	}

	@Override
	public void setupUI(Bundle savedInstanceState) {
		// Type 0 handles list updates and type 1 error events; tying them to the view lifecycle
		// stops delivery once the view is destroyed.
		getViewModel().promotions.observe(getViewLifecycleOwner(), new PromotionStateObserver(this, 0));
		getViewModel().errorEvent.observe(getViewLifecycleOwner(), new PromotionStateObserver(this, 1));

		adapter = new StampDetailAdapter(new StampClickListener2(this));
		((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
		((RecyclerView) binding.recyclerView).setAdapter(adapter);
		((CustomSwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(this));
		// Started after the adapter is assigned, because the list observer writes into
		// fragment.adapter.
		getViewModel().loadPromotions();
	}

	private final class ViewModelInitializer extends Lambda implements Function0 {
		ViewModelInitializer() {
			super(0);
		}

		public final Object invoke() {
			return CommonKt.fragmentViewModel(PromotionListFragment.this, PromotionViewModel.class, null, 2);
		}
	}
}
