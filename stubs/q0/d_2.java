// Stand-in for libGDX's Image (obfuscated names); behaviour lives in ui.SpriteImage.
package q0;

import drawable.TextLabel;
import g2d.ImageRegion;
import g2d.NinePatch;
import graphics.Texture;

public class d_2 extends ui.SpriteImage {
    public d_2(ImageRegion region) {
        super(region);
    }

    public d_2(Texture texture) {
        super(new ImageRegion(texture));
    }

    public d_2(NinePatch ninePatch) {
        super(ninePatch);
    }

    public d_2(TextLabel drawable) {
        super(drawable);
    }

    /** setDrawable. */
    public void A0(TextLabel drawable) {
        setDrawable(drawable);
    }
}
