package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * View binding of {@code fragment_lucky_draw}, the lucky draw page: the prize box image (btnClose,
 * view ivLuckyDraw), credits text, draw / re-draw / detail buttons, result title and detail, and
 * the confetti view (jkFestiveConfetti, view viewKonfetti). LuckyDrawFragment builds it.
 */
public final class LuckyDrawBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView btnBack;
    public final View btnDetail;
    public final Button btnDraw;
    public final Button btnReDraw;
    public final ImageView btnClose;
    public final TextView tvDetail;
    public final TextView tvLuckyDrawCredits;
    public final TextView tvTitle;
    public final KonfettiView jkFestiveConfetti;

    /**
     * Arguments follow the view ids in alphabetical order; imageView20 and imageView25 are not
     * kept.
     */
    public LuckyDrawBinding(ConstraintLayout root, ImageView btnBack, View btnDetail,
            Button btnDraw, Button btnReDraw, ImageView imageView20, ImageView imageView25,
            ImageView btnClose, TextView tvDetail, TextView tvLuckyDrawCredits, TextView tvTitle,
            KonfettiView jkFestiveConfetti) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDetail = btnDetail;
        this.btnDraw = btnDraw;
        this.btnReDraw = btnReDraw;
        this.btnClose = btnClose;
        this.tvDetail = tvDetail;
        this.tvLuckyDrawCredits = tvLuckyDrawCredits;
        this.tvTitle = tvTitle;
        this.jkFestiveConfetti = jkFestiveConfetti;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
