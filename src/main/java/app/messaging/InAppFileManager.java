package app.messaging;

import android.content.Context;

import app.inapp3.CampaignAssetTask;

import files.ActionPayload;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.SdkInstance;

/**
 * An app's in-app files (InAppFileManager): a campaign's HTML page and the assets it names,
 * downloaded in parallel into "<campaignId>/html/", and a native campaign's media.
 */
public final class InAppFileManager {
    public final Object fileStorage;
    public final Object sdkInstance;

    public InAppFileManager(Context context, SdkInstance sdkInstance) {
        this.fileStorage = new ActionPayload(context, sdkInstance, 18);
        this.sdkInstance = sdkInstance;
    }

    /** Downloads every asset (relative path -> address); true when all of them are stored. */
    public boolean downloadHtmlAssets(String campaignId, Map<String, String> assets) throws InterruptedException {
        if (assets.isEmpty()) {
            return true;
        }
        int[] successCount = {0};
        CountDownLatch latch = new CountDownLatch(assets.size());
        ExecutorService executor = Executors.newFixedThreadPool(Math.min(assets.size(), 5));
        try {
            for (Map.Entry<String, String> asset : assets.entrySet()) {
                executor.submit(new CampaignAssetTask(this, campaignId, asset.getKey(), asset.getValue(), successCount, latch));
            }
            latch.await();
        } finally {
            executor.shutdown();
        }
        return successCount[0] == assets.size();
    }

    /**
     * Downloads a native campaign's image, GIF or video into "<campaignId>/media/"; null when it could not be fetched.
     * The app going to the background meanwhile closes the download's stream.
     */
    public java.io.File getMediaFromUrl(String campaignId, String url) {
        java.util.Set backgroundListeners = app.core.ops.PushModuleProvider.getListenerRegistry((SdkInstance) sdkInstance).backgroundListeners;
        app.inapp3.StreamCloser closer = null;
        try (java.io.InputStream stream = new java.net.URL(url).openStream()) {
            closer = new app.inapp3.StreamCloser(stream, this);
            backgroundListeners.add(closer);
            return ((ActionPayload) fileStorage).saveFile(campaignId + "/media", url.substring(url.lastIndexOf('/') + 1), stream);
        } catch (Exception e) {
            logger.Executors2.log(((SdkInstance) sdkInstance).logger, 1, e, null, new app.inapp3.ImageFileLogMessage(this, 2), 4);
            return null;
        } finally {
            backgroundListeners.remove(closer);
        }
    }

    /** Stores the campaign's page as "<campaignId>/html/index.html". */
    public boolean saveHtml(String campaignId, String html) {
        return ((ActionPayload) fileStorage).saveFile(campaignId + "/html", "index.html",
                new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8))) != null;
    }
}
