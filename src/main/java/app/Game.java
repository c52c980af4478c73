package app;

import gdx.Gdx;

import l0.k_2;

import o0.f_2;
import o0.g_2;
import o0.h_2;

public class Game {
    public static Game instance;
    public static int width = 1920;
    public static int height = 1080;
    public static o0.e_2 stage;
    private h_2 screen;

    public Game() {
        instance = this;
        computeScreenSize();
        initStage();
    }

    public static void setupViewport(o0.b_2 root, o0.e_2 parent) {
        // Converts the actor's position from its current parent's coordinates into the new
        // parent's, then re-adds it there, so it stays at the same screen spot.
        k_2 vec = new k_2(root.H(), root.J());
        root.A().Q(vec);
        parent.u0(vec);
        root.g0(vec.f, vec.g);
        parent.w0(root);
    }

    // Scales the window so the shorter side is 960 units.
    private void computeScreenSize() {
        float shortSide = Prefs.getWidth();
        float longSide = Prefs.getHeight();
        System.out.println("cal win:" + shortSide + " " + longSide);
        // Swaps when the first value is the longer one, so the result is always landscape
        // regardless of reported orientation.
        if (!(shortSide < longSide)) {
            float tmp = shortSide;
            shortSide = longSide;
            longSide = tmp;
        }
        float ratio = 960.0f / shortSide;
        // The int casts truncate, so the long side can be up to one unit short.
        width = (int) (longSide * ratio);
        height = (int) (shortSide * ratio);
    }

    private void initStage() {
        stage = new o0.e_2();
        // The stage size uses width and height, so computeScreenSize must run first, as the
        // constructor orders it.
        h_2 created = new h_2(new v0.b_2(width, height));
        this.screen = created;
        created.O(stage);
        Gdx.input.setInputProcessor(this.screen);
        // Catches the back key after registering the screen as the input target.
        Gdx.input.setCatchBackKey(true);
        this.screen.P(new g_2() {
            @Override
            public boolean d(f_2 event, int keycode) {
                // Keycode 4 is the Android back key.
                if (keycode == 4) {
                    ui.BackHandler.onBackPressed();
                }
                // Lets the default key handling run as well after the back handler.
                return super.d(event, keycode);
            }
        });
    }

    public void resize(int newWidth, int newHeight) {
        // Recomputes width and height but does not rebuild the stage; only the existing screen's
        // f0() gets the new pixel size.
        computeScreenSize();
        h_2 current = this.screen;
        if (current != null) {
            current.f0().n(newWidth, newHeight);
        }
    }

    public void update() {
        this.screen.M(Prefs.getDensity());
    }

    public void pause() {
        this.screen.X();
    }
}
