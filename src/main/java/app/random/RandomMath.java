package app.random;

public final class RandomMath {
    private RandomMath() {
    }

    /** Maps a full-range int into [0, bound) for a positive bound (the high bits decide). */
    public static int bounded(int value, int bound) {
        // Example: value -1 (0xFFFFFFFF) with bound 10 gives 4294967295 * 10 >> 32 = 9, and value
        // 0 gives 0.
        return (int) (((value & 0xFFFFFFFFL) * bound) >> 32);
    }
}
