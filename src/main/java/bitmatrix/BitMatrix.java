/*
 * Holds one of two shapes, chosen by the constructor and recorded in type: a byte grid stored as
 * bits[y][x], or a buffer of Object slots. get, set, setBit and the grid case of toString cast
 * bits to byte[][], so on a type 1 instance they throw ClassCastException. grow applies only to
 * type 1 and doubles the slot count, resetting width to 0 and storing the old length in height.
 */
package bitmatrix;

import collections.ArrayUtils;

import java.lang.reflect.Array;

// type 0 holds a byte[height][width] matrix, type 1 a growable Object[] buffer
public class BitMatrix {
   public int height;
   public int width;
   public Object bits;
   public final int type;

   public BitMatrix(int width, int height) {
      this.type = 0;
      // The dimensions {height, width} give rows first, so each cell is read as [y][x].
      this.bits = Array.newInstance(Byte.TYPE, new int[]{height, width});
      this.width = width;
      this.height = height;
   }

   public BitMatrix() {
      this.type = 1;
      this.bits = new Object[16];
   }

   public byte get(int x, int y) {
      return ((byte[][]) this.bits)[y][x];
   }

   public void grow() {
      Object oldBits = this.bits;
      int length = ((Object[]) oldBits).length;
      // Doubles the capacity, e.g. 16 slots become 32.
      Object[] grown = new Object[length << 1];
      ArrayUtils.copyInto((Object[]) oldBits, grown, 0, this.width, 0, 10);
      oldBits = this.bits;
      ArrayUtils.copyInto((Object[]) oldBits, grown, ((Object[]) oldBits).length - this.width, 0, this.width, 4);
      this.bits = grown;
      this.width = 0;
      this.height = length;
   }

   public void set(int x, int y, int value) {
      ((byte[][]) this.bits)[y][x] = (byte) value;
   }

   /**
    * true is stored as 1 and false as 0.
    */
   public void setBit(int x, int y, boolean value) {
      ((byte[][]) this.bits)[y][x] = (byte) (value ? 1 : 0);
   }

   @Override
   public String toString() {
      switch (this.type) {
      case 0:
         // Two characters per cell plus 2, e.g. a 3 by 2 grid reserves 14; newlines may grow the
         // builder.
         StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);

         for (int y = 0; y < this.height; ++y) {
            byte[] row = ((byte[][]) this.bits)[y];

            for (int x = 0; x < this.width; ++x) {
               byte value = row[x];
               if (value != 0) {
                  if (value != 1) {
                     // Any value other than 0 or 1 prints as two spaces.
                     builder.append("  ");
                  } else {
                     builder.append(" 1");
                  }
               } else {
                  builder.append(" 0");
               }
            }

            builder.append('\n');
         }

         return builder.toString();
      default:
         // Type 1 falls back to Object's toString.
         return super.toString();
      }
   }
}
