/*
 * Tests the Utf8Kt helpers. utf8CharCount turns UTF-8 bytes into a count of UTF-16 chars for at
 * most a given number of code points, and answers -1 when a tab or a malformed sequence falls
 * within that limit. hexDigitValue parses one hex digit, and writeTo copies a slice of a
 * ByteString into a Buffer.
 */
package io.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

public class Utf8KtTest {

    private static int count(String text, int codePoints) {
        return Utf8Kt.utf8CharCount(text.getBytes(StandardCharsets.UTF_8), codePoints);
    }

    /**
     * Takes ints so that bytes above 0x7f can be written without a cast at each call.
     */
    private static int count(int codePoints, int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return Utf8Kt.utf8CharCount(data, codePoints);
    }

    @Test
    public void hexDigitValueMapsEachDigitAndRejectsOthers() {
        char[] digits = Utf8Kt.getHexDigits();
        for (int i = 0; i < 16; i++) {
            assertEquals(i, Utf8Kt.hexDigitValue(digits[i]));
        }
        // Upper-case digits parse as well.
        assertEquals(12, Utf8Kt.hexDigitValue('C'));
        assertThrows(IllegalArgumentException.class, () -> Utf8Kt.hexDigitValue('g'));
    }

    @Test
    public void utf8CharCountCountsUtf16CharsOfEachSequenceLength() {
        // The four code points take 1, 2, 3 and 4 bytes. The last one needs a surrogate pair, so a
        // limit of 4 gives 1 + 1 + 1 + 2 = 5 chars, and a limit of 3 stops before it.
        assertEquals(5, count("a\u00e9\u20ac\ud83d\ude00", 4));
        assertEquals(3, count("a\u00e9\u20ac\ud83d\ude00", 3));
        // CR and LF count as ordinary chars. The limit of 10 is more than the 6 code points, so
        // counting ends at the end of the array.
        assertEquals(6, count("line\r\n", 10));
    }

    @Test
    public void utf8CharCountRejectsControlAndMalformedInputWithinTheLimit() {
        assertEquals(-1, count("a\tb", 3));
        // The tab lies past the first code point, so a limit of 1 counts only the a.
        assertEquals(1, count("a\tb", 1));
        // In order, these are: a lead byte with no continuation, an overlong two-byte form, a bad
        // continuation byte, an encoded UTF-16 surrogate, a code point above U+10FFFF, and the C1
        // control U+0085.
        assertEquals(-1, count(2, 'a', 0xc3));
        assertEquals(-1, count(1, 0xc0, 0x80));
        assertEquals(-1, count(1, 0xe2, 0x28, 0xa1));
        assertEquals(-1, count(1, 0xed, 0xa0, 0x80));
        assertEquals(-1, count(1, 0xf4, 0x90, 0x80, 0x80));
        assertEquals(-1, count(1, 0xc2, 0x85));
    }

    @Test
    public void writeToCopiesTheRange() {
        Buffer buffer = new Buffer();
        // The two numbers are a start and a byte count: 3 bytes from offset 1 of hello give ell.
        Utf8Kt.writeTo(ByteString.encodeUtf8("hello"), buffer, 1, 3);
        assertEquals("ell", buffer.readUtf8());
    }
}
