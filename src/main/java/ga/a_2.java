/*
 * Finds the smallest rectangle holding every set bit of image.t(), samples it as a 30-by-33 grid
 * with odd rows shifted half a cell, and wraps what the decoder in a returns in a MAXICODE result.
 */
package ga;

import aa.e_2;
import androidx.appcompat.widget.j_2;
import ea.c_2;
import java.util.Map;
import t9.b_2;
import t9.f_2;
import t9.k_2;
import t9.m_2;
import t9.o_2;
import t9.p_2;
import t9.q_2;

public final class a_2 implements m_2 {

  public static final q_2[] b = new q_2[0];

  public final c_2 a;

  public a_2() {
    a = new c_2(1);
  }

  @Override
  public o_2 b(j_2 image) throws b_2, f_2, k_2 {
    return a(image, null);
  }

  @Override
  public o_2 a(j_2 image, Map<t9.c_2,?> hints)
      throws b_2, f_2, k_2 {

    aa.b_2 bits = image.t();
    
    int left = bits.G;
    int top = bits.H;
    int right = -1;
    int bottom = -1;

    for(int y = 0; y < bits.H; y++) {
        for(int x32 = 0; x32 < bits.I; x32++) {
            int theBits = bits.J[y * bits.I + x32];
            if(theBits != 0) {
                if(y < top) {
                    top = y;
                }
                if(y > bottom) {
                    bottom = y;
                }
                if(x32 * 32 < left) {
                    int bit = 0;
                    // Finds the lowest set bit. For theBits 0b1000 the shift first becomes nonzero
                    // at bit 3, giving column x32*32+3. The right-hand loop finds the highest set
                    // bit the same way.
                    while((theBits << (31-bit)) == 0) {
                        ++bit;
                    }
                    if((x32*32 + bit) < left) {
                        left = x32*32 + bit;
                    }
                }
                if(x32 * 32 + 31 > right) {
                    int bit = 31;
                    while((theBits >>> bit) == 0) {
                        --bit;
                    }
                    if((x32*32 + bit) > right) {
                        right = x32*32 + bit;
                    }
                }
            }
        }
    }

    // If no bit is set, right stays -1, the rectangle is null, and k_2.I is thrown.
    int[] enclosingRectangle = (right < left || bottom < top) ? null : new int[] { left, top, right - left + 1, bottom - top + 1 };

    if (enclosingRectangle == null) {
      throw k_2.I;
    }

    int left2 = enclosingRectangle[0];
    int top2 = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    aa.b_2 bits2 = new aa.b_2(30, 33);
    for (int y = 0; y < 33; y++) {
      // Samples cell centres. With height 66, row 0 reads top2+1 and row 1 reads top2+3. With
      // width 60, column 0 reads left2+1 on even rows and left2+2 on odd rows.
      int iy = top2 + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        int ix = left2 + ((x * width + width / 2 + (y & 0x01) * width / 2) / 30);
        if (bits.c(ix, iy)) {
          bits2.i(x, y);
        }
      }
    }


    e_2 decoderResult = a.b(bits2);
    o_2 result = new o_2(
        (String) decoderResult.c, (byte[]) decoderResult.a, b, t9.a_2.MAXICODE);

    // The error-correction level is attached only when the decoder gives one.
    String ecLevel = (String) decoderResult.e;
    if (ecLevel != null) {
      result.b(p_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void c() {
  }

}
