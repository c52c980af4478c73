// Stand-in for libGDX's TextureRegion: a rectangle of a texture, in pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public final Texture texture;
    public final int x, y, width, height;
    private final String label;

    /** The whole texture. */
    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = null;
    }

    /** A copy that keeps the original's name. */
    public TextureRegion(TextureRegion copy) {
        this.texture = copy.texture;
        this.x = copy.x;
        this.y = copy.y;
        this.width = copy.width;
        this.height = copy.height;
        this.label = copy.toString();
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }

    public Texture getTexture() {
        return texture;
    }

    /** The region's name: the atlas entry name, else the texture's file name. */
    @Override
    public String toString() {
        return label != null ? label : texture.toString();
    }
}
