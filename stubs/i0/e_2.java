// Stand-in for libGDX's NinePatch, usable directly as a Drawable (its minimum size is the region's; the
// margins only matter where it is drawn, and nothing is drawn).
package i0;

public class e_2 extends drawable.TextLabel {
    public e_2(m_2 region, int left, int right, int top, int bottom) {
        super(region);
    }
}
