/*
 * Checks, under Robolectric, how the HTML nudge view engine sizes and places its container on a
 * 1000 by 2000 px screen, and how it turns a percentage margin into pixels for a nudge position.
 * setUp builds an activity, registers it with InAppManager as resumed and takes the app instance
 * from InAppTestSupport. The engine is then built from that activity, that instance, a campaign
 * payload parsed from JSON and the fixed screen config.
 */
package inapp.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import core.model.ViewSize;

import inapp.InAppManager;
import inapp.InAppTestSupport;
import inapp.exceptions.ViewCreationException;
import inapp.model.ImageCampaignPayload;
import inapp.model.InAppViewConfig;
import inapp.model.Margin;
import inapp.model.Spacing;
import inapp.nudge.NudgePosition;
import inapp.parser.CampaignParser;

import model.SdkInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlViewEngineTest {
    private Activity activity;
    private SdkInstance instance;
    /**
     * Shared screen for the test: a 1000 x 2000 px view size plus 50 and 80. The assertions treat
     * 50 as the status bar's height, which becomes the top margin, and 80 as the navigation bar's
     * height, which is added to a bottom margin.
     */
    private final InAppViewConfig screen = new InAppViewConfig(new ViewSize(1000, 2000), 50, 80);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered as the resumed activity before the test builds any engine from it.
        InAppManager.onActivityResumed(activity, true);
        instance = InAppTestSupport.appInstance();
    }

    @Test
    public void nudgeContainerIsSizedAndPlacedByItsPosition() throws Exception {
        ImageCampaignPayload payload = (ImageCampaignPayload) CampaignParser.payloadFromJson(
                InAppTestSupport.campaign("n1", "NON_INTRUSIVE", "POP_UP"));
        HtmlNudgeViewEngine engine = new HtmlNudgeViewEngine(activity, instance, payload, screen);
        RelativeLayout container = engine.createLayout();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(30001, container.getId());
        assertEquals(1000, params.width);
        // The POP_UP nudge spans the whole 1000 px width, and the test expects a height of 400 px.
        assertEquals(400, params.height);
        assertEquals(Gravity.TOP | Gravity.START, params.gravity);
        // below the status bar at the top
        assertEquals(50, params.topMargin);

        Spacing bottom = engine.calculateMargin(new Margin(0, 0, 0, 5), NudgePosition.BOTTOM);
        // portrait: the navigation bar is below, 5% of 2000 plus its 80 px
        assertEquals(180, bottom.bottom);
        // ANY gives no margin to compute, so calculateMargin must throw ViewCreationException; if
        // it returns, the next line fails the test.
        try {
            engine.calculateMargin(new Margin(0, 0, 0, 0), NudgePosition.ANY);
            throw new AssertionError("ANY has no placement");
        } catch (ViewCreationException expected) {
        }
    }
}
