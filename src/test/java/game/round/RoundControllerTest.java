package game.round;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.cards.GameTable;
import app.cards.HandScreen;
import com.game.DeviceRun;
import domino.GameData;
import domino.ResultStyle;

/** The round's rules, through the running app: a room of stake 5000 entered from the hall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundControllerTest {
    /**
     * The first room's stake.
     */
    static final long STAKE = 5000;
    final DeviceRun device = new DeviceRun();
    List<GameTable> seats;

    @Before
    public void enterTheFirstRoom() {
        device.launch();
        DeviceRun.idle(3);
        // Screen point of the first room in the hall at this layout.
        device.command(new String[] {"tap", "713", "610"});
        // The round is settled 0.3 s after the lobby opens: all 28 tiles are dealt at once, shown later.
        DeviceRun.idle(0.5f);
        // The live seat list, in turn order.
        seats = RoundController.instance.players;
    }

    @After
    public void end() {
        // Cleared so no security manager carries into the next test.
        System.setSecurityManager(null);
    }

    /** Replaces a seat's dealt tiles (seat 0 is the player's, then the computer players in turn order). */
    public static void hand(int seat, String... tiles) {
        // Edits the seat's own list, so the round plays the replaced tiles.
        List<String> cards = RoundController.instance.players.get(seat).handCards;
        cards.clear();
        cards.addAll(Arrays.asList(tiles));
    }

    int compare(String[] one, String[] two) {
        hand(0, one);
        hand(1, two);
        // Signum reduces any comparison to -1, 0 or 1.
        return Integer.signum(RoundController.comparePlayers(seats.get(0), seats.get(1)));
    }

    @Test
    public void playersRankByEmptyHandThenPipsThenTileCountThenLowTiles() {
        String[] empty = {}, zero = {"0-0"}, one = {"0-1"}, double6 = {"6-6"};
        // An empty hand ranks before a hand of 0 pips.
        assertEquals(-1, compare(empty, zero));
        assertEquals(1, compare(zero, empty));
        assertEquals(-1, compare(one, double6));
        // Equal pips (12): fewer tiles first.
        assertEquals(-1, compare(double6, new String[] {"0-1", "2-3", "0-6"}));
        // Equal pips and tiles: the hand holding the lighter tiles first.
        assertEquals(-1, compare(new String[] {"0-1", "2-3", "3-4"}, new String[] {"1-1", "1-3", "2-5"}));
        // 8 against 8 pips, and both lightest tiles are 2 pips. The 0 is lower than any half in
        // the other hand.
        assertEquals(-1, compare(new String[] {"0-2", "3-3"}, new String[] {"1-1", "2-4"}));
        // Identical hands tie.
        assertEquals(0, compare(new String[] {"1-2", "3-4"}, new String[] {"1-2", "3-4"}));
    }

    @Test
    public void passesPayATenthOfTheStakeToTheLastPlayerWhoPlayedAndTheWinnerTakesTheStakes() {
        // Seats in turn order: the player, then the three computer players.
        hand(0, "6-6", "4-6");
        hand(1, "5-6", "0-0");
        hand(2, "1-2", "1-1");
        hand(3, "2-3", "3-3");
        long money = GameData.money;
        long[] bank = new long[4];
        for (int i = 1; i < 4; i++) {
            // The computer seats' banks before play.
            bank[i] = seats.get(i).handState.score;
        }
        DeviceRun.idle(6);
        // 6-6 opens, leaving both ends at 6.
        play("6-6");
        // Seat 1 lays 5-6; seats 2 and 3 hold neither 5 nor 6, pass, and each pays seat 1.
        DeviceRun.idle(10);
        assertEquals(Arrays.asList("0-0"), seats.get(1).handCards);
        // Two passes at a tenth each: 2 × 500 = 1000, a fifth of the stake.
        assertEquals(bank[1] + STAKE / 5, seats.get(1).handState.score);
        assertEquals(bank[2] - STAKE / 10, seats.get(2).handState.score);
        assertEquals(bank[3] - STAKE / 10, seats.get(3).handState.score);
        // Passes among the computer seats leave the player's balance alone.
        assertEquals(money, GameData.money);
        // The player goes out and takes one stake from each other player.
        play("4-6");
        DeviceRun.idle(4);
        // One stake from each of three seats: 15,000.
        assertEquals(money + 3 * STAKE, GameData.money);
        assertEquals(bank[1] + STAKE / 5 - STAKE, seats.get(1).handState.score);
        assertEquals(bank[2] - STAKE / 10 - STAKE, seats.get(2).handState.score);
        assertEquals(bank[3] - STAKE / 10 - STAKE, seats.get(3).handState.score);
    }

    /** What a tap on a highlighted tile does (CardDragController). */
    static void play(String tile) {
        // Fails here rather than inside the hand screen when the tile matches no end.
        assertTrue(tile + " is not playable", ResultStyle.current.canPlay(tile));
        HandScreen.instance.playCard(tile, ResultStyle.current.slotFor(tile));
    }
}
