/*
 * Shared static slots for a Handler and a Runnable; nothing here assigns them.
 */
package preference;

import android.os.Handler;

import androidx.annotation.Nullable;

public final class HandlerHolder {
    public static final HandlerHolder instance = new HandlerHolder();
    @Nullable
    public static Handler handler;
    @Nullable
    public static Runnable runnable;
}
