/*
 * Holds anchor state whose fields mean different things per variant. Variant 0 uses helper as a
 * byte buffer: checkPosition arms it on a matching position, append2 copies bytes in while it is
 * armed with coordinate as the write offset, and consume disarms it and marks it valid. Variant 1
 * keeps helper as an OrientationHelper and derives a position and coordinate from a child view,
 * the padding or a space change. Variant 2 only holds a PlaybackState in helper.
 */
package app.layout.anchor;

import android.view.View;

import java.util.Arrays;

import androidx.core.util.Preconditions;
import player.PlaybackState;
import layout.OrientationHelper;

public final class AnchorInfo {

    /**
     * Write offset into the buffer for variant 0; an offset along the layout axis for variant 1,
     * Integer.MIN_VALUE when unset.
     */
    public int coordinate;

    /**
     * In variant 0 this is the armed flag that lets append2 write; in variant 1 it chooses
     * end-side over start-side coordinates.
     */
    public boolean layoutFromEnd;

    public boolean valid;
    // 0: growable byte buffer, 1: layout anchor, 2: wraps a PlaybackState
    public final int variant;
    public Object helper;

    public int position;

    /**
     * The buffer starts at 131 bytes with index 2 preset to 1; coordinate stays 0 until
     * checkPosition moves it to 3.
     */
    public AnchorInfo(int position) {
        this.variant = 0;
        this.position = position;
        byte[] buffer = new byte[131];
        this.helper = buffer;
        buffer[2] = 1;
    }

    /**
     * Grows to twice the required length when full. Example: coordinate 130 plus 10 new bytes
     * needs 140, which exceeds 131, so the buffer becomes 280 bytes, the data lands at 130 and
     * coordinate ends at 140.
     */
    public void append2(byte[] data, int start, int end) {
        if (!this.layoutFromEnd) {
            return;
        }
        int sampleSize = end - start;
        byte[] buffer = (byte[]) this.helper;
        if (buffer.length < this.coordinate + sampleSize) {
            this.helper = Arrays.copyOf(buffer, (this.coordinate + sampleSize) * 2);
        }
        System.arraycopy(data, start, (byte[]) this.helper, this.coordinate, sampleSize);
        this.coordinate += sampleSize;
    }

    public void assignFromPadding() {
        this.coordinate = this.layoutFromEnd ? ((OrientationHelper) this.helper).endAfterPadding() : ((OrientationHelper) this.helper).startAfterPadding();
    }

    /**
     * End-side anchors add totalSpaceChange to the child's decorated end; start-side anchors use
     * its decorated start unchanged.
     */
    public void assignFromView(View child, int position) {
        if (this.layoutFromEnd) {
            this.coordinate = ((OrientationHelper) this.helper).decoratedEnd(child) + ((OrientationHelper) this.helper).totalSpaceChange();
        } else {
            this.coordinate = ((OrientationHelper) this.helper).decoratedStart(child);
        }
        this.position = position;
    }

    /**
     * With no shrink (total >= 0) this is just assignFromView; otherwise the coordinate is nudged
     * so the child stays inside the padded area.
     */
    public void assignFromViewAdjusted(View child, int position) {
        int total = ((OrientationHelper) this.helper).totalSpaceChange();
        if (total >= 0) {
            assignFromView(child, position);
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            // Example: endAfterPadding 100, total -20 and decoratedEnd 90 give prevLayoutEnd 30
            // and coordinate 70. With size 80 and decoratedStart 10, the child would start at -10
            // against a previous start of 0, so coordinate moves up by min(30, 10) to 80.
            int prevLayoutEnd = (((OrientationHelper) this.helper).endAfterPadding() - total) - ((OrientationHelper) this.helper).decoratedEnd(child);
            this.coordinate = ((OrientationHelper) this.helper).endAfterPadding() - prevLayoutEnd;
            if (prevLayoutEnd > 0) {
                int size = ((OrientationHelper) this.helper).decoratedSize(child);
                int childStartAfterChange = this.coordinate - size;
                int spaceOffset = ((OrientationHelper) this.helper).startAfterPadding();
                int previousLayoutStart = spaceOffset + Math.min(((OrientationHelper) this.helper).decoratedStart(child) - spaceOffset, 0);
                if ((childStartAfterChange - previousLayoutStart) < 0) {
                    this.coordinate += Math.min(prevLayoutEnd, -(childStartAfterChange - previousLayoutStart));
                    return;
                }
                return;
            }
            return;
        }
        int childStart = ((OrientationHelper) this.helper).decoratedStart(child);
        int prevLayoutStart = childStart - ((OrientationHelper) this.helper).startAfterPadding();
        this.coordinate = childStart;
        if (prevLayoutStart > 0) {
            int childEnd = ((OrientationHelper) this.helper).decoratedSize(child) + childStart;
            int previousLayoutEnd = (((OrientationHelper) this.helper).endAfterPadding() - total) - ((OrientationHelper) this.helper).decoratedEnd(child);
            // Example: start 0, childStart 50, size 100, endAfterPadding 120 and total -20 give
            // previousLayoutEnd -10 and endOverflow 120 + 10 - 150 = -20, so coordinate drops by
            // min(50, 20) to 30.
            int endOverflow = ((OrientationHelper) this.helper).endAfterPadding() - Math.min(0, previousLayoutEnd) - childEnd;
            if (endOverflow < 0) {
                this.coordinate -= Math.min(prevLayoutStart, -endOverflow);
            }
        }
    }

    /**
     * Ends a variant 0 capture by subtracting delta from the written length and marking the data
     * valid; if not armed it changes nothing and returns false.
     */
    public boolean consume(int delta) {
        if (!this.layoutFromEnd) {
            return false;
        }
        this.coordinate -= delta;
        this.layoutFromEnd = false;
        this.valid = true;
        return true;
    }

    /**
     * The non-short-circuit OR means that once a positive amount arms the flag it stays set; zero
     * or negative amounts leave it as it was.
     */
    public void advance(int amount) {
        this.layoutFromEnd = amount > 0 | this.layoutFromEnd;
        this.position += amount;
    }

    /**
     * Variant 0 keeps its offset and position, so buffered bytes survive; the other variants go
     * back to the -1 and Integer.MIN_VALUE sentinels.
     */
    public void reset() {
        switch (this.variant) {
            case 0: {
                this.layoutFromEnd = false;
                this.valid = false;
                return;
            }
            default: {
                this.position = -1;
                this.coordinate = Integer.MIN_VALUE;
                this.layoutFromEnd = false;
                this.valid = false;
                return;
            }
        }
    }

    /**
     * Throws IllegalArgumentException if already armed. On a match it arms, sets the write offset
     * to 3 and clears valid; otherwise it stays disarmed.
     */
    public void checkPosition(int position) {
        boolean matches = false;
        Preconditions.checkArgument(!this.layoutFromEnd);
        if (position == this.position) {
            matches = true;
        }
        this.layoutFromEnd = matches;
        if (matches) {
            this.coordinate = 3;
            this.valid = false;
        }
    }

    /**
     * Only variant 1 prints its fields; the other variants fall back to Object's default.
     */
    @Override
    public String toString() {
        switch (this.variant) {
            case 1: {
                return new StringBuilder().append("AnchorInfo{mPosition=").append(this.position).append(", mCoordinate=").append(this.coordinate).append(", mLayoutFromEnd=").append(this.layoutFromEnd).append(", mValid=").append(this.valid).append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public AnchorInfo(PlaybackState params) {
        this.variant = 2;
        this.helper = params;
    }

    /**
     * reset() puts the sentinel values in place.
     */
    public AnchorInfo() {
        this.variant = 1;
        reset();
    }
}
