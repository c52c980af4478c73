// Stand-in for libGDX's Sound: playing logs the sound's path (nothing is heard).
package com.badlogic.gdx.audio;

import android.util.Log;
import com.badlogic.gdx.files.FileHandle;

public class Sound {
    private final String path;

    public Sound(FileHandle file) {
        this.path = file.path();
    }

    public void play() {
        Log.i("Sound", "Sound: play " + path);
    }
}
