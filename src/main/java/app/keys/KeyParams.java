/*
 * Holds nine key parameters, filled either from the first constructor's strings and a ParamValue
 * or from the second constructor's BigIntegers. Every field except cofactor is therefore typed
 * Object, and callers must check which kind it holds.
 */
package app.keys;

import app.params.ParamValue;
import app.util.BindingSlot;

import java.math.BigInteger;

public class KeyParams {
    public final Object bitLength;
    public final Object prime;
    public final Object order;
    public final Object generatorX;
    public final Object generatorY;
    public final Object publicX;
    public final Object publicY;
    public final Object seed;
    public final int cofactor;

    public KeyParams(String bitLength, String prime, String order, String generatorX, ParamValue generatorY, String publicX, String publicY, String seed, int cofactor) {
        this.bitLength = bitLength;
        this.prime = prime;
        this.order = order;
        this.generatorX = generatorX;
        this.generatorY = generatorY;
        this.publicX = publicX;
        this.publicY = publicY;
        this.seed = seed;
        this.cofactor = cofactor;
    }

    /**
     * Both arrays pass requireTwoValues before any field is set. Element 0 of generator becomes
     * order and element 1 becomes generatorX, while generatorY comes from its own argument.
     */
    public KeyParams(BigInteger bitLength, BigInteger prime, BigInteger[] generator, BigInteger[] publicPoint, BigInteger seed, BigInteger generatorY, int cofactor) {
        requireTwoValues(generator, "");
        requireTwoValues(publicPoint, "");
        this.bitLength = bitLength;
        this.prime = prime;
        this.order = generator[0];
        this.generatorX = generator[1];
        this.publicX = publicPoint[0];
        this.publicY = publicPoint[1];
        this.seed = seed;
        this.generatorY = generatorY;
        this.cofactor = cofactor;
    }

    /**
     * Throws IllegalArgumentException for a null array, a length other than 2, or a null element,
     * and quotes errorMessage in the text.
     */
    public static void requireTwoValues(BigInteger[] value, String errorMessage) {
        if (value == null || value.length != 2 || value[0] == null || value[1] == null) {
            throw new IllegalArgumentException(BindingSlot.concat("'", errorMessage, "' must consist of exactly 2 (non-null) values"));
        }
    }
}
