// Stand-in for libGDX's GlyphLayout: the size of a laid-out text.
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public final float width, height;

    public GlyphLayout(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
