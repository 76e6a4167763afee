package androidx.appcompat.widget;

import kotlin.jvm.functions.Function0;

/** A Runnable that runs a Kotlin callback, for posting it to a Handler. */
public final class CallbackRunnable implements Runnable {
    private final Function0<?> callback;

    public CallbackRunnable(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.invoke();
    }
}
