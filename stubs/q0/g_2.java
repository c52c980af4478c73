// Stand-in for libGDX's Label (obfuscated names); behaviour lives in ui.Caption.
package q0;

import g2d.BitmapFont;
import graphics.Color;

public class g_2 extends ui.Caption {
    /** LabelStyle (the colour only matters where text is drawn, and nothing is drawn). */
    public static class a_2 {
        public final BitmapFont font;

        public a_2(BitmapFont font, Color fontColor) {
            this.font = font;
        }
    }

    /** GlyphLayout: width d, height e. */
    public static class b_2 {
        public final float d, e;

        b_2(float width, float height) {
            d = width;
            e = height;
        }
    }

    public g_2(String text, a_2 style) {
        super(text, style.font);
    }

    public void H0(String text) {
        setText(text);
    }

    public void E0(float scale) {
        setFontScale(scale);
    }

    public void C0(int align) {
        setAlignment(align);
    }

    public void I0(boolean wrap) {
        setWrap(wrap);
    }

    /** layout. */
    public void e() {
        layout();
    }

    public float c() {
        return getPrefWidth();
    }

    public float d() {
        return getPrefHeight();
    }

    /** The glyph layout of the text at the current size. */
    public b_2 z0() {
        layout();
        return new b_2(layoutWidth, layoutHeight);
    }
}
