/*
 * Dialog cancel listener: however the dialog is cancelled, it calls finish() on the a field of the
 * b_2 object given to the constructor.
 */
package scanner;

import android.content.DialogInterface;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    public final com.journeyapps.barcodescanner.b_2 activity;

    public FinishOnCancelListener(com.journeyapps.barcodescanner.b_2 barcode) {
        activity = barcode;
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.a.finish();
    }
}
