/*
 * Starts the libGDX game on Android: onCreate builds a default configuration, passes a new
 * GameApplicationListener to initialize, then sets up the ads controller and sends it an
 * "AppStart" event. That event's map holds fixed build fields, the package name and one entry per
 * value from SignatureUtils. The created activity is kept in a static field that getInstance
 * returns.
 */
package com.game;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import app.ads.SignatureUtils;
import app.ads.AdsController;

import gamecore.GameApplicationListener;

public class AndroidLauncher extends AndroidApplication {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set early in onCreate, so getInstance returns this activity from here on; before any
        // onCreate runs, it returns null.
        instance = this;

        AdsController.getInstance().markTime("Launcher");

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        GameApplicationListener listener = new GameApplicationListener();
        initialize(listener, config);

        AdsController.getInstance().init(this.getApplication());
        AdsController.getInstance().setupAds(this, null);

        ArrayList<String> signatures = SignatureUtils.getSignatures(this);

        HashMap<String, String> map = new HashMap<>();
        map.put("Debug","0");
        map.put("Version", "1.41_gg");
        map.put("BuildType", "release");
        map.put("ApplicationID", this.getPackageName());
        // Keys are numbered from zero, for example two signatures give AppCode0 and AppCode1.
        for (int i = 0; i < signatures.size(); i++) {
            map.put("AppCode" + i, signatures.get(i));
        }
        AdsController.getInstance().dispatchEventWithParams("AppStart", map);

    }

    protected static AndroidLauncher instance;

    public static AndroidLauncher getInstance() {
    return instance;
  }
}
