/*
 * Shows the payment methods in a RecyclerView. When opened for a payment, it records the method
 * the user picks and returns it to the calling activity. setupUI wires six PaymentObservers to the
 * view model's live data, builds the adapter with a PaymentMethodListener and starts a load. The
 * observers keep the list, and the positions of the credit-card, QR-code and BlueConnect rows, in
 * this fragment's fields. Selection handlers write into paymentRequest and use those positions to
 * reset the other rows. binding is set only in onCreateView, and every other method throws while
 * it is still unset.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.BaseFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.payment.CreditCard;
import com.or.cafe_amazon.model.payment.PaymentMethod;
import com.or.cafe_amazon.model.payment.RequestPayment;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import app.location.FragmentViewBinding;

import app.orderhistory2.CurveUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import payment.ui.CreditCardAdapter;
import payment.ui.PaymentMethodAdapter;
import payment.ui.PaymentMethodViewHolder;

import app.cafe.model.AuthPurpose;

import app.login3.Helpers;

import app.register2.CommonKt;

public final class PaymentMethodFragment extends BaseFragment {

    public static final int STABLE;

    public FragmentViewBinding binding;
    /**
     * Purpose of the page, read from the arguments in setupUI. It is compared with AuthPurpose
     * values to decide whether the confirm button appears, and it is passed to every reload.
     */
    public Integer pageType;
    public PaymentMethodAdapter adapter;
    /**
     * Latest list delivered by observer type 0. The confirm button attaches paymentRequest only
     * once this is non-null.
     */
    public List<PaymentMethod> paymentMethods;
    public final Lazy viewModel;

    /**
     * Opens the add-card screen. Its result goes to PaymentResultCallback, which reloads the list
     * on RESULT_OK.
     */
    public final ActivityResultLauncher<Intent> addCardLauncher;

    /**
     * Adapter positions of the credit-card, QR-code and BlueConnect rows. They hold -1 until a
     * load reports a position for that type.
     */
    public int creditCardIndex = -1;
    public int qrCodeIndex = -1;
    public int blueConnectIndex = -1;
    /**
     * The selection returned to the caller. PaymentMethodListener fills in its method id, card and
     * image, and the confirm button puts it in the result intent.
     */
    public final RequestPayment paymentRequest = new RequestPayment(null, null, null, 7);


    static {
        STABLE = 0;
    }

    public PaymentMethodFragment() {
        // The view model is created on the first getViewModel call, not when the fragment is
        // constructed.
        this.viewModel = CurveUtil.lazyOf(() -> (PaymentMethodViewModel) CommonKt.fragmentViewModel(this, PaymentMethodViewModel.class, null, 2));
        // Registered in the constructor because the activity-result API only accepts registration
        // before the fragment is created.
        ActivityResultLauncher it = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(it, "registerForActivityResul\u2026pageType)\n        }\n    }");
        this.addCardLauncher = it;
    }

    /**
     * Unmarks every card in the credit-card row's holder and hands the same list back to its
     * adapter so the row redraws, then drops the card from paymentRequest. If that row's holder is
     * not bound, or is not a PaymentMethodViewHolder, only the request is cleared.
     */
    public static final void clearCreditCardSelection(PaymentMethodFragment paymentMethodFragment) {
        FragmentViewBinding fragmentViewBinding = paymentMethodFragment.binding;
        if (fragmentViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) fragmentViewBinding.viewD).findViewHolderForAdapterPosition(paymentMethodFragment.creditCardIndex);
        PaymentMethodViewHolder creditCardHolder = holder instanceof PaymentMethodViewHolder ? (PaymentMethodViewHolder) holder : null;

        if (creditCardHolder != null) {
            Iterable cards = creditCardHolder.cards;
            if (cards != null) {
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
                Iterator iterator = cards.iterator();
                while (iterator.hasNext()) {
                    ((CreditCard) iterator.next()).isDefault = false;
                    list.add(Unit.INSTANCE);
                }
            }
            CreditCardAdapter creditCardAdapter = creditCardHolder.adapter;
            if (creditCardAdapter != null) {
                creditCardAdapter.setCards(creditCardHolder.cards);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("creditCardAdapter");
                throw null;
            }
        }
        paymentMethodFragment.paymentRequest.creditCard = null;
    }

    /**
     * Clears the BlueConnect row's selection, but only when a PaymentMethodViewHolder is bound at
     * blueConnectIndex; otherwise it does nothing.
     */
    public static final void refreshBlueConnectItem(PaymentMethodFragment paymentMethodFragment) {
        FragmentViewBinding fragmentViewBinding = paymentMethodFragment.binding;
        if (fragmentViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) fragmentViewBinding.viewD).findViewHolderForAdapterPosition(paymentMethodFragment.blueConnectIndex);
        PaymentMethodViewHolder blueConnectHolder = holder instanceof PaymentMethodViewHolder ? (PaymentMethodViewHolder) holder : null;
        if (blueConnectHolder != null) {
            blueConnectHolder.clearSelection();
        }
    }

    /**
     * Same as refreshBlueConnectItem, but for the row at qrCodeIndex.
     */
    public static final void refreshQrCodeItem(PaymentMethodFragment paymentMethodFragment) {
        FragmentViewBinding fragmentViewBinding = paymentMethodFragment.binding;
        if (fragmentViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) fragmentViewBinding.viewD).findViewHolderForAdapterPosition(paymentMethodFragment.qrCodeIndex);
        PaymentMethodViewHolder qrCodeHolder = holder instanceof PaymentMethodViewHolder ? (PaymentMethodViewHolder) holder : null;
        if (qrCodeHolder != null) {
            qrCodeHolder.clearSelection();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_payment_method, container, false);
        int missingId = R.id.btnConfirm;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnConfirm);
        if (button != null) {
            missingId = R.id.header;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (imageView != null) {
                missingId = R.id.progress;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.progress);
                if (frameLayout != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.srReload;
                        CustomSwipeRefreshLayout customSwipeRefreshLayout = (CustomSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.srReload);
                        if (customSwipeRefreshLayout != null) {
                            FragmentViewBinding fragmentViewBinding = new FragmentViewBinding((ConstraintLayout) inflate, button, imageView, frameLayout, recyclerView, customSwipeRefreshLayout);
                            // binding is assigned only here. Every other method reads it and
                            // throws if this has not run.
                            this.binding = fragmentViewBinding;
                            ConstraintLayout constraintLayout = fragmentViewBinding.getRootConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final PaymentMethodViewModel getViewModel() {
        return (PaymentMethodViewModel) this.viewModel.getValue();
    }

    @Override
    public void setupUI(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so the PaymentManagement fallback below
        // applies only when there are no arguments at all.
        Bundle arguments = getArguments();
        Integer it;
        if (arguments == null) {
            it = null;
        } else {
            it = arguments.getInt("page_type");
        }
        if (it == null) {
            it = Integer.valueOf(AuthPurpose.PaymentManagement.getValue());
        }
        pageType = it;
        // Observer types 0 to 5 route, in order, the list, the three row positions, the
        // card-deleted signal and errors to this fragment.
        getViewModel().paymentMethods.observe(this, new PaymentObserver(this, 0));
        getViewModel().creditCardMethods.observe(this, new PaymentObserver(this, 1));
        getViewModel().qrCodeMethods.observe(this, new PaymentObserver(this, 2));
        getViewModel().blueConnectMethods.observe(this, new PaymentObserver(this, 3));
        getViewModel().creditCardUpdated.observe(this, new PaymentObserver(this, 4));
        getViewModel().errorEvent.observe(this, new PaymentObserver(this, 5));
        // The adapter gets pageType and a listener that writes selections into paymentRequest.
        adapter = new PaymentMethodAdapter(pageType, new PaymentMethodListener(this));
        FragmentViewBinding fragmentViewBinding = binding;
        if (fragmentViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentViewBinding.viewD;
        getContext();
        // Vertical orientation (1), not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        FragmentViewBinding fragmentViewBinding2 = binding;
        if (fragmentViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = (RecyclerView) fragmentViewBinding2.viewD;
        PaymentMethodAdapter paymentMethodAdapter = adapter;
        if (paymentMethodAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(paymentMethodAdapter);
        // First load. The list reaches the adapter through observer type 0, which also hides the
        // progress view.
        getViewModel().loadPaymentMethods(pageType);
        Integer num = pageType;
        int value = AuthPurpose.Payment.getValue();
        // The confirm button is only shown when choosing a method for a payment.
        if (num == null || (value != num.intValue())) {
            FragmentViewBinding viewBinding = binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button btnConfirm = (Button) viewBinding.viewA;
            Intrinsics.checkNotNullExpressionValue(btnConfirm, "binding.btnConfirm");
            Helpers.gone(btnConfirm);
        } else {
            FragmentViewBinding viewBinding2 = binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button btnConfirm2 = (Button) viewBinding2.viewA;
            Intrinsics.checkNotNullExpressionValue(btnConfirm2, "binding.btnConfirm");
            // The click is debounced. It returns paymentRequest under "payment_method" with result
            // code -1 (Activity.RESULT_OK) and finishes the host activity; if no list has loaded
            // yet, the intent carries no extra.
            Helpers.setDebouncedClickListener(btnConfirm2, () -> {
                Intent intent = new Intent();
                List<PaymentMethod> list = paymentMethods;
                if (list != null) {
                    intent.putExtra("payment_method", paymentRequest);
                }
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(-1, intent);
                }
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            });
            FragmentViewBinding viewBinding3 = binding;
            if (viewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button btnConfirm3 = (Button) viewBinding3.viewA;
            Intrinsics.checkNotNullExpressionValue(btnConfirm3, "binding.btnConfirm");
            // 0 is View.VISIBLE.
            btnConfirm3.setVisibility(0);
        }
        FragmentViewBinding viewBinding4 = binding;
        // Pull-to-refresh reloads with the same pageType. The observers stop the spinner when the
        // list or an error arrives.
        if (viewBinding4 != null) {
            ((CustomSwipeRefreshLayout) viewBinding4.viewE).setOnRefreshListener(new PaymentResultCallback(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
