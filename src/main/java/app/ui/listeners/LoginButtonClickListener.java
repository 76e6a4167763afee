/*
 * Forwards each click to the static LoginButton.c with the stored button and the clicked view;
 * every mode value takes the default branch, so mode does not change what happens.
 */
package app.ui.listeners;

import android.view.View;

import com.linecorp.linesdk.widget.LoginButton;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginButton loginButton;

    public LoginButtonClickListener(final LoginButton loginButton, int mode) {
        this.mode = mode;
        this.loginButton = loginButton;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                LoginButton.c(loginButton, view);
                return;
        }
    }
}
