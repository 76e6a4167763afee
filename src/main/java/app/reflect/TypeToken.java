/*
 * Captures a generic type, either from the type argument of an anonymous subclass or from an
 * explicit Type. It canonicalizes the type with Gson's $Gson$Types and fixes the raw class and the
 * hash at construction, so tokens for equal types compare equal.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type runtimeType;
    public final int hash;

    public TypeToken() {
        // Only a subclass with a type argument works: new TypeToken<List<String>>() {} yields
        // List<String>, while a plain new TypeToken<...>() sees Object as its superclass and
        // throws.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.runtimeType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.hash = runtimeType.hashCode();
    }

    /**
     * A null type throws NullPointerException.
     */
    public TypeToken(Type type) {
        this.runtimeType = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(runtimeType);
        this.hash = runtimeType.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken<?> && $Gson$Types.equals(runtimeType, ((TypeToken<?>) other).runtimeType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(runtimeType);
    }
}
