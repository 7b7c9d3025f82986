/*
 * Tells one instance's observers of a user-identity change. onUserUniqueIdSet logs the id and
 * reads the stored identifiers from the instance's local repository. It wraps them with the id in
 * a StateData and passes that to notifyObservers. notifyObservers calls every observer registered
 * through addObserver, in the order added, on the caller's thread.
 */
package statenotify;

import android.content.Context;

import app.core.ops.PushModuleProvider;
import app.inapp.DeferredLog;

import identity.UserIdentity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import logger.Executors2;

import model.SdkInstance;

import state.StateData;

import trigger.evaluator.MessageLog;

/**
 * The SDK's state-change notifier of one instance: tells its observers (the in-app module's) the
 * user's identity when a new unique id is set.
 */
public final class StateNotifier {
    public final SdkInstance sdkInstance;
    /**
     * Copy-on-write, so an observer added while notifyObservers iterates leaves the running loop
     * alone; that loop sees the list as it was when the loop started.
     */
    private final List<Consumer<StateData>> observers = new CopyOnWriteArrayList<>();

    public StateNotifier(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void addObserver(Consumer<StateData> observer) {
        observers.add(observer);
    }

    public void onUserUniqueIdSet(Context context, String uniqueId) {
        Executors2.log(sdkInstance.logger, 0, null, null, new MessageLog(uniqueId, 3), 7);
        Map identities = PushModuleProvider.getRepository(context, sdkInstance).localRepository.getIdentifiers();
        // The identifiers map goes under the single key "identities", and Collections.singletonMap
        // makes that wrapper unmodifiable.
        notifyObservers(new StateData(new UserIdentity(uniqueId, Collections.singletonMap("identities", identities))));
    }

    private void notifyObservers(StateData data) {
        Executors2.log(sdkInstance.logger, 0, null, null, new DeferredLog(this, 12, data), 7);
        for (Consumer<StateData> observer : observers) {
            observer.accept(data);
        }
    }
}
