package app.home;

import android.view.View;
import preference.LiveDataHolder;
import status.ResultCodes;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Stateless. The shared instance posts STORE, the store tab, for any clicked view.
     */
    public static final MenuClickListener INSTANCE = new MenuClickListener();

    @Override
    public final void onClick(View view) {
        LiveDataHolder.statusCode.postValue(ResultCodes.STORE);
    }
}
