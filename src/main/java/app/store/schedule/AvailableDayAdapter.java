/*
 * Shows AvailableDay entries as item_store_available rows, each with a day name and a description.
 * Each row picks Thai or English text on every bind, using the language code of the hosting
 * BaseActivity. days is fixed by the constructor and may be null, which gives an empty list.
 */
package app.store.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.d_2;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.store.AvailableDay;

import androidx.viewbinding.ViewBindings;

import app.home.NetworkUtilKt;

import app.permission.BaseActivity;

import base.ActivityContext;

import java.util.List;

public final class AvailableDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null list counts as zero items.
     */
    public final List<AvailableDay> days;

    public AvailableDayAdapter(List<AvailableDay> list) {
        this.days = list;
    }

    @Override
    public int getItemCount() {
        List<AvailableDay> list = this.days;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof AvailableDayViewHolder) {
            List<AvailableDay> list = this.days;
            AvailableDay availableDay = list == null ? null : list.get(i);
            AvailableDayViewHolder availableDayViewHolder = (AvailableDayViewHolder) holder;
            View view = availableDayViewHolder.itemView;
            TextView textView = (TextView) availableDayViewHolder.binding.I;
            String dayText = null;
            if (availableDay != null) {
                Context context = view.getContext();
                // Any context that is not a BaseActivity gives null here, which leads to the Thai
                // text.
                ActivityContext activity = context instanceof BaseActivity ? (BaseActivity) context : null;
                // Thai is chosen only when the code is exactly "th". String.valueOf turns a null
                // language code into "null", so a null code selects English.
                String label;
                // Thai text is shown when no activity supplies a language
                if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(activity == null ? "th" : (Object) activity.getLanguageCode()), "th")) {
                    label = availableDay.dayOfWeekTh;
                } else {
                    label = availableDay.dayOfWeekEn;
                }
                dayText = NetworkUtilKt.notBeNull(label, null, 1);
            }
            // setText runs on every bind, even for a null day. This means a recycled row never
            // keeps the previous day's name.
            textView.setText(NetworkUtilKt.notBeNull(dayText, null, 1));
            TextView textView2 = (TextView) availableDayViewHolder.binding.J;
            // The description goes through the same language choice, looked up again from the
            // context rather than reused from above.
            String descriptionText = null;
            if (availableDay != null) {
                Context context2 = view.getContext();
                ActivityContext activity2 = context2 instanceof BaseActivity ? (BaseActivity) context2 : null;
                String description;
                if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(activity2 == null ? "th" : (Object) activity2.getLanguageCode()), "th")) {
                    description = availableDay.descriptionTh;
                } else {
                    description = availableDay.descriptionEn;
                }
                descriptionText = NetworkUtilKt.notBeNull(description, null, 1);
            }
            textView2.setText(NetworkUtilKt.notBeNull(descriptionText, null, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView.apply {\n       …ontext).notBeNull()\n    }");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_store_available, viewGroup, false);
        // viewId is reassigned before each lookup. The exception then names whichever required
        // view was missing first, for example tvDescription when only tvDay is present.
        int viewId = R.id.tvDay;
        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
        if (textView != null) {
            viewId = R.id.tvDescription;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (textView2 != null) {
                // The layout's root must be a LinearLayout for this cast to succeed.
                return new AvailableDayViewHolder(new d_2((LinearLayout) itemView, textView, textView2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }
}
