// Stand-in for libGDX's Drawable; toString() is the region's name.
package drawable;

import g2d.DrawBatch;

public abstract class Graphic {
    public abstract float getMinWidth();

    public abstract float getMinHeight();

    public abstract void draw(DrawBatch batch, float x, float y, float width, float height);
}
