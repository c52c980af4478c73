// Stand-in for libGDX's TextureRegion (obfuscated name); behaviour lives in g2d.ImageRegion.
package i0;

public class m_2 extends g2d.ImageRegion {
    public m_2(graphics.Texture texture) {
        super(texture);
    }

    public m_2(graphics.Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public m_2(g2d.ImageRegion copy) {
        super(copy);
    }

    /** getRegionWidth. */
    public int c() {
        return getRegionWidth();
    }

    /** getRegionHeight. */
    public int b() {
        return getRegionHeight();
    }

    public int getHeight() {
        return getRegionHeight();
    }
}
