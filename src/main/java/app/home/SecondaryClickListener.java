/*
 * Shared stateless click listener that posts ResultCodes.SECONDARY to LiveDataHolder.statusCode
 * for any clicked view.
 */
package app.home;

import android.view.View;
import preference.LiveDataHolder;
import status.ResultCodes;

public final class SecondaryClickListener implements View.OnClickListener {
    public static final SecondaryClickListener INSTANCE = new SecondaryClickListener();

    @Override
    public final void onClick(View view) {
        LiveDataHolder.statusCode.postValue(ResultCodes.SECONDARY);
    }
}
