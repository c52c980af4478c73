package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.cards.CardView;
import app.font.FontLabel;
import domino.GameData;
import domino.NumberFormatter;
import scene.ChipSprite;
import strings.StringTable;

/**
 * Rounds in the first room (stake 5000) by a player whose saved balance lasts for many rounds: dealing, play
 * to the result, and what follows a result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTest {
    static final List<Integer> DEALT = Arrays.asList(7, 7, 7, 7);

    @Rule
    public final Player p = new Player(1_000_000);

    /** The result dialog's rows, top down. */
    List<ChipSprite> resultRows() {
        ChipSprite dialog = p.find(StringTable.get("Play_Again")).getParent().getParent();
        return Player.shown(dialog).stream().filter(a -> a instanceof FontLabel && money(a) != null)
                .map(ChipSprite::getParent).collect(Collectors.toList());
    }

    /** The signed money change a row (or label) shows. */
    static String money(ChipSprite row) {
        return Player.names(row).stream().filter(n -> n.matches("[+-].*")).findFirst().orElse(null);
    }

    /** The pips on the tiles left in a row's hand. */
    static int pips(ChipSprite row) {
        return Player.shown(row).stream().filter(a -> a instanceof CardView)
                .flatMap(a -> Arrays.stream(((CardView) a).cardId.split("-"))).mapToInt(Integer::parseInt).sum();
    }

    static long interstitials() {
        return Player.log("Ads").stream().filter(m -> m.startsWith("Interstitial show")).count()
                + Player.log("UnityAds").stream().filter(m -> m.equals("Show Interstitial_Android")).count();
    }

    @Test
    public void wholeRoundToResultThenPlayAgain() {
        p.tap("room0");
        DeviceRun.idle(4);
        assertEquals(DEALT, Player.handSizes());
        long before = p.playRound();
        boolean won = p.sees("win_title");
        List<ChipSprite> rows = resultRows();
        assertEquals("the winner's row first", Arrays.asList("+15K", "-5000", "-5000", "-5000"),
                rows.stream().map(RoundTest::money).collect(Collectors.toList()));
        List<Integer> pips = rows.stream().map(RoundTest::pips).collect(Collectors.toList());
        assertEquals("ranked by the pips left", pips.stream().sorted().collect(Collectors.toList()), pips);
        ChipSprite own = rows.stream().filter(r -> Player.names(r).stream().anyMatch(n -> n.startsWith("bg_"))).findFirst().get();
        assertEquals(won ? "+15K" : "-5000", money(own));
        assertEquals(won ? 15_000 : -5_000, GameData.money - before);

        p.press("Play_Again");
        assertFalse(p.sees(StringTable.get("Play_Again")));
        DeviceRun.idle(4);
        assertEquals(DEALT, Player.handSizes());
    }

    @Test
    public void quitFromResultReturnsToTheHall() {
        p.tap("room0");
        p.playRound();
        p.press("Quit");
        assertFalse(p.sees(StringTable.get("Play_Again")));
        assertFalse(p.sees("room_bg.jpg"));
        assertTrue(p.sees("room0"));
        assertEquals(NumberFormatter.formatShort(GameData.money), p.labelOn("room_chipbg"));
    }

    @Test
    public void backDuringARoundAsksThenReturnsToTheHall() {
        String ask = StringTable.get("askQuit_content");
        p.tap("room0");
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
            if (round > 0) {
                p.press("Play_Again");
            }
            p.playRound();
        }
        assertEquals("an interstitial after one of 30 results", 1, interstitials());
        for (int round = 0; round < 12; round++) {
            p.press("Play_Again");
            p.playRound();
        }
        assertEquals("none again within four minutes", 1, interstitials());
    }

    @Test
    public void playStatsAreReportedOncePerStart() throws Exception {
        List<String> stats = playStats();
        assertEquals(1, stats.size());
        assertFalse("no room played yet", stats.get(0).contains("Bet"));
        p.tap("room0");
        p.playRound();
        boolean won = p.sees("win_title");
        p.press("Quit");
        assertEquals("the hall built again reports nothing", 1, playStats().size());

        p.relaunch();
        stats = playStats();
        assertEquals(2, stats.size());
        String event = stats.get(1);
        assertTrue(event, event.contains("Bet5000_WinTotalTimes=1"));
        assertTrue(event, event.contains("Bet5000_WinTimes=" + (won ? 1 : 0)));
        assertTrue(event, event.contains("Bet5000_WinRate=" + (won ? 100 : 0)));
    }

    static List<String> playStats() {
        return Player.log("Analytics").stream().filter(e -> e.startsWith("PlayGameTimes ")).collect(Collectors.toList());
    }
}
