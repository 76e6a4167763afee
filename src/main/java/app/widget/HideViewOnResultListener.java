/*
 * A ResourceRenderer callback that hides a view once rendering succeeds. Errors are ignored, so
 * the view keeps its visibility after a failure.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.imaging.ResourceRenderer;
import app.login3.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewOnResultListener implements ResourceRenderer.Callback {

    public final View view;

    public HideViewOnResultListener(View view) {
        this.view = view;
    }

    @Override
    public void onError(Exception error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onSuccess(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        View view = this.view;
        // A null view is allowed and is simply skipped.
        if (view != null) {
            Helpers.gone(view);
        }
    }
}
