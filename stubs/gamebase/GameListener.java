// Stand-in for libGDX's ApplicationListener: what the Android host calls on the game.
package gamebase;

public interface GameListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();
}
