package pe;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on only when this view's previous click was at least 500 ms ago, so a double tap acts once. */
public final class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500L;
    private long lastClickAt;

    private final View.OnClickListener listener;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickAt != 0L && now - lastClickAt < INTERVAL_MS) {
            return;
        }
        lastClickAt = now;
        listener.onClick(view);
    }
}
