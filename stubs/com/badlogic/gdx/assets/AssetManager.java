// Stand-in for libGDX's AssetManager: queues fonts and sounds and loads them synchronously.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public void load(String path, Class<?> type) {
        queue.put(path, type);
    }

    public void finishLoading() {
        for (Map.Entry<String, Class<?>> item : queue.entrySet()) {
            FileHandle file = Gdx.files.internal(item.getKey());
            Object asset;
            if (item.getValue() == BitmapFont.class) {
                asset = new BitmapFont(file);
            } else if (item.getValue() == Sound.class) {
                asset = Gdx.audio.newSound(file);
            } else {
                // An unknown type fails only here, with IllegalArgumentException; libGDX's load()
                // already rejects it, with GdxRuntimeException.
                throw new IllegalArgumentException("No loader for " + item.getValue());
            }
            loaded.put(item.getKey(), asset);
        }
        queue.clear();
    }

    public Object get(String path, Class<?> type) {
        Object asset = loaded.get(path);
        if (!type.isInstance(asset)) {
            // libGDX throws GdxRuntimeException here instead.
            throw new IllegalStateException("Asset not loaded: " + path);
        }
        return asset;
    }
}
