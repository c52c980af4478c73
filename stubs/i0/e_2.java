// Stand-in for libGDX's NinePatch, usable directly as a Drawable (its minimum size is the region's).
package i0;

public class e_2 extends drawable.TextLabel {
    public final int left, right, top, bottom;

    public e_2(m_2 region, int left, int right, int top, int bottom) {
        super(region);
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
