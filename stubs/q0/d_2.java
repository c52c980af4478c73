// Stand-in for libGDX's Image (obfuscated names); behaviour lives in ui.SpriteImage.
package q0;

public class d_2 extends ui.SpriteImage {
    public d_2(i0.m_2 region) {
        super(region);
    }

    public d_2(h0.j_2 texture) {
        super(new i0.m_2(texture));
    }

    public d_2(i0.e_2 ninePatch) {
        super(ninePatch);
    }

    public d_2(r0.i_2 drawable) {
        super(drawable);
    }

    /** setDrawable. */
    public void A0(r0.i_2 drawable) {
        setDrawable(drawable);
    }
}
