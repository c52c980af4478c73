// Stand-in for libGDX's Batch: renderer-less, draws nothing.
package g2d;

public class DrawBatch {
    public void setColor(float red, float green, float blue, float alpha) {
    }

    public void draw(ImageRegion region, float x, float y, float width, float height) {
    }
}
