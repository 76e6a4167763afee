package app.imaging;

import android.graphics.drawable.Drawable;

/** Renders an image off the main thread (RenderTask, imageloader.LoadImageTask) and reports to a Callback on the main thread. */
public final class ResourceRenderer {
    public static final Companion Companion = new Companion();

    private ResourceRenderer() {
    }

    /** What the renderer reports: the drawable it set, or why it could not. */
    public interface Callback {
        void onError(Exception error);

        void onSuccess(Drawable drawable);
    }

    /** Kotlin's companion object of the renderer; it holds nothing. */
    public static final class Companion {
        private Companion() {
        }
    }
}
