// Stand-in for libGDX's TextureAtlas, read from libGDX's legacy text .atlas format.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureAtlas {
    /** A named region of a page. */
    public static class AtlasRegion extends TextureRegion {
        public String name;

        public AtlasRegion(Texture page, int x, int y, int width, int height) {
            super(page, x, y, width, height);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** The page textures, in file order. */
    public static class Pages extends ArrayList<Texture> {
        public Texture first() {
            return get(0);
        }
    }

    private static final List<String> KEYS = List.of("xy", "size");
    private final Pages pages = new Pages();
    private final List<AtlasRegion> entries = new ArrayList<>();

    public TextureAtlas(FileHandle file) {
        String dir = file.parent();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8))) {
            Texture page = null;
            String name = null;
            Map<String, int[]> values = new HashMap<>();
            boolean newPage = true;
            for (String line; (line = in.readLine()) != null; ) {
                String text = line.trim();
                int colon = text.indexOf(':');
                if (text.isEmpty()) {
                    add(page, name, values);
                    name = null;
                    newPage = true;
                } else if (newPage) {
                    page = new Texture(dir.isEmpty() ? text : dir + "/" + text);
                    pages.add(page);
                    newPage = false;
                } else if (colon < 0) {
                    add(page, name, values);
                    name = text;
                } else if (name != null && KEYS.contains(text.substring(0, colon))) {
                    values.put(text.substring(0, colon), ints(text.substring(colon + 1)));
                }
            }
            add(page, name, values);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read atlas " + file.path(), e);
        }
    }

    /** Adds the region read so far, if any. */
    private void add(Texture page, String name, Map<String, int[]> values) {
        if (name != null) {
            int[] xy = values.get("xy"), size = values.get("size");
            AtlasRegion entry = new AtlasRegion(page, xy[0], xy[1], size[0], size[1]);
            entry.name = name;
            entries.add(entry);
            values.clear();
        }
    }

    private static int[] ints(String list) {
        String[] parts = list.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /**
     * libGDX returns an ObjectSet of the page textures here, not a list.
     */
    public Pages getTextures() {
        return pages;
    }

    /** The first region with this name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion entry : entries) {
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        return null;
    }
}
