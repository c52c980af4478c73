// Stand-in for libGDX's Color (second readable name), with the project's text colours.
package graphics;

public class Tint extends Color {
    /** Light text for counters on dark panels. */
    public static final Color counterText = new Color(0xFFFFFFFF);
    /** Warm light text for player names on dark chips. */
    public static final Color nameText = new Color(0xFFE9A8FF);

    public Tint() {
    }

    public Tint(float red, float green, float blue, float alpha) {
        super(red, green, blue, alpha);
    }

    public Tint(int rgba8888) {
        super(rgba8888);
    }
}
