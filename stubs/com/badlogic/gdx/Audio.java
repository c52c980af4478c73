// Stand-in for libGDX's Audio.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
    /**
     * Never opens the file, unlike libGDX, which loads the sound here and throws if it cannot.
     */
    public Sound newSound(FileHandle file) {
        return new Sound(file);
    }
}
