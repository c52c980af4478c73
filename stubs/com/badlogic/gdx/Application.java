// Stand-in for libGDX's Application: preferences, logging and exit on the Android activity.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Application {
    private final Activity activity;

    Application(Activity activity) {
        this.activity = activity;
    }

    public Preferences getPreferences(String name) {
        return new Preferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Finishes the activity. */
    public void exit() {
        activity.finish();
    }
}
