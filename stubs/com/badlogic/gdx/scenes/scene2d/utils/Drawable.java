// Stand-in for libGDX's Drawable; toString() is the region's name.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public abstract class Drawable {
    public abstract float getMinWidth();

    public abstract float getMinHeight();

    public abstract void draw(Batch batch, float x, float y, float width, float height);
}
