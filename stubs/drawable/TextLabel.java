// Stand-in for libGDX's TextureRegionDrawable: draws one region.
package drawable;

import g2d.DrawBatch;
import g2d.ImageRegion;

public class TextLabel extends Graphic {
    private final ImageRegion region;

    public TextLabel(ImageRegion region) {
        this.region = region;
    }

    public ImageRegion getRegion() {
        return region;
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
    public void draw(DrawBatch batch, float x, float y, float width, float height) {
        batch.draw(region, x, y, width, height);
    }

    @Override
    public String toString() {
        return region.toString();
    }
}
