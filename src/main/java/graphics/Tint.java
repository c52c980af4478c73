package graphics;

import com.badlogic.gdx.graphics.Color;

/**
 * The game's text colours.
 */
public final class Tint {
    /** Light text for counters on dark panels. */
    public static final Color counterText = new Color(0xFFFFFFFF);
    /** Warm light text for player names on dark chips. */
    public static final Color nameText = new Color(0xFFE9A8FF);
}
