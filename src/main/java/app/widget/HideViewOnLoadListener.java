/*
 * A Glide request listener that hides one view once an image request ends, whether it failed or
 * succeeded.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.login3.Helpers;

public final class HideViewOnLoadListener implements RequestListener {

    public final View view;

    public HideViewOnLoadListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {

        Helpers.gone(this.view);
        // Both methods return false, so Glide goes on to handle the result normally: it shows the
        // error drawable or sets the image on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        Helpers.gone(this.view);
        return false;
    }
}
