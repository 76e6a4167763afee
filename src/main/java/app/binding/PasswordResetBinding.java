package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;

/**
 * View binding of the password login form of the social-login screen (app.login.LoginFragment, not
 * in the tree yet). Only the password field is read. The screen's layout is not in res/layout, so
 * there is no inflate: the fragment inflates its layout and calls {@link #bind}.
 */
public final class PasswordResetBinding implements ViewBinding {
    public final View root;

    public final EditText etPassword;

    private PasswordResetBinding(View root, EditText etPassword) {
        this.root = root;
        this.etPassword = etPassword;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds each view by id under rootView; the first one missing is named in the exception. */
    public static PasswordResetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            return new PasswordResetBinding(rootView, etPassword);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
