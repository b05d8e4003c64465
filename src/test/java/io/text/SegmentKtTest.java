/*
 * Checks SegmentKt.segmentIndex against a real okio snapshot, and binarySearchInts against a small
 * sorted array. A 20000-byte buffer spans more than one okio segment, so its snapshot is a
 * SegmentedByteString whose directory begins with each segment's end offset.
 */
package io.text;

import static org.junit.Assert.assertEquals;

import okio.Buffer;
import okio.SegmentedByteString;

import org.junit.Test;

public class SegmentKtTest {

    @Test
    public void segmentIndexFindsTheSegmentHoldingAPosition() {
        Buffer buffer = new Buffer();
        buffer.write(new byte[20000]);
        SegmentedByteString snapshot = (SegmentedByteString) buffer.snapshot();
        // directory[0] is where segment 0 ends, so positions firstEnd - 1 and firstEnd fall on
        // either side of the first boundary.
        int firstEnd = snapshot.getDirectory$okio()[0];
        assertEquals(0, SegmentKt.segmentIndex(snapshot, 0));
        assertEquals(0, SegmentKt.segmentIndex(snapshot, firstEnd - 1));
        assertEquals(1, SegmentKt.segmentIndex(snapshot, firstEnd));
        assertEquals(snapshot.getSegments$okio().length - 1, SegmentKt.segmentIndex(snapshot, 19999));
    }

    @Test
    public void binarySearchGivesTheHitOrMinusTheInsertionPointMinusOne() {
        int[] values = {10, 20, 30};
        assertEquals(1, SegmentKt.binarySearchInts(values, 20, 0, 3));
        assertEquals(-3, SegmentKt.binarySearchInts(values, 25, 0, 3));
        assertEquals(-1, SegmentKt.binarySearchInts(values, 5, 0, 3));
        // Searching only [0, 2) leaves 30 outside the range, so its insertion point is 2, returned
        // as -2 - 1 = -3.
        assertEquals(-3, SegmentKt.binarySearchInts(values, 30, 0, 2));
    }
}
