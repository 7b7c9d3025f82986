// Stand-in for javax.inject.Provider (datatransport's DI).
package inject;

/** Provides an instance. */
public interface InstanceProvider {
    Object get();
}
