package domino;

import app.Game;
import domino.DominoPlacement.Bend;
import domino.DominoPlacement.Orientation;
import domino.DominoPlacement.Side;

import java.util.ArrayList;
import java.util.List;

/**
 * The board's rules and layout: the open ends of the chain, which tiles match them and where each
 * laid tile goes. Coordinates are the board's (SlotArea's) own.
 */
public class ResultStyle
{
	/** Tag of a round's record (ResultLog.log). */
	public static final String ROUND = "round";
	/**
	 * Both are set by the latest constructor, so the newest instance wins.
	 */
	public static ResultStyle current;
	public static ResultStyle shared;
	/** Y extent of the laid tiles. */
	public static float minY, maxY;

	/** Receives a laid tile's centre, rotation and slot size. */
	public interface PlaceCallback
	{
		void onPlace(float x, float y, float angle, float w, float h);
	}

	/** The slots of the open ends; on an empty board only the centre slot. */
	public List<DominoPlacement> placements = new ArrayList<>();
	/**
	 * Set by setup(); they stay 0 until it runs.
	 */
	private float size, minX, maxX;

	public ResultStyle()
	{
		current = this;
		shared = this;
	}

	/** cardSize is a tile's long side; minX and maxX bound the rows before they turn. */
	public void setup(float cardSize, float minX, float maxX)
	{
		size = cardSize;
		this.minX = minX;
		this.maxX = maxX;
		// Runs after size and bounds are set, because centre() reads them.
		clear();
	}

	public void clear()
	{
		placements.clear();
		placements.add(centre(Bend.Up, Side.Right));
		// Reset to mid-screen; afterwards they only widen as tiles are laid.
		minY = maxY = Game.height / 2f;
	}

	private DominoPlacement centre(Bend bend, Side side)
	{
		// The opening slot sits midway between minX and maxX, at mid-screen, horizontal.
		DominoPlacement placement = new DominoPlacement((minX + maxX) / 2, Game.height / 2f, 1, size, size / 2);
		placement.setPlacement(-1, Orientation.Horizontal, bend, side);
		return placement;
	}

	/** Any tile opens the board; after that a tile must match an open end. */
	public boolean canPlay(String cardId)
	{
		// A single placement means nothing has been laid yet, so every tile fits.
		return placements.size() == 1 || !matchingPlacements(cardId).isEmpty();
	}

	public List<DominoPlacement> matchingPlacements(String cardId)
	{
		List<DominoPlacement> list = new ArrayList<>();
		for (DominoPlacement p : placements)
		{
			if (p.indexOfMatch(cardId) >= 0)
			{
				list.add(p);
			}
		}
		return list;
	}

	/** The first open end the tile matches, 0 on an empty board. */
	public int slotFor(String cardId)
	{
		List<DominoPlacement> list = matchingPlacements(cardId);
		// First in placements order, so when two ends match, the earlier one wins.
		return list.isEmpty() ? 0 : placements.indexOf(list.get(0));
	}

	/**
	 * Lays the tile on the given slot: its matching half faces the chain, its other half becomes
	 * the slot's new open end (the first tile opens both ends).
	 */
	public void place(String cardId, int slotIdx, PlaceCallback callback)
	{
		DominoPlacement slot = placements.get(slotIdx);
		// Ids have the form "a-b". An id without '-' throws ArrayIndexOutOfBoundsException, and a
		// non-numeric half throws NumberFormatException.
		String[] pips = cardId.split("-", 2);
		int a = Integer.parseInt(pips[0]);
		int b = Integer.parseInt(pips[1]);
		// match is the index of the tile half that meets the slot. On a horizontal slot with
		// isBent true, match 0 gives angle 0 and match 1 gives 180. A vertical slot adds 90.
		int match = slot.indexOfMatch(cardId);
		// isBent is true for a row growing right or a column growing up: the tile's first half
		// (its left at rotation 0) then faces the chain unturned.
		float angle = (slot.orientation == Orientation.Vertical ? 90 : 0) + (slot.isBent() == (match != 1) ? 0 : 180);
		// Opening tile: a fresh centre slot facing the other way takes end a, and the original
		// slot takes end b, giving two open ends.
		if (placements.size() == 1)
		{
			placements.set(0, centre(Bend.Down, Side.Left).fit(a, minX, maxX));
			placements.add(slot.fit(b, minX, maxX));
		}
		else
		{
			// When the second half (index 1) matches, the first half a becomes the open end, and
			// otherwise b does.
			placements.set(slotIdx, slot.fit(match == 1 ? a : b, minX, maxX));
		}
		// minY and maxY only ever widen; clear() resets them.
		minY = Math.min(minY, slot.getY(4));
		maxY = Math.max(maxY, slot.getY(2));
		callback.onPlace(slot.getX(1), slot.getY(1), angle, slot.getWidth(), slot.getHeight());
	}
}
