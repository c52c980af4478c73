// Stand-in for libGDX's Batch: renderer-less, draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class Batch {
    public void setColor(float red, float green, float blue, float alpha) {
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }
}
