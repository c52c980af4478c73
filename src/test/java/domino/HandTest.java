/*
 * Checks Hand's totals on a small hand, and the values an empty hand gives instead.
 */
package domino;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class HandTest {
    static Hand hand(String... tiles) {
        return new Hand(new ArrayList<>(Arrays.asList(tiles)));
    }

    @Test
    public void totalsOfAHand() {
        Hand hand = hand("2-5", "1-3", "4-6");
        // The sum of all pips is 2+5+1+3+4+6 = 21. The lightest tile is 1-3, at 4, and the
        // smallest single pip is 1.
        assertEquals(21, hand.combination());
        assertEquals(4, hand.lowestPip());
        assertEquals(1, hand.lowest());
        assertEquals(0, hand("0-0").combination());
    }

    @Test
    public void anEmptyHandIsToldApartFromAZeroHand() {
        Hand empty = hand();
        // −1 keeps an empty hand apart from a hand of 0-0, which sums to 0.
        assertEquals(-1, empty.combination());
        assertEquals(9999, empty.lowestPip());
        assertEquals(9999, empty.lowest());
    }
}
