/*
 * Lazily builds a fixed log text for the push repository's campaign-existence check. The
 * repository and kind are held, but invoke ignores both, so every instance yields the same string.
 */
package pushrepolog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the push repository.
 */
public final class RepositoryLogMessage extends Lambda implements Function0 {
    public final general.LocalRepository repository;
    public final int kind;

    public RepositoryLogMessage(general.LocalRepository repository, int kind) {
        super(0);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PushBase_LocalRepositoryImpl doesCampaignExists() : ";
    }
}
