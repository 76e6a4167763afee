/*
 * Draws a campaign's stamp slots as a row of images. itemCount slots are created and the first
 * filledCount are fully opaque, while the rest are faded. Both counts are set by the owning row
 * before the adapter is attached.
 */
package stamp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;

import java.util.Objects;

import viewer.ImageViewerBinding;

public final class StampGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int filledCount; // จำนวนช่องที่ต้อง "เข้ม"
    /**
     * Total number of slots; values above filledCount become faded slots.
     */
    public int itemCount;

    public StampGridAdapter() {
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stamp, parent, false);
        // item_stamp's root must itself be an ImageView, since it serves as both the binding root
        // and its image.
        Objects.requireNonNull(view, "rootView");
        final ImageView imageView = (ImageView) view;
        return new StampViewHolder(new ImageViewerBinding(imageView, imageView));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StampViewHolder) {
            // With filledCount 3 and itemCount 5, positions 0 to 2 get alpha 1.0 and positions 3
            // and 4 get 0.4. A filledCount of zero or below fades every slot; one at or above
            // itemCount makes every slot opaque.
            final int filledCount = this.filledCount;
            // filled slots are fully opaque, the remaining ones are faded
            ((ImageView) ((StampViewHolder) holder).binding.image).setAlpha(position < filledCount ? 1.0f : 0.4f);
        }
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }


}
