/*
 * Drives the running app on a Robolectric device through the Player rule, entering the first room
 * from the hall and playing rounds to their result. Helpers read the result dialog's rows from the
 * actors on stage, sum the pips left in a row, and count ad and analytics lines in the device log.
 * The tests cover the deal, the result rows and balance change, Play Again, Quit and the back key,
 * how often interstitials show, the play statistics, the achievement counters, the video offer
 * when short of the stake, and dropping a tile on an end of the chain.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static game.round.RoundControllerTest.hand;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.SoundManager;
import app.cards.CardView;
import app.cards.SlotArea;
import app.font.FontLabel;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import domino.Achievement.AchievementType;
import domino.DominoPlacement;
import domino.GameData;
import domino.NumberFormatter;
import domino.ResultStyle;
import strings.StringTable;

/**
 * Rounds in the first room (stake 5000) by a player whose saved balance lasts for many rounds: dealing, play
 * to the result, and what follows a result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTest {
    /**
     * Four seats of seven tiles each, so 4 × 7 = 28 tiles are in hands after a deal.
     */
    static final List<Integer> DEALT = Arrays.asList(7, 7, 7, 7);

    @Rule
    public final Player p = new Player(1_000_000);

    /** The result dialog's rows, top down. */
    List<Actor> resultRows() {
        // Climbs two parents from the Play Again label to the dialog that holds both the button
        // and the rows. This relies on the label sitting two levels under the dialog.
        Actor dialog = p.find(StringTable.get("Play_Again")).getParent().getParent();
        // Only labels showing a signed amount are kept, and their parents are the rows. The rows
        // keep the order in which Player.shown lists them, which the tests take as top down.
        return Player.shown(dialog).stream().filter(a -> a instanceof FontLabel && money(a) != null)
                .map(Actor::getParent).collect(Collectors.toList());
    }

    /** The signed money change a row (or label) shows. */
    static String money(Actor row) {
        // Returns the first name that starts with a sign, such as "+15K" or "-5000". It returns
        // null when there is none, which is how resultRows skips labels that are not amounts.
        return Player.names(row).stream().filter(n -> n.matches("[+-].*")).findFirst().orElse(null);
    }

    /** The pips on the tiles left in a row's hand. */
    static int pips(Actor row) {
        // Each CardView's cardId is split at the dash and both halves are summed. For example,
        // "2-5" and "1-3" give 2 + 5 + 1 + 3 = 11.
        return Player.shown(row).stream().filter(a -> a instanceof CardView)
                .flatMap(a -> Arrays.stream(((CardView) a).cardId.split("-"))).mapToInt(Integer::parseInt).sum();
    }

    /**
     * Adds the interstitial lines of both ad logs, so a show by either provider counts once.
     */
    static long interstitials() {
        return Player.log("Ads").stream().filter(m -> m.startsWith("Interstitial show")).count()
                + Player.log("UnityAds").stream().filter(m -> m.equals("Show Interstitial_Android")).count();
    }

    @Test
    public void wholeRoundToResultThenPlayAgain() {
        p.tap("room0");
        // Lets four seconds of the app run so the deal is on the table before the hand sizes are
        // read.
        DeviceRun.idle(4);
        assertEquals(DEALT, Player.handSizes());
        // The balance before the round, kept so that the balance change can be checked against the
        // row's amount.
        long before = p.playRound();
        boolean won = p.sees("win_title");
        List<Actor> rows = resultRows();
        // At stake 5000 the winner takes one stake from each of the three others: 3 × 5000 =
        // 15,000, shown short as "+15K". A loss stays under 10000, so it is shown in full as
        // "-5000".
        assertEquals("the winner's row first", Arrays.asList("+15K", "-5000", "-5000", "-5000"),
                rows.stream().map(RoundTest::money).collect(Collectors.toList()));
        List<Integer> pips = rows.stream().map(RoundTest::pips).collect(Collectors.toList());
        // A sorted copy equals the list only when the pips rise row by row, so the fewest pips
        // come first.
        assertEquals("ranked by the pips left", pips.stream().sorted().collect(Collectors.toList()), pips);
        // The player's own row is the one holding an actor whose name starts with "bg_".
        Actor own = rows.stream().filter(r -> Player.names(r).stream().anyMatch(n -> n.startsWith("bg_"))).findFirst().get();
        assertEquals(won ? "+15K" : "-5000", money(own));
        assertEquals(won ? 15_000 : -5_000, GameData.money - before);

        p.press("Play_Again");
        // Checked before any idle: the dialog leaves at once on the press, and the new deal
        // follows later.
        assertFalse(p.sees(StringTable.get("Play_Again")));
        DeviceRun.idle(4);
        assertEquals(DEALT, Player.handSizes());
    }

    @Test
    public void soundButtonOverTheDealtTableMutes() {
        p.tap("room0");
        DeviceRun.idle(4);
        p.tap("soundon");
        assertTrue(p.sees("soundoff"));
        assertTrue(SoundManager.isSoundMuted());
    }

    @Test
    public void quitFromResultReturnsToTheHall() {
        p.tap("room0");
        p.playRound();
        p.press("Quit");
        assertFalse(p.sees(StringTable.get("Play_Again")));
        // The table's background and the dialog are both gone, and the hall's first room shows
        // again.
        assertFalse(p.sees("room_bg.jpg"));
        assertTrue(p.sees("room0"));
        // The hall's chip label shows the balance after the round in the short form.
        assertEquals(NumberFormatter.formatShort(GameData.money), p.labelOn("room_chipbg"));
    }

    @Test
    public void backDuringARoundAsksThenReturnsToTheHall() {
        String ask = StringTable.get("askQuit_content");
        p.tap("room0");
        // Six seconds let the round start, so the back key lands during play rather than on the
        // hall.
        DeviceRun.idle(6);
        p.back();
        assertTrue(p.sees(ask));
        p.press("YES");
        assertFalse(p.sees(ask));
        assertFalse(p.sees("room_bg.jpg"));
        assertTrue(p.sees("room0"));
    }

    @Test
    public void interstitialAfterAResultAtMostOnceInFourMinutes() {
        p.tap("room0");
        // One result in four shows one (at random) when none was shown in the last four minutes.
        for (int round = 0; round < 30 && interstitials() == 0; round++) {
            // The first round is played without pressing Play Again, since the room was just
            // entered.
            if (round > 0) {
                p.press("Play_Again");
            }
            p.playRound();
        }
        // The loop stops at the first interstitial, so exactly one means one came within 30
        // results.
        assertEquals("an interstitial after one of 30 results", 1, interstitials());
        // Twelve more results are played; the count must stay at 1, which relies on these rounds
        // fitting within four minutes of app time.
        for (int round = 0; round < 12; round++) {
            p.press("Play_Again");
            p.playRound();
        }
        assertEquals("none again within four minutes", 1, interstitials());
    }

    @Test
    public void playStatsAreReportedOncePerStart() throws Exception {
        // Launching the app for the rule has already reported one event, made before any room was
        // played.
        List<String> stats = playStats();
        assertEquals(1, stats.size());
        assertFalse("no room played yet", stats.get(0).contains("Bet"));
        p.tap("room0");
        p.playRound();
        boolean won = p.sees("win_title");
        p.press("Quit");
        // Quitting builds the hall again, but the count stays at one: the event comes only with a
        // start.
        assertEquals("the hall built again reports nothing", 1, playStats().size());

        // The new start reports the tally for stake 5000: one game, with 1 win and a rate of 100,
        // or 0 and 0.
        p.relaunch();
        stats = playStats();
        assertEquals(2, stats.size());
        String event = stats.get(1);
        assertTrue(event, event.contains("Bet5000_WinTotalTimes=1"));
        assertTrue(event, event.contains("Bet5000_WinTimes=" + (won ? 1 : 0)));
        assertTrue(event, event.contains("Bet5000_WinRate=" + (won ? 100 : 0)));
    }

    static List<String> playStats() {
        // The analytics log writes each event as its name, a space and the attributes, hence the
        // trailing space in the prefix.
        return Player.log("Analytics").stream().filter(e -> e.startsWith("PlayGameTimes ")).collect(Collectors.toList());
    }

    static int counter(AchievementType type) {
        // Each counter is saved under its enum name and reads 0 when it was never saved.
        return Player.saved().getInt(type.name(), 0);
    }

    @Test
    public void playAgainShortOfTheStakeOffersTheVideoForTwiceTheStake() {
        p.tap("room0");
        p.playRound();
        GameData.money = 1000; // below the stake (5000) when Play Again is pressed
        p.press("Play_Again");
        // The offer names twice the stake, 10,000, written with a comma in place of the %.
        assertTrue(p.sees(StringTable.get("not_enough_to_play_video").replace("%", "10,000")));
        p.press("YES");
        DeviceRun.idle(4);
        // Watching the video adds 10,000: 1000 + 10,000 = 11,000, and the new deal does not take
        // the stake from the balance.
        assertEquals(11_000, GameData.money);
        assertEquals(DEALT, Player.handSizes());
    }

    @Test
    public void aWonRoundThenALostOneCountGamesWinsAndTheBestStreak() {
        p.tap("room0");
        DeviceRun.idle(0.5f);
        // After half a second the deal is made but not yet shown, so the player's hand can be
        // swapped for 6-6 alone; laying it empties the hand and wins.
        hand(0, "6-6");
        DeviceRun.idle(6);
        p.tap(Player.playableTile());
        DeviceRun.idle(4);
        assertTrue(p.sees("win_title"));
        p.press("Play_Again");
        DeviceRun.idle(0.5f);
        hand(0, "6-6", "0-0");
        // Seat 1 holds only 5-6, which matches the 6 end left by the player's 6-6, so it can go
        // out first and the player loses.
        hand(1, "5-6");
        DeviceRun.idle(6);
        p.tap(Player.playableTile());
        DeviceRun.idle(6);
        assertTrue(p.sees("lose_title"));
        assertEquals(2, counter(AchievementType.GameCount));
        assertEquals(1, counter(AchievementType.WinTimes));
        // The best streak stays at 1 because the loss ended the run.
        assertEquals(1, counter(AchievementType.StreakWinTimes));
    }

    @Test
    public void aTileDraggedOntoAHighlightedEndOfTheChainIsPlayedThere() {
        p.tap("room0");
        DeviceRun.idle(0.5f);
        // A chain whose right arm turns and runs back over its left end (0): its open end (5) lies 51
        // units above and 25 across, and the board is moved down to centre it.
        String[] chain = {"0-1", "1-1", "1-2", "2-2", "2-4", "4-4", "3-4", "3-3", "1-3", "1-5", "5-5", "4-5",
            "0-4", "0-0", "0-3", "2-3", "2-6", "5-6"};
        // Slot 0 opens the chain, and slot 1 extends its right end, so the 18 tiles all run from
        // one side.
        SlotArea.instance.addCardAt(chain[0], 0);
        for (int i = 1; i < chain.length; i++) {
            SlotArea.instance.addCardAt(chain[i], 1);
        }
        // The 10 tiles dealt here and the 18 on the board make the 28 of the set, each used once.
        // The player's 0-5 matches both open ends, 0 and 5.
        hand(0, "0-5");
        hand(1, "0-2", "0-6", "1-4");
        hand(2, "1-6", "2-5", "3-5");
        hand(3, "3-6", "4-6", "6-6");
        DeviceRun.idle(6);
        // Dropped on the upper end's highlight, 10 units below its centre.
        DominoPlacement upper = ResultStyle.current.placements.get(1);
        // The upper end's placement position, 10 units lower, is turned from board to stage
        // coordinates so the device drag can aim at it.
        Vector2 drop = SlotArea.instance.localToStage(new Vector2(upper.getX(1), upper.getY(1) - 10));
        Vector2 tile = Player.centre(Player.playableTile());
        p.device.drag(tile.x, tile.y, drop.x, drop.y);
        // Laying 0-5 on the 5 end leaves its 0 open, while the left end stays 0. Had it gone on
        // the left end, the ends would read 5 and 5.
        assertEquals("the upper end now shows 0 like the left one", Arrays.asList(0, 0),
                ResultStyle.current.placements.stream().map(end -> end.value).collect(Collectors.toList()));
    }
}
