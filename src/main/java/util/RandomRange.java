package util;

import com.badlogic.gdx.math.Vector2;

/**
 * Random numbers in a range, and the small vector sums the layouts need.
 */
public class RandomRange {
    // A float in [min, max).
    public static float random(float min, float max) {
        // Math.random() is below 1, so max itself is never returned. With min equal to max, the
        // result is always min.
        return min + (float) Math.random() * (max - min);
    }

    // A long in [min, max], both ends included.
    public static long between(long min, long max) {
        // Adding 1 makes max reachable. For 1 to 6, the factor stays below 6, so 0 to 5 is added.
        return min + (long) (Math.random() * (max - min + 1));
    }

    public static float distance(Vector2 a, Vector2 b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    public static Vector2 midpoint(Vector2 a, Vector2 b) {
        return new Vector2((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    // A new vector from "from" to "to"; neither argument changes.
    public static Vector2 vectorTo(Vector2 from, Vector2 to) {
        return new Vector2(to.x - from.x, to.y - from.y);
    }
}
