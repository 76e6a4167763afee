/*
 * Holds the detail sheet's views once they have been found, and the only way to get one is bind(),
 * because the constructor is private. bind() looks up each child by id in a fixed order inside a
 * labeled block. The first lookup that returns null breaks out of the block with id still holding
 * that view's id, and the id is turned into its resource name for the exception. The root is cast
 * to NestedScrollView, so a root of any other type throws a ClassCastException instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

/**
 * View binding of {@code layout_bottom_sheet}, the detail sheet that slides up over a screen
 * (include {@code bottomSheet}): an optional image card with its loading spinner, a title and a
 * description.
 */
public final class BottomSheetBinding implements ViewBinding {
    /**
     * The view passed to bind() as rootView, after the cast; getRoot() returns this same object.
     */
    public final NestedScrollView root;

    public final CardView groupBottomSheetImage;
    public final ImageView ivBottomSheetImage;
    public final ProgressBar progressImage;
    public final TextView tvBottomSheetDescription;
    public final TextView tvBottomSheetTitle;

    /**
     * Private, so every instance comes from bind(), which has already checked that each of the
     * five views was found.
     */
    private BottomSheetBinding(NestedScrollView root, CardView groupBottomSheetImage,
            ImageView ivBottomSheetImage, ProgressBar progressImage,
            TextView tvBottomSheetDescription, TextView tvBottomSheetTitle) {
        this.root = root;
        this.groupBottomSheetImage = groupBottomSheetImage;
        this.ivBottomSheetImage = ivBottomSheetImage;
        this.progressImage = progressImage;
        this.tvBottomSheetDescription = tvBottomSheetDescription;
        this.tvBottomSheetTitle = tvBottomSheetTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /** Finds each view by id under rootView; the first one missing is named in the exception. */
    public static BottomSheetBinding bind(View rootView) {
        // Declared outside the labeled block so the value set just before a failed lookup survives
        // the break. For example, if ivBottomSheetImage is missing, id still equals
        // R.id.ivBottomSheetImage when the exception is built.
        int id;
        missingId: {
            id = R.id.groupBottomSheetImage;
            CardView groupBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
            if (groupBottomSheetImage == null) {
                break missingId;
            }
            id = R.id.ivBottomSheetImage;
            ImageView ivBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomSheetImage == null) {
                break missingId;
            }
            id = R.id.progressImage;
            ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
            if (progressImage == null) {
                break missingId;
            }
            id = R.id.tvBottomSheetDescription;
            TextView tvBottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetDescription == null) {
                break missingId;
            }
            id = R.id.tvBottomSheetTitle;
            TextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetTitle == null) {
                break missingId;
            }
            // Reached only when all five lookups returned a view.
            return new BottomSheetBinding((NestedScrollView) rootView, groupBottomSheetImage,
                    ivBottomSheetImage, progressImage, tvBottomSheetDescription,
                    tvBottomSheetTitle);
        }
        // getResourceName gives the full package:id/name form of the missing view's id, which
        // makes the message point at the exact view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
