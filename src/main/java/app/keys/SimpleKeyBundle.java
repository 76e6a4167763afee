/*
 * Stores a config, the two key parts and an expiry value in final fields set once by the
 * constructor, and returns the same part objects through the KeyBundle getters.
 */
package app.keys;

import app.measurement.SecondPart;
import app.parts.FirstPart;

public class SimpleKeyBundle implements KeyBundle {
    public final KeyConfig config;
    public final FirstPart first;
    public final SecondPart second;
    public final long expiresAt;

    public SimpleKeyBundle(long expiresAt, KeyConfig config, FirstPart first, SecondPart second, int keyType, int sigType) {
        this.expiresAt = expiresAt;
        this.config = config;
        this.first = first;
        this.second = second;
    }

    @Override
    public FirstPart getFirst() {
        return first;
    }

    @Override
    public SecondPart getSecond() {
        return second;
    }
}
