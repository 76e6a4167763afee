/*
 * Records a scan hit: a position, an int array kept by reference rather than copied, and two
 * points at from and to on row y.
 */
package app.barcode;

import app.result.ResultPoint2;

public final class ScanCandidate {

    public final int position;
    public final int[] centers;
    public final ResultPoint2[] bands;


    public ScanCandidate(int position, int[] array, int from, int to, int y){
        this.position=position;
        this.centers=array;
        this.bands=new ResultPoint2[2];
        this.bands[0]=new ResultPoint2(from,y);
        this.bands[1]=new ResultPoint2(to,y);
    }

    /**
     * Equality and hash use only position, so a hash set keeps one candidate per position.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScanCandidate)) return false;
        ScanCandidate otherScanCandidate = (ScanCandidate) other;
        return position == otherScanCandidate.position;
    }

    @Override
    public int hashCode() {
        return position;
    }
}
