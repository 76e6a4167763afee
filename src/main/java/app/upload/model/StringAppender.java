/*
 * Helpers that append a string and a separator char to a builder and return the whole built text;
 * appendAndBuild only delegates.
 */
package app.upload.model;

public final class StringAppender {
    public static String appendWithSeparator(StringBuilder builder, String fieldName, char separator) {
        builder.append((Object) fieldName);
        builder.append(separator);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String fieldName, char separator) {
        return appendWithSeparator(builder, fieldName, separator);
    }
}
