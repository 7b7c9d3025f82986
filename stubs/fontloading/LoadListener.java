// Stand-in for the callback of emoji2's EmojiCompatInitializer.BackgroundDefaultLoader: passes
// the result on, then shuts the loading pool down.
package fontloading;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes each result to the wrapped callback, then shuts the pool down, even if forwarding throws.
 */
public final class LoadListener extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor pool;

    public LoadListener(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor pool) {
        this.callback = callback;
        this.pool = pool;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            pool.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            pool.shutdown();
        }
    }
}
