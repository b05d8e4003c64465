/*
 * Parses hex digits, copies a ByteString's backing bytes into a Buffer, and validates UTF-8 while
 * counting how many UTF-16 chars the first code points of a byte array decode to. The public
 * methods only delegate to the private workers. The counter walks the bytes once and classifies
 * each lead byte by its high bits. It checks continuation bytes and rejects overlong, surrogate
 * and out-of-range sequences. It returns -1 when a bad sequence or control character appears
 * before the limit is reached.
 */
package io.text;

import okio.Buffer;
import okio.ByteString;

public final class Utf8Kt {

   /**
    * Lowercase digits indexed by value 0-15. getHexDigits hands out this same array, so a write
    * through it changes it for every caller.
    */
   private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   public static final int hexDigitValue(char digit) {
      return parseHexDigit(digit);
   }

   public static final int utf8CharCount(byte[] bytes, int toIndex) {
      return utf8CharCountUpTo(bytes, toIndex);
   }

   /**
    * Copies the range starting at offset, byteCount bytes long, of the ByteString's internal array
    * into the buffer.
    */
   public static final void writeTo(ByteString byteString, Buffer buffer, int offset, int byteCount) {
      buffer.write(byteString.internalArray$okio(), offset, byteCount);
   }

   public static final char[] getHexDigits() {
      return hexDigits;
   }

   private static final int parseHexDigit(char digit) {
      int value;
      // Characters outside '0'-'9' fall through to lowercase and then uppercase letters, each
      // mapped by subtracting its base and adding 10. 'c' is 99 - 97 + 10 = 12 and 'F' is 70 - 65
      // + 10 = 15; anything else throws IllegalArgumentException.
      if('0' > digit || '9' < digit) {
         int base = 97;
         if('a' > digit || 'f' < digit) {
            base = 65;
            if('A' > digit || 'F' < digit) {
               throw new IllegalArgumentException("Unexpected hex digit: " + digit);
            }
         }
         value = digit - base + 10;
      } else {
         value = digit - 48;
      }

      return value;
   }

   // Counts the UTF-16 chars of the first 'limit' code points; -1 on invalid or control input.
   private static final int utf8CharCountUpTo(byte[] bytes, int limit) {
      // index walks the bytes, codePointIndex counts code points consumed so far, and charCount
      // sums UTF-16 units. For bytes 'a', C3 A9, 'b' with limit 2, the result is 2, returned when
      // 'b' is reached.
      int length = bytes.length;
      int index = 0;
      int charCount = 0;
      int codePointIndex = 0;

      outer:
      while(index < length) {
         byte b0 = bytes[index];
         if(b0 >= 0) {
            // single-byte code points are consumed in a tight loop
            int nextCodePointIndex = codePointIndex + 1;
            // The limit is tested before validation, so a bad byte at or past the limit does not
            // turn the result into -1.
            if(codePointIndex == limit) {
               return charCount;
            }

            if(b0 != 10 && b0 != 13 && (b0 >= 0 && 31 >= b0 || 127 <= b0 && 159 >= b0) || b0 == 65533) {
               return -1;
            }

            charCount += b0 < 65536 ? 1 : 2;
            index++;
            // Consumes a run of ASCII bytes without going back through the outer dispatch. A
            // non-ASCII byte or the end of input continues the outer loop with codePointIndex
            // already advanced.
            while(true) {
               codePointIndex = nextCodePointIndex;
               if(index >= length || bytes[index] < 0) {
                  continue outer;
               }

               int next = index + 1;
               byte value = bytes[index];
               nextCodePointIndex = codePointIndex + 1;
               if(codePointIndex == limit) {
                  return charCount;
               }

               if(value != 10 && value != 13 && (value >= 0 && 31 >= value || 127 <= value && 159 >= value) || value == 65533) {
                  return -1;
               }

               charCount += value < 65536 ? 1 : 2;
               index = next;
            }
         }

         int nextCodePointIndex;
         // An arithmetic shift of a signed byte gives -2 only when the high bits are 110, which
         // marks a two-byte lead. The 1110 and 11110 leads are tested the same way below.
         if(b0 >> 5 == -2) {
            int end = index + 1;
            // A truncated sequence ends the scan: the count is still returned if the limit was
            // already reached, otherwise -1. Every malformed case below follows the same rule.
            if(length <= end) {
               return codePointIndex == limit ? charCount : -1;
            }

            byte b1 = bytes[index];
            byte b2 = bytes[end];
            if((b2 & 0xc0) != 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            // XOR with the constant strips the marker bits along with the sign extension. For C3
            // A9, (0xFFFFFFA9 ^ 0xF80) ^ 0xFFFFF0C0 = 0xE9.
            int codePoint = b2 ^ 0xf80 ^ b1 << 6;
            // Values under 128 fit in one byte, so a two-byte form of them is overlong and is
            // rejected.
            if(codePoint < 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            nextCodePointIndex = codePointIndex + 1;
            if(codePointIndex == limit) {
               return charCount;
            }

            // Control characters other than \n and \r, the range 127-159, and U+FFFD all make the
            // whole count -1.
            if(codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
               return -1;
            }

            // Code points at or above 65536 need a surrogate pair and so add two chars.
            charCount += codePoint < 65536 ? 1 : 2;
            index += 2;
         } else if(b0 >> 4 == -2) {
            int end = index + 2;
            if(length <= end) {
               return codePointIndex == limit ? charCount : -1;
            }

            byte b1 = bytes[index];
            byte b2 = bytes[index + 1];
            if((b2 & 0xc0) != 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            byte b3 = bytes[end];
            if((b3 & 0xc0) != 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            int codePoint = b3 ^ 0xfffe1f80 ^ b2 << 6 ^ b1 << 12;
            if(codePoint < 2048) {
               return codePointIndex == limit ? charCount : -1;
            }

            // Surrogate values D800-DFFF are not valid code points when encoded in UTF-8.
            if(55296 <= codePoint && 57343 >= codePoint) {
               return codePointIndex == limit ? charCount : -1;
            }

            nextCodePointIndex = codePointIndex + 1;
            if(codePointIndex == limit) {
               return charCount;
            }

            if(codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
               return -1;
            }

            charCount += codePoint < 65536 ? 1 : 2;
            index += 3;
         } else {
            // What remains is a stray continuation byte or a lead byte with five or more high bits
            // set, and both are malformed.
            if(b0 >> 3 != -2) {
               return codePointIndex == limit ? charCount : -1;
            }

            int end = index + 3;
            if(length <= end) {
               return codePointIndex == limit ? charCount : -1;
            }

            byte b1 = bytes[index];
            byte b2 = bytes[index + 1];
            if((b2 & 0xc0) != 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            byte b3 = bytes[index + 2];
            if((b3 & 0xc0) != 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            byte b4 = bytes[end];
            if((b4 & 0xc0) != 128) {
               return codePointIndex == limit ? charCount : -1;
            }

            int codePoint = b4 ^ 0x381f80 ^ b3 << 6 ^ b2 << 12 ^ b1 << 18;
            // A four-byte form must decode to 65536-1114111, so values above that range,
            // surrogates and anything smaller are rejected.
            if(codePoint > 1114111) {
               return codePointIndex == limit ? charCount : -1;
            }

            if(55296 <= codePoint && 57343 >= codePoint) {
               return codePointIndex == limit ? charCount : -1;
            }

            if(codePoint < 65536) {
               return codePointIndex == limit ? charCount : -1;
            }

            nextCodePointIndex = codePointIndex + 1;
            if(codePointIndex == limit) {
               return charCount;
            }

            if(codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
               return -1;
            }

            charCount += codePoint < 65536 ? 1 : 2;
            index += 4;
         }

         codePointIndex = nextCodePointIndex;
      }

      // Reached when the input ends before the limit, so the count covers every code point in the
      // array.
      return charCount;
   }
}
