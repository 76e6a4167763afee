/*
 * Shows the final screen of a password flow. onCreateView inflates the layout and builds the
 * binding after checking every required child view. setupUI then labels the action button from the
 * page_type argument and attaches a debounced click listener that finishes the host activity.
 * setupUI reads binding, so it needs onCreateView to have run first.
 */
package app.resetpassword2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cafe.model.AuthPurpose;
import app.login3.Helpers;
import app.permission.BaseFragment;

import com.or.cafe_amazon.utility.custom.view.CustomThemeLanguageSelectionButton;

import app.binding.FragmentResetPasswordCompletedBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetPasswordCompletedFragment extends BaseFragment {

    /**
     * Assigned only in onCreateView, once all six child views are found; null before that.
     */
    public FragmentResetPasswordCompletedBinding binding;

    @Override
    public void setupUI(Bundle savedInstanceState) {

        // Retrieve `page_type` argument
        Integer pageType = null;
        // Without arguments, pageType stays null and the button shows the login text.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when page_type is absent, so a missing key gives 0, which is
            // then compared like any other value.
            pageType = arguments.getInt("page_type");
        }
        Button button;
        int textRes;
        // Only the ResetPassword purpose gets the close label; any other value or none gets login.
        if (pageType != null && pageType == AuthPurpose.ResetPassword.getValue()) {
            button = (Button) binding.btnAction;
            textRes = com.or.cafe_amazon.R.string.close;
        } else {
            button = (Button) binding.btnAction;
            textRes = com.or.cafe_amazon.R.string.login;
        }
        // Set button text based on the pageType
        button.setText(getString(textRes));

        // Set up button click listener to handle actions when clicked
        Button actionButton = (Button) binding.btnAction;
        // Both labels lead to the same action, since a click finishes the activity either way.
        Helpers.setDebouncedClickListener(actionButton, new CloseScreenAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root_view = inflater.inflate(
                com.or.cafe_amazon.R.layout.fragment_reset_password_completed,
                container,
                false);
        // Each required child view is looked up in turn; a missing one is reported by its resource name
        int id = com.or.cafe_amazon.R.id.btnAction;
        // id is updated before each lookup, so after a failed lookup it still names the missing
        // view. For example, a null imageView23 leaves id at R.id.imageView23.
        Button btnAction = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root_view, com.or.cafe_amazon.R.id.btnAction);
        if (btnAction != null) {
            id = com.or.cafe_amazon.R.id.btnLanguageSelection;
            CustomThemeLanguageSelectionButton btnLanguageSelection = (CustomThemeLanguageSelectionButton) androidx.viewbinding.ViewBindings.findChildViewById(root_view,
                    com.or.cafe_amazon.R.id.btnLanguageSelection);
            if (btnLanguageSelection != null) {
                id = com.or.cafe_amazon.R.id.imageView2;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root_view, com.or.cafe_amazon.R.id.imageView2);
                if (imageView2 != null) {
                    id = com.or.cafe_amazon.R.id.imageView23;
                    ImageView imageView23 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root_view, com.or.cafe_amazon.R.id.imageView23);
                    if (imageView23 != null) {
                        id = com.or.cafe_amazon.R.id.textView15;
                        TextView textView15 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root_view, com.or.cafe_amazon.R.id.textView15);
                        if (textView15 != null) {
                            id = com.or.cafe_amazon.R.id.textView16;
                            TextView textView16 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root_view, com.or.cafe_amazon.R.id.textView16);
                            if (textView16 != null) {
                                // The root of the layout must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout layout = (ConstraintLayout) root_view;
                                this.binding = new FragmentResetPasswordCompletedBinding(layout, btnAction, btnLanguageSelection,
                                        imageView2, imageView23, textView15, textView16);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName gives the full
        // package:type/name form used in the message.
        String resourceName = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Handles closing the current screen
    private final class CloseScreenAction extends Lambda implements Function0 {
        /**
         * Arity 0 matches Function0, the form setDebouncedClickListener takes.
         */
        CloseScreenAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Finish the current activity if it exists
            Activity it = ResetPasswordCompletedFragment.this.getActivity();
            // getActivity returns null once the fragment is detached, so a late click does nothing
            // instead of throwing.
            if (it != null) {
                it.finish();
            }
            return Unit.INSTANCE;
        }
    }

}
