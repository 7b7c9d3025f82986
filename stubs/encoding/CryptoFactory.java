// Stand-in for Tink EngineWrapper for KeyPairGenerator (with an encoder factory merged in).
package encoding;

import java.security.Provider;

/** Makes a KeyPairGenerator (Tink EngineWrapper) and encoders. */
public interface CryptoFactory extends crypto.EngineFactory {
    Object createKeyPairGenerator(String algorithm, Provider provider) throws Exception;

    Encoder createEncoder(int size);

    @Override
    default Object create(String algorithm, Provider provider) throws Exception {
        return createKeyPairGenerator(algorithm, provider);
    }
}
