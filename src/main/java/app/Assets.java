/*
 * Loads every game asset once at startup and hands them out through static lookups. The
 * constructor stores itself in `instance`, then loads the font and every .mp3 under "sounds"
 * through the AssetManager. It then builds a pool of coin sounds, opens every .atlas under
 * "images", and finally runs the optional callback. Static getters read from `instance` or from
 * the static atlas list and texture cache, so the constructor must finish before any of them is
 * used.
 */
package app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;

public class Assets {
    /**
     * Set first in the constructor; `get` and the font and sound getters read through it and fail
     * with a NullPointerException before that.
     */
    public static Assets instance;
    private static ArrayList atlases;
    private static final HashMap cache = new HashMap();
    /**
     * Six separate Sound objects for the same file, created outside the AssetManager, so that
     * `SoundManager.playCoin` can cycle through them.
     */
    public static Sound[] coinSounds = new Sound[6];
    private final AssetManager loader = new AssetManager();

    public Assets(Runnable done) {
        instance = this;
        this.loader.load("fonts/font2.fnt", BitmapFont.class);
        for (FileHandle soundFile : Gdx.files.internal("sounds").list(".mp3")) {
            this.loader.load(soundFile.path(), Sound.class);
        }
        // Blocks until everything queued is loaded, so `getFont` and `getSound` work as soon as
        // the constructor returns.
        this.loader.finishLoading();
        int index = 0;
        while (true) {
            Sound[] sounds = coinSounds;
            if (index < sounds.length) {
                sounds[index] = Gdx.audio.newSound(Gdx.files.internal("sounds/coin.mp3"));
                index++;
            } else {
                FileHandle[] atlasFiles = Gdx.files.internal("images").list(".atlas");
                atlases = new ArrayList(atlasFiles.length);
                for (FileHandle atlasFile : atlasFiles) {
                    TextureAtlas atlas = new TextureAtlas(atlasFile);
                    Texture.TextureFilter filter = Texture.TextureFilter.Linear;
                    // Linear filtering is set only on the first texture page of each atlas.
                    atlas.getTextures().first().setFilter(filter, filter);
                    atlases.add(atlas);
                }
                // The callback runs synchronously on the constructor's thread, after all atlases
                // are loaded.
                if (done != null) {
                    done.run();
                    return;
                }
                return;
            }
        }
    }

    // Looks up a region in the cache, then the atlases, then loads it as a standalone texture file.
    public static TextureRegion getTexture(String path) {
        // Hits return the same shared region object on every call for that path.
        TextureRegion cached = (TextureRegion) cache.get(path);
        if (cached != null) {
            return cached;
        }
        ArrayList loadedAtlases = atlases;
        if (loadedAtlases != null) {
            // Atlases are searched in the order the directory listing returned them, and the first
            // atlas that has a region with this name wins.
            for (int i = 0; i < loadedAtlases.size(); i++) {
                TextureAtlas.AtlasRegion region = ((TextureAtlas) loadedAtlases.get(i)).findRegion(path);
                if (region != null) {
                    cache.put(path, region);
                    return region;
                }
            }
        }
        // Atlases are null before the constructor runs, so the lookup then falls straight through
        // to this step, which treats the name as an internal file path.
        if (Gdx.files.internal(path).exists()) {
            Texture texture = new Texture(path);
            Texture.TextureFilter filter = Texture.TextureFilter.Linear;
            texture.setFilter(filter, filter);
            TextureRegion textureRegion = new TextureRegion(texture);
            cache.put(path, textureRegion);
            return textureRegion;
        }
        // Misses are not cached, so each later call for the same path searches every atlas and
        // checks the file again.
        return null;
    }

    public static Object get(String assetName, Class type) {
        // The name must match the loaded path exactly, e.g. "sounds/clicked.mp3".
        return instance.loader.get(assetName, type);
    }

    public static BitmapFont getFont(String name) {
        return (BitmapFont) get(name, BitmapFont.class);
    }

    public static Sound getSound(String name) {
        return (Sound) get(name, Sound.class);
    }
}
