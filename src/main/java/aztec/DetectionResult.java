/*
 * Detection output for an Aztec symbol: the bit matrix and points kept by the j_2 base, plus the
 * compact flag, layer count and data block count handed to Decoder.decode.
 */
package aztec;

import androidx.appcompat.widget.j_2;

import barcode.ResultPoint2;

import common.Bounds;

public final class DetectionResult extends j_2 {
   public final boolean compact;
   public final int layers;
   public final int dataBlockCount;

   public DetectionResult(Bounds bits, ResultPoint2[] points, boolean compact, int layers, int dataBlockCount) {
      super(bits, points);
      this.compact = compact;
      this.layers = layers;
      this.dataBlockCount = dataBlockCount;
   }
}
