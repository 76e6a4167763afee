package preference;

import androidx.lifecycle.u_2;

/**
 * Shared observable values kept in static fields. The instance field is always null, so use the
 * static members.
 */
public final class LiveDataHolder {

    public static final LiveDataHolder instance = null;

    public static final u_2<Integer> statusCode = new u_2<Integer>();

    public static final u_2<Boolean> isBusy = new u_2<Boolean>();

    public static final u_2<Integer> selectedIndex = new u_2<Integer>();
}
