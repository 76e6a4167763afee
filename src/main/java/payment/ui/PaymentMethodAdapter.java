/*
 * Lists payment methods, and each row shows the method's image and localized name, then behaves by
 * method type. A credit card method gets a nested CreditCardAdapter in the row's own RecyclerView.
 * It is fed the method's cards plus a trailing empty add-card entry, and card events are routed
 * through CreditCardListenerBridge. QR code and Blue Connect methods get a checkbox instead; its
 * state lives in its tag, and PaymentMethodClickListener toggles it. The row count comes from
 * itemCount, while rows are bound by position into paymentMethods, so itemCount must not exceed
 * the list's size.
 */
package payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.cafe.model.PaymentMethod2;
import app.home.NetworkUtilKt;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.widget.ImageViewsKt;
import feature.delivery.ActionClickListener;

import com.google.android.material.datepicker.ItemPaymentMethodBinding;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.payment.CreditCard;
import com.or.cafe_amazon.model.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every nested CreditCardAdapter, where it decides between selection
     * checkboxes and remove icons.
     */
    public final Integer selectedType;
    public final PaymentMethodListener listener;
    /**
     * Returned as the row count by getItemCount, separately from the size of paymentMethods.
     */
    public int itemCount;
    /**
     * When null, every row is bound without data and keeps its inflated look.
     */
    public List<PaymentMethod> paymentMethods;

    public PaymentMethodAdapter(Integer selectedType, PaymentMethodListener listener) {
        this.selectedType = selectedType;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Same lookup chain as the card adapter: missingId names the child being looked up, so a
        // failure points to the first absent one of the six required views.
        int missingId = R.id.arrowIcon;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowIcon);
        if (ivArrow != null) {
            missingId = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
            if (ivImage != null) {
                missingId = R.id.ivSelected;
                ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelected);
                if (ivSelected != null) {
                    missingId = R.id.rvPayment;
                    RecyclerView rvPayment = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPayment);
                    if (rvPayment != null) {
                        missingId = R.id.tvCardType;
                        TextView tvCardType = (TextView) ViewBindings.findChildViewById(view, R.id.tvCardType);
                        if (tvCardType != null) {
                            missingId = R.id.view10;
                            View view10 = ViewBindings.findChildViewById(view, R.id.view10);
                            if (view10 != null) {
                                ItemPaymentMethodBinding binding = new ItemPaymentMethodBinding(layout, layout, ivArrow,
                                        ivImage, ivSelected, rvPayment, tvCardType, view10);
                                return new PaymentMethodViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown when the inflated layout lacks any required child, carrying that child's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentMethodViewHolder) {
            PaymentMethod paymentMethod = null;
            if (paymentMethods != null) {
                // List.get throws if the position is beyond the list, which happens when itemCount
                // is larger than the list.
                paymentMethod = paymentMethods.get(position);
            }
            PaymentMethodViewHolder methodHolder = (PaymentMethodViewHolder) holder;
            ItemPaymentMethodBinding binding = methodHolder.binding;
            View view = methodHolder.itemView;
            if (paymentMethod != null) {
                ImageView ivImage = (ImageView) binding.ivImage;
                BaseImage image = paymentMethod.image;
                ImageViewsKt.loadImage(ivImage, image == null ? null : image.highImageUrl);
                TextView tvCardType = (TextView) binding.tvCardType;
                Context context = view.getContext();
                BaseActivity activity;
                // The language is read only from a BaseActivity context; any other context leaves
                // activity null, and the check below then picks the Thai name.
                if (context instanceof BaseActivity) {
                    activity = (BaseActivity) context;
                } else {
                    activity = null;
                }
                // Thai name when the app language is Thai (the default), otherwise the other name
                tvCardType.setText(NetworkUtilKt.orDefault(
                        Intrinsics.areEqual(String.valueOf(activity == null ? "th" : (Object) activity.getLanguage()), "th")
                                ? paymentMethod.methodNameTh
                                : paymentMethod.methodNameEn, "-"));
                RecyclerView rvPayment = (RecyclerView) binding.rvPayment;
                // Orientation 1 is a vertical list, not reversed; it is set on every bind, so a
                // recycled row always has a layout manager.
                rvPayment.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                // If fromValue returns null or a type without a case below, the row keeps just its
                // image and name.
                PaymentMethod2 type = (PaymentMethod2) PaymentMethod2.Companion.fromValue(paymentMethod.paymentMethodType);
                if (type != null) {
                    switch (type) {
                        case CreditCard: {
                            Helpers.visible((ImageView) binding.arrowIcon);
                            Helpers.invisible((ImageView) binding.ivSelected);
                            ArrayList<CreditCard> creditCards = paymentMethod.creditCards;
                            // Points at the model's own list first, then is replaced by one of the
                            // two branches below.
                            methodHolder.cards = creditCards;
                            // An empty card at the end acts as the "add card" row
                            if (creditCards == null || creditCards.isEmpty()) {
                                // With no saved cards, the list holds only the empty add-card
                                // entry, so the nested list shows a single add row.
                                methodHolder.cards = CollectionsKt.arrayListOf(new CreditCard[]{new CreditCard(null, null,
                                        null, null, null, null, null, null, false, 511)});
                            } else {
                                ArrayList<CreditCard> cards = methodHolder.cards;
                                if (cards != null) {
                                    // The copy leaves the model's creditCards untouched, so
                                    // rebinding never stacks extra add entries. Example: two saved
                                    // cards give a holder list of three, the last one without an
                                    // id.
                                    cards = new ArrayList<>(cards);
                                    methodHolder.cards = cards;
                                    cards.add(new CreditCard(null, null, null, null, null, null, null, null, false, 511));
                                }
                            }
                            // A new bridge and adapter are made on each bind and tied to this
                            // holder, so card selection updates reach this holder's list and
                            // adapter.
                            CreditCardListenerBridge bridge = new CreditCardListenerBridge(listener, methodHolder);
                            CreditCardAdapter adapter = methodHolder.adapter = new CreditCardAdapter(selectedType, bridge);
                            ((RecyclerView) binding.rvPayment).setAdapter(adapter);
                            // setCards runs after setAdapter and triggers the redraw of the card
                            // rows.
                            methodHolder.adapter.setCards(methodHolder.cards);
                            ((ConstraintLayout) binding.paymentMethodLayout)
                                    .setOnClickListener(new ActionClickListener(methodHolder));
                            break;
                        }
                        // Clears the nested list so a recycled credit card row stops showing
                        // cards. It also resets the checkbox tag to unchecked, which the click
                        // listener reads as the current state; mode 1 routes taps to the QR code
                        // callbacks.
                        case QRCode: {
                            ((RecyclerView) binding.rvPayment).setAdapter(null);
                            Helpers.invisible((ImageView) binding.arrowIcon);
                            Helpers.visible((ImageView) binding.ivSelected);
                            ((ImageView) binding.ivSelected).setTag(Integer.valueOf(R.drawable.ic_checkbox));
                            ((ConstraintLayout) binding.paymentMethodLayout).setOnClickListener(
                                    new PaymentMethodClickListener(methodHolder, listener, paymentMethod, 1));
                            break;
                        }
                        // Same setup as the QR code row, but mode 0 makes taps report
                        // onMethodChecked and onMethodUnchecked.
                        case BlueConnect: {
                            ((RecyclerView) binding.rvPayment).setAdapter(null);
                            Helpers.invisible((ImageView) binding.arrowIcon);
                            Helpers.visible((ImageView) binding.ivSelected);
                            ((ImageView) binding.ivSelected).setTag(Integer.valueOf(R.drawable.ic_checkbox));
                            ((ConstraintLayout) binding.paymentMethodLayout).setOnClickListener(
                                    new PaymentMethodClickListener(methodHolder, listener, paymentMethod, 0));
                            break;
                        }
                        // Other types get no type-specific views or click handling.
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns itemCount, which is not derived from paymentMethods.
        return itemCount;
    }

    /**
     * onMethodChecked and onMethodUnchecked come from Blue Connect rows and the QR callbacks from
     * QR code rows; the four card callbacks arrive through CreditCardListenerBridge.
     */
    public interface PaymentMethodListener {
        void onMethodChecked(PaymentMethod paymentMethod);

        void onMethodUnchecked(PaymentMethod paymentMethod);

        void onQrCodeChecked(PaymentMethod paymentMethod);

        void onQrCodeUnchecked(PaymentMethod paymentMethod);

        void onAddCard();

        void onCardSelected(CreditCard creditCard);

        void onCardDeselected(CreditCard creditCard);

        void onCardRemoved(CreditCard creditCard);
    }

}
