package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class Base64EncoderTest {
    @Test
    public void encodesAsStandardPaddedBase64() {
        byte[] data = {-1, -128, 0, 127, -3};
        // Three, four and five bytes: no remainder, an 8-bit and a 16-bit remainder.
        for (int length = 3; length <= 5; length++) {
            byte[] part = Arrays.copyOf(data, length);
            // Comparing with the JDK encoder checks the "=" and "==" padding as well as the
            // alphabet.
            assertEquals(Base64.getEncoder().encodeToString(part), Base64Encoder.encode(part));
        }
    }

    @Test
    public void emptyAndNullInput() {
        assertEquals("", Base64Encoder.encode(new byte[0]));
        // Null input returns null rather than throwing.
        assertNull(Base64Encoder.encode(null));
    }
}
