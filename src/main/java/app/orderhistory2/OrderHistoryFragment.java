/*
 * Shows the completed-orders list. The fragment inflates its layout, then setupUI wires a
 * RecyclerView adapter, pull-to-refresh, an ordering button and four OrderListObserver instances.
 * Their kind values 0 to 3 handle the order list, load errors, orders pushed from SignalRHub and
 * shared status codes. The view model's fetchOrders results come back through those observers. The
 * button opens the delivery channel screen through a launcher registered at construction.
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

import androidx.activity.result.contract.ActivityResultContracts;
import app.home.OrderCallback;
import app.location.FragmentViewBinding;
import app.login3.Helpers;
import app.luckydraw.CallbackDispatcher;
import app.network.SignalRHub;
import app.order.OrderHistoryAdapter;
import app.permission.BaseFragment;
import preference.LiveDataHolder;
import status.ResultCodes;
import app.register2.CommonKt;

import com.or.cafe_amazon.feature.delivery_channel.DeliveryChannelActivity;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryFragment extends BaseFragment {
    public static final int COMPANION;
    // The same marker under the name CallbackDispatcher reads.
    public static final int NO_ID = 0;
    public OrderHistoryAdapter adapter;
    public final ActivityResultLauncher<Intent> deliveryLauncher;
    public FragmentViewBinding binding;
    /**
     * Built on the first getViewModel call and reused after that.
     */
    public final Lazy viewModel$delegate;

    static {
        COMPANION = 0;
    }

    public final OrderHistoryViewModel getViewModel() {
        return (OrderHistoryViewModel) this.viewModel$delegate.getValue();
    }

    public OrderHistoryFragment() {
        this.viewModel$delegate = kotlin.LazyKt.lazy(new Function0<OrderHistoryViewModel>() {
            @Override
            public OrderHistoryViewModel invoke() {
                return (OrderHistoryViewModel) CommonKt.fragmentViewModel(
                        OrderHistoryFragment.this, OrderHistoryViewModel.class, null, 2);
            }
        });
        // Registration has to happen during construction: AndroidX rejects
        // registerForActivityResult with an IllegalStateException once the fragment is past its
        // created state.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), OrderCallback.secondInstance);
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026AB_STORE)\n        }\n    }");
        this.deliveryLauncher = registerForActivityResult;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // binding is first set here; setupUI and the observers read its views, so they depend on
        // this running first.
        this.binding = FragmentViewBinding.inflateOrderHistory(layoutInflater, viewGroup, false);
        FrameLayout rootFrame = this.binding.getRootFrame();
        Intrinsics.checkNotNullExpressionValue(rootFrame, "binding.root");
        return rootFrame;
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Each observer is tied to this fragment's lifecycle, so it stops receiving values once
        // the fragment is destroyed.
        getViewModel().orders.observe(this, new OrderListObserver(this, 0));
        getViewModel().errorEvent.observe(this, new OrderListObserver(this, 1));
        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(new OrderHistoryClickListener(this));
        this.adapter = orderHistoryAdapter;
        ((RecyclerView) this.binding.listView).setAdapter(orderHistoryAdapter);
        ((RecyclerView) this.binding.listView).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((CustomSwipeRefreshLayout) this.binding.containerView).setOnRefreshListener(new CallbackDispatcher(this));
        Button button = (Button) this.binding.primaryView;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnOrdering");
        Helpers.setDebouncedClickListener(button, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(requireContext(), DeliveryChannelActivity.class);
                // Results come back to OrderCallback.secondInstance, the callback given at
                // registration.
                deliveryLauncher.launch(intent, null);
                return Unit.INSTANCE;
            }
        });
        // Kind 2 refetches on every pushed order, and kind 3 refetches only on REFRESH_CODE; both
        // go through fetchOrders.
        SignalRHub.orderLiveData.observe(this, new OrderListObserver(this, 2));
        LiveDataHolder.statusCode.observe(this, new OrderListObserver(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // statusCode is shared and this fragment never resets it, so every resume while it still
        // holds REFRESH_CODE refetches the list. A null value or any other code skips the fetch.
        Integer num = LiveDataHolder.statusCode.getValue();
        int refreshCode = ResultCodes.REFRESH_CODE;
        if (num != null && num.intValue() == refreshCode) {
            getViewModel().fetchOrders();
        }
    }
}
