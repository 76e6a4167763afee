/*
 * Reacts to a dialog button click by showing a short "Dialog dismissed!" toast through the given
 * activity's application context; the dialog and the button pressed are ignored.
 */
package com.or.cafe_amazon.feature.viewer;

import android.content.DialogInterface;
import android.widget.Toast;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final TestWebActivity activity;

    public DialogDismissListener(final TestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        Toast.makeText(activity.getApplicationContext(), "Dialog dismissed!", Toast.LENGTH_SHORT).show();
    }
}
