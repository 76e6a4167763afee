/*
 * Shared stateless click listener that posts ResultCodes.PRIMARY to LiveDataHolder.statusCode for
 * any clicked view.
 */
package app.home;

import android.view.View;
import preference.LiveDataHolder;
import status.ResultCodes;

public final class PrimaryClickListener implements View.OnClickListener {
    public static final PrimaryClickListener INSTANCE = new PrimaryClickListener();

    @Override
    public final void onClick(View view) {
        LiveDataHolder.statusCode.postValue(ResultCodes.PRIMARY);
    }
}
