package app.random;

import java.util.Random;

/**
 * Abstract superclass for random number sources that need a  {@link Random} object
 * to back their implementation.
 */
public abstract class RandomNumberSource extends RandomBase {

    @Override public int nextInt(int bound) {
        // Maps the full-range int into the bound through RandomMath.bounded.
        return RandomMath.bounded(random().nextInt(), bound);
    }

    @Override public int nextInt() {
        return random().nextInt();
    }

    @Override public long nextLong() {
        return random().nextLong();
    }

    /** Returns the Random object backing this source */
    public abstract Random random();
}
