package home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code layout_banner_diagram}, the three-banner "diagram" block of a home banner
 * row (include {@code groupBannerDiagram} of item_banner_row). Each of the three slots has a banner
 * image, an action icon, an enroll label and a loading spinner; slot 1 is
 * imageD/imageA/titleA/primaryAction, slot 2 imageE/imageB/titleB/progressA, slot 3
 * imageF/imageC/titleC/progressB.
 */
public final class SectionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ImageView imageD;
    public final ImageView imageE;
    public final ImageView imageF;
    public final ProgressBar primaryAction;
    public final ProgressBar progressA;
    public final ProgressBar progressB;
    public final TextView titleA;
    public final TextView titleB;
    public final TextView titleC;

    /**
     * Arguments follow the view ids in alphabetical order (cardView3, cardView4, ivAction1-3,
     * ivBannerDiagram1-3, progressImage1-3, tvEnroll1-3, view). The two cards and the divider are
     * not kept.
     */
    public SectionBinding(ConstraintLayout root, CardView cardView3, CardView cardView4,
            ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD,
            ImageView imageE, ImageView imageF, ProgressBar primaryAction, ProgressBar progressA,
            ProgressBar progressB, TextView titleA, TextView titleB, TextView titleC, View view) {
        this.root = root;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.imageF = imageF;
        this.primaryAction = primaryAction;
        this.progressA = progressA;
        this.progressB = progressB;
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
