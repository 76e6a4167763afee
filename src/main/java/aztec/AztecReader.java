/*
 * Finds and decodes an Aztec symbol in an image, then builds a Result with the text, raw bytes,
 * bit count, corner points and optional metadata. Detection and decoding are tried with
 * detect(false) first and, if that fails, with detect(true). If both tries fail, the first try's
 * exception is thrown in preference to the second. Checked exceptions leave the method through
 * rethrow, undeclared. An optional NEED_RESULT_POINT_CALLBACK hint receives every point found.
 */
package aztec;

import androidx.appcompat.widget.j_2;

import barcode.BarcodeFormat;
import barcode.BarcodeReader;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint2;
import barcode.ResultPointCallback;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

import java.util.List;
import java.util.Map;

public final class AztecReader implements BarcodeReader {
   @Override
   public Result decode(j_2 image) {
      // Decodes without hints, so no point callback runs.
      return this.decode(image, null);
   }

   @Override
   public Result decode(j_2 image, Map<DecodeHintType, ?> hints) {
      try {
         // One detector serves both passes.
         Detector detector = new Detector(image.t());
         DecoderResult decoderResult = null;
         ResultPoint2[] points = null;
         FormatException formatException;
         NotFoundException notFoundException;
         try {
            DetectionResult detectionResult = detector.detect(false);
            points = (ResultPoint2[]) detectionResult.I;
            decoderResult = new Decoder().decode(detectionResult);
            // Both exception slots are cleared on success, so the second pass is skipped.
            formatException = null;
            notFoundException = null;
         } catch (NotFoundException e) {
            notFoundException = e;
            formatException = null;
         } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
         }

         // Second detection pass; on failure the first pass's exception is reported
         if (decoderResult == null) {
            try {
               DetectionResult detectionResult = detector.detect(true);
               points = (ResultPoint2[]) detectionResult.I;
               decoderResult = new Decoder().decode(detectionResult);
            } catch (NotFoundException | FormatException e) {
               // E.g. NotFoundException on the first pass and FormatException on the second throws
               // the NotFoundException.
               if (notFoundException != null) {
                  throw notFoundException;
               }

               if (formatException != null) {
                  throw formatException;
               }

               throw e;
            }
         }

         if (hints != null) {
            // The callback is optional, and each point is reported in array order.
            ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
               // points is non-null here because it was set by whichever pass succeeded.
               int length = points.length;

               for (int i = 0; i < length; ++i) {
                  callback.onResultPoint(points[i]);
               }
            }
         }

         // The timestamp is the current wall-clock time in milliseconds.
         Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, decoderResult.numBits, points, BarcodeFormat.AZTEC, System.currentTimeMillis());
         List byteSegments = (List) decoderResult.byteSegments;
         // Byte segments and the error-correction level are added only when the decoder produced
         // them.
         if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
         }

         String ecLevel = (String) decoderResult.ecLevel;
         if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
         }

         return result;
      } catch (Throwable thrown) {
         // Wraps nothing and throws the original throwable unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * Nothing to clear, because each decode builds its own Detector and Decoder.
    */
   @Override
   public void reset() {
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so no ClassCastException occurs and the original type reaches the
      // caller.
      throw (T) thrown;
   }
}
