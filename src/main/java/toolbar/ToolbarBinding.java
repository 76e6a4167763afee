package toolbar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;

/**
 * View binding of {@code layout_toolbar_language}: the toolbar with back arrow, title and the white
 * language switch, included as {@code include} by activity_with_toolbar_language. {@link
 * app.binding2.LayoutBinding#inflateWithToolbarLanguage} builds it and keeps it in {@code extra}.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView btnBack;
    public final CustomWhiteLanguageSelectionButton tertiary;
    public final TextView titleText;

    /**
     * The include root comes twice, as root and as its own container; the second copy is not kept.
     */
    public ToolbarBinding(ConstraintLayout root, ImageView btnBack,
            CustomWhiteLanguageSelectionButton tertiary, ConstraintLayout container,
            TextView titleText) {
        this.root = root;
        this.btnBack = btnBack;
        this.tertiary = tertiary;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
