// Stand-in for the measurement library's flag default-value supplier (zzjf Supplier.get) under this name.
package common;

public interface ValueSupplier {
    Object get();
}
