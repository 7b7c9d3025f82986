/*
 * Holds an SDK instance's store provider and a private shared-preferences file named after its app
 * id.
 */
package tokenstore;

import android.content.Context;

import model.SdkInstance;

import storage.Preferences;
import storage.StoreProvider;

/**
 * Where an SDK instance keeps its push token.
 */
public final class TokenRepository {
    public final StoreProvider store;
    public final Preferences preferences;

    public TokenRepository(Context context, SdkInstance sdkInstance) {
        this.store = new StoreProvider(context.getApplicationContext(), sdkInstance);
        // Each app id gets its own file: app id abc uses push_pref_abc.
        this.preferences = new Preferences(context.getApplicationContext().getSharedPreferences("push_pref_" + sdkInstance.instanceMeta.appId, Context.MODE_PRIVATE));
    }
}
