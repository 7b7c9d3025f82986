// Stand-in for Tink's EngineWrapper (its renamed copy): the JCA engine for an algorithm, from the
// given provider or the default lookup.
package interceptors;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface Interceptor {
    Object getDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
