// Stand-in for libGDX's Label (scene2d.ui), renderer-less: text measured from the font's glyph metrics.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

public class Label extends Actor {
    /** The colour only matters where text is drawn, and nothing is drawn. */
    public static class LabelStyle {
        public final BitmapFont font;

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
        }
    }

    private final BitmapFont font;
    private String text = "";
    private float fontScale = 1;
    private boolean wrap;
    /** Last layout: the text block's size. */
    private float layoutWidth, layoutHeight;

    public Label(CharSequence text, BitmapFont font) {
        this.font = font;
        setText(text);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public Label(CharSequence text, LabelStyle style) {
        this(text, style.font);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        // A null text throws here, unlike libGDX's Label, which treats null as empty text.
        this.text = text.toString();
    }

    public void setFontScale(float scale) {
        fontScale = scale;
    }

    /** The alignment only places the text where it is drawn, and nothing is drawn. */
    public void setAlignment(int align) {
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /** Lines of the text; with wrap on, words are broken onto new lines to fit the width. */
    private List<String> lines(boolean wrapped) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("\n", -1)) {
            if (!wrapped || getWidth() <= 0) {
                out.add(line);
                continue;
            }
            String current = "";
            for (String word : line.split(" ", -1)) {
                String joined = current.isEmpty() ? word : current + " " + word;
                if (!current.isEmpty() && width(joined) > getWidth()) {
                    out.add(current);
                    joined = word;
                }
                current = joined;
            }
            out.add(current);
        }
        return out;
    }

    private float width(String line) {
        return font.getTextWidth(line) * fontScale;
    }

    /** Measures the text at the current size, scale and wrap. */
    public void layout() {
        List<String> lines = lines(wrap);
        layoutWidth = 0;
        for (String line : lines) {
            layoutWidth = Math.max(layoutWidth, width(line));
        }
        layoutHeight = (font.getCapHeight() + (lines.size() - 1) * font.getLineHeight()) * fontScale;
    }

    /** The glyph layout of the text at the current size. */
    public GlyphLayout getGlyphLayout() {
        layout();
        return new GlyphLayout(layoutWidth, layoutHeight);
    }

    /** Width of the unwrapped text (0 when wrapping, which takes the width it is given). */
    public float getPrefWidth() {
        if (wrap) {
            return 0;
        }
        float max = 0;
        for (String line : lines(false)) {
            max = Math.max(max, width(line));
        }
        return max;
    }

    public float getPrefHeight() {
        return lines(wrap).size() * font.getLineHeight() * fontScale;
    }
}
