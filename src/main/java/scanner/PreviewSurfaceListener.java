/*
 * Whenever the preview surface appears or changes size, this listener stores the new dimensions in
 * V on the a_2 object and then calls g().
 */
package scanner;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {

    public final com.journeyapps.barcodescanner.a_2 activity;

    public PreviewSurfaceListener(com.journeyapps.barcodescanner.a_2 camera) {
        activity = camera;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        activity.V = new Size(width, height);
        activity.g();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        activity.V = new Size(width, height);
        activity.g();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
