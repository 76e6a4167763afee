/*
 * Shared value source whose get delegates to a supplier built once in the constructor: a
 * ValueFactory wrapped in s0_2 and then passed through Suppliers.memoize.
 */
package app.measurement;

public final class ServiceSupplier
implements ValueSupplier {
    public static ServiceSupplier instance;
    public final ValueSupplier<Settings> supplier;

    static {
        ServiceSupplier.instance = new ServiceSupplier();
    }

    public ServiceSupplier() {
        super();
        ValueFactory factory = new ValueFactory();
        com.google.android.gms.internal.measurement.s0_2 wrapped = new com.google.android.gms.internal.measurement.s0_2<Settings>(factory);
        // memoize returns the wrapper unchanged if it is already one of its two wrapper types.
        this.supplier = Suppliers.memoize(wrapped);
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
