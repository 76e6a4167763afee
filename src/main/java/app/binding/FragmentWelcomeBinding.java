package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.or.cafe_amazon.utility.custom.view.CustomThemeLanguageSelectionButton;

/**
 * View binding of {@code fragment_welcome}, the first screen for a signed-out user: language
 * switch, login and register buttons and the "skip login" link. WelcomeFragment builds it.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CustomThemeLanguageSelectionButton btnLanguageSelection;
    public final Button btnLogin;
    public final Button btnRegister;
    public final TextView btnSkipLogin;

    /**
     * Arguments follow the view ids in alphabetical order; the artwork and caption views are not
     * kept.
     */
    public FragmentWelcomeBinding(ConstraintLayout root,
            CustomThemeLanguageSelectionButton btnLanguageSelection, Button btnLogin,
            Button btnRegister, TextView btnSkipLogin, ImageView imageView2, ImageView imageView3,
            LinearLayout linearLayout3, TextView textView4) {
        this.root = root;
        this.btnLanguageSelection = btnLanguageSelection;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnSkipLogin = btnSkipLogin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
