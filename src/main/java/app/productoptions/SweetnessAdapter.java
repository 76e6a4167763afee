/*
 * Shows sweetness choices as percent labels. Each item uses one of three layouts (start, middle,
 * end) chosen from its position, and each item's width is the display width divided by the item
 * count so that all of them fit. Data only arrives through updateSweetnesses, which sets the list,
 * the count and the selected level together and then refreshes. The item whose sweetnessLevel
 * matches selectedSweetnessId gets the theme circle and white text, and every other item gets a
 * gray circle and gold text. A tap only reports the Sweetness to SweetnessListener; the highlight
 * moves only when the caller passes a new selection to updateSweetnesses.
 */
package app.productoptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonRowBinding;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.product.Sweetness;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SweetnessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with each item's sweetnessLevel. It starts at 0, and null means no item is
     * highlighted.
     */
    public Integer selectedSweetnessId;
    public final SweetnessListener listener;
    public List<Sweetness> sweetnesses;
    /**
     * Cached apart from the list, so it stays 0 until updateSweetnesses runs. It is also the
     * divisor for item width.
     */
    public int itemCount;
    /**
     * View type 0 is the start layout, viewTypeMiddle is 1 and viewTypeEnd is 2.
     */
    public final int viewTypeMiddle;
    public final int viewTypeEnd;

    public interface SweetnessListener {
        void onSweetnessSelected(Sweetness sweetness);
    }

    public SweetnessAdapter(SweetnessListener sweetnessListener) {
        this.listener = sweetnessListener;
        this.viewTypeMiddle = 1;
        this.viewTypeEnd = 2;
        this.selectedSweetnessId = 0;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int i) {
        int count = this.itemCount;
        // For three or more items, position 0 is start, the last position is end and the rest are
        // middle. With a count of 4, position 0 gives 0, positions 1 and 2 give 1, and position 3
        // gives 2.
        if (1 == (count > 2 ? 1 : 0)) {
            boolean z = false;
            if (i != 0) {
                if (1 <= i && i < count - 1) {
                    z = true;
                }
                return z ? this.viewTypeMiddle : this.viewTypeEnd;
            } else {
                return 0;
            }
        }
        // Two items give a start and an end with no middle.
        if (1 == (count == 2 ? 1 : 0)) {
            return i == 0 ? 0 : this.viewTypeEnd;
        }
        // A count of 1 (or 0) uses the middle layout for every position.
        return this.viewTypeMiddle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each branch inflates its own layout, requires a tvSweetness child and throws a
        // NullPointerException naming that resource if it is missing.
        if (i == 0) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_sweetness_start, viewGroup, false);
            LinearLayout linearLayout = (LinearLayout) viewInflate;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tvSweetness);
            if (textView != null) {
                return new SweetnessStartViewHolder(new ButtonRowBinding(linearLayout, linearLayout, textView, 2));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tvSweetness)));
        } else if (i == this.viewTypeEnd) {
            View viewInflate_2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_sweetness_end, viewGroup, false);
            LinearLayout linearLayout_2 = (LinearLayout) viewInflate_2;
            TextView textView_2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate_2, R.id.tvSweetness);
            if (textView_2 != null) {
                return new SweetnessEndViewHolder(new ButtonRowBinding(linearLayout_2, linearLayout_2, textView_2, 1));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate_2.getResources().getResourceName(R.id.tvSweetness)));
        } else {
            View viewInflate_3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_sweetness, viewGroup, false);
            LinearLayout linearLayout_3 = (LinearLayout) viewInflate_3;
            TextView textView_3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate_3, R.id.tvSweetness);
            if (textView_3 != null) {
                return new SweetnessViewHolder(new ButtonRowBinding(linearLayout_3, linearLayout_3, textView_3, 0));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate_3.getResources().getResourceName(R.id.tvSweetness)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With a null list, sweetness is null and none of the branches below change the row.
        List<Sweetness> list = this.sweetnesses;
        Sweetness sweetness = list == null ? null : list.get(i);
        if (holder instanceof SweetnessStartViewHolder) {
            SweetnessStartViewHolder sweetnessStartViewHolder = (SweetnessStartViewHolder) holder;
            Integer selectedSweetnessId = this.selectedSweetnessId;
            int itemCount = this.itemCount;
            SweetnessListener sweetnessListener = this.listener;
            Intrinsics.checkNotNullParameter(sweetnessListener, "listener");
            View view = sweetnessStartViewHolder.itemView;
            if (sweetness != null) {
                // onBindViewHolder only receives positions below getItemCount, so itemCount is at
                // least 1 here. A 1080 px wide display with 5 items gives 216 px per item.
                int itemWidth = view.getContext().getResources().getDisplayMetrics().widthPixels / itemCount;
                sweetnessStartViewHolder.binding.right.getLayoutParams().width = itemWidth;
                int level = sweetness.sweetnessLevel;
                // Both branches set the background and text colour, so a recycled row drops the
                // look of the item it showed before.
                if (selectedSweetnessId == null || selectedSweetnessId.intValue() != level) {
                    sweetnessStartViewHolder.binding.label.setBackgroundResource(R.drawable.shape_circle_gray);
                    TextView textView = sweetnessStartViewHolder.binding.label;
                    Context context = view.getContext();
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gold));
                } else {
                    sweetnessStartViewHolder.binding.label.setBackgroundResource(R.drawable.shape_circle_theme);
                    TextView textView_2 = sweetnessStartViewHolder.binding.label;
                    Context context_2 = view.getContext();
                    textView_2.setTextColor(androidx.core.content.ContextCompat.getColor(context_2, R.color.white));
                }
                // A sweetnessPercent of 50 shows as "50%".
                sweetnessStartViewHolder.binding.label.setText(sweetness.sweetnessPercent + "%");
                // The type argument (1 here, 2 for middle and 0 for end) does not change what the
                // click does.
                sweetnessStartViewHolder.binding.label.setOnClickListener(new SweetnessClickListener(sweetnessListener, sweetness, 1));
            }
            Intrinsics.checkNotNullExpressionValue(view, "itemView.apply {\n       …        }\n        }\n    }");
        } else if (holder instanceof SweetnessViewHolder) {
            SweetnessViewHolder sweetnessViewHolder = (SweetnessViewHolder) holder;
            Integer selectedSweetnessId_2 = this.selectedSweetnessId;
            int itemCount_2 = this.itemCount;
            SweetnessListener sweetnessListener_2 = this.listener;
            Intrinsics.checkNotNullParameter(sweetnessListener_2, "listener");
            View view_2 = sweetnessViewHolder.itemView;
            if (sweetness != null) {
                int itemWidth = view_2.getContext().getResources().getDisplayMetrics().widthPixels / itemCount_2;
                sweetnessViewHolder.binding.right.getLayoutParams().width = itemWidth;
                int level = sweetness.sweetnessLevel;
                if (selectedSweetnessId_2 == null || selectedSweetnessId_2.intValue() != level) {
                    sweetnessViewHolder.binding.label.setBackgroundResource(R.drawable.shape_circle_gray);
                    TextView textView_3 = sweetnessViewHolder.binding.label;
                    Context context_3 = view_2.getContext();
                    textView_3.setTextColor(androidx.core.content.ContextCompat.getColor(context_3, R.color.gold));
                } else {
                    sweetnessViewHolder.binding.label.setBackgroundResource(R.drawable.shape_circle_theme);
                    TextView textView_4 = sweetnessViewHolder.binding.label;
                    Context context_4 = view_2.getContext();
                    textView_4.setTextColor(androidx.core.content.ContextCompat.getColor(context_4, R.color.white));
                }
                sweetnessViewHolder.binding.label.setText(sweetness.sweetnessPercent + "%");
                sweetnessViewHolder.binding.label.setOnClickListener(new SweetnessClickListener(sweetnessListener_2, sweetness, 2));
            }
            Intrinsics.checkNotNullExpressionValue(view_2, "itemView.apply {\n       …        }\n        }\n    }");
        } else if (holder instanceof SweetnessEndViewHolder) {
            SweetnessEndViewHolder sweetnessEndViewHolder = (SweetnessEndViewHolder) holder;
            Integer selectedSweetnessId_3 = this.selectedSweetnessId;
            int itemCount_3 = this.itemCount;
            SweetnessListener sweetnessListener_3 = this.listener;
            Intrinsics.checkNotNullParameter(sweetnessListener_3, "listener");
            View view_3 = sweetnessEndViewHolder.itemView;
            if (sweetness != null) {
                int itemWidth = view_3.getContext().getResources().getDisplayMetrics().widthPixels / itemCount_3;
                sweetnessEndViewHolder.binding.right.getLayoutParams().width = itemWidth;
                int level = sweetness.sweetnessLevel;
                if (selectedSweetnessId_3 == null || selectedSweetnessId_3.intValue() != level) {
                    sweetnessEndViewHolder.binding.label.setBackgroundResource(R.drawable.shape_circle_gray);
                    TextView textView_5 = sweetnessEndViewHolder.binding.label;
                    Context context_5 = view_3.getContext();
                    textView_5.setTextColor(androidx.core.content.ContextCompat.getColor(context_5, R.color.gold));
                } else {
                    sweetnessEndViewHolder.binding.label.setBackgroundResource(R.drawable.shape_circle_theme);
                    TextView textView_6 = sweetnessEndViewHolder.binding.label;
                    Context context_6 = view_3.getContext();
                    textView_6.setTextColor(androidx.core.content.ContextCompat.getColor(context_6, R.color.white));
                }
                sweetnessEndViewHolder.binding.label.setText(sweetness.sweetnessPercent + "%");
                sweetnessEndViewHolder.binding.label.setOnClickListener(new SweetnessClickListener(sweetnessListener_3, sweetness, 0));
            }
            Intrinsics.checkNotNullExpressionValue(view_3, "itemView.apply {\n       …        }\n        }\n    }");
        }
    }

    /**
     * Replaces the whole list, recounts it (null gives 0) and stores the selection.
     * notifyDataSetChanged then rebinds every row, which moves the highlight and recomputes the
     * widths.
     */
    public final void updateSweetnesses(List<Sweetness> list, Integer num) {
        this.sweetnesses = list;
        this.itemCount = list == null ? 0 : list.size();
        this.selectedSweetnessId = num;
        notifyDataSetChanged();
    }
}
