/*
 * Handles clicks on both quantity buttons of an Extra row. $type picks the action: 0 increments,
 * and any other value decrements. The listener writes the new qty straight into the Extra, updates
 * button visibility and the quantity text on the holder's binding without notifying the adapter,
 * then passes the Extra to ExtraListener.
 */
package app.productoptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.or.cafe_amazon.model.product.Extra;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraButtonClickListener implements View.OnClickListener {
    /**
     * 0 means the plus button. Every other value takes the decrement branch.
     */
    public final int $type;
    public final Extra extra;
    public final ExtraAdapter.ExtraListener listener;
    public final ExtraViewHolder holder;

    public ExtraButtonClickListener(Extra extra, ExtraViewHolder extraViewHolder, ExtraAdapter.ExtraListener extraListener, int i) {
        this.$type = i;
        this.extra = extra;
        this.holder = extraViewHolder;
        this.listener = extraListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$type;
        Extra extra = this.extra;
        ExtraViewHolder extraViewHolder = this.holder;
        ExtraAdapter.ExtraListener extraListener = this.listener;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(extraViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(extraListener, "$listener");
                // No upper limit is checked here. Further clicks stop because plus becomes
                // invisible once qty reaches maxQty: with maxQty 2 and qty 1, one click sets qty
                // to 2 and hides plus.
                int increasedQty = extra.qty + 1;
                extra.qty = increasedQty;
                if (increasedQty == extra.maxQty) {
                    ImageView imageView = (ImageView) extraViewHolder.binding.viewB;
                    Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.btnPlus");
                    // 4 is View.INVISIBLE, so the button keeps its space in the layout. 0 is
                    // View.VISIBLE.
                    imageView.setVisibility(4);
                }
                ImageView imageView2 = (ImageView) extraViewHolder.binding.viewA;
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemBinding.btnMinus");
                // After any increment qty is at least 1, so minus can always be shown.
                imageView2.setVisibility(0);
                ((TextView) extraViewHolder.binding.viewE).setText(String.valueOf(extra.qty));
                extraListener.onExtraChanged(extra);
                break;
            default:
                Intrinsics.checkNotNullParameter(extraViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(extraListener, "$listener");
                // The decrement stops at zero. With qty 1, a click sets it to 0 and hides minus.
                // At 0, qty stays put and minus is hidden again.
                if (extra.qty > 0) {
                    int decreasedQty = extra.qty - 1;
                    extra.qty = decreasedQty;
                    if (decreasedQty == 0) {
                        ImageView imageView3 = (ImageView) extraViewHolder.binding.viewA;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "itemBinding.btnMinus");
                        imageView3.setVisibility(4);
                    }
                } else {
                    ImageView imageView4 = (ImageView) extraViewHolder.binding.viewA;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "itemBinding.btnMinus");
                    imageView4.setVisibility(4);
                }
                ImageView imageView5 = (ImageView) extraViewHolder.binding.viewB;
                Intrinsics.checkNotNullExpressionValue(imageView5, "itemBinding.btnPlus");
                // Plus is shown again after a decrement, even when qty was already 0.
                imageView5.setVisibility(0);
                ((TextView) extraViewHolder.binding.viewE).setText(String.valueOf(extra.qty));
                // The listener is called on both paths, including the one where qty did not
                // change.
                extraListener.onExtraChanged(extra);
                break;
        }
    }
}
