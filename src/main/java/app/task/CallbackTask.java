package app.task;

import androidx.annotation.NonNull;

import app.function.Action;

public final class CallbackTask extends ScheduledTask {
    @NonNull public final Action callback;

    // ignoredName and ignoredEnabled are not used; name and enabled go to the base task
    public CallbackTask(@NonNull Action callback, String ignoredName, boolean ignoredEnabled, @NonNull String name, boolean enabled) {
        super(name, enabled);
        this.callback = callback;
    }

    /**
     * Each delay request runs the callback synchronously, then returns -1 whatever the callback
     * did.
     */
    @Override
    public long computeDelay() {
        this.callback.invoke();

        return -1;
    }
}
