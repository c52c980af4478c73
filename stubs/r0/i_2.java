// Stand-in for libGDX's TextureRegionDrawable (obfuscated name); behaviour lives in drawable.TextLabel.
package r0;

public class i_2 extends drawable.TextLabel {
    public i_2(g2d.ImageRegion region) {
        super(region);
    }

    /** getRegion. */
    public i0.m_2 q() {
        return (i0.m_2) getRegion();
    }
}
