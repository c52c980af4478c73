// Stand-in for libGDX's Sound: playing logs the sound's path (nothing is heard).
package Y;

import android.util.Log;

public class b_2 {
    private final String path;

    public b_2(g0.a_2 file) {
        this.path = file.j();
    }

    /** play. */
    public void u() {
        Log.i("Sound", "Sound: play " + path);
    }
}
