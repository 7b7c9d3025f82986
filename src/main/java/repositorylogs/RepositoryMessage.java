/*
 * Lazy log texts for the local repository, picked by kind; the owning repository is stored but
 * never read.
 */
package repositorylogs;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the local repository.
 */
public final class RepositoryMessage extends BaseLambda implements Function0 {
    public final repository.LocalRepository owner;
    public final int kind;

    public RepositoryMessage(repository.LocalRepository owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 7 has a specific text; every other kind yields the bare class tag.
        switch (kind) {
            case 7:
                return "Core_LocalRepository storeNetworkDataEncryptionKey() : error";
            default:
                return "Core_LocalRepository";
        }
    }
}
