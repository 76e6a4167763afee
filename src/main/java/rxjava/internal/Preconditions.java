package rxjava.internal;

public final class Preconditions {

    public static final class NoFurtherExceptions extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;
        public NoFurtherExceptions() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            // no stack trace is recorded
            return this;
        }
    }

    static {
        // the instance is created on class load and not kept
        new NoFurtherExceptions();
    }

    /**
     * Returns t so the check can be used inline in an assignment.
     */
    public static <T> T requireNonNull(final T t, final String message) {
        if (t == null) {
            // A null message still concatenates, giving "null Null values are generally not
            // allowed...".
            throw new NullPointerException(message + " Null values are generally not allowed in 3.x operators and sources.");
        }
        return t;
    }

    /**
     * Either returns the RuntimeException as-is or wraps the Throwable into a RuntimeException.
     * Errors are rethrown.
     * @param t the throwable to check
     * @return the original or wrapped RuntimeException
     */
    public static RuntimeException wrapOrThrow(final Throwable t) {
        if (t instanceof Error) {
            throw (Error)t;
        }

        if (t instanceof RuntimeException) {
            return (RuntimeException)t;
        }
        // Checked throwables become the cause; a null t matches neither check above and yields a
        // RuntimeException with a null cause.
        return new RuntimeException(t);
    }

    public static final int ZERO = 0;
}
