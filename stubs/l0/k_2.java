// Stand-in for libGDX's Vector2 (obfuscated name, fields f = x, g = y); a class of its own.
package l0;

public class k_2 {
    public float f, g;

    public k_2(float x, float y) {
        f = x;
        g = y;
    }
}
