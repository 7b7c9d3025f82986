package io.bramerz.kfc;

import android.app.Application;

import androidx.work.Configuration;

import app.core.ops.SdkInstanceRegistry;

import core.lifecycle.LifecycleManager;

import initialisation.InitConfig;

import model.InstanceMeta;
import model.SdkInstance;

import remoteconfig.RemoteConfig;

import trigger.evaluator.CampaignRepository;

/**
 * The app: starts its SDK instance, with the app id from the resources, and the lifecycle observers.
 */
public class MainApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        String appId = getString(R.string.sdk_app_id);
        SdkInstance instance = new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
        instance.initConfig.serverUrl = getString(R.string.sdk_server_url);
        // the push module: the notifications' small icon (its default channel comes with its start in the initialisation)
        instance.initConfig.pushConfig.style.smallIcon = R.drawable.ic_notification;
        // the user identities the app tracks: its unique id (the start copies a stored one in)
        instance.initConfig.userIdentity.identifiers.add("uid");
        SdkInstanceRegistry.addInstance(instance);
        // the condition evaluator logs through the instance's logger
        app.campaign.eval.Logger.loggers.put(appId, new logging.SdkLoggerAdapter(instance));
        // the SDK's initialisation (TaskRunnable kind 27) runs on the instance's task thread
        new core.CoreInitializer().initialise(this, instance);
        LifecycleManager.registerActivityLifecycleObserver(this);
        LifecycleManager.registerForApplicationLifecycle(this);
        // the trigger evaluator of the instance loads its stored campaign paths on the task handler
        CampaignRepository.getCampaignHandler(this, instance).onSdkInitialised();
    }

    /** WorkManager starts on its first use with this configuration (the SDK cancels tagged work). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
