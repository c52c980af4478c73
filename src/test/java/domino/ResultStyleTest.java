package domino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.Game;

/** The board's rules: which tiles play, on which open end, and where the chain lays them. */
public class ResultStyleTest {
    static final float SIZE = 100, MIN_X = 400, MAX_X = 1520;
    final List<float[]> laid = new ArrayList<>();
    final ResultStyle board = new ResultStyle();

    public ResultStyleTest() {
        // On a 1920×1080 screen the opening tile is centred at (960, 540).
        Game.width = 1920;
        Game.height = 1080;
        // Tiles are 100 long and 50 high, and the chain stays between x = 400 and x = 1520.
        board.setup(SIZE, MIN_X, MAX_X);
    }

    /** Lays the tile on the slot; returns x, y, angle, w, h. */
    float[] lay(String tile, int slot) {
        // The callback runs once per laid tile, so the last entry is this tile.
        board.place(tile, slot, (x, y, angle, w, h) -> laid.add(new float[] {x, y, angle, w, h}));
        return laid.get(laid.size() - 1);
    }

    List<Integer> ends() {
        List<Integer> ends = new ArrayList<>();
        for (DominoPlacement p : board.placements) {
            ends.add(p.value);
        }
        return ends;
    }

    @Test
    public void anyTileOpensTheBoardThenTilesMustMatchAnOpenEnd() {
        assertTrue(board.canPlay("1-2"));
        assertEquals(0, board.slotFor("1-2"));
        assertArrayEquals(new float[] {960, 540, 0, SIZE, SIZE / 2}, lay("3-5", 0), 0.01f);
        assertEquals(Arrays.asList(3, 5), ends());
        assertTrue(board.canPlay("5-6"));
        assertTrue(board.canPlay("0-3"));
        assertFalse(board.canPlay("1-2"));
        assertEquals(0, board.matchingPlacements("1-2").size());
        assertEquals(2, board.matchingPlacements("3-5").size());
        // 2-5 matches only the 5 on slot 1 (right). 1-3 matches only the 3 on slot 0 (left).
        assertEquals(1, board.slotFor("2-5"));
        assertEquals(0, board.slotFor("1-3"));
        board.clear();
        assertTrue(board.canPlay("1-2"));
        // A cleared board keeps one open end valued -1.
        assertEquals(Arrays.asList(-1), ends());
    }

    @Test
    public void aTileJoinsItsEndWithTheMatchingHalfTowardTheChain() {
        lay("3-5", 0);
        // The right end: 5-6 keeps its 5 on the left (0 degrees), 2-6 is turned so its 6 faces left.
        float[] right = lay("5-6", 1);
        // One tile length (100) right of the centre: 1060. On the left it is 860.
        assertArrayEquals(new float[] {1060, 540, 0, SIZE, SIZE / 2}, right, 0.01f);
        assertEquals(180, lay("2-6", 1)[2], 0);
        // The left end: 1-3 keeps its 3 on the right, 1-4 is turned so its 1 faces right.
        float[] left = lay("1-3", 0);
        assertArrayEquals(new float[] {860, 540, 0, SIZE, SIZE / 2}, left, 0.01f);
        assertEquals(180, lay("1-4", 0)[2], 0);
        // 1-4 leaves 4 open on the left, and 2-6 leaves 2 open on the right.
        assertEquals(Arrays.asList(4, 2), ends());
    }

    @Test
    public void theChainTurnsAtTheBoundsAndRunsBackWithoutOverlapping() {
        lay("3-5", 0);
        // Laid order gives the indices below: 0 is 3-5, 1-9 is the right arm, 10-17 is the left.
        for (String tile : new String[] {"5-6", "6-6", "2-6", "2-4", "4-4", "1-4", "1-1", "0-1", "0-0"}) {
            lay(tile, 1);
        }
        for (String tile : new String[] {"3-3", "2-3", "2-2", "1-2", "1-5", "5-5", "4-5", "3-4"}) {
            lay(tile, 0);
        }
        float top = -Float.MAX_VALUE, bottom = Float.MAX_VALUE;
        for (int i = 0; i < laid.size(); i++) {
            float[] a = laid.get(i);
            // Each tile's edges stay within the bounds, with width a[3].
            assertTrue("tile " + i + " past the bounds", a[0] - a[3] / 2 >= MIN_X && a[0] + a[3] / 2 <= MAX_X);
            for (int j = 0; j < i; j++) {
                float[] b = laid.get(j);
                // Boxes may touch (>=) but must be apart along x or y.
                boolean apart = Math.abs(a[0] - b[0]) >= (a[3] + b[3]) / 2 || Math.abs(a[1] - b[1]) >= (a[4] + b[4]) / 2;
                assertTrue("tiles " + j + " and " + i + " overlap", apart);
            }
            top = Math.max(top, a[1] + a[4] / 2);
            bottom = Math.min(bottom, a[1] - a[4] / 2);
        }
        // The right row turns up through an upright tile and comes back leftwards above the row.
        float[] turnRight = laid.get(6), backRight = laid.get(9);
        // Index 6 (1-4) is upright, taller than wide.
        assertTrue(turnRight[3] < turnRight[4] && turnRight[1] > 540);
        assertTrue(backRight[1] > 540 && backRight[0] < laid.get(8)[0]);
        // The left row turns down and comes back rightwards below it.
        float[] turnLeft = laid.get(15), backLeft = laid.get(17);
        // Index 15 (5-5) is the left row's upright turn.
        assertTrue(turnLeft[3] < turnLeft[4] && turnLeft[1] < 540);
        assertTrue(backLeft[1] < 540 && backLeft[0] > laid.get(16)[0]);
        // maxY and minY track the outer edges of every laid tile.
        assertEquals(top, ResultStyle.maxY, 0.01);
        assertEquals(bottom, ResultStyle.minY, 0.01);
    }
}
