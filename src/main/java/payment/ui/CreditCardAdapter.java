/*
 * Shows a payment method's credit cards in a RecyclerView, one row per card, and draws any card
 * without an id as an add-card row. onCreateViewHolder inflates item_payment and wraps its child
 * views in a binding held by CreditCardViewHolder. onBindViewHolder reads the card at the position
 * from the list last passed to setCards, and selectedType decides whether each card row shows a
 * remove icon or a selection checkbox. Taps become AddCardAction, RemoveCardAction or
 * SelectCardAction objects, which call back into the CreditCardListener.
 */
package payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.cafe.model.AuthPurpose;
import app.location.FragmentViewBinding;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.widget.ImageViewsKt;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.model.payment.CreditCard;

import java.util.List;

public final class CreditCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with the value of AuthPurpose.Payment; only an equal value shows selection
     * checkboxes, and null counts as not equal, so such rows show remove icons.
     */
    public final Integer selectedType;
    public final CreditCardListener listener;
    /**
     * Null until setCards is first called; while null, getItemCount reports zero rows and
     * onBindViewHolder binds nothing.
     */
    public List<CreditCard> cards;

    public CreditCardAdapter(Integer selectedType, CreditCardListener listener) {
        this.selectedType = selectedType;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always holds the id of the child about to be looked up, so if a lookup fails
        // the exception names that child; each later lookup runs only when the earlier ones
        // succeeded.
        int missingId = R.id.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (ivImage != null) {
            missingId = R.id.ivRemove;
            ImageView ivRemove = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRemove);
            if (ivRemove != null) {
                missingId = R.id.ivSelected;
                ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelected);
                if (ivSelected != null) {
                    missingId = R.id.tvPayment;
                    TextView tvPayment = (TextView) ViewBindings.findChildViewById(view, R.id.tvPayment);
                    if (tvPayment != null) {
                        FragmentViewBinding binding = new FragmentViewBinding(layout, layout, ivImage, ivRemove,
                                ivSelected, tvPayment);
                        return new CreditCardViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four required children is absent from the inflated layout;
        // the message carries that child's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched, as are rows whose list entry is null.
        if (holder instanceof CreditCardViewHolder) {
            List<CreditCard> cards = this.cards;
            if (cards != null) {
                CreditCard creditCard = cards.get(position);
                if (creditCard != null) {
                    CreditCardViewHolder cardHolder = (CreditCardViewHolder) holder;
                    FragmentViewBinding binding = cardHolder.binding;
                    View view = cardHolder.itemView;
                    ImageView ivImage = (ImageView) binding.ivImage;
                    BaseImage image = creditCard.image;
                    // A card with no image passes a null URL to loadImage.
                    ImageViewsKt.loadImage(ivImage, image == null ? null : image.highImageUrl);
                    // A card without an id is the trailing "add card" row
                    if (creditCard.creditCardId != null) {
                        ((TextView) binding.tvPayment).setText(creditCard.cardHolderName + "\n" + creditCard.cardMasking);
                        // Example: with selectedType null or unequal to the payment purpose value,
                        // the checkbox is hidden and tapping the remove icon reports onCardRemoved
                        // for this card.
                        int paymentValue = AuthPurpose.Payment.getValue();
                        if (selectedType == null || selectedType.intValue() != paymentValue) {
                            Helpers.gone((ImageView) binding.ivSelected);
                            Helpers.visible((ImageView) binding.ivRemove);
                            Helpers.setOnClickAction((ImageView) binding.ivRemove,
                                    new RemoveCardAction(listener, creditCard));
                        } else {
                            // In payment mode the checkbox mirrors the card's isDefault flag, and
                            // a tap anywhere on the row reports the opposite change: a default
                            // card is deselected, any other card is selected.
                            boolean isSelected = creditCard.isDefault;
                            ImageViewsKt.loadResource((ImageView) binding.ivSelected,
                                    isSelected ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
                            Helpers.visible((ImageView) binding.ivSelected);
                            Helpers.gone((ImageView) binding.ivRemove);
                            Helpers.setOnClickAction((ConstraintLayout) binding.groupPayment,
                                    new SelectCardAction(isSelected, listener, creditCard));
                        }
                    } else {
                        // The add-card row gets its label from a string resource, and a tap on the
                        // whole row calls onAddCard.
                        Helpers.gone((ImageView) binding.ivSelected);
                        ((TextView) binding.tvPayment).setText(view.getContext().getString(R.string.add_credit_debit));
                        Helpers.setOnClickAction((ConstraintLayout) binding.groupPayment, new AddCardAction(listener));
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero through unboxOrZero, so no rows are shown before setCards.
        return CurveUtil.unboxOrZero(cards != null ? cards.size() : null);
    }

    /**
     * onAddCard comes from the add-card row, onCardRemoved from the remove icon, and the select
     * and deselect calls from a row tap in payment mode.
     */
    public interface CreditCardListener {
        void onAddCard();

        void onCardSelected(CreditCard creditCard);

        void onCardDeselected(CreditCard creditCard);

        void onCardRemoved(CreditCard creditCard);
    }

    /**
     * Stores the given list reference itself and redraws every row; passing null empties the
     * adapter.
     */
    public final void setCards(List<CreditCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }
}
