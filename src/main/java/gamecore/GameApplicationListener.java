package gamecore;

import app.Game;
import app.Prefs;
import app.SoundManager;
import com.badlogic.gdx.ApplicationListener;
import domino.AchievementManager;
import domino.GameData;

import game.room.LoadingScreen;

/**
 * The game's start: builds the saved data, sound, stage and game data in the order each one needs
 * the one before, then shows the loading screen; every frame reaches Game.update.
 */
public class GameApplicationListener implements ApplicationListener {

    @Override
    public void create() {
        // Order matters: each step may use what the earlier ones set up, so Game comes before
        // GameData and the loading screen.
        new Prefs();
        new SoundManager();
        new Game();
        GameData.init();
        new AchievementManager();
        new LoadingScreen().show();
    }

    @Override
    public void resize(int width, int height) {
        // Forwards to Game.instance, which exists only once create() has run.
        Game.instance.resize(width, height);
    }

    @Override
    public void render() {
        Game.instance.update();
    }

    @Override
    public void pause() {
        Game.instance.pause();
    }

    @Override
    public void resume() {
    }
}
