// Stand-in for libGDX's Image (scene2d.ui), renderer-less: shows a drawable stretched over the actor.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private Drawable drawable;

    /** The region is wrapped in a TextureRegionDrawable, like every region drawable of the project. */
    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    public Image(Texture texture) {
        this(new TextureRegion(texture));
    }

    /** Sized to the drawable's minimum size. */
    public Image(Drawable drawable) {
        setDrawable(drawable);
        setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Lays out the image: with stretch scaling it always fills the actor, so nothing is kept. */
    public void updateLayout() {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.red, c.green, c.blue, c.alpha * parentAlpha);
        // Ignores scale and rotation, which libGDX's Image applies.
        drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
    }
}
