/*
 * Factory for ValueSuppliers: ofInstance wraps a fixed, possibly null value, and memoize wraps a
 * delegate unless it is already a memoizing one.
 */
package unnamed;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Suppliers {

    public static <T> ValueSupplier<T> ofInstance(@NullableDecl T instance) {
        return new InstanceSupplier<>(instance);
    }

    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
        // Serializable delegates get a MemoizedSupplier; all other delegates get a
        // NonSerializableMemoizedSupplier.
        return ((delegate instanceof NonSerializableMemoizedSupplier) || (delegate instanceof MemoizedSupplier)) ? delegate : delegate instanceof Serializable ? new MemoizedSupplier<>(delegate) : new NonSerializableMemoizedSupplier<>(delegate);
    }
}
