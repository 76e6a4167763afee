/*
 * Produces a grayscale copy of a bitmap by drawing it through a zero-saturation color matrix onto
 * a same-sized bitmap taken from the pool passed in. The digest key, equals and hashCode are the
 * same for every instance, so any two instances count as one transformation.
 */
package glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import c2.d_2;

import i2.e_2;

import java.security.MessageDigest;

import z1.c_2;

public class GrayscaleTransformation extends e_2 {

    public GrayscaleTransformation() {
        super(1);
    }

    @Override
    public Bitmap c(Context context, d_2 pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap.Config config = bitmap.getConfig();
        // Some bitmaps report a null config, so ARGB_8888 is used then to give the pool a concrete
        // format.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // The output keeps the source's size; outWidth and outHeight are ignored.
        Bitmap result = pool.d(bitmap.getWidth(), bitmap.getHeight(), config);
        result.setDensity(bitmap.getDensity());

        Canvas canvas = new Canvas(result);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 maps each pixel's RGB to a single luminance value, which gives gray.
        saturation.setSaturation(0f);

        Paint p = new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(saturation));
        canvas.drawBitmap(bitmap, 0, 0, p);

        return result;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // A fixed key, so every instance writes the same digest, matching equals.
        messageDigest.update("jp.wasabeef.glide.transformations.GrayscaleTransformation.1".getBytes(c_2.a));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return -1580689316;
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}
