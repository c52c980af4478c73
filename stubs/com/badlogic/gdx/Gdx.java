// Stand-in for libGDX's Gdx (static service locator), on Android services.
package com.badlogic.gdx;

import android.app.Activity;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Audio audio;
    public static Input input;
    public static Files files;

    /** Creates every service for the host activity. */
    public static void init(Activity activity) {
        app = new Application(activity);
        graphics = new Graphics(activity);
        audio = new Audio();
        input = new Input();
        files = new Files(activity.getAssets());
    }
}
