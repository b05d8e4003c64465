package io.text;

import e.e_2;
import e.b_2;

public final class Utf8LineKt {

   private static final byte[] hexDigits = b_2.a("0123456789abcdef");

   public static final String readUtf8Line(e_2 $this$readUtf8Line, long newline) {
      long prefixLength = 1L;
      String line;
      // A byte 13 (CR) right before the newline counts as part of the terminator: prefixLength
      // becomes 2, so skip drops both bytes.
      if(newline > 0L) {
         long carriageReturnIndex = newline - 1L;
         if($this$readUtf8Line.c(carriageReturnIndex) == (byte)13) {
            line = $this$readUtf8Line.g(carriageReturnIndex);
            prefixLength = 2L;
         } else {
            line = $this$readUtf8Line.g(newline);
         }
      } else {
         line = $this$readUtf8Line.g(newline);
      }

      $this$readUtf8Line.skip(prefixLength);
      return line;
   }

   public static final byte[] getHexDigits() {
      return hexDigits;
   }
}
