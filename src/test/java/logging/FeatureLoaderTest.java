/*
 * Checks that with remote logging enabled in the stored remote configuration, 30 SDK log lines
 * reach the server in one body at /v1/sdklogs. The configuration entry is written before
 * initialise, then the lines are logged, then the test polls the server.
 */
package logging;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import core.CoreInitializer;

import inapp.InAppTestSupport;

import initialisation.InitConfig;

import logger.Executors2;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfig;

import server.InAppServer;

import storage.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class FeatureLoaderTest {

    @Test
    public void withRemoteLoggingOnTheSdkLogLinesReachTheServerThirtyAtATime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 0 lets the server take a free port; try-with-resources closes it when the test
        // ends.
        try (InAppServer server = new InAppServer(0)) {
            SdkInstance sdk = new SdkInstance(new InstanceMeta("LOGS1", false), new InitConfig("LOGS1"), new RemoteConfig());
            sdk.initConfig.serverUrl = server.url();
            // Stored before initialise, so the instance starts with logging enabled at level 5.
            new ConfigStore(context, "LOGS1").database.putEntry("remote_configuration", "{\"log\":{\"level\":5,\"enabled\":true}}");
            new CoreInitializer().initialise(context, sdk);
            InAppTestSupport.awaitQueuedWork(sdk, 1);
            for (int i = 0; i < 30; i++) {
                // Thirty lines at level 4; the first body received must hold exactly these 30.
                Executors2.log(sdk.logger, 4, null, null, () -> "a debug line", 0);
            }
            // Waits at most 200 x 50 ms for a first log body.
            for (int i = 0; i < 200 && server.bodies("/v1/sdklogs").isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals(30, server.bodies("/v1/sdklogs").get(0).getJSONArray("logs").length());
        }
    }
}
