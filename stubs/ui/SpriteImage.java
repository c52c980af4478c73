// Stand-in for libGDX's Image (scene2d.ui), renderer-less: shows a drawable stretched over the actor.
package ui;

import drawable.Graphic;
import drawable.TextLabel;
import g2d.DrawBatch;
import g2d.ImageRegion;
import graphics.Texture;
import graphics.Tint;
import scene.ChipSprite;

public class SpriteImage extends ChipSprite {
    private Graphic drawable;

    /** The region is wrapped in a TextLabel, like every region drawable of the project. */
    public SpriteImage(ImageRegion region) {
        this(new TextLabel(region));
    }

    public SpriteImage(Texture texture) {
        this(new ImageRegion(texture));
    }

    /** Sized to the drawable's minimum size. */
    public SpriteImage(Graphic drawable) {
        setDrawable(drawable);
        setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public Graphic getDrawable() {
        return drawable;
    }

    public void setDrawable(Graphic drawable) {
        this.drawable = drawable;
    }

    /** Lays out the image: with stretch scaling it always fills the actor, so nothing is kept. */
    public void updateLayout() {
    }

    @Override
    public void draw(DrawBatch batch, float parentAlpha) {
        Tint c = getColor();
        batch.setColor(c.red, c.green, c.blue, c.alpha * parentAlpha);
        drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
    }
}
