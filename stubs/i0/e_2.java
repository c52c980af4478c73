// Stand-in for libGDX's NinePatch, usable directly as a Drawable (its minimum size is the region's).
package i0;

public class e_2 extends drawable.Graphic {
    private final m_2 region;
    public final int left, right, top, bottom;

    public e_2(m_2 region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public float getMinWidth() {
        return region.getRegionWidth();
    }

    @Override
    public float getMinHeight() {
        return region.getRegionHeight();
    }

    @Override
    public void draw(g2d.DrawBatch batch, float x, float y, float width, float height) {
        batch.draw(region, x, y, width, height);
    }

    @Override
    public String toString() {
        return region.toString();
    }
}
