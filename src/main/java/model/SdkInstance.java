package model;

import app.tasks2.TaskHandler;

import com.google.android.material.datepicker.i_2;

import initialisation.InitConfig;

import remoteconfig.RemoteConfig;

/**
 * One SDK instance: its identity, the configuration it was started with, the remote configuration
 * in force, its logger and its task handler.
 */
public final class SdkInstance {
    public final InstanceMeta instanceMeta;
    public final InitConfig initConfig;
    public volatile RemoteConfig remoteConfig;
    public final i_2 logger;
    public final TaskHandler taskHandler;

    public SdkInstance(InstanceMeta instanceMeta, InitConfig initConfig, RemoteConfig remoteConfig) {
        this.instanceMeta = instanceMeta;
        this.initConfig = initConfig;
        this.remoteConfig = remoteConfig;
        this.logger = new i_2("SDK_" + instanceMeta.appId, i_2.INFO);
        this.taskHandler = new TaskHandler(logger);
    }
}
