// Stand-in for the LINE SDK (com.linecorp.linesdk.widget.LoginButton): a button that starts a LINE login when tapped.
package com.linecorp.linesdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

import java.util.Collections;

/**
 * A LINE login button. A tap starts {@link LineLoginApi#getLoginIntent} for the set channel, for
 * result from the set fragment (or else the hosting activity) with {@link #REQUEST_CODE}; a click
 * listener set on the button runs after that. {@link #c} and {@link #e} are those two click bodies,
 * which the app's merged click listeners call.
 */
public class LoginButton extends AppCompatTextView {
    public static final int REQUEST_CODE = 1;

    private String channelId;
    private LineAuthenticationParams authenticationParams =
            new LineAuthenticationParams.Builder().scopes(Collections.singletonList(Scope.PROFILE)).build();
    private Fragment fragment;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnClickListener(view -> c(this, view));
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAuthenticationParams(LineAuthenticationParams authenticationParams) {
        this.authenticationParams = authenticationParams;
    }

    /** The login result then comes back to this fragment's onActivityResult. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The login starts first, then the given listener runs. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(view -> e(this, listener, view));
    }

    /** Starts the LINE login. */
    public static void c(LoginButton button, View view) {
        if (button.channelId == null) {
            throw new RuntimeException("Channel id should be set.");
        }
        Intent intent = LineLoginApi.getLoginIntent(view.getContext(), button.channelId, button.authenticationParams);
        if (button.fragment != null) {
            button.fragment.startActivityForResult(intent, REQUEST_CODE);
            return;
        }
        Activity activity = activityOf(view.getContext());
        if (activity == null) {
            throw new RuntimeException("Cannot find an Activity");
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Starts the LINE login, then runs the listener the app set on the button. */
    public static void e(LoginButton button, View.OnClickListener listener, View view) {
        c(button, view);
        if (listener != null) {
            listener.onClick(view);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
