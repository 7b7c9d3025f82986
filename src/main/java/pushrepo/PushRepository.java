package pushrepo;

import general.LocalRepository;

/**
 * The push module's repository for one SDK instance.
 */
public final class PushRepository {
    public final LocalRepository localRepository;
    public final model.SdkInstance sdkInstance;

    public PushRepository(LocalRepository localRepository) {
        this.localRepository = localRepository;
        this.sdkInstance = localRepository.sdkInstance;
    }
}
