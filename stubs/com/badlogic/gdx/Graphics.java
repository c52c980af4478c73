// Stand-in for libGDX's Graphics: frame delta and screen size, set by the Android host.
package com.badlogic.gdx;

import android.app.Activity;

public class Graphics {
    /** Seconds since the last frame. */
    public float delta;
    /** The content view's pixel size; 0 until the host sets it. */
    public int width, height;
    private final Activity activity;

    Graphics(Activity activity) {
        this.activity = activity;
    }

    public float getDeltaTime() {
        return delta;
    }

    public int getWidth() {
        return width > 0 ? width : activity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return height > 0 ? height : activity.getResources().getDisplayMetrics().heightPixels;
    }
}
