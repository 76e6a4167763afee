/*
 * Represents stream notifications as plain values. COMPLETE marks completion, and
 * ErrorNotification wraps a Throwable and compares equal by that error.
 */
package rxjava.internal;

import java.io.Serializable;
import java.util.Objects;

/** Notification markers: completion and wrapped errors. */
public enum NotificationLite {
    COMPLETE;

    @Override
    public String toString() {
        // Every completion marker prints the same fixed text.
        return "NotificationLite.Complete";
    }

    /** Holds the Throwable of an error notification. */
    public static final class ErrorNotification implements Serializable {
        /**
         * A fixed serialVersionUID keeps the serialized form readable across builds of this class.
         */
        private static final long serialVersionUID = -8759979445933046293L;
        public final Throwable error;
        public ErrorNotification(Throwable error) {
            this.error = error;
        }
        @Override
        public boolean equals(Object other) {
            if (other instanceof ErrorNotification) {
                ErrorNotification n2 = (ErrorNotification) other;
                return Objects.equals(error, n2.error);
            }
            return false;
        }
        @Override
        public int hashCode() {
            // Uses the error's own hash so equal notifications hash alike, as equals demands.
            return error.hashCode();
        }
        @Override
        public String toString() {
            return "NotificationLite.Error[" + error + "]";
        }
    }
}
