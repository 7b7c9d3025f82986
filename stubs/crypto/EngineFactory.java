// Stand-in for Tink EngineWrapper (create and getInstance are the two callers' names for its one method).
package crypto;

import java.security.Provider;

/** Makes a JCA engine (KeyAgreement, KeyFactory...) for an algorithm. */
public interface EngineFactory {
    default Object create(String algorithm, Provider provider) throws Exception {
        return getInstance(algorithm, provider);
    }

    default Object getInstance(String algorithm, Provider provider) throws Exception {
        return create(algorithm, provider);
    }
}
