package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.or.cafe_amazon.utility.custom.view.CustomThemeLanguageSelectionButton;

/**
 * View binding of {@code fragment_reset_password_completed}, the page shown after a password is
 * reset or set: a language switch, artwork, two texts and the one action button.
 */
public final class FragmentResetPasswordCompletedBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnAction;

    /**
     * Arguments follow the view ids in alphabetical order; only the action button is read, so only
     * it is kept.
     */
    public FragmentResetPasswordCompletedBinding(ConstraintLayout root, Button btnAction,
            CustomThemeLanguageSelectionButton btnLanguageSelection, ImageView imageView2,
            ImageView imageView23, TextView textView15, TextView textView16) {
        this.root = root;
        this.btnAction = btnAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
