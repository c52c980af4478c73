/*
 * Lays out a domino chain in which each placement works out where the next tile goes relative to
 * itself. fit continues straight along the current orientation. If the result would cross the x
 * bounds, fit turns a corner through place, which rotates the tile and marks it flipped. The next
 * fit from that flipped tile finishes the turn with a tile running the opposite horizontal way.
 * value is the pip number that indexOfMatch compares against a tile's pips.
 */
package domino;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class DominoPlacement extends Actor
{
	public Orientation orientation;
	/**
	 * Set within this class only by place: true on the rotated corner tile from fitAlternate,
	 * false on the tile that finishes the turn.
	 */
	public boolean flipped;
	/**
	 * 0 or 1 as passed to place. It picks one of two corner positions, and fit reuses it to finish
	 * the turn.
	 */
	public int matchSide;
	private Bend bend;
	private Side side;

	/**
	 * Stays -1 until setPlacement supplies a pip number.
	 */
	public int value = -1;

	public DominoPlacement(float x, float y, int align, float width, float height)
	{
		setSize(width, height);
		setPosition(x, y, align);
	}

	/**
	 * Tries the matchSide 0 corner first and falls back to matchSide 1 if that also crosses the
	 * bounds. The fallback is returned without a bounds check.
	 */
	private DominoPlacement fitAlternate(int nextValue, float minX, float maxX)
	{
		DominoPlacement next = place(nextValue, 0, true);
		if (next.getX(8) < minX || next.getX(16) > maxX)
		{
			next = place(nextValue, 1, true);
		}

		return next;
	}

	/**
	 * Places a same-sized tile edge to edge at mid-height. On the Left side its right edge meets
	 * this tile's left edge, so the chain grows leftward; otherwise it grows rightward.
	 * Orientation, bend and side carry over.
	 */
	private DominoPlacement placeHorizontal(int nextValue)
	{
		DominoPlacement next;
		if (side == Side.Left)
		{
			next = new DominoPlacement(getX(8), getY(8), 16, getWidth(), getHeight());
		}
		else
		{
			next = new DominoPlacement(getX(16), getY(16), 8, getWidth(), getHeight());
		}

		next.setPlacement(nextValue, orientation, bend, side);
		return next;
	}

	/**
	 * With Bend Up the new tile's bottom meets this tile's top, so the column grows upward;
	 * otherwise it grows downward.
	 */
	private DominoPlacement placeVertical(int nextValue)
	{
		DominoPlacement next;
		if (bend == Bend.Up)
		{
			next = new DominoPlacement(getX(2), getY(2), 4, getWidth(), getHeight());
		}
		else
		{
			next = new DominoPlacement(getX(4), getY(4), 2, getWidth(), getHeight());
		}

		next.setPlacement(nextValue, orientation, bend, side);
		return next;
	}

	// Alignment codes: 2 top, 4 bottom, 8 left, 16 right (corners are their sums).
	// The new tile is rotated, so width and height are swapped.
	private DominoPlacement place(int nextValue, int matchSide, boolean flipped)
	{
		DominoPlacement next;
		float width = getHeight();
		float height = getWidth();
		if (side == Side.Left)
		{
			if (orientation == Orientation.Horizontal)
			{
				if (bend == Bend.Up)
				{
					if (matchSide == 0)
					{
						// Example: this horizontal tile is 60x30 with bottom-left corner at (x,
						// y), so the new tile is 30x60. Its bottom-right corner (20) goes at (x,
						// y), standing just left of this tile and rising upward. With matchSide 1
						// its bottom-left (12) goes at this tile's top-left (10) instead, standing
						// on top of the left end.
						next = new DominoPlacement(getX(), getY(), 20, width, height);
					}
					else
					{
						next = new DominoPlacement(getX(10), getY(10), 12, width, height);
					}

					next.setPlacement(nextValue, Orientation.Vertical, bend, side);
				}
				else
				{
					if (matchSide == 0)
					{
						next = new DominoPlacement(getX(10), getY(10), 18, width, height);
					}
					else
					{
						next = new DominoPlacement(getX(12), getY(12), 10, width, height);
					}

					next.setPlacement(nextValue, Orientation.Vertical, bend, side);
				}
			}
			else if (bend == Bend.Up)
			{
				if (matchSide == 0)
				{
					next = new DominoPlacement(getX(10), getY(10), 12, width, height);
				}
				else
				{
					next = new DominoPlacement(getX(18), getY(18), 10, width, height);
				}

				// Coming from a vertical tile on the Left side, the chain now runs rightward, so
				// side switches to Right.
				next.setPlacement(nextValue, Orientation.Horizontal, bend, Side.Right);
			}
			else
			{
				if (matchSide == 0)
				{
					next = new DominoPlacement(getX(12), getY(12), 10, width, height);
				}
				else
				{
					next = new DominoPlacement(getX(20), getY(20), 12, width, height);
				}

				next.setPlacement(nextValue, Orientation.Horizontal, bend, Side.Right);
			}
		}
		else if (orientation == Orientation.Horizontal)
		{
			if (bend == Bend.Up)
			{
				if (matchSide == 0)
				{
					next = new DominoPlacement(getX(20), getY(20), 12, width, height);
				}
				else
				{
					next = new DominoPlacement(getX(18), getY(18), 20, width, height);
				}

				next.setPlacement(nextValue, Orientation.Vertical, bend, side);
			}
			else
			{
				if (matchSide == 0)
				{
					next = new DominoPlacement(getX(18), getY(18), 10, width, height);
				}
				else
				{
					next = new DominoPlacement(getX(20), getY(20), 18, width, height);
				}

				next.setPlacement(nextValue, Orientation.Vertical, bend, side);
			}
		}
		else if (bend == Bend.Up)
		{
			if (matchSide == 0)
			{
				next = new DominoPlacement(getX(18), getY(18), 20, width, height);
			}
			else
			{
				next = new DominoPlacement(getX(10), getY(10), 18, width, height);
			}

			// The mirror case: coming from a vertical tile on the Right side, the chain now runs
			// leftward.
			next.setPlacement(nextValue, Orientation.Horizontal, bend, Side.Left);
		}
		else
		{
			if (matchSide == 0)
			{
				next = new DominoPlacement(getX(20), getY(20), 18, width, height);
			}
			else
			{
				next = new DominoPlacement(getX(12), getY(12), 20, width, height);
			}

			next.setPlacement(nextValue, Orientation.Horizontal, bend, Side.Left);
		}

		// State is applied after the branch, so every case carries the matchSide and flipped it
		// was given.
		next.setState(matchSide, flipped);
		return next;
	}

	private void setState(int matchSide, boolean flipped)
	{
		this.flipped = flipped;
		this.matchSide = matchSide;
	}

	public DominoPlacement fit(int nextValue, float minX, float maxX)
	{
		// A corner tile is always followed by place with the same matchSide and flipped false.
		// Since width and height swap again, that rotates back and completes the turn.
		if (flipped)
		{
			return place(nextValue, matchSide, false);
		}

		DominoPlacement next = orientation == Orientation.Horizontal ? placeHorizontal(nextValue) : placeVertical(nextValue);
		// minX and maxX are the allowed left and right x bounds.
		if (next.getX(8) < minX || next.getX(16) > maxX )
		{
			// Continuing straight would cross a bound, so the chain turns a corner instead.
			return fitAlternate(nextValue, minX, maxX);
		}

		return next;
	}

	/**
	 * Horizontal tiles return true when side is Right and bend is Up or Down. Vertical tiles
	 * return true when bend is Up and side is Left or Right. A null bend or side gives false.
	 */
	public boolean isBent()
	{
		if (orientation == Orientation.Horizontal)
		{
			if (bend == Bend.Up && side == Side.Right)
			{
				return true;
			}

			return bend == Bend.Down && side == Side.Right;
		}

		if (bend == Bend.Up && side == Side.Left)
		{
			return true;
		}

		return bend == Bend.Up && side == Side.Right;
	}

	/**
	 * Splits an "a-b" id and returns 0 if the first pip equals value, 1 if only the second does,
	 * otherwise -1. A matching double such as "3-3" returns 0. An id with no '-' throws when
	 * pips[1] is read.
	 */
	public int indexOfMatch(String cardId)
	{
		String[] pips = cardId.split("-", 2);
		int a = Integer.parseInt(pips[0]);
		int b = Integer.parseInt(pips[1]);
		if (a == value)
		{
			return 0;
		}

		if (b == value)
		{
			return 1;
		}

		return -1;
	}

	public void setPlacement(int value, Orientation orientation, Bend bend, Side side)
	{
		this.orientation = orientation;
		this.bend = bend;
		this.side = side;
		this.value = value;
	}

	public enum Bend
	{
		Up, Down
	}


	public enum Orientation
	{
		Horizontal, Vertical
	}


	public enum Side
	{
		Left, Right
	}

}
