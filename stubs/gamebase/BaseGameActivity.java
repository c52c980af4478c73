// Stand-in for libGDX's Android backend (AndroidApplication), renderer-less: it sets the Gdx services,
// turns touches and the back key into stage input, and runs the game's frames on the main thread.
package gamebase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import U.f_2;
import U.i_2;
import U.n_2;

public class BaseGameActivity extends Activity {
    private static final long FRAME_MILLIS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GameListener listener;
    private long lastFrame;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            ((f_2) i_2.b).delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            listener.render();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public void initialize(GameListener listener, BaseGameConfiguration config) {
        this.listener = listener;
        i_2.init(this);
        View view = new View(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (w > 0 && h > 0) {
                    ((f_2) i_2.b).width = w;
                    ((f_2) i_2.b).height = h;
                    listener.resize(w, h);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                n_2 input = i_2.d.processor;
                if (input == null) {
                    return false;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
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
        f_2 graphics = (f_2) i_2.b;
        listener.resize(graphics.getWidth(), graphics.getHeight());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        n_2 input = i_2.d.processor;
        if (keyCode == KeyEvent.KEYCODE_BACK && i_2.d.catchBack && input != null) {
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
