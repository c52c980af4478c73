// Stand-in for libGDX's Android backend (AndroidApplication), renderer-less: it sets the Gdx services,
// turns touches and the back key into stage input, and runs the game's frames on the main thread.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private long lastFrame;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            Gdx.graphics.delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            // Frames run on the main thread through a Handler, about every 16 ms; libGDX renders
            // on its own GL thread.
            listener.render();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.init(this);
        View view = new View(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (w > 0 && h > 0) {
                    Gdx.graphics.width = w;
                    Gdx.graphics.height = h;
                    listener.resize(w, h);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                InputProcessor input = Gdx.input.processor;
                if (input == null) {
                    return false;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Every touch is reported as pointer 0 and button 0, and further pointers'
                        // down and up events are dropped; libGDX reports each pointer separately.
                        return input.touchDown(x, y, 0, 0);
                    case MotionEvent.ACTION_MOVE:
                        return input.touchDragged(x, y, 0);
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        return input.touchUp(x, y, 0, 0);
                    default:
                        return false;
                }
            }
        };
        setContentView(view);
        listener.create();
        listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        InputProcessor input = Gdx.input.processor;
        if (keyCode == KeyEvent.KEYCODE_BACK && Gdx.input.catchBack && input != null) {
            input.keyDown(keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            // This also runs on the first resume, right after create(); libGDX skips resume()
            // there.
            listener.resume();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    @Override
    protected void onPause() {
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            listener.pause();
        }
        super.onPause();
    }
}
