package domino;

import scene.ChipSprite;

/**
 * A tile on the domino chain that knows its orientation, which way the chain bends and which side
 * it grows toward, and can compute where the next tile goes.
 */
public class DominoPlacement extends ChipSprite
{
	public Orientation orientation;
	public boolean flipped;
	public int matchSide;
	private Bend bend;
	private Side side;

	public int value = -1;

	public DominoPlacement(float f, float f2, int n, float f3, float f4)
	{
		setSize(f3, f4);
		setPosition(f, f2, n);
	}

	/**
	 * Tries the bend with matchSide 0 first and falls back to matchSide 1 when the first result
	 * pokes past either bound; the fallback is returned even if it also overflows.
	 */
	private DominoPlacement fitAlternate(int n, float f, float f2)
	{
		DominoPlacement d = place(n, 0, true);
		// Codes 8 and 16 give the new tile's left and right edges, so the check covers both
		// bounds.
		if (d.getX(8) < f || d.getX(16) > f2)
		{
			d = place(n, 1, true);
		}

		return d;
	}

	/**
	 * Continues straight along the row: the new tile is anchored by its opposite edge to the edge
	 * of this tile that faces the growth side.
	 */
	private DominoPlacement placeHorizontal(int n)
	{
		DominoPlacement d;
		if (side == Side.Left)
		{
			d = new DominoPlacement(getX(8), getY(8), 16, getWidth(), getHeight());
		}
		else
		{
			d = new DominoPlacement(getX(16), getY(16), 8, getWidth(), getHeight());
		}

		d.setPlacement(n, orientation, bend, side);
		return d;
	}

	/**
	 * Continues a vertical run upward (top edge) or downward (bottom edge) depending on bend.
	 */
	private DominoPlacement placeVertical(int n)
	{
		DominoPlacement d;
		if (bend == Bend.Up)
		{
			d = new DominoPlacement(getX(2), getY(2), 4, getWidth(), getHeight());
		}
		else
		{
			d = new DominoPlacement(getX(4), getY(4), 2, getWidth(), getHeight());
		}

		d.setPlacement(n, orientation, bend, side);
		return d;
	}

	// Alignment codes: 2 top, 4 bottom, 8 left, 16 right (corners are their sums).
	// The new tile is rotated, so width and height are swapped.
	private DominoPlacement place(int n, int n2, boolean bl)
	{
		DominoPlacement d;
		float f = getHeight();
		float f2 = getWidth();
		if (side == Side.Left)
		{
			if (orientation == Orientation.Horizontal)
			{
				if (bend == Bend.Up)
				{
					if (n2 == 0)
					{
						d = new DominoPlacement(getX(), getY(), 20, f, f2);
					}
					else
					{
						d = new DominoPlacement(getX(10), getY(10), 12, f, f2);
					}

					d.setPlacement(n, Orientation.Vertical, bend, side);
				}
				else
				{
					if (n2 == 0)
					{
						d = new DominoPlacement(getX(10), getY(10), 18, f, f2);
					}
					else
					{
						d = new DominoPlacement(getX(12), getY(12), 10, f, f2);
					}

					d.setPlacement(n, Orientation.Vertical, bend, side);
				}
			}
			else if (bend == Bend.Up)
			{
				if (n2 == 0)
				{
					d = new DominoPlacement(getX(10), getY(10), 12, f, f2);
				}
				else
				{
					d = new DominoPlacement(getX(18), getY(18), 10, f, f2);
				}

				d.setPlacement(n, Orientation.Horizontal, bend, Side.Right);
			}
			else
			{
				if (n2 == 0)
				{
					d = new DominoPlacement(getX(12), getY(12), 10, f, f2);
				}
				else
				{
					d = new DominoPlacement(getX(20), getY(20), 12, f, f2);
				}

				d.setPlacement(n, Orientation.Horizontal, bend, Side.Right);
			}
		}
		else if (orientation == Orientation.Horizontal)
		{
			if (bend == Bend.Up)
			{
				if (n2 == 0)
				{
					d = new DominoPlacement(getX(20), getY(20), 12, f, f2);
				}
				else
				{
					d = new DominoPlacement(getX(18), getY(18), 20, f, f2);
				}

				d.setPlacement(n, Orientation.Vertical, bend, side);
			}
			else
			{
				if (n2 == 0)
				{
					d = new DominoPlacement(getX(18), getY(18), 10, f, f2);
				}
				else
				{
					d = new DominoPlacement(getX(20), getY(20), 18, f, f2);
				}

				d.setPlacement(n, Orientation.Vertical, bend, side);
			}
		}
		else if (bend == Bend.Up)
		{
			if (n2 == 0)
			{
				d = new DominoPlacement(getX(18), getY(18), 20, f, f2);
			}
			else
			{
				d = new DominoPlacement(getX(10), getY(10), 18, f, f2);
			}

			d.setPlacement(n, Orientation.Horizontal, bend, Side.Left);
		}
		else
		{
			if (n2 == 0)
			{
				d = new DominoPlacement(getX(20), getY(20), 18, f, f2);
			}
			else
			{
				d = new DominoPlacement(getX(12), getY(12), 20, f, f2);
			}

			d.setPlacement(n, Orientation.Horizontal, bend, Side.Left);
		}

		// The flag stays true only for the placement just produced; the next placement from it
		// passes false.
		d.setState(n2, bl);
		return d;
	}

	private void setState(int n, boolean bl)
	{
		flipped = bl;
		matchSide = n;
	}

	/**
	 * A flipped tile always bends again with its stored matchSide, so a turn takes two tiles
	 * before straight placement resumes.
	 */
	public DominoPlacement fit(int n, float f, float f2)
	{
		if (flipped)
		{
			return place(n, matchSide, false);
		}

		DominoPlacement d = orientation == Orientation.Horizontal ? placeHorizontal(n) : placeVertical(n);
		// f and f2 are the allowed left and right x bounds.
		if (d.getX(8) < f || d.getX(16) > f2 )
		{
			return fitAlternate(n, f, f2);
		}

		return d;
	}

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
	 * Given "a-b", returns 0 if a equals value, 1 if b does, otherwise -1; a equal to value wins
	 * for doubles.
	 */
	public int indexOfMatch(String string)
	{
		String[] arrstring = string.split("-", 2);
		int n = Integer.parseInt(arrstring[0]);
		int n2 = Integer.parseInt(arrstring[1]);
		if (n == value)
		{
			return 0;
		}

		if (n2 == value)
		{
			return 1;
		}

		return -1;
	}

	public void setPlacement(int n, Orientation orientation, Bend bend, Side side)
	{
		this.orientation = orientation;
		this.bend = bend;
		this.side = side;
		value = n;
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
