// Stand-in for libGDX's BitmapFont: glyph metrics read from an AngelCode BMFont text .fnt (nothing is drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BitmapFont {
    private static final String CAP_CHARS = "MNBDCEFKAGHIJLOPQRSTUVWXZ";
    /** Glyph id to {width, height, xadvance}. */
    private final Map<Integer, int[]> glyphs = new HashMap<>();
    /** (first << 32 | second) to kerning amount. */
    private final Map<Long, Integer> kernings = new HashMap<>();
    private float lineHeight;

    public BitmapFont(FileHandle fntFile) {
        // Only the .fnt text is read; libGDX's constructor also loads the page images that the
        // file names.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(fntFile.read(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                Map<String, String> v = new HashMap<>();
                String[] tokens = line.trim().split("\\s+");
                for (String token : tokens) {
                    int eq = token.indexOf('=');
                    if (eq > 0) {
                        v.put(token.substring(0, eq), token.substring(eq + 1));
                    }
                }
                switch (tokens[0]) {
                    case "common":
                        lineHeight = num(v, "lineHeight");
                        break;
                    case "char":
                        glyphs.put(num(v, "id"), new int[] {num(v, "width"), num(v, "height"), num(v, "xadvance")});
                        break;
                    case "kerning":
                        kernings.put((long) num(v, "first") << 32 | num(v, "second"), num(v, "amount"));
                        break;
                    default:
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read font " + fntFile.path(), e);
        }
    }

    private static int num(Map<String, String> values, String key) {
        return Integer.parseInt(values.get(key));
    }

    public float getLineHeight() {
        return lineHeight;
    }

    /** Height of the first capital glyph present, else the tallest glyph. */
    public float getCapHeight() {
        for (char c : CAP_CHARS.toCharArray()) {
            int[] glyph = glyphs.get((int) c);
            if (glyph != null) {
                return glyph[1];
            }
        }
        int tallest = 0;
        for (int[] glyph : glyphs.values()) {
            if (glyph[0] > 0) {
                tallest = Math.max(tallest, glyph[1]);
            }
        }
        return tallest;
    }

    /** Width of one line at scale 1: the glyphs' advances plus kerning; characters without a glyph are skipped. */
    public float getTextWidth(CharSequence text) {
        // libGDX's BitmapFont has no such method; text widths there come from GlyphLayout.
        float width = 0;
        int previous = -1;
        for (int i = 0; i < text.length(); i++) {
            int id = text.charAt(i);
            int[] glyph = glyphs.get(id);
            if (glyph == null) {
                continue;
            }
            if (previous >= 0) {
                width += kernings.getOrDefault((long) previous << 32 | id, 0);
            }
            width += glyph[2];
            previous = id;
        }
        return width;
    }
}
