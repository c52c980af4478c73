/*
 * Checks RandomNumberSource's draws against a seeded java.util.Random, supplied through random(),
 * the only member these tests provide.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class RandomNumberSourceTest {
    static RandomNumberSource seeded(long seed) {
        Random random = new Random(seed);
        return new RandomNumberSource() {
            @Override
            public Random random() {
                return random;
            }
        };
    }

    @Test
    public void boundedDrawsStayInRangeAndReachEveryValue() {
        RandomNumberSource source = seeded(7);
        int[] seen = new int[6];
        // 6000 draws over 6 values average 1000 each. Requiring more than 800 for each value
        // catches a value that is never, or only seldom, drawn.
        for (int i = 0; i < 6000; i++) {
            int v = source.nextInt(6);
            assertTrue("out of [0, 6): " + v, v >= 0 && v < 6);
            seen[v]++;
        }
        for (int count : seen) {
            assertTrue(count > 800);
        }
    }

    @Test
    public void fullRangeDrawsComeFromTheBackingRandom() {
        RandomNumberSource source = seeded(42);
        Random same = new Random(42);
        // A Random with the same seed must give the same first int and then the same first long,
        // so both draws come straight from random().
        assertEquals(same.nextInt(), source.nextInt());
        assertEquals(same.nextLong(), source.nextLong());
    }
}
