/*
 * Shows a splash layout, then after a short delay opens AndroidLauncher with custom transition
 * animations and finishes itself, so Back does not return to the splash.
 */
package com.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import res.AnimResources;
import res.LayoutResources;

public class SplashScreenActivity extends Activity {

    Handler handler;

    // Delay before the main activity is started, in milliseconds
    private static int delayMillis = 60;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.splashLayout);

        final SplashScreenActivity activity = this;
        handler = new Handler();
        // Runs launchMainActivity on this thread's looper once delayMillis (60 ms) has passed.
        handler.postDelayed(() -> activity.launchMainActivity(), delayMillis);
    }

    private void launchMainActivity() {
        startActivity(new Intent(this, AndroidLauncher.class));
        // Called right after startActivity so these animations apply to that transition.
        overridePendingTransition(AnimResources.enterAnim, AnimResources.exitAnim);
        finish();
    }
}
