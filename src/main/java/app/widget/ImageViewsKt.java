/*
 * ImageView helpers built on Glide. The loaders start a Glide request for a drawable resource, a
 * URL or a file, each with its own scaling. Most of them catch any exception and only print it.
 * URL loaders skip null or blank strings. loadProcessedImage instead renders a resource on a
 * coroutine through RenderTask. loadUrlWithPlaceholder shows a companion view while loading and
 * hides it when Glide reports the outcome. tintFromResource applies a color filter, and the later
 * methods forward to these.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import app.imaging.RenderTask;
import app.imaging.ResourceRenderer;
import app.login3.Helpers;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewsKt {

    /**
     * The resource is resolved to a Drawable first and used as both the load model and the
     * placeholder, so it appears at once. fitCenter scales it to fit inside the view while keeping
     * its aspect ratio. A bad resource id throws inside the try and is only printed.
     */
    public static final void loadResource(ImageView imageView, int i) {
        try {
            Context context = imageView.getContext();
            Object resources = ContextCompat.class;
            Drawable drawable = ContextCompat.getDrawable(context, i);
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(drawable).placeholder(drawable)).fitCenter()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadUrl(ImageView imageView, String str) {
        try {
            // Null or blank URLs, for example "  ", return before any Glide call, so the view is
            // not touched.
            if (str == null || StringsKt.isBlank(str)) {
                return;
            }
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageView).asDrawable().load(str)).fitCenter();
            request.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadResourceCropped(ImageView imageView, int i) {
        try {
            Context context = imageView.getContext();
            Object resources = ContextCompat.class;
            Drawable drawable = ContextCompat.getDrawable(context, i);
            RequestBuilder request = (RequestBuilder) Glide.with(imageView).load(drawable).placeholder(drawable);
            Objects.requireNonNull(request);
            // centerInside fits the whole image in the view without cropping and, unlike
            // fitCenter, never scales a smaller image up.
            RequestBuilder scaledRequest = (RequestBuilder) request.centerInside();
            scaledRequest.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadFile(ImageView imageView, File file) {
        try {
            // circleCrop center-crops the file's image and masks it to a circle.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageView).asDrawable().load(file)).circleCrop();
            request.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadUrlOriginal(ImageView imageView, String str) {
        try {
            if (str == null || StringsKt.isBlank(str)) {
                return;
            }
            // Same circular crop as loadFile, but for a URL; a null or blank URL skips the load.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageView).asDrawable().load(str)).circleCrop();
            request.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadResourceAsBitmap(ImageView imageView, int i) {
        try {
            Context context = imageView.getContext();
            Object resources = ContextCompat.class;
            // centerCrop fills the whole view and cuts off whatever overflows.
            Drawable drawable = ContextCompat.getDrawable(context, i);
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(drawable).placeholder(drawable)).centerCrop()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadUrlAsBitmap(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        try {
            if (str == null || StringsKt.isBlank(str)) {
                return;
            }
            // Same centerCrop fill as the resource version, for a URL, after the blank check.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageView).asDrawable().load(str)).centerCrop();
            request.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The work goes to RenderTask on the IO dispatcher instead of Glide. The inline callback does
     * what HideViewOnResultListener does: it hides view, if not null, on success and leaves it as
     * is on error. launch returns at once, so the image arrives after this method has returned.
     */
    public static final void loadProcessedImage(final ImageView imageView, Context context, int i, final View view) {
        ResourceRenderer.Companion companion = ResourceRenderer.Companion;

        ResourceRenderer.Callback callback = new ResourceRenderer.Callback() {

            @Override
            public void onError(Exception error) {
                Intrinsics.checkNotNullParameter(error, "error");
            }

            @Override
            public void onSuccess(Drawable drawable) {
                Intrinsics.checkNotNullParameter(drawable, "drawable");
                View view2 = view;
                if (view2 != null) {
                    Helpers.gone(view2);
                }
            }
        };

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Intrinsics.checkNotNullParameter(config, "config");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RenderTask(context, i, 1.0f, config, imageView, callback, null));
    }

    public static final void loadUrlWithPlaceholder(final ImageView imageView, String str, final View view) {

        try {
            // The progress view is shown before the request. It is hidden on failure, on success,
            // or if building the request throws. The listener returns false so Glide still sets
            // the image or the error drawable.
            view.setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).asDrawable().load(str)).listener((RequestListener) new RequestListener() {

                public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                    Helpers.gone(view);
                    return false;
                }

                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;
                    Helpers.gone(view);
                    return false;
                }
            })).into(imageView);
        } catch (Exception e) {
            Helpers.gone(view);
            e.printStackTrace();
        }
    }

    public static final void tintFromResource(ImageView imageView, int i) {
        Context context = imageView.getContext();
        Object resources = ContextCompat.class;
        // Resolves a color resource and tints with SRC_IN, which keeps the image's alpha shape but
        // replaces its colors. There is no try here, so a missing color resource throws to the
        // caller.
        imageView.setColorFilter(ContextCompat.getColor(context, i), PorterDuff.Mode.SRC_IN);
    }

    // The same helpers under the other names their callers use.

    public static final void setImage(ImageView imageView, int i) {
        loadResource(imageView, i);
    }

    public static final void setImageView(ImageView imageView, int i) {
        loadResource(imageView, i);
    }

    public static final void setImageRes(ImageView imageView, int i) {
        loadResource(imageView, i);
    }

    public static final void setResource(ImageView imageView, int i) {
        loadResource(imageView, i);
    }

    public static final void imageResource(ImageView imageView, int i) {
        loadResource(imageView, i);
    }

    public static final void setTint(ImageView imageView, int i) {
        tintFromResource(imageView, i);
    }

    /**
     * Two overloads: with a progress view the call goes to loadUrlWithPlaceholder, otherwise to
     * loadUrl, which also skips blank URLs.
     */
    public static final void loadImage(ImageView imageView, String str) {
        loadUrl(imageView, str);
    }

    public static final void loadImage(ImageView imageView, String str, View progress) {
        loadUrlWithPlaceholder(imageView, str, progress);
    }
}
