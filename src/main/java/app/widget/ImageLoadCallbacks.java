/*
 * Adapts a Glide request listener to two Kotlin functions. The failure function receives the
 * exception's message, and the success function takes no arguments.
 */
package app.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCallbacks implements RequestListener {

    public final Function1<String, Unit> onFailure;
    public final Function0<Unit> onSuccess;

    public ImageLoadCallbacks(Function1<? super String, Unit> function1, Function0<Unit> function0) {
        // The cast only narrows the generic type; the calls made here pass only Strings.
        this.onFailure = (Function1<String, Unit>) function1;
        this.onSuccess = function0;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {

        onFailure.invoke(exception.getMessage());
        // Both methods return false, so Glide still applies its own error or image handling after
        // the function runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        onSuccess.invoke();
        return false;
    }
}
