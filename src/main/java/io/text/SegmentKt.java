/*
 * Finds which segment of a SegmentedByteString holds a byte position by binary-searching its
 * directory for pos + 1, then turns a miss into the insertion point.
 */
package io.text;

import okio.SegmentedByteString;

public final class SegmentKt {

   public static final int segmentIndex(SegmentedByteString byteString, int pos) {
      int index = binarySearchInts(byteString.getDirectory$okio(), pos + 1, 0, byteString.getSegments$okio().length);
      if(index < 0) {
         // A miss comes back as -(insertion point) - 1, so ~index recovers the insertion point.
         // With entries 3 and 7, searching 4 gives -2, which becomes 1.
         index = ~index;
      }

      return index;
   }

   public static final int binarySearchInts(int[] array, int value, int fromIndex, int toIndex) {
      int high = toIndex - 1;

      while(fromIndex <= high) {
         // The unsigned shift halves the sum without going negative on int overflow.
         int mid = fromIndex + high >>> 1;
         int midValue = array[mid];
         if(midValue < value) {
            fromIndex = mid + 1;
            continue;
         }

         if(midValue <= value) {
            return mid;
         }

         high = mid - 1;
      }

      return -fromIndex - 1;
   }
}
