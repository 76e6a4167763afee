/*
 * Shows the user's pending orders. The view model is built on first use and flagged for the
 * pending list. onCreateView inflates and stores the binding, and setupUI then wires LiveData
 * observers, the list adapter, pull-to-refresh and the ordering button, so onCreateView must run
 * before setupUI. The button starts the delivery channel screen through a launcher registered in
 * the constructor. onResume reloads orders whenever the shared status code equals
 * ResultCodes.RESULT_CODE.
 */
package app.orderhistory2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.BaseFragment;
import app.luckydraw.CallbackDispatcher;
import com.or.cafe_amazon.feature.delivery_channel.DeliveryChannelActivity;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;
import status.ResultCodes;
import androidx.activity.result.contract.ActivityResultContracts;
import app.home.OrderCallback;
import app.login3.Helpers;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network.SignalRHub;
import app.order.PendingOrderAdapter;
import preference.LiveDataHolder;
import app.location.FragmentViewBinding;
import app.register2.CommonKt;

import java.util.Objects;

public final class OrderHistoryFragment2 extends BaseFragment {
    public static final int NO_FLAGS;
    // The same marker under the name CallbackDispatcher reads.
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is started; its results go to OrderCallback.thirdInstance.
     */
    public final ActivityResultLauncher<Intent> deliveryChannelLauncher;
    public PendingOrderAdapter adapter;
    /**
     * Null until onCreateView runs; every read in setupUI throws if it is still unset.
     */
    public FragmentViewBinding binding;
    /**
     * The view model is created only on the first getOrderViewModel call, so the pendingList flag
     * is set once, on that single instance.
     */
    public final Lazy<OrderHistoryViewModel> viewModelLazy;

    static {
        NO_FLAGS = 0;
    }

    public final OrderHistoryViewModel getOrderViewModel() {
        // Runs ViewModelSupplier on the first call only; later calls return the cached instance.
        return this.viewModelLazy.getValue();
    }

    public OrderHistoryFragment2() {
        final class ViewModelSupplier extends Lambda<OrderHistoryViewModel> implements Function0<OrderHistoryViewModel> {
            @Override
            public OrderHistoryViewModel invoke() {
                OrderHistoryViewModel viewModel = (OrderHistoryViewModel) CommonKt.fragmentViewModel(OrderHistoryFragment2.this, OrderHistoryViewModel.class, null, 2);
                // This page lists pending orders, so the view model's load() repeats loadOrders.
                viewModel.pendingList = true;
                return viewModel;
            }

            public ViewModelSupplier() {
                super(0);
            }
        }
        // Passing the supplier to lazyOf defers the view model lookup until the fragment first
        // needs it, after construction.
        this.viewModelLazy = CurveUtil.lazyOf(new ViewModelSupplier());
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), OrderCallback.thirdInstance);
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…AB_STORE)\n        }\n    }");
        this.deliveryChannelLauncher = registerForActivityResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentViewBinding fragmentViewBinding = FragmentViewBinding.inflateOrderHistory(inflater, container, false);
        this.binding = fragmentViewBinding;
        FrameLayout frameLayout = fragmentViewBinding.getRootFrame();
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveDataHolder liveDataHolder = LiveDataHolder.instance;
        // statusCode can hold null before anything posts a value; null counts as no match, so
        // nothing reloads.
        Integer value = LiveDataHolder.statusCode.getValue();
        int resultCode = ResultCodes.RESULT_CODE;
        // Example: if statusCode still holds RESULT_CODE, loadOrders runs again on every resume
        // until some other value is posted.
        if (value != null && value.intValue() == resultCode) {
            getOrderViewModel().loadOrders();
        }
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Each observer uses this fragment as lifecycle owner, so it gets updates only while the
        // fragment is at least started and is removed when it is destroyed.
        getOrderViewModel().orders.observe(this, new OrderHistoryListObserver(this, 0));
        getOrderViewModel().uiState.observe(this, EmptyOrderObserver.INSTANCE);
        getOrderViewModel().errorEvent.observe(this, new OrderHistoryListObserver(this, 1));
        // The adapter is kept in a field so it stays reachable after setup; its item listener
        // holds this fragment.
        PendingOrderAdapter pendingOrderAdapter = new PendingOrderAdapter(new OrderItemListener(this));
        this.adapter = pendingOrderAdapter;
        FragmentViewBinding fragmentViewBinding = this.binding;
        // Each step re-reads the binding field and checks it; whichever check fails ends in the
        // uninitialized-property exception below.
        if (fragmentViewBinding != null) {
            ((RecyclerView) fragmentViewBinding.viewD).setAdapter(pendingOrderAdapter);
            FragmentViewBinding fragmentViewBinding2 = this.binding;
            if (fragmentViewBinding2 != null) {
                ((RecyclerView) fragmentViewBinding2.viewD).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                FragmentViewBinding fragmentViewBinding3 = this.binding;
                if (fragmentViewBinding3 != null) {
                    ((CustomSwipeRefreshLayout) fragmentViewBinding3.viewE).setOnRefreshListener(new CallbackDispatcher(this));
                    FragmentViewBinding fragmentViewBinding4 = this.binding;
                    if (fragmentViewBinding4 != null) {
                        Button btnOrdering = (Button) fragmentViewBinding4.viewA;
                        Intrinsics.checkNotNullExpressionValue(btnOrdering, "binding.btnOrdering");
                        // Opens the delivery channel screen through the result launcher
                        final class OpenDeliveryChannel extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                OrderHistoryFragment2 fragment = OrderHistoryFragment2.this;
                                int noFlags = OrderHistoryFragment2.NO_FLAGS;
                                Objects.requireNonNull(fragment);
                                // An explicit intent, so only DeliveryChannelActivity can be
                                // started by this button.
                                Intent intent = new Intent(fragment.requireContext(), DeliveryChannelActivity.class);
                                // No launch options are passed; the result goes to
                                // OrderCallback.thirdInstance registered in the constructor.
                                fragment.deliveryChannelLauncher.launch(intent, null);
                                return Unit.INSTANCE;
                            }

                            public OpenDeliveryChannel() {
                                super(0);
                            }
                        }
                        Helpers.setDebouncedClickListener(btnOrdering, new OpenDeliveryChannel());
                        SignalRHub signalRHub = SignalRHub.instance;
                        // cancelOrderLiveData and statusCode are static and outlive this screen;
                        // binding them to this fragment's lifecycle drops the observers when it is
                        // destroyed.
                        SignalRHub.cancelOrderLiveData.observe(this, new OrderHistoryListObserver(this, 2));
                        LiveDataHolder liveDataHolder = LiveDataHolder.instance;
                        LiveDataHolder.statusCode.observe(this, new OrderHistoryListObserver(this, 3));
                        return;
                    }
                    // throwUninitializedPropertyAccessException always throws; the following throw
                    // null only marks the path as ending for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
