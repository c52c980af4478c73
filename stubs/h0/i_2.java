// Stand-in for libGDX's Pixmap: RGBA8888 pixels in an int array (0xRRGGBBAA).
package h0;

import java.util.Arrays;

public class i_2 {
    /** Format. */
    public enum c_2 { RGBA8888 }

    public final int width, height;
    private int[] pixels;
    private int color;

    public i_2(int width, int height, c_2 format) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** setColor. */
    public void G(graphics.Color c) {
        color = (int) (c.red * 255) << 24 | (int) (c.green * 255) << 16 | (int) (c.blue * 255) << 8 | (int) (c.alpha * 255);
    }

    /** fillRectangle(x, y, width, height), clipped to the pixmap. */
    public void n(int x, int y, int w, int h) {
        int x0 = Math.max(x, 0), x1 = Math.min(x + w, width);
        for (int row = Math.max(y, 0); row < Math.min(y + h, height); row++) {
            if (x0 < x1) {
                Arrays.fill(pixels, row * width + x0, row * width + x1, color);
            }
        }
    }

    /** dispose. */
    public void a() {
        pixels = null;
    }
}
