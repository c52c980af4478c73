// Stand-in for libGDX's InputListener (obfuscated names); behaviour lives in scene.InputListener.
package o0;

import scene.InputEvent;

public class g_2 extends scene.InputListener {
    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        return d((f_2) event, keycode);
    }

    /** keyDown. */
    public boolean d(f_2 event, int keycode) {
        return super.keyDown(event, keycode);
    }
}
