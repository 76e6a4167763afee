/*
 * Receiver for a decoded scan result and for a list of result points.
 */
package scanner;

import app.barcode.ResultPoint2;

import java.util.List;

public interface ScanListener {
    public void onResult(ScanResultHolder holder);
    public void onResultList(List<ResultPoint2> list);
}
