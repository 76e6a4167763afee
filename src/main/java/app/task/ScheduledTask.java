/*
 * Base for named tasks that report a delay through computeDelay; each holds an enabled flag fixed
 * at construction, a last run time starting at -1, an optional group, and prints as its name.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScheduledTask {
    public abstract long computeDelay();

    @NonNull public final String name;
    public final boolean enabled;
    public long lastRunTime;
    @Nullable public TaskGroup group;

    public ScheduledTask(@NonNull String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.lastRunTime = -1;
    }

    // bit 2 of the mask selects the default value true for enabled
    public ScheduledTask(@NonNull String name, boolean enabled, int defaultsMask) {
        // A mask of 2 or 3 forces enabled to true; a mask of 1 keeps the passed value.
        this(name, (defaultsMask & 2) != 0 ? true : enabled);
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
