/*
 * Works out an instance's folder as filesDir/sdk/<appId> and deletes folder trees.
 */
package storage;

import android.content.Context;

import java.io.File;

import model.SdkInstance;

/**
 * The files of an SDK instance, under one root folder.
 */
public final class StorageManager {
    public final Object rootPath;

    public StorageManager(Context context, SdkInstance sdkInstance, int kind) {
        this.rootPath = new File(context.getFilesDir(), "sdk/" + sdkInstance.instanceMeta.appId).getAbsolutePath();
    }

    /**
     * Deletes depth first, because a directory can only be removed once it is empty. listFiles
     * gives null for a missing path or a plain file, and then only the final delete runs.
     */
    public static void deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        directory.delete();
    }
}
