// Stand-in for libGDX's NinePatch, usable directly as a Drawable (its minimum size is the region's; the
// margins only matter where it is drawn, and nothing is drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class NinePatch extends TextureRegionDrawable {
    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        super(region);
    }
}
