package app.random;

/** A source of random numbers; subclasses supply all three draws. */
public abstract class RandomBase {
    /** A value in [0, bound). */
    public abstract int nextInt(int bound);

    /**
     * No bound here; RandomMath.bounded can narrow such a value to [0, bound).
     */
    public abstract int nextInt();

    public abstract long nextLong();
}
