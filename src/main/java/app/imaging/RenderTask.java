package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that draws a drawable resource at the given scale into a bitmap of the given
 * config on a background thread, then sets it on the image view and tells the callback, on the
 * view's thread. The last argument is the Kotlin continuation slot and is not used.
 */
public final class RenderTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Context context;
    private final int resource;
    private final float scale;
    private final Bitmap.Config config;
    private final ImageView imageView;
    private final ResourceRenderer.Callback callback;

    public RenderTask(Context context, int resource, float scale, Bitmap.Config config, ImageView imageView, ResourceRenderer.Callback callback, Object unused) {
        this.context = context;
        this.resource = resource;
        this.scale = scale;
        this.config = config;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            Drawable source = ContextCompat.getDrawable(context, resource);
            int width = Math.max(1, Math.round(source.getIntrinsicWidth() * scale));
            int height = Math.max(1, Math.round(source.getIntrinsicHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            source.setBounds(0, 0, width, height);
            source.draw(new android.graphics.Canvas(bitmap));
            deliver(new BitmapDrawable(context.getResources(), bitmap));
        } catch (Exception e) {
            imageView.post(() -> callback.onError(e));
        }
        return Unit.INSTANCE;
    }

    private void deliver(Drawable drawable) {
        imageView.post(() -> {
            imageView.setImageDrawable(drawable);
            callback.onSuccess(drawable);
        });
    }
}
