// Stand-in for libGDX's InputProcessor (screen pixels, y down, origin top-left).
package com.badlogic.gdx;

/**
 * Holds only four of libGDX's methods.
 */
public interface InputProcessor {
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean keyDown(int keycode);
}
