/*
 * Binds BannerRow entries to RecyclerView rows inflated from item_banner_row, each holding three
 * alternative areas: an auto-scrolling carousel, a three-slot diagram group and a grid of mini
 * banners. onCreateViewHolder finds every required child view and wraps them in SectionBinding and
 * LayoutBinding, throwing if one is absent. onBindViewHolder maps the row's type through
 * BannerLayout.LOOKUP, fills one area and hides the other two: MultiMini fills the grid, Diagram
 * fills the slots through BannerRowViewHolder.bindBanner, and any other result, null included,
 * sets up the carousel. Callers assign rows and itemCount directly and then notify; every click
 * ends at the constructor's listener.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.banner.BannerRow;
import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;

import home.SectionBinding;
import app.banner2.BannerScrollListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.LayoutBinding;
import app.banner3.BannerAdapter;
import app.cafe.model.BannerLayout;
import app.login3.Helpers;
import androidx.viewbinding.ViewBindings;

import java.util.Iterator;
import java.util.List;

public final class BannerRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; each path checks it before calling, so a null listener only disables clicks.
     */
    public final OnBannerClickListener listener;
    /**
     * Assigned directly by the caller, as BannerSectionAdapter does; a null list makes every
     * position bind a null row, which ends up as an empty carousel.
     */
    public List<BannerRow> rows;
    /**
     * Returned as-is by getItemCount and never derived from rows, so the caller keeps it at most
     * rows.size(); a larger value makes rows.get throw IndexOutOfBoundsException for the extra
     * positions.
     */
    public int itemCount;

    public BannerRowAdapter(OnBannerClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Single callback shared by all three layouts; the carousel and grid reach it through
     * BannerCarouselClickListener and BannerItemClickForwarder, the diagram slots through
     * bindBanner.
     */
    public interface OnBannerClickListener {
        void onBannerClick(final Banner banner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object) parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_row, parent, false);
        // Holds the ID most recently looked up in the row view, so the throw after the block can
        // name the one that was missing.
        int id;
        // Every lookup that returns null breaks out of this block to the throw below; only a
        // complete set of views reaches the return.
        missingView:
        {
            id = R.id.bannerCarousel;
            BannerCarousel bannerCarousel = (BannerCarousel) ViewBindings.findChildViewById(view, id);
            if (bannerCarousel == null) break missingView;

            // The diagram's own children are then looked up inside this view rather than in the
            // row root.
            id = R.id.groupBannerDiagram;
            View groupBannerDiagram = ViewBindings.findChildViewById(view, id);
            if (groupBannerDiagram == null) break missingView;

            // Kept separate from id because a missing diagram child is reported against
            // groupBannerDiagram's resources by the throw after the inner block.
            int diagramId;
            missingDiagramView:
            {
                diagramId = R.id.cardView3;
                CardView cardView3 = (CardView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (cardView3 == null) break missingDiagramView;

                diagramId = R.id.cardView4;
                CardView cardView4 = (CardView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (cardView4 == null) break missingDiagramView;

                diagramId = R.id.ivAction1;
                ImageView ivAction1 = (ImageView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (ivAction1 == null) break missingDiagramView;

                diagramId = R.id.ivAction2;
                ImageView ivAction2 = (ImageView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (ivAction2 == null) break missingDiagramView;

                diagramId = R.id.ivAction3;
                ImageView ivAction3 = (ImageView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (ivAction3 == null) break missingDiagramView;

                diagramId = R.id.ivBannerDiagram1;
                ImageView ivBannerDiagram1 = (ImageView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (ivBannerDiagram1 == null) break missingDiagramView;

                diagramId = R.id.ivBannerDiagram2;
                ImageView ivBannerDiagram2 = (ImageView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (ivBannerDiagram2 == null) break missingDiagramView;

                diagramId = R.id.ivBannerDiagram3;
                ImageView ivBannerDiagram3 = (ImageView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (ivBannerDiagram3 == null) break missingDiagramView;

                diagramId = R.id.progressImage1;
                ProgressBar progressImage1 = (ProgressBar) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (progressImage1 == null) break missingDiagramView;

                diagramId = R.id.progressImage2;
                ProgressBar progressImage2 = (ProgressBar) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (progressImage2 == null) break missingDiagramView;

                diagramId = R.id.progressImage3;
                ProgressBar progressImage3 = (ProgressBar) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (progressImage3 == null) break missingDiagramView;

                diagramId = R.id.tvEnroll1;
                TextView tvEnroll1 = (TextView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (tvEnroll1 == null) break missingDiagramView;

                diagramId = R.id.tvEnroll2;
                TextView tvEnroll2 = (TextView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (tvEnroll2 == null) break missingDiagramView;

                diagramId = R.id.tvEnroll3;
                TextView tvEnroll3 = (TextView) ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (tvEnroll3 == null) break missingDiagramView;

                diagramId = R.id.view;
                View divider = ViewBindings.findChildViewById(groupBannerDiagram, diagramId);
                if (divider == null) break missingDiagramView;

                // onBindViewHolder reads these views back through SectionBinding's fields, so
                // changing the argument order changes which view each slot fills.
                SectionBinding bannerDiagram = new SectionBinding(
                        (ConstraintLayout) groupBannerDiagram,
                        cardView3,
                        cardView4,
                        ivAction1,
                        ivAction2,
                        ivAction3,
                        ivBannerDiagram1,
                        ivBannerDiagram2,
                        ivBannerDiagram3,
                        progressImage1,
                        progressImage2,
                        progressImage3,
                        tvEnroll1,
                        tvEnroll2,
                        tvEnroll3,
                        divider
                );

                // Looked up in the row root; a miss here breaks the outer block, so the message
                // uses id, which now holds this ID.
                id = R.id.rvBannerMinis;
                RecyclerView rvBannerMinis = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvBannerMinis == null) break missingView;

                // onBindViewHolder reads the carousel back as secondary, the diagram as tertiary
                // and the minis list as extra, matching this argument order.
                return new BannerRowViewHolder(
                        new LayoutBinding(
                                (ConstraintLayout) view,
                                bannerCarousel,
                                bannerDiagram,
                                rvBannerMinis
                        )
                );
            }
            // Reached only when a diagram child is missing; getResourceName turns the numeric ID
            // into a readable name for the message.
            String resourceName = groupBannerDiagram.getResources().getResourceName(diagramId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached when a direct child of the row root is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Holders of any other type are left unbound.
        if (!(holder instanceof BannerRowViewHolder)) return;

        // A null rows list yields a null row, whose banners, delay and layout type all become
        // null, so it binds as an empty carousel with the 10000 delay.
        BannerRow row = rows == null ? null : rows.get(position);
        BannerRowViewHolder holder2 = (BannerRowViewHolder) holder;
        OnBannerClickListener listener2 = this.listener;
        View itemView = holder2.itemView;

        List<Banner> banners = row == null ? null : row.banners;
        Integer delay = row == null ? null : row.delay;
        // Only MultiMini and Diagram select their own branches; every other lookup result falls to
        // the carousel.
        BannerLayout layoutType = row == null ? null : (BannerLayout) BannerLayout.LOOKUP.fromValue(row.type);

        // A fresh adapter and layout manager are built on every bind, replacing whatever a
        // recycled holder had.
        if (layoutType == BannerLayout.MultiMini) {
            Intrinsics.checkNotNullExpressionValue((Object) itemView, "");
            // Wraps the row listener so the grid adapter's clicks reach it with the clicked
            // banner.
            BannerItemClickForwarder listener3 = new BannerItemClickForwarder(listener2);
            BannerAdapter adapter = new BannerAdapter(
                    listener3
            );
            RecyclerView recyclerView = (RecyclerView) holder2.binding.extra;
            Context context = itemView.getContext();
            // Two spans in orientation 1, vertical, not reversed: 5 banners lay out as three lines
            // holding two, two and one.
            recyclerView.setLayoutManager(
                    new GridLayoutManager(
                            context,
                            2,
                            1,
                            false
                    )
            );
            ((RecyclerView) holder2.binding.extra).setAdapter(adapter);
            // The list and count are set after the adapter is attached, and notifyDataSetChanged
            // makes the grid read them; a null list gives 0 items.
            adapter.banners = banners;

            adapter.itemCount = banners != null ? banners.size() : 0;
            adapter.notifyDataSetChanged();


            BannerCarousel bannerCarousel2 = (BannerCarousel) holder2.binding.secondary;
            Intrinsics.checkNotNullExpressionValue(bannerCarousel2, "itemBinding.bannerCarousel");
            // Only the grid stays visible for this type; the carousel and diagram group are
            // hidden.
            Helpers.gone(bannerCarousel2);

            RecyclerView rvBannerMinis = (RecyclerView) holder2.binding.extra;
            Intrinsics.checkNotNullExpressionValue(rvBannerMinis, "itemBinding.rvBannerMinis");
            Helpers.visible(rvBannerMinis);

            ConstraintLayout constraintLayout = ((SectionBinding) holder2.binding.tertiary).getRoot();
            Intrinsics.checkNotNullExpressionValue((Object) constraintLayout, "itemBinding.groupBannerDiagram.root");
            Helpers.gone(constraintLayout);
        } else if (layoutType == BannerLayout.Diagram) {
            Intrinsics.checkNotNullExpressionValue(itemView, "");

            SectionBinding bannerDiagram = (SectionBinding) holder2.binding.tertiary;
            Intrinsics.checkNotNullExpressionValue(bannerDiagram, "itemBinding.groupBannerDiagram");
            // row is non-null here, since layoutType is only non-null when row is; a null banner
            // list skips the loop and binds no slot.
            int index = 0;

            // Only indexes 0 to 2 have a slot; banners after the third are iterated but not bound.
            // A slot past the row's last banner is bound to no banner, so a recycled holder keeps
            // nothing of an earlier row there.
            if (row.banners != null) {
                // Runs while banners remain or fewer than three slots are done: 1 banner gives
                // indexes 0 to 2 with that banner, null, null; 5 banners give indexes 0 to 4.
                for (Iterator iterator3 = row.banners.iterator(); iterator3.hasNext() || index < 3; index++) {
                    Object element = iterator3.hasNext() ? iterator3.next() : null;
                    // index only grows from 0, so it turns negative only after an int overflow,
                    // and throwIndexOverflow then throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Null for slots past the end of the list; bindBanner accepts a null banner.
                    Banner banner = (Banner) element;
                    // Each slot hands bindBanner its own image, action image, enroll text and
                    // progress bar, plus the same row listener.
                    if (index == 0) {
                        ImageView ivBannerDiagram1 = (ImageView) bannerDiagram.imageD;
                        Intrinsics.checkNotNullExpressionValue(ivBannerDiagram1, "bannerDiagram.ivBannerDiagram1");
                        ImageView ivAction1 = bannerDiagram.imageA;
                        Intrinsics.checkNotNullExpressionValue(ivAction1, "bannerDiagram.ivAction1");
                        TextView tvEnroll1 = (TextView) bannerDiagram.titleA;
                        Intrinsics.checkNotNullExpressionValue(tvEnroll1, "bannerDiagram.tvEnroll1");
                        ProgressBar progressImage1 = (ProgressBar) bannerDiagram.primaryAction;
                        Intrinsics.checkNotNullExpressionValue(progressImage1, "bannerDiagram.progressImage1");
                        holder2.bindBanner(itemView, banner, ivBannerDiagram1, ivAction1, tvEnroll1, progressImage1, listener2);

                    } else if (index == 1) {
                        ImageView ivBannerDiagram2 = (ImageView) bannerDiagram.imageE;
                        Intrinsics.checkNotNullExpressionValue(ivBannerDiagram2, "bannerDiagram.ivBannerDiagram2");
                        ImageView ivAction1 = bannerDiagram.imageB;
                        Intrinsics.checkNotNullExpressionValue(ivAction1, "bannerDiagram.ivAction2");
                        TextView tvEnroll1 = bannerDiagram.titleB;
                        Intrinsics.checkNotNullExpressionValue(tvEnroll1, "bannerDiagram.tvEnroll2");
                        ProgressBar progressImage1 = (ProgressBar) bannerDiagram.progressA;
                        Intrinsics.checkNotNullExpressionValue(progressImage1, "bannerDiagram.progressImage2");
                        holder2.bindBanner(itemView, banner, ivBannerDiagram2, ivAction1, tvEnroll1, progressImage1, listener2);

                    } else if (index == 2) {
                        ImageView ivBannerDiagram3 = (ImageView) bannerDiagram.imageF;
                        Intrinsics.checkNotNullExpressionValue(ivBannerDiagram3, "bannerDiagram.ivBannerDiagram3");
                        ImageView ivAction3 = bannerDiagram.imageC;
                        Intrinsics.checkNotNullExpressionValue(ivAction3, "bannerDiagram.ivAction3");
                        TextView tvEnroll3 = (TextView) bannerDiagram.titleC;
                        Intrinsics.checkNotNullExpressionValue(tvEnroll3, "bannerDiagram.tvEnroll3");
                        ProgressBar progressImage3 = (ProgressBar) bannerDiagram.progressB;
                        Intrinsics.checkNotNullExpressionValue(progressImage3, "bannerDiagram.progressImage3");
                        holder2.bindBanner(itemView, banner, ivBannerDiagram3, ivAction3, tvEnroll3, progressImage3, listener2);
                    }
                }
            }

            // Only the diagram group stays visible for this type.
            BannerCarousel bannerCarousel3 = (BannerCarousel) holder2.binding.secondary;
            Intrinsics.checkNotNullExpressionValue(bannerCarousel3, "itemBinding.bannerCarousel");
            Helpers.gone(bannerCarousel3);

            RecyclerView recyclerView3 = (RecyclerView) holder2.binding.extra;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "itemBinding.rvBannerMinis");
            Helpers.gone(recyclerView3);

            ConstraintLayout constraintLayout3 = ((SectionBinding) holder2.binding.tertiary).getRoot();
            Intrinsics.checkNotNullExpressionValue((Object) constraintLayout3, "itemBinding.groupBannerDiagram.root");
            Helpers.visible(constraintLayout3);
        } else {
            // The carousel branch, taken for every type other than MultiMini and Diagram,
            // including a null row.
            BannerCarousel bannerCarousel4 = (BannerCarousel) holder2.binding.secondary;
            BannerCarouselClickListener listener4 = new BannerCarouselClickListener(listener2);

            // Reset so a recycled carousel starts at the first page instead of where an earlier
            // row left it.
            bannerCarousel4.currentPage = 0;
            // Rows without a delay fall back to 10000.
            bannerCarousel4.autoScrollDelay = delay == null ? 10000 : delay.intValue();
            bannerCarousel4.banners = banners;
            // A new carousel adapter per bind, given the layout type, possibly null, and a wrapper
            // that forwards clicks to the row listener.
            bannerCarousel4.adapter = new app.banner2.BannerAdapter(layoutType, listener4);
            bannerCarousel4.getContext();
            // Orientation 0 is horizontal, not reversed; the same manager is later handed to the
            // scroll listener.
            LinearLayoutManager layoutManager = new LinearLayoutManager(bannerCarousel4.getContext(), 0, false);
            ((GravitySnapRecyclerView) bannerCarousel4.binding.J).setLayoutManager(layoutManager);
            ((GravitySnapRecyclerView) bannerCarousel4.binding.J).setAdapter(bannerCarousel4.adapter);
            ((GravitySnapRecyclerView) bannerCarousel4.binding.J).performClick();
            // Read back from the carousel; the banners and count are set here as well as on the
            // carousel itself, with 0 for a null list.
            app.banner2.BannerAdapter carouselAdapter = bannerCarousel4.adapter;
            if (carouselAdapter != null) {
                carouselAdapter.banners = banners;
                carouselAdapter.itemCount = banners != null ? banners.size() : 0;
                carouselAdapter.notifyDataSetChanged();
            }
            // Started only after the adapter has its banners and count.
            bannerCarousel4.startAutoScroll();
            GravitySnapRecyclerView carouselList = (GravitySnapRecyclerView) bannerCarousel4.binding.J;
            // The listener added by an earlier bind is kept as a tag under R.id.bannerCarousel;
            // removing it first keeps a recycled list from collecting one more scroll listener per
            // bind.
            Object previousScrollListener = carouselList.getTag(R.id.bannerCarousel);
            if (previousScrollListener instanceof RecyclerView.OnScrollListener) {
                carouselList.removeOnScrollListener((RecyclerView.OnScrollListener) previousScrollListener);
            }
            BannerScrollListener scrollListener = new BannerScrollListener(bannerCarousel4, layoutManager);
            carouselList.addOnScrollListener(scrollListener);
            carouselList.setTag(R.id.bannerCarousel, scrollListener);

            // Only the carousel stays visible for this type.
            BannerCarousel bannerCarousel5 = (BannerCarousel) holder2.binding.secondary;
            Intrinsics.checkNotNullExpressionValue(bannerCarousel5, "itemBinding.bannerCarousel");
            Helpers.visible(bannerCarousel5);

            RecyclerView recyclerView5 = (RecyclerView) holder2.binding.extra;
            Intrinsics.checkNotNullExpressionValue(recyclerView5, "itemBinding.rvBannerMinis");
            Helpers.gone(recyclerView5);

            ConstraintLayout constraintLayout5 = ((SectionBinding) holder2.binding.tertiary).getRoot();
            Intrinsics.checkNotNullExpressionValue((Object) constraintLayout5, "itemBinding.groupBannerDiagram.root");
            Helpers.gone(constraintLayout5);
        }
        Intrinsics.checkNotNullExpressionValue((Object) itemView, "itemView.apply {\n       \u2026        }\n        }\n    }");
    }
}
