// Stand-in for libGDX's Audio.
package gdx;

import audio.Sound;
import files.FileHandle;

public class Audio {
    public Sound newSound(FileHandle file) {
        return new Sound(file);
    }
}
