/*
 * Unchecked exception that carries either a message or a wrapped cause.
 */
package app.error;

public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
