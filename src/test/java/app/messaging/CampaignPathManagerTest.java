/*
 * Checks the shape of the trigger paths that CampaignPathManager.buildPaths builds from a campaign
 * trigger JSON. An "and" condition chains its filters one after another, and an "or" condition
 * splits into sibling branches. Each path gets its own copy of the secondary condition, attached
 * after its last primary node. The manager is built once per test instance from a fixed
 * SdkInstance, and each test reads the paths through the roots helper.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import initialisation.InitConfig;

import java.util.ArrayList;
import java.util.List;

import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import trigger.model.EventNode;

@RunWith(RobolectricTestRunner.class)
public class CampaignPathManagerTest {
    private final CampaignPathManager manager =
            new CampaignPathManager(new SdkInstance(new InstanceMeta("TRG_PATHS", false), new InitConfig("TRG_PATHS"), new RemoteConfig()));

    /**
     * Copies the paths into a list so tests can index them; the positions checked below rely on
     * the order buildPaths returns them in.
     */
    private List<EventNode> roots(String trigger) throws Exception {
        return new ArrayList<EventNode>(manager.buildPaths(new JSONObject(trigger)));
    }

    @Test
    public void orBranchesAndChainsAndTheSecondaryConditionFollowsEveryLastPrimaryNode() throws Exception {
        // (open and (view or search)), then (not pay)
        List<EventNode> roots = roots("{\"primary_condition\": {\"filter_operator\": \"and\", \"filters\": [{\"action_name\": \"open\","
                + " \"attributes\": {\"filters\": []}}, {\"filter_operator\": \"or\", \"filters\": [{\"action_name\": \"view\"},"
                + " {\"action_name\": \"search\"}]}]}, \"secondary_condition\": {\"filter_operator\": \"and\", \"filters\":"
                + " [{\"action_name\": \"pay\", \"executed\": false}]}}");

        // The outer "and" makes a single root, "open", and the nested "or" group hangs below it as
        // two children.
        assertEquals(1, roots.size());
        EventNode open = roots.get(0);
        // The attributes object from the filter is kept on the node as given, here an empty
        // filters list.
        assertEquals("{\"filters\":[]}", open.conditionAttributes.toString());
        List<EventNode> branches = new ArrayList<>(open.nextNodes);
        assertEquals("view", branches.get(0).eventName);
        assertEquals("search", branches.get(1).eventName);
        for (EventNode branch : branches) {
            assertTrue(branch.primary);
            // Each primary leaf ends in a non-primary "pay" node; "executed": false sets
            // hasNotExecuted, and nothing follows that node.
            EventNode pay = branch.nextNodes.iterator().next();
            assertEquals("pay", pay.eventName);
            assertFalse(pay.primary);
            assertTrue(pay.hasNotExecuted);
            assertTrue(pay.nextNodes.isEmpty());
        }
        // each branch has its own secondary node
        assertFalse(branches.get(0).nextNodes.iterator().next() == branches.get(1).nextNodes.iterator().next());
    }

    @Test
    public void anOrPrimaryWithoutSecondaryGivesOneSingleNodePathPerEvent() throws Exception {
        List<EventNode> roots = roots("{\"primary_condition\": {\"filter_operator\": \"or\", \"filters\": [{\"action_name\": \"a\"},"
                + " {\"action_name\": \"b\"}]}}");

        // Without a secondary condition, each event of the "or" is its own one-node path, and
        // hasNotExecuted stays false when no executed key is given.
        assertEquals(2, roots.size());
        assertTrue(roots.get(0).nextNodes.isEmpty() && roots.get(1).nextNodes.isEmpty());
        assertFalse(roots.get(0).hasNotExecuted);
    }
}
