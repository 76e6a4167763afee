package scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.b_2$a;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Library copy, not in the build: the barcode scanner's "return the scan result" step (kind 0 of the
 * R8-merged CaptureTask, moved here unchanged). The app does not scan; zxing-android-embedded has it.
 */
final class CaptureResultTask implements Runnable {
    public final Object context;
    public final Object payload;
    public final int kind;

    public CaptureResultTask(b_2$a s, ScanResultHolder result) {
        kind = 0;
        context = s;
        payload = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                b_2$a callback = (b_2$a) context;
                ScanResultHolder rawResult = (ScanResultHolder) payload;

                com.journeyapps.barcodescanner.b_2 r = callback.this$0;
                String imagePath = null;
                // The preview is saved as a file only when r.d is true. Otherwise the intent has
                // no SCAN_RESULT_IMAGE_PATH.
                if (r.d) {
                    PreviewFrame preview = rawResult.mFrame;
                    Objects.requireNonNull(preview);

                    int width = preview.rawImage.width;
                    int height = preview.rawImage.height;
                    Rect rect = new Rect(0, 0, width, height);
                    // Null strides let YuvImage compute row strides from the width and format. The
                    // format must be one YuvImage accepts, or the constructor throws.
                    YuvImage img = new YuvImage(preview.rawImage.data, preview.imageFormat, width, height, null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The whole frame is encoded at quality 90 as an intermediate step only.
                    img.compressToJpeg(rect, 90, baos);
                    byte[] rawImage = baos.toByteArray();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Halves each side, so a 1280x720 frame decodes to 640x360, a quarter of the
                    // pixels.
                    options.inSampleSize = 2;

                    Bitmap bmp = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
                    // A rotation of 0 skips the extra bitmap copy. At 90, a 640x360 bitmap becomes
                    // 360x640.
                    if (preview.rotation != 0) {
                        Matrix matrix = new Matrix();
                        int rotation = preview.rotation;
                        matrix.postRotate(rotation);
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                                matrix, false);
                    }

                    try {
                        // Each scan makes a new uniquely named file in the cache directory.
                        // Nothing here deletes it.
                        File bitmapFile = File.createTempFile("barcodeimage", ".jpg", r.a.getCacheDir());
                        FileOutputStream fos = new FileOutputStream(bitmapFile);
                        // This second JPEG pass runs at quality 100 on the already compressed,
                        // downsampled image.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        imagePath = bitmapFile.getAbsolutePath();
                    } catch (IOException ex) {
                        // On failure imagePath stays null and the scan result is still returned,
                        // just without the image.
                        Log.w("b", "Unable to create temporary file and store bitmap! " + ex);
                    }
                }

                Intent intent1 = new Intent("com.google.zxing.client.android.SCAN");
                intent1.addFlags(524288);
                intent1.putExtra("SCAN_RESULT", rawResult.mResult.text);
                intent1.putExtra("SCAN_RESULT_FORMAT", rawResult.mResult.format.toString());
                byte[] rawBytes = rawResult.mResult.rawBytes;
                // A null or empty byte array adds no SCAN_RESULT_BYTES extra at all.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent1.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }

                Map<ResultMetadataType, Object> metadata = rawResult.mResult.metadata;
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent1.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }

                    // Any Number type is accepted and passed on as an int.
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent1.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }

                    String errorCorrection = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrection != null) {
                        intent1.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrection);
                    }

                    Iterable<byte[]> byteSegments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        // Segments are numbered from 0 in iteration order, giving
                        // SCAN_RESULT_BYTE_SEGMENTS_0, _1, and so on.
                        int count = 0;
                        for (byte[] seg : byteSegments) {
                            intent1.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + count, seg);
                            count++;
                        }
                    }
                }

                if (imagePath != null) {
                    intent1.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // -1 is RESULT_OK. The result is set before r.a() runs.
                r.a.setResult(-1, intent1);
                r.a();
                break;
            }
        }
    }
}
