/*
 * Shows BannerSection entries as blocks with an optional title and divider above a nested vertical
 * list of rows, followed by one trailing spacer. The caller assigns sections and itemCount
 * directly; getItemViewType maps every position but the last to a section holder and the last to a
 * spacer, so sections.get is reached only for positions before the last. Each bind builds a new
 * BannerRowAdapter sharing this adapter's listener, so banner clicks from every section end at one
 * callback.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.BannerRow;
import com.or.cafe_amazon.model.banner.BannerSection;

import base.ActivityContext;
import app.permission.BaseActivity;
import app.home.NetworkUtilKt;
import common.SpaceViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.LayoutBinding;
import app.orderhistory2.CurveUtil;
import app.login3.Helpers;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class BannerSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to every nested BannerRowAdapter; may be null.
     */
    public final BannerRowAdapter.OnBannerClickListener listener;
    public List<BannerSection> sections;
    /**
     * Counts the trailing spacer as well: to show n sections it has to be n + 1, and a larger
     * value makes sections.get throw.
     */
    public int itemCount;

    public BannerSectionAdapter(BannerRowAdapter.OnBannerClickListener listener){
        this.listener =  listener;
    }


    // The last position is a spacer; every other position is a banner section.
    @Override
    public int getItemViewType(int position) {
        // With itemCount 4, positions 0 to 2 return 2 and position 3 returns 1; negative positions
        // also return 1.
        return !(position >= 0 && position < itemCount - 1) ? 1 : 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 2 inflates a section; any other type gets the large spacer.
        switch (viewType) {

            case 2: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_section, parent, false);
                    int id;
                    // id holds the last ID looked up, so a null lookup breaks out to the throw
                    // that names it.
                    missingView:
                    {
                        id = R.id.line;
                        View line = ViewBindings.findChildViewById(view, id);
                        if (line == null) break missingView;

                        id = R.id.rvBannerCarousel;
                        RecyclerView rvBannerCarousel = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvBannerCarousel == null) break missingView;

                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle == null) break missingView;

                        // onBindViewHolder reads line back as secondary, the rows list as tertiary
                        // and the title as extra.
                        LinearLayout layout = (LinearLayout) view;
                        return new BannerSectionViewHolder(
                                new LayoutBinding(
                                        layout,
                                        line,
                                        rvBannerCarousel,
                                        tvTitle
                                )
                        );
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                    throw new NullPointerException(message);
                }
            default: {
                   View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_large, parent, false);
                   Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ace_large, parent, false)");
                   return new SpaceViewHolder(view);
                }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Spacer holders need no binding.
        boolean isBannerSection = holder instanceof BannerSectionViewHolder;
        if (isBannerSection) {
            BannerSection section = null;
            // With sections null nothing below is bound, and the holder is left as a previous bind
            // set it.
            if (sections != null) section = sections.get(position);

            BannerSectionViewHolder sectionViewHolder = (BannerSectionViewHolder) holder;
            BannerRowAdapter.OnBannerClickListener rowListener = listener;
            View itemView = sectionViewHolder.itemView;

            if (section != null) {
                boolean sectionTitle = section.titleActive;

                // titleActive shows both the title and its divider line, or hides both.
                if (sectionTitle) {
                    TextView tvTitle = (TextView) sectionViewHolder.binding.extra;
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue((Object) context, "context");
                    ActivityContext activityContext = null;
                    // The language comes only from a BaseActivity; any other context counts as
                    // "th".
                    if (context instanceof BaseActivity)
                        activityContext = (BaseActivity) context;

                    // "th" picks titleTh and any other value titleEn; a null language becomes the
                    // string "null" through String.valueOf and so also picks titleEn. "-" is
                    // passed to ifNullOrEmpty as the fallback.
                    String mlString = NetworkUtilKt
                            .ifNullOrEmpty(
                                    !Intrinsics.areEqual(String.valueOf(activityContext == null ? "th" : activityContext.getLanguage()), "th") ? section.titleEn : section.titleTh, "-"
                            );
                    tvTitle.setText(mlString);

                    TextView title = (TextView) sectionViewHolder.binding.extra;
                    Intrinsics.checkNotNullExpressionValue(title, "itemBinding.tvTitle");
                    Helpers.visible(title);

                    View line = (View) sectionViewHolder.binding.secondary;
                    Intrinsics.checkNotNullExpressionValue(line, "itemBinding.line");
                    Helpers.visible(line);


                } else {
                    TextView tvTitle = (TextView) sectionViewHolder.binding.extra;
                    Intrinsics.checkNotNullExpressionValue(tvTitle, "itemBinding.tvTitle");
                    Helpers.gone(tvTitle);

                    View line = (View) sectionViewHolder.binding.secondary;
                    Intrinsics.checkNotNullExpressionValue(line, "itemBinding.line");
                    Helpers.gone(line);
                }

                List<BannerRow> rowList = section.rows;

                // A new adapter per bind, laid out vertically (orientation 1) and not reversed,
                // replaces any a recycled holder had.
                BannerRowAdapter adapter = new BannerRowAdapter(rowListener);
                RecyclerView recyclerView = (RecyclerView) sectionViewHolder.binding.tertiary;
                Context context = itemView.getContext();
                recyclerView.setLayoutManager(
                        new LinearLayoutManager(context, 1, false));
                ((RecyclerView) sectionViewHolder.binding.tertiary).setAdapter(adapter);
                adapter.rows = rowList;

                // The row count, with a null list passed to unboxOrZero as null;
                // notifyDataSetChanged then makes the nested list read the rows.
                adapter.itemCount = CurveUtil.unboxOrZero(rowList != null ? Integer.valueOf(rowList.size()) : null);
                adapter.notifyDataSetChanged();

            }
            Intrinsics.checkNotNullExpressionValue((Object) itemView, "itemView.apply {\n       \u2026sections)\n        }\n    }");
        }
    }
    @Override
    public int getItemCount() {
        return itemCount;
    }
}
