package preference;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared observable values kept in static fields. The instance field is always null, so use the
 * static members.
 */
public final class LiveDataHolder {

    public static final LiveDataHolder instance = null;

    public static final MutableLiveData<Integer> statusCode = new MutableLiveData<Integer>();

    public static final MutableLiveData<Boolean> isBusy = new MutableLiveData<Boolean>();

    public static final MutableLiveData<Integer> selectedIndex = new MutableLiveData<Integer>();
}
