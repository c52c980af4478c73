// Stand-in for libGDX's NinePatch, usable directly as a Drawable (its minimum size is the region's; the
// margins only matter where it is drawn, and nothing is drawn).
package g2d;

public class NinePatch extends drawable.TextLabel {
    public NinePatch(ImageRegion region, int left, int right, int top, int bottom) {
        super(region);
    }
}
