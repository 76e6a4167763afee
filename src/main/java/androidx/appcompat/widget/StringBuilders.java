package androidx.appcompat.widget;

/** The app's outlined string building, which R8 placed here: a builder holding the given parts in order. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder start(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
