// Stand-in for libGDX's Gdx2DPixmap, an RGBA8888 pixel buffer on the heap, no natives.
package com.badlogic.gdx.graphics.g2d;

import java.nio.ByteBuffer;

public class Gdx2DPixmap {
    public static final int GDX2D_FORMAT_RGBA8888 = 4;
    public static final int GDX2D_BLEND_NONE = 0;
    public static final int GDX2D_SCALE_NEAREST = 0;

    private final int width, height;
    private final ByteBuffer pixels;

    /** Only RGBA8888 (4 bytes a pixel) is made. */
    public Gdx2DPixmap(int width, int height, int format) {
        this.width = width;
        this.height = height;
        pixels = ByteBuffer.allocate(width * height * 4);
    }

    /** Blending and scaling only matter where pixels are drawn, and none are drawn here. */
    public void setBlend(int blend) {
    }

    public void setScale(int scale) {
    }

    /** An int setting the font code sets to 1 (its libGDX meaning is not known; nothing here uses it). */
    public void S(int setting) {
    }

    /** Copies width*height*4 bytes from the front of src into the pixels, now. */
    public void setPixels(byte[] src) {
        pixels.clear();
        pixels.put(src, 0, pixels.capacity());
        pixels.flip();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
