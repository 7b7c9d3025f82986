package push.helper;

import android.content.Context;

import core.push.PushBaseHandler;

import general.LocalRepository;

import model.SdkInstance;

/**
 * The push module as the core sees it (core.push.PushManager.b, found as a service): starts the
 * push parts of an instance at its initialisation and clears its stored push data.
 */
public final class PushModuleHandler implements PushBaseHandler {

    @Override
    public void initialise(Context context, SdkInstance instance) {
        PushHandler.getInstance(instance);
        new PushHelper(0).addDefaultChannel(context);
    }

    @Override
    public void clearData(Context context, SdkInstance instance) {
        LocalRepository repository = PushHandler.repositoryFor(context, instance).localRepository;
        repository.dbAdapter.database.getWritableDatabase().delete("MESSAGES", null, null);
        context.getApplicationContext().getSharedPreferences("push_pref_" + instance.instanceMeta.appId, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
