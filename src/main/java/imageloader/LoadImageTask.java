package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import app.imaging.ResourceRenderer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that downloads an image from a URL on a background thread, scales it and sets
 * it on the image view, then tells the callback, on the view's thread. The last argument is the
 * Kotlin continuation slot and is not used.
 */
public final class LoadImageTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Context context;
    private final String url;
    private final float scale;
    private final Bitmap.Config config;
    private final ImageView imageView;
    private final ResourceRenderer.Callback callback;

    public LoadImageTask(Context context, String url, float scale, Bitmap.Config config, ImageView imageView, ResourceRenderer.Callback callback, Object unused) {
        this.context = context;
        this.url = url;
        this.scale = scale;
        this.config = config;
        this.imageView = imageView;
        this.callback = callback;
    }

    public LoadImageTask(Context context, URL url, float scale, Bitmap.Config config, ImageView imageView, ResourceRenderer.Callback callback, Object unused) {
        this(context, url.toString(), scale, config, imageView, callback, unused);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try (InputStream stream = new URL(url).openStream()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + url);
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            Drawable drawable = new BitmapDrawable(context.getResources(), scaled);
            imageView.post(() -> {
                imageView.setImageDrawable(drawable);
                callback.onSuccess(drawable);
            });
        } catch (Exception e) {
            imageView.post(() -> callback.onError(e));
        }
        return Unit.INSTANCE;
    }
}
