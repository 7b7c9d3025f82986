/*
 * Checks the parser's path-expiry rule on in-app paths whose primary event time and wait period
 * are chosen per case, measured against the current clock.
 */
package trigger.evaluator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import initialisation.InitConfig;

import java.util.LinkedHashSet;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;

import remoteconfig.RemoteConfig;

import trigger.model.CampaignType;
import trigger.model.PathInfo;

public class PushMessageParserTest {
    private final PushMessageParser parser =
            new PushMessageParser(new SdkInstance(new InstanceMeta("TRG_EXP", false), new InitConfig("TRG_EXP"), new RemoteConfig()), 0);

    /**
     * Only the primary event time and the wait period vary, both in milliseconds; every other path
     * argument is fixed.
     */
    private boolean expired(long primaryEventTime, long waitPeriod) {
        return parser.isPathExpired(new PathInfo(CampaignType.IN_APP, "c", 0L, new LinkedHashSet(), primaryEventTime, waitPeriod, -1, null));
    }

    @Test
    public void aPathExpiresOnlyWhenTheWaitAfterItsPrimaryEventHasPassed() {
        long now = System.currentTimeMillis();
        // 31 s after the primary event is past the 30 s wait, so the path has expired; 1 s after
        // it has not.
        assertTrue(expired(now - 31000L, 30000L));
        assertFalse(expired(now - 1000L, 30000L));
        // primary condition not met yet
        assertFalse(expired(-1L, 30000L));
        // a trigger without "trigger_wait_time"
        assertFalse(expired(now - 3600000L, -1L));
    }
}
