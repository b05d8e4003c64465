/*
 * Reads one line from a Buffer whose terminator sits at byte index newline, dropping a preceding
 * \r and consuming the terminator as well.
 */
package io.text;

import okio.Buffer;
import okio._JvmPlatformKt;

import java.io.EOFException;

public final class Utf8LineKt {

   private static final byte[] hexDigits = _JvmPlatformKt.asUtf8ToByteArray("0123456789abcdef");

   public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
      long prefixLength = 1L;
      String line;
      // For bytes a, b, CR, LF with newline 3, byte 2 is CR, so "ab" is read and 2 bytes are
      // skipped. A newline of 0 yields an empty line and skips 1 byte.
      if(newline > 0L) {
         long carriageReturnIndex = newline - 1L;
         if(buffer.getByte(carriageReturnIndex) == (byte)13) {
            line = buffer.readUtf8(carriageReturnIndex);
            prefixLength = 2L;
         } else {
            line = buffer.readUtf8(newline);
         }
      } else {
         line = buffer.readUtf8(newline);
      }

      buffer.skip(prefixLength);
      return line;
   }

   public static final byte[] getHexDigits() {
      return hexDigits;
   }
}
