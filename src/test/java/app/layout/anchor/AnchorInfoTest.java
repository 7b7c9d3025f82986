/*
 * Exercises AnchorInfo in three roles, each chosen by its constructor: a list layout anchor, a
 * buffer that collects one NAL unit type, and a playback-update tracker that counts
 * acknowledgements. The same fields carry the state of each role, so position, coordinate, helper,
 * valid and layoutFromEnd mean different things in each test; helper, for example, holds an
 * orientation helper in one and a byte array in another.
 */
package app.layout.anchor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import layout.OrientationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnchorInfoTest {

    @Test
    public void recyclerViewAnchorTakesItsCoordinateFromTheChildOrThePadding() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // A top padding of 10 and a bottom padding of 20 in a 1000-pixel-high view put the start
        // edge at 10 and the end edge at 980.
        recyclerView.setPadding(0, 10, 0, 20);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 500, 1000);
        View child = new View(context);
        child.setLayoutParams(new RecyclerView.LayoutParams(500, 50));
        // The child spans 120 to 170, so its start edge is 120 and its end edge 170.
        child.layout(0, 120, 500, 170);

        AnchorInfo anchor = new AnchorInfo();
        // A new anchor has position -1 and coordinate Integer.MIN_VALUE, and it is not valid.
        assertEquals("AnchorInfo{mPosition=-1, mCoordinate=-2147483648, mLayoutFromEnd=false, mValid=false}", anchor.toString());
        anchor.helper = new OrientationHelper(androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(layoutManager));
        // Laying out from the start, the anchor takes the child's start edge, 120, and the passed
        // index 3 as its position.
        anchor.assignFromView(child, 3);
        assertEquals("AnchorInfo{mPosition=3, mCoordinate=120, mLayoutFromEnd=false, mValid=false}", anchor.toString());
        anchor.assignFromViewAdjusted(child, 4);
        assertEquals(120, anchor.coordinate);
        anchor.layoutFromEnd = true;
        // With layoutFromEnd set, the child's end edge, 170, is taken instead.
        anchor.assignFromView(child, 5);
        assertEquals(170, anchor.coordinate);
        // Anchoring to the padding from the end gives 1000 minus 20 = 980; from the start it gives
        // the top padding, 10.
        anchor.assignFromPadding();
        assertEquals(980, anchor.coordinate);
        anchor.layoutFromEnd = false;
        anchor.assignFromPadding();
        assertEquals(10, anchor.coordinate);
        anchor.reset();
        assertEquals(-1, anchor.position);
    }

    @Test
    public void nalUnitBufferCollectsOnlyTheTargetTypeAndGrows() {
        // The target type is 7; a unit started with type 8 collects nothing, so consume(0) returns
        // false.
        AnchorInfo nal = new AnchorInfo(7);
        nal.checkPosition(8);
        nal.append2(new byte[] {1, 2, 3}, 0, 3);
        assertFalse(nal.consume(0));

        nal.checkPosition(7);
        // Starting type 7 again before the open unit is consumed throws.
        assertThrows(IllegalArgumentException.class, () -> nal.checkPosition(7));
        byte[] payload = new byte[200];
        Arrays.fill(payload, (byte) 5);
        nal.append2(payload, 0, 200);
        // The buffer opens with the 3-byte start code 0, 0, 1, so 200 appended bytes give a length
        // of 203, and the fourth byte is the first payload byte, 5.
        assertEquals(203, nal.coordinate);
        assertTrue(((byte[]) nal.helper).length >= 203);
        assertArrayEquals(new byte[] {0, 0, 1, 5}, Arrays.copyOf((byte[]) nal.helper, 4));
        // consume(3) takes 3 bytes off the collected length (203 - 3 = 200), returns true and
        // marks the unit valid.
        assertTrue(nal.consume(3));
        assertEquals(200, nal.coordinate);
        assertTrue(nal.valid);
        assertFalse(nal.layoutFromEnd);
        nal.reset();
        // reset clears valid, ready for the next unit.
        assertFalse(nal.valid);
    }

    @Test
    public void playbackUpdateCountsAcksAndKeepsThePendingChange() {
        AnchorInfo update = new AnchorInfo(new player.PlaybackState(new media.MediaTimeline(), new source.MediaPeriodId("p", -1), 0, 0));
        // advance(0) leaves the change flag false; advance(2) and then advance(-1) give a net
        // count of 1 and set the flag.
        update.advance(0);
        assertFalse(update.layoutFromEnd);
        update.advance(2);
        update.advance(-1);
        assertEquals(1, update.position);
        assertTrue(update.layoutFromEnd);
    }
}
