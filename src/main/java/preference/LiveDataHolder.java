package preference;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared observable values kept in static fields. The instance field is always null, so use the
 * static members.
 */
public final class LiveDataHolder {

    public static final LiveDataHolder instance = null;

    public static final MutableLiveData<Integer> statusCode = new MutableLiveData<Integer>();

    /** The page the main screen shows: the same LiveData as statusCode, which the tab buttons post to. */
    public static final MutableLiveData<Integer> selectedTab = statusCode;

    public static final MutableLiveData<Boolean> isBusy = new MutableLiveData<Boolean>();

    /** Store results (STORE_RESULT_OK) go out on statusCode: the same LiveData. */
    public static final MutableLiveData<Integer> resultEvent = statusCode;

    /** The store list's reset signal: the same LiveData as isBusy, cleared once handled. */
    public static final MutableLiveData<Boolean> resetEvent = isBusy;

    public static final MutableLiveData<Integer> selectedIndex = new MutableLiveData<Integer>();
}
