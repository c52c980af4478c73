// Stand-in for libGDX's Color (obfuscated name); behaviour lives in graphics.Color.
package h0;

public class b_2 extends graphics.Tint {
    /** WHITE. */
    public static final b_2 e = new b_2(1, 1, 1, 1);
    /** LIGHT_GRAY. */
    public static final b_2 f = new b_2(0xbfbfbfff);

    public b_2() {
    }

    public b_2(float red, float green, float blue, float alpha) {
        super(red, green, blue, alpha);
    }

    public b_2(int rgba8888) {
        super(rgba8888);
    }
}
