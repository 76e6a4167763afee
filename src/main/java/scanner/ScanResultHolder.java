/*
 * Pairs a decoded Result with its PreviewFrame; toString returns the result's text.
 */
package scanner;

import app.barcode.Result;

public class ScanResultHolder {

    public Result mResult;
    public PreviewFrame mFrame;

    @Override
    public String toString() {
        return mResult.text;
    }

    public ScanResultHolder(Result result, PreviewFrame frame) {
        mResult = result;
        mFrame = frame;
    }
}
