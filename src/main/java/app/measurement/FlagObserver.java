/*
 * Content observer that sets the shared ChangeFlags.changed flag to true on every change
 * notification, whatever selfChange says.
 */
package app.measurement;

import android.database.ContentObserver;

public final class FlagObserver
extends ContentObserver {
    public FlagObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ChangeFlags.changed.set(true);
    }
}
