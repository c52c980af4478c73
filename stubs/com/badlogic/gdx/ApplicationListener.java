// Stand-in for libGDX's ApplicationListener: what the Android host calls on the game.
package com.badlogic.gdx;

/**
 * Unlike libGDX's, has no dispose().
 */
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();
}
