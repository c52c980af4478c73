/*
 * Checks NumberFormatter's comma grouping and its short form with K, M and B.
 */
package domino;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {
    @Test
    public void commasGroupThreeDigitsFromTheRight() {
        assertEquals("0", NumberFormatter.formatWithCommas(0));
        assertEquals("999", NumberFormatter.formatWithCommas(999));
        assertEquals("1,000", NumberFormatter.formatWithCommas(1000));
        assertEquals("12,345", NumberFormatter.formatWithCommas(12345));
        assertEquals("1,234,567", NumberFormatter.formatWithCommas(1234567));
        assertEquals("-100,000", NumberFormatter.formatWithCommas(-100000));
    }

    @Test
    public void shortFormScalesFrom10000WithATenthWhenItShows() {
        assertEquals("9999", NumberFormatter.formatShort(9999));
        assertEquals("10K", NumberFormatter.formatShort(10000));
        assertEquals("15.3K", NumberFormatter.formatShort(15300));
        // 19999 gives 19.9K, so the tenth is cut rather than rounded.
        assertEquals("19.9K", NumberFormatter.formatShort(19999));
        assertEquals("500K", NumberFormatter.formatShort(500000));
        // 1,050,000 is cut to 1.0 million, and the zero tenth is dropped.
        assertEquals("1M", NumberFormatter.formatShort(1050000));
        assertEquals("2.5M", NumberFormatter.formatShort(2500000));
        assertEquals("1.2B", NumberFormatter.formatShort(1200000000L));
        // Negative amounts are left unscaled.
        assertEquals("-50000", NumberFormatter.formatShort(-50000));
    }
}
