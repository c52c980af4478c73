// Stand-in for libGDX's TextureRegionDrawable (third name, used by the avatar pool).
package widgets;

public class TextLabel extends r0.i_2 {
    public TextLabel(g2d.ImageRegion region) {
        super(region);
    }
}
