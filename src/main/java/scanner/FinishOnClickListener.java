/*
 * Dialog click listener: any button press, whatever its which value, calls finish() on the a field
 * of the b_2 object given to the constructor.
 */
package scanner;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final com.journeyapps.barcodescanner.b_2 activity;

    public FinishOnClickListener(com.journeyapps.barcodescanner.b_2 barcode) {
        activity = barcode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.a.finish();
    }

}
