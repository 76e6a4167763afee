/*
 * Runnable bound to a b_2 object and a mode. Mode 0 records a timeout result and then calls the
 * object's a() method; any other mode logs and calls finish() on its a field.
 */
package scanner;

import android.content.Intent;
import android.util.Log;

import java.util.Objects;

public final class InactivityTask implements Runnable {

    public final int mode;
    public final com.journeyapps.barcodescanner.b_2 holder;

    public InactivityTask(com.journeyapps.barcodescanner.b_2 activity, int type) {
        mode = type;
        holder = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.journeyapps.barcodescanner.b_2 activity = holder;
                Objects.requireNonNull(activity);
                // The result Intent carries the scan action and a TIMEOUT extra set to true. It is
                // set with result code 0 before a() is called.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                activity.a.setResult(0, intent);
                activity.a();
                break;
            default:
                activity = holder;
                Objects.requireNonNull(activity);
                Log.d("b", "Finishing due to inactivity");
                activity.a.finish();
                break;
        }
    }
}
