package io.bramerz.kfc;

import android.app.Application;

import app.core.ops.SdkInstanceRegistry;

import core.lifecycle.LifecycleManager;

import initialisation.InitConfig;

import model.InstanceMeta;
import model.SdkInstance;

import remoteconfig.RemoteConfig;

/**
 * The app: starts its SDK instance, with the app id from the resources, and the lifecycle observers.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String appId = getString(R.string.sdk_app_id);
        SdkInstance instance = new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
        SdkInstanceRegistry.addInstance(instance);
        LifecycleManager.registerActivityLifecycleObserver(this);
        LifecycleManager.registerForApplicationLifecycle(this);
    }
}
