package android.support.v4.media;

/** The app's outlined "new StringBuilder(text)", which R8 placed in this package. */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
