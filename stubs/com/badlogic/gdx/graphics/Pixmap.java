// Stand-in for libGDX's Pixmap: RGBA8888 pixels in an int array (0xRRGGBBAA).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.Color;

import java.util.Arrays;

public class Pixmap {
    /**
     * Only RGBA8888 exists here; libGDX's Pixmap.Format also has Alpha, RGB565, RGB888 and other
     * formats.
     */
    public enum Format { RGBA8888 }

    public final int width, height;
    private int[] pixels;
    private int color;

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void setColor(Color c) {
        color = (int) (c.red * 255) << 24 | (int) (c.green * 255) << 16 | (int) (c.blue * 255) << 8 | (int) (c.alpha * 255);
    }

    /** Fills the rectangle, clipped to the pixmap. */
    public void fillRectangle(int x, int y, int w, int h) {
        int x0 = Math.max(x, 0), x1 = Math.min(x + w, width);
        for (int row = Math.max(y, 0); row < Math.min(y + h, height); row++) {
            if (x0 < x1) {
                Arrays.fill(pixels, row * width + x0, row * width + x1, color);
            }
        }
    }

    public void dispose() {
        pixels = null;
    }
}
