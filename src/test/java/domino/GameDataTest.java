/*
 * Tests GameData's balance, the top-up made at start, and the rate, difficulty and win tally kept
 * for each stake tier. Before each test, Gdx is started on a new Robolectric activity, Prefs is
 * built, and a subscriber is registered on the event bus to collect every MoneyChangedEvent. The
 * subscriber is unregistered afterwards.
 */
package domino;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Prefs;
import com.badlogic.gdx.Gdx;
import core.MoneyChangedEvent;
import domino.Opponent.Difficulty;
import events.EventBus;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    /** The bus calls public onEvent methods of public classes. */
    public static class Subscriber {
        /**
         * The events in the order the bus delivered them.
         */
        final List<MoneyChangedEvent> events = new ArrayList<>();

        public void onEvent(MoneyChangedEvent e) {
            events.add(e);
        }
    }

    final Subscriber subscriber = new Subscriber();
    final List<MoneyChangedEvent> events = subscriber.events;

    @Before
    public void start() {
        Gdx.init(Robolectric.buildActivity(Activity.class).get());
        new Prefs();
        EventBus.getInstance().register(subscriber);
    }

    @After
    public void stop() {
        // The bus is shared, so this keeps a finished test's subscriber from collecting later
        // tests' events.
        EventBus.getInstance().unregister(subscriber);
    }

    @Test
    public void moneyNeverGoesBelowZeroAndEachChangeIsSavedAndAnnounced() {
        GameData.init();
        // init on empty prefs starts at 10000, so 10000 − 2500 = 7500. Then 7500 − 8000 would be
        // −500, which is held at 0.
        GameData.addMoney(-2500);
        assertEquals(7500, GameData.money);
        GameData.addMoney(-8000);
        assertEquals(0, GameData.money);
        assertEquals(0, Prefs.getLong("money", -1));
        assertEquals(2, events.size());
        assertEquals(0, events.get(1).money);
        // The event carries the delta that was asked for, −8000, not the −7500 actually taken.
        assertEquals(-8000, events.get(1).delta);
    }

    @Test
    public void startingRaisesALowBalanceTo10000() {
        // A saved 2500 is raised to 10000, while a saved 123456 is kept as it is.
        Prefs.putLong("money", 2500);
        GameData.init();
        assertEquals(10000, GameData.money);
        Prefs.putLong("money", 123456);
        GameData.init();
        assertEquals(123456, GameData.money);
    }

    @Test
    public void eachStakeTierHasItsRateAndAfterSixRoundsItsDifficulty() {
        GameData.init();
        for (int i = 0; i < GameData.thresholds.length; i++) {
            assertEquals(i, GameData.indexOf(GameData.thresholds[i]));
        }
        // A stake that is no threshold, such as 7777, falls back to index 0.
        assertEquals(0, GameData.indexOf(7777));
        long top = 2000000;
        for (int round = 0; round < 6; round++) {
            GameData.startRound(top);
            assertEquals(Difficulty.Easy, GameData.currentDifficulty);
            assertEquals(0.6f, GameData.currentRate, 0);
            // Wins come on rounds 0, 2 and 4, so 3 of the 6 rounds are won at the tier for
            // 2,000,000.
            GameData.recordResult(round % 2 == 0, top);
        }
        GameData.startRound(top);
        assertEquals(Difficulty.Hard, GameData.currentDifficulty);
        GameData.startRound(100000);
        assertEquals(Difficulty.Easy, GameData.currentDifficulty);
        assertEquals(0.1f, GameData.currentRate, 0);
        // The tally is saved per tier and read back on the next start.
        GameData.init();
        assertEquals(6, GameData.totals[5]);
        assertEquals(3, GameData.wins[5]);
        assertEquals(0, GameData.totals[2]);
    }
}
