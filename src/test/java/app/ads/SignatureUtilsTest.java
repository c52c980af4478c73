package app.ads;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SignatureUtilsTest {
    @Test
    public void md5HexIsLowercaseWithTwoDigitsPerByte() {
        // The empty digest holds bytes below 16 (00, 04, 09) that must keep their leading zero.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SignatureUtils.md5Hex(new byte[0]));
        // A nonempty input, checking the lowercase hex letters as well as the digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignatureUtils.md5Hex("abc".getBytes(StandardCharsets.US_ASCII)));
    }
}
