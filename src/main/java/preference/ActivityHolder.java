/*
 * Shared static slot for the BaseActivity that connectivity callbacks run UI work on.
 */
package preference;

import androidx.annotation.Nullable;
import app.permission.BaseActivity;

public final class ActivityHolder {

    @Nullable
    public static BaseActivity activity;
}
