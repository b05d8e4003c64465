/*
 * readUtf8Line is given the index of the next LF. It returns the line without that LF or a CR
 * before it, and consumes both, so the next indexOf finds the following line. An empty line gives
 * an empty string, and the bytes after the last LF stay in the buffer.
 */
package io.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import okio.Buffer;

import org.junit.Test;

public class Utf8LineKtTest {

    @Test
    public void readUtf8LineDropsLfOrCrLfAndLeavesTheRest() throws Exception {
        Buffer buffer = new Buffer().writeUtf8("one\r\ntwo\n\nrest");
        assertEquals("one", Utf8LineKt.readUtf8Line(buffer, buffer.indexOf((byte) '\n')));
        assertEquals("two", Utf8LineKt.readUtf8Line(buffer, buffer.indexOf((byte) '\n')));
        assertEquals("", Utf8LineKt.readUtf8Line(buffer, buffer.indexOf((byte) '\n')));
        assertEquals("rest", buffer.readUtf8());
        assertArrayEquals("0123456789abcdef".getBytes(StandardCharsets.UTF_8), Utf8LineKt.getHexDigits());
    }
}
