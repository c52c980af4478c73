/*
 * Holds static mute flags and plays sounds from Assets. The constructor loads the flags from
 * Prefs, so it must run after Prefs exists. The play methods do nothing while sound is muted.
 */
package app;

import com.badlogic.gdx.audio.Sound;

public class SoundManager {
    private static boolean musicMuted;
    private static boolean soundMuted;
    static int coinIndex;

    public SoundManager() {
        loadMuteSettings();
    }

    private void loadMuteSettings() {
        soundMuted = Prefs.getBoolean("muteS", false);
        // After this line both flags equal the stored "muteM" value, and the "muteS" value read
        // just above is replaced.
        soundMuted = musicMuted = Prefs.getBoolean("muteM", false);
    }

    public static boolean isSoundMuted() {
        return soundMuted;
    }

    public static void playCoin() {
        if (soundMuted) {
            return;
        }
        // Rotate through the pooled coin sounds so rapid plays can overlap.
        Sound[] sounds = Assets.coinSounds;
        int index = coinIndex;
        coinIndex = index + 1;
        // A counter of 7 plays pooled sound 7 % 6 = 1.
        sounds[index % sounds.length].play();
    }

    public static void playSound(String sound) {
        if (soundMuted) {
            return;
        }
        // The name has no folder or extension: "clicked" becomes "sounds/clicked.mp3", which must
        // be among the files Assets loaded.
        Assets.getSound("sounds/" + sound + ".mp3").play();
    }

    public static void toggleMusic() {
        boolean muted = !musicMuted;
        musicMuted = muted;
        Prefs.putBoolean("muteM", muted);
    }

    public static void toggleSound() {
        soundMuted = !soundMuted;
    }
}
