package androidx.lifecycle;

import java.util.Map;

/**
 * The base of every enum's LOOKUP: finds the constant stored under a wire value. The map is built by
 * the enum itself (value to constant); a value that is not in it gives null, which callers turn into
 * their Unknown constant. The int is the Kotlin default-argument mask the enums pass (2: no default).
 */
public class t_2 {
    private final Map<?, ?> values;

    public t_2(Map<?, ?> values, int defaultsMask) {
        this.values = values;
    }

    public final Object get(Object value) {
        return values.get(value);
    }

    public final Object find(Object value) {
        return get(value);
    }

    public final Object fromValue(Object value) {
        return get(value);
    }

    public final Object fromType(Object value) {
        return get(value);
    }

    public final Object lookup(Object value) {
        return get(value);
    }

    public final Object fromId(Object value) {
        return get(value);
    }
}
