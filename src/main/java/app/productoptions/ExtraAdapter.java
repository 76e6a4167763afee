/*
 * Shows a list of Extra add-ons, one row each with a name, a price, a quantity and plus and minus
 * buttons. onCreateViewHolder inflates item_extra, collects its five child views into a
 * FragmentViewBinding and wraps that in an ExtraViewHolder. onBindViewHolder fills the row from
 * the Extra and attaches two ExtraButtonClickListener instances: type 0 on plus, type 1 on minus.
 * Those listeners change qty on the same Extra objects held in the list, so a later rebind shows
 * the changed quantity. A null list gives zero rows.
 */
package app.productoptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;
import app.login3.Helpers;
import bluecard.register.PriceFormatter;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Extra;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExtraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given rather than copied, and may be null. Each Extra's qty field is the row's
     * state, and the click listeners write to it directly.
     */
    public final List<Extra> extras;
    public final ExtraListener listener;

    public interface ExtraListener {
        void onExtraChanged(Extra extra);
    }

    public ExtraAdapter(List<Extra> extras, ExtraListener extraListener) {
        this.extras = extras;
        this.listener = extraListener;
    }

    @Override
    public int getItemCount() {
        List<Extra> list = this.extras;
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_extra, viewGroup, false);
        // viewId always names the child being looked up, so the exception below names the first
        // view that is missing. For example, if tvName is absent, the chain stops with viewId
        // still set to tvName.
        int viewId = R.id.btnMinus;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnMinus);
        if (imageView != null) {
            viewId = R.id.btnPlus;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnPlus);
            if (imageView2 != null) {
                viewId = R.id.tvName;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvName);
                if (textView != null) {
                    viewId = R.id.tvPrice;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvPrice);
                    if (textView2 != null) {
                        viewId = R.id.tvQty;
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvQty);
                        if (textView3 != null) {
                            // The argument order fixes the slots that onBindViewHolder reads:
                            // viewA is btnMinus, viewB is btnPlus, viewC is tvName, viewD is
                            // tvPrice and viewE is tvQty.
                            return new ExtraViewHolder(new FragmentViewBinding(
                                    (LinearLayout) view, imageView, imageView2,
                                    textView, textView2, textView3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only ExtraViewHolder rows are bound. Any other holder type is left as it is.
        if (holder instanceof ExtraViewHolder) {
            ExtraViewHolder extraViewHolder = (ExtraViewHolder) holder;
            List<Extra> list = this.extras;
            // With a null list, extra is null and the row keeps whatever it showed before.
            Extra extra = list == null ? null : list.get(i);
            ExtraListener extraListener = this.listener;
            Intrinsics.checkNotNullParameter(extraListener, "listener");
            View view = extraViewHolder.itemView;
            if (extra != null) {
                TextView textView = (TextView) extraViewHolder.binding.viewC;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The price text is the formatted price with a leading "+" and a trailing "฿".
                textView.setText(extra.localizedName(context));
                ((TextView) extraViewHolder.binding.viewD).setText("+" + PriceFormatter.formatPrice(Double.valueOf(extra.price)) + "฿");
                ((TextView) extraViewHolder.binding.viewE).setText(String.valueOf(extra.qty));
                // Only exact equality hides plus. With maxQty 3, qty 3 hides it and qty 2 shows
                // it. Both branches are needed because a recycled row may carry the visibility
                // left by the item it showed before.
                if (extra.qty == extra.maxQty) {
                    ImageView imageView = (ImageView) extraViewHolder.binding.viewB;
                    Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.btnPlus");
                    Helpers.setInvisible(imageView);
                } else {
                    Helpers.setVisible((ImageView) extraViewHolder.binding.viewB);
                }
                // Minus is hidden at zero, so the quantity cannot be lowered from the row when
                // nothing has been added.
                if (extra.qty == 0) {
                    ImageView imageView2 = (ImageView) extraViewHolder.binding.viewA;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "itemBinding.btnMinus");
                    Helpers.setInvisible(imageView2);
                } else {
                    ImageView imageView3 = (ImageView) extraViewHolder.binding.viewA;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "itemBinding.btnMinus");
                    Helpers.setVisible(imageView3);
                }
                ((ImageView) extraViewHolder.binding.viewB).setOnClickListener(new ExtraButtonClickListener(extra, extraViewHolder, extraListener, 0));
                ((ImageView) extraViewHolder.binding.viewA).setOnClickListener(new ExtraButtonClickListener(extra, extraViewHolder, extraListener, 1));
            }
            Intrinsics.checkNotNullExpressionValue(view, "itemView.apply {\n       …        }\n        }\n    }");
        }
    }
}
