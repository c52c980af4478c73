/*
 * Tests ResultLog.chooseCard on boards built with ResultStyle, for a low rate with Easy and for
 * the highest rate with Hard.
 */
package domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import domino.Opponent.Difficulty;

/** The computer players' choice of tile. */
@RunWith(RobolectricTestRunner.class)
public class ResultLogTest {
    static Hand hand(String... tiles) {
        return new Hand(new ArrayList<>(Arrays.asList(tiles)));
    }

    static ResultStyle boardWithEnds3And5() {
        ResultStyle board = new ResultStyle();
        board.setup(100, 400, 1520);
        // Opening with 3-5 leaves ends 3 and 5. The callback that would draw the tile does
        // nothing.
        board.place("3-5", 0, (x, y, angle, w, h) -> { });
        return board;
    }

    @Test
    public void choosesOnlyPlayableTilesAndNothingWhenNoneMatch() {
        GameData.currentRate = 0;
        ResultLog.log(Difficulty.Easy, new ArrayList<>(), ResultStyle.ROUND);
        new ResultStyle().setup(100, 400, 1520);
        assertTrue(Arrays.asList("1-2", "4-4").contains(ResultLog.chooseCard(hand("1-2", "4-4"))));
        boardWithEnds3And5();
        List<String> playable = Arrays.asList("0-5", "3-6");
        for (int i = 0; i < 200; i++) {
            // Of this hand only 0-5 (on the 5) and 3-6 (on the 3) match, and 200 tries check the
            // random pick.
            String choice = ResultLog.chooseCard(hand("1-2", "0-5", "4-4", "3-6", "1-1"));
            assertTrue(choice, playable.contains(choice));
        }
        // No tile matches 3 or 5, and an empty hand has none, so both give an empty string.
        assertEquals("", ResultLog.chooseCard(hand("1-2", "4-4", "0-6")));
        assertEquals("", ResultLog.chooseCard(hand()));
    }

    @Test
    public void theHardestSettingAlwaysLaysTheHeaviestPlayableTile() {
        boardWithEnds3And5();
        GameData.currentRate = GameData.rates[GameData.rates.length - 1];
        ResultLog.log(Difficulty.Hard, new ArrayList<>(), ResultStyle.ROUND);
        for (int i = 0; i < 50; i++) {
            // 6-6 weighs more but matches no end; of the playable tiles, 3-6 (9 pips) beats 0-5
            // (5).
            assertEquals("3-6", ResultLog.chooseCard(hand("0-5", "6-6", "3-6", "1-3")));
        }
    }
}
