/*
 * Shows a list of BaseImage entries as pages built from item_slide_image. Each bind rounds the
 * image's top corners, loads the entry's highImageUrl or a default store drawable, and attaches a
 * debounced click that passes the entry to listener. Callers set images and listener directly as
 * public fields. Both fields are read at bind time, so changes only show on pages bound after the
 * change. A null images list counts as zero pages.
 */
package app.store.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;
import com.or.cafe_amazon.utility.custom.view.slide_pager.CustomSlidePager;

import androidx.viewbinding.ViewBindings;

import app.widget.ImageViewsKt;

import app.login3.Helpers;

import com.google.android.material.shape.ShapeAppearanceModel;

import databinding.ImageViewerBinding;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public final class SlideImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every count and bind. Null means no pages, so the pager stays empty until a list is
     * assigned.
     */
    public List<BaseImage> images;

    /**
     * May remain null. A click then still runs the debounced handler but reports nothing.
     */
    public CustomSlidePager.OnImageClickListener listener;

    @Override
    public int getItemCount() {
        List<BaseImage> list = this.images;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SlideImageViewHolder) {
            List<BaseImage> list = this.images;
            // A null list leaves baseImage null. That takes the default-drawable branch and
            // produces a click that reports null.
            BaseImage baseImage = list == null ? null : list.get(i);
            SlideImageViewHolder slideImageViewHolder = (SlideImageViewHolder) holder;
            // Captured into the click lambda now. Assigning a new listener later does not reach
            // pages that are already bound until they are rebound.
            CustomSlidePager.OnImageClickListener onImageClickListener = this.listener;
            // getDimension returns the resource converted to pixels, which AbsoluteCornerSize
            // expects.
            float dimension = slideImageViewHolder.itemView.getContext().getResources().getDimension(R.dimen.corners_overlap);
            ShapeAppearanceModel model = ((ShapeableImageView) slideImageViewHolder.binding.ivImage).getShapeAppearanceModel();
            Objects.requireNonNull(model);
            // Building from a copy of the current model keeps the bottom corners as the layout
            // defines them.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
            // Only the top corners get the overlap radius
            builder.setTopLeftCorner(new com.google.android.material.shape.RoundedCornerTreatment());
            builder.setTopLeftCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(dimension));
            builder.setTopRightCorner(new com.google.android.material.shape.RoundedCornerTreatment());
            builder.setTopRightCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(dimension));
            ((ShapeableImageView) slideImageViewHolder.binding.ivImage).setShapeAppearanceModel(builder.build());
            // Set to 1 only when a URL load starts. It stays 0 when the entry or its highImageUrl
            // is null. Both outcomes set an image, so a recycled page never keeps the previous
            // slide's picture.
            int loaded = 0;
            if (baseImage != null) {
                String url = baseImage.highImageUrl;
                if (url != null) {
                    ShapeableImageView shapeableImageView = (ShapeableImageView) slideImageViewHolder.binding.ivImage;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView, "itemBinding.ivImage");
                    ImageViewsKt.loadUrl(shapeableImageView, url);
                    loaded = 1;
                }
            }
            if (loaded == 0) {
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) slideImageViewHolder.binding.ivImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "itemBinding.ivImage");
                ImageViewsKt.loadResource(shapeableImageView2, R.drawable.img_default_store);
            }
            // The click target is the page's own itemView.
            Helpers.setDebouncedClickListener(slideImageViewHolder.itemView, () -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(baseImage);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slide_image, viewGroup, false);
        int viewId = R.id.ivImage;
        // The root is later cast to ConstraintLayout, so the layout's root must be one. A missing
        // ivImage child makes creation throw a NullPointerException naming that resource id.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, viewId);
        if (shapeableImageView != null) {
            return new SlideImageViewHolder(new ImageViewerBinding((ConstraintLayout) itemView, shapeableImageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }
}
