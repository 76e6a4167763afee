/*
 * Collects the result points reported through the callback into a list, in arrival order, and
 * builds a j_2 around a Binarizer made from an ImageSource.
 */
package scanner;

import app.barcode.BarcodeReader;
import app.barcode.ImageSource;
import app.barcode.ResultPoint2;
import app.barcode.ResultPointCallback;

import imaging.Binarizer;

import java.util.ArrayList;
import java.util.List;

public class ResultCollector implements ResultPointCallback {

    public BarcodeReader source;
    /**
     * The list grows with every callback, and nothing here clears it.
     */
    public List<ResultPoint2> results = new ArrayList<>();

    public ResultCollector(BarcodeReader reader) {
        source = reader;
    }

    @Override
    public void onResultPoint(ResultPoint2 point) {
        results.add(point);
    }

    public androidx.appcompat.widget.j_2 createWidget(ImageSource hints) {
        return new androidx.appcompat.widget.j_2(new Binarizer(hints));
    }
}
