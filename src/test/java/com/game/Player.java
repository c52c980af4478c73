package com.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.Game;
import app.ads.AdsController;
import app.cards.CardView;
import app.cards.GameTable;
import app.cards.HandScreen;
import app.font.FontLabel;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import domino.GameData;
import game.room.TableScreen;
import strings.StringTable;
import ui.BackHandler;

/**
 * Launches the app as a fresh process (the JVM keeps the game's statics from test to test, so those a new
 * process starts with are set back first), waits for the hall, and plays it as a player does: finds actors
 * on the stage by region name or text and taps their centres.
 */
public class Player extends ExternalResource {
    final DeviceRun device = new DeviceRun();
    private final long savedMoney;

    Player() {
        this(0);
    }

    /** A player whose saved balance is savedMoney (0: none saved, a first start). */
    Player(long savedMoney) {
        this.savedMoney = savedMoney;
    }

    @Override
    protected void before() throws Exception {
        // 0 saves nothing, so the app sees a first start.
        if (savedMoney > 0) {
            saved().edit().putLong("money", savedMoney).commit();
        }
        relaunch();
    }

    /** Closes the running app, if any, and starts it again as a new process on the same saved data. */
    void relaunch() throws ReflectiveOperationException {
        // Only the first launch has no controller; later launches tear the old activity down
        // first.
        if (device.controller != null) {
            device.controller.pause().stop().destroy();
        }
        // The JVM keeps statics from the last test, so those a new process starts with are set
        // back here.
        GameData.money = 5000;
        BackHandler.dialogs.clear();
        BackHandler.screen = null;
        set(TableScreen.class, "statsSent", false);
        set(AdsController.class, "instance", null);
        device.launch();
        // Three seconds get the app from launch to the hall.
        DeviceRun.idle(3);
    }

    /** The app's saved data (app.Prefs' store). */
    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Save", Context.MODE_PRIVATE);
    }

    @Override
    protected void after() {
        // Clears the exit-catching manager even when a test ends without reaching DeviceRun's own
        // reset.
        System.setSecurityManager(null);
    }

    static void set(Class<?> owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        // The fields are private statics, so null is the receiver.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Region name of an image (a FontLabel's is its text), text of a label, else null. */
    static String name(Actor actor) {
        return actor instanceof Label ? ((Label) actor).getText().toString()
                : actor instanceof Image ? String.valueOf(((Image) actor).getDrawable()) : null;
    }

    /** Every visible actor under the root, parents before children. */
    static List<Actor> shown(Actor root) {
        List<Actor> all = new ArrayList<>();
        if (root.isVisible()) {
            all.add(root);
            if (root instanceof Group) {
                for (Actor child : ((Group) root).getChildren()) {
                    all.addAll(shown(child));
                }
            }
        }
        return all;
    }

    /** Names of the visible actors under root. */
    static List<String> names(Actor root) {
        return shown(root).stream().map(Player::name).filter(n -> n != null).collect(Collectors.toList());
    }

    /** The topmost visible actor with this region name or text, or null. */
    Actor find(String name) {
        Actor found = null;
        for (Actor actor : shown(Game.stage)) {
            // No break, so the last match wins. Parents come before children, so that match is the
            // topmost.
            if (name.equals(name(actor))) {
                found = actor;
            }
        }
        return found;
    }

    boolean sees(String name) {
        return find(name) != null;
    }

    static Vector2 centre(Actor actor) {
        return actor.localToStage(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    /** Text of the topmost label (a Label or FontLabel) drawn over the named image, or null. */
    String labelOn(String image) {
        float[] box = DeviceRun.bounds(find(image));
        String text = null;
        for (Actor actor : shown(Game.stage)) {
            Vector2 c = centre(actor);
            // A label counts as on the image when its centre lies inside the image's stage box;
            // the last such label, the topmost, wins.
            if ((actor instanceof Label || actor instanceof FontLabel)
                    && c.x >= box[0] && c.x <= box[2] && c.y >= box[1] && c.y <= box[3]) {
                text = name(actor);
            }
        }
        return text;
    }

    void tap(Actor actor) {
        Vector2 c = centre(actor);
        device.drag(c.x, c.y, c.x, c.y);
    }

    void tap(String name) {
        Actor actor = find(name);
        assertNotNull("nothing shown named " + name, actor);
        tap(actor);
    }

    /** A finger down and up at once, without letting the clock run. */
    void tapNow(Vector2 c) {
        // No idle between down and up, so nothing else runs in between.
        device.touch(device.view(), MotionEvent.ACTION_DOWN, c.x, c.y);
        device.touch(device.view(), MotionEvent.ACTION_UP, c.x, c.y);
    }

    /**
     * Spends loaded rewarded ads through the app's own AdsController (for nothing) until none is ready, and
     * runs then at that moment, before the stand-ins' reloads land (at most spare ads are spent).
     */
    static void whenNoRewardedAd(int spare, Runnable then) {
        // Checked again at each step, since every shown ad reruns this from its callback.
        if (!AdsController.getInstance().isAdReady()) {
            then.run();
        } else if (spare > 0) {
            // Each shown ad spends one spare. If the spares run out while an ad is still ready,
            // then never runs.
            AdsController.getInstance().showRewarded(placement -> whenNoRewardedAd(spare - 1, then));
        }
    }

    /** Taps the button whose text the string table holds under this key. */
    void press(String key) {
        tap(StringTable.get(key));
    }

    void back() {
        device.command(new String[] {"back"});
    }

    /** Messages the app logged under this tag. */
    static List<String> log(String tag) {
        return ShadowLog.getLogs().stream().filter(l -> l.tag.equals(tag)).map(l -> l.msg).collect(Collectors.toList());
    }

    /** The number of tiles in each seat's hand, seat by seat. */
    static List<Integer> handSizes() {
        List<Integer> sizes = new ArrayList<>();
        for (Actor seat : shown(Game.stage)) {
            if (seat instanceof GameTable) {
                // Counts every visible tile under each seat's table, in stage order.
                sizes.add((int) shown(seat).stream().filter(a -> a instanceof CardView).count());
            }
        }
        return sizes;
    }

    /** A tile of the player's hand shown face up without its mask: one the player may play now. */
    static Actor playableTile() {
        for (Actor actor : shown(HandScreen.instance)) {
            // A playable tile shows its front and has no mask.
            if (actor instanceof CardView && names(actor).contains("cardFront") && !names(actor).contains("mask")) {
                return actor;
            }
        }
        return null;
    }

    /**
     * Plays the player's turns (a playable tile, else Pass when shown) until the result dialog shows; returns
     * the balance before the last change, the round's result. Rounds take 35 to 60 s (at most about 110 s:
     * 28 tiles played and passes paid, at the computer players' pace).
     */
    long playRound() {
        long before = GameData.money, last = before;
        // 750 steps of 0.2 s give 150 s, past the most a round takes.
        for (int step = 0; step < 750; step++) {
            DeviceRun.idle(0.2f);
            // Tracks the last two balances, so the balance before the final change can be
            // returned.
            if (GameData.money != last) {
                before = last;
                last = GameData.money;
            }
            // The Play Again button marks the result dialog.
            if (sees(StringTable.get("Play_Again"))) {
                return before;
            }
            Actor tile = playableTile();
            if (tile != null) {
                // A playable tile takes precedence over Pass.
                tap(tile);
            } else if (sees(StringTable.get("Pass"))) {
                press("Pass");
            }
        }
        fail("no result within 150 s of play");
        // Never reached, since fail throws.
        return 0;
    }
}
