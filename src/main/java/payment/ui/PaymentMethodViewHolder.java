/*
 * Holds one payment method row: its binding and, for credit card rows, the card list and nested
 * adapter installed during bind. updateCardSelection rewrites isDefault across that list and
 * pushes the list back to the nested adapter. clearSelection resets the row checkbox to unchecked
 * in both its tag and its image.
 */
package payment.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ImageViewsKt;

import com.google.android.material.datepicker.ItemPaymentMethodBinding;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.payment.CreditCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_SELECTED = 0;
    /**
     * Includes the trailing add-card entry and is the same list object given to the nested
     * adapter, so flag changes made here show up there.
     */
    public ArrayList<CreditCard> cards;
    public CreditCardAdapter adapter;
    public final ItemPaymentMethodBinding binding;

    public PaymentMethodViewHolder(ItemPaymentMethodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    // Marks only the matching card as selected (when selected is true) and refreshes the card list
    public static final void updateCardSelection(PaymentMethodViewHolder holder, ArrayList<CreditCard> creditCards,
            CreditCard selectedCard, boolean selected) {
        if (creditCards != null) {
            Iterable any = new ArrayList(CollectionsKt.collectionSizeOrDefault(creditCards, 10));
            Iterator iterator = creditCards.iterator();
            while (iterator.hasNext()) {
                CreditCard creditCard = (CreditCard) iterator.next();
                // Example: selecting card B in the list A, B, add row leaves only B with isDefault
                // true; deselecting B sets every flag to false.
                boolean value = Intrinsics.areEqual(creditCard.creditCardId, selectedCard.creditCardId) && selected;
                creditCard.isDefault = value;
                ((Collection) any).add(Unit.INSTANCE);
            }
        }
        CreditCardAdapter adapter = holder.adapter;
        // The list is re-sent even when null, which makes the nested adapter show no rows.
        adapter.setCards(creditCards);
    }

    public final void clearSelection() {
        ((ImageView) this.binding.ivSelected).setTag(Integer.valueOf(R.drawable.ic_checkbox));
        ImageView imageView = (ImageView) this.binding.ivSelected;
        ImageViewsKt.loadResource(imageView, R.drawable.ic_checkbox);

    }
}
