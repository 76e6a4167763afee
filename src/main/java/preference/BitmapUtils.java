/*
 * Prepares a photo file for use: loadRotatedBitmap decodes it, turns it upright from its EXIF
 * orientation via rotateBitmap, then scales it with resizeBitmap. saveBitmapToCache writes a
 * bitmap as PNG to one fixed cache file and returns that file. Checked exceptions from file and
 * EXIF access pass through rethrow without being declared.
 */
package preference;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {

    public static final Bitmap loadRotatedBitmap(File file) {
        try {
            String path = file.getPath();
            Bitmap bitmap = null;

            // A missing orientation tag reads as 0, which matches none of the cases below, so the
            // image is used as decoded.
            int orientation = new ExifInterface(path
            ).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            bitmap = BitmapFactory.decodeFile(path);
            Bitmap rotateBitmap = bitmap;

            // Only the three pure rotations are handled; mirrored orientations fall through and
            // the bitmap stays as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    Intrinsics.checkNotNullExpressionValue(rotateBitmap, "bitmap");
                    rotateBitmap = rotateBitmap(rotateBitmap, 90.0F);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    Intrinsics.checkNotNullExpressionValue(rotateBitmap, "bitmap");
                    rotateBitmap = rotateBitmap(rotateBitmap, 180.0F);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    Intrinsics.checkNotNullExpressionValue(rotateBitmap, "bitmap");
                    rotateBitmap = rotateBitmap(rotateBitmap, 270.0F);
                    break;
            }

            // Resizing always runs, so a small image is scaled up too: 360 by 480 becomes 540 by
            // 720.
            return resizeBitmap(rotateBitmap, 720);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Scales so that the longer side becomes targetSize, keeping the aspect ratio
    private static final Bitmap resizeBitmap(Bitmap bitmap, int targetSize) {
        Intrinsics.checkNotNullExpressionValue(bitmap, "rotateBitmap");
        int width = targetSize;
        int maxHeight;
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();

        // An aspect below 1 means portrait: 1080 by 1920 gives aspect 0.5625, height 720 and width
        // 405. Landscape 1920 by 1080 gives width 720 and height (int)(720 / 1.777) = 405; a
        // square gives 720 by 720.
        if (1 > aspectRatio) {
            maxHeight = targetSize;
            width = (int) (targetSize * aspectRatio);
        } else {
            maxHeight = (int) (targetSize / aspectRatio);
        }

        bitmap = Bitmap.createScaledBitmap(bitmap,width, maxHeight, true);
        Intrinsics.checkNotNullExpressionValue(bitmap, "{\n            val width \u2026alHeight, true)\n        }");
        return bitmap;
    }

    public static final Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // With a 90 or 270 degree angle the returned bitmap has width and height swapped;
        // filtering smooths the resampled pixels.
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "createBitmap(source, 0, \u2026rce.height, matrix, true)");
        return rotatedBitmap;
    }

    public static final File saveBitmapToCache(Context context, Bitmap bitmap) {
        try {
            // Every call writes to the same cache file named image, replacing whatever an earlier
            // call stored there.
            File file = new File(context.getCacheDir(), "image");
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument 0 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapData = bos.toByteArray();

            // If the stream cannot be opened, the error is printed and the file is still returned
            // without the new data.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                if (fos != null) {
                    fos.write(bitmapData);
                }
                if (fos != null) {
                    fos.flush();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing again after the close in the try block has no further effect; this close
                // covers the path where write or flush threw.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return file;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
