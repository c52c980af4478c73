/*
 * Holds a player's tiles as "a-b" strings plus a running score. addScore and setScore both push
 * the new score to listener, so listener must be set before either is called.
 */
package domino;

import app.Prefs;
import java.util.List;

public class Hand
{
	public boolean scored;
	public List tiles;
	public long lastDelta;
	public long score;

	public Prefs.Callback listener;

	public Hand(List tiles)
	{
		this.tiles = tiles;
	}

	public static int tileSum(String tile)
	{
		String[] pips = tile.split("-", 2);
		return Integer.parseInt(pips[0]) + Integer.parseInt(pips[1]);
	}

	/**
	 * lastDelta keeps the requested delta even when the score is clamped. Example: score 100 and
	 * delta -300 give score 0, with lastDelta -300.
	 */
	public void addScore(long delta)
	{
		score += delta;
		lastDelta = delta;
		score = Math.max(score, 0);

		listener.onValueChanged(score);
	}

	public void reset()
	{
		lastDelta = 0;
		scored = false;
	}

	/**
	 * Sums both pips of every tile: "2-3" and "6-6" give 17. An empty hand returns -1 rather than
	 * 0.
	 */
	public int combination()
	{
		int sum = 0;

		for (int i = 0; i < tiles.size(); i++)
		{
			String s = (String)tiles.get(i);
			sum += tileSum(s);
		}

		if (tiles.size() == 0)
		{
			return -1;
		}

		return sum;
	}

	/**
	 * With no tiles, this and lowest return 9999.
	 */
	public int lowestPip()
	{
		int min = 9999;

		for (int i = 0; i < tiles.size(); i++)
		{
			String s = (String)tiles.get(i);
			min = Math.min(min, tileSum(s));
		}

		return min;
	}

	/**
	 * Smallest single pip, whereas lowestPip finds the smallest tile total. With "2-5" and "1-6"
	 * this returns 1 and lowestPip returns 7.
	 */
	public int lowest()
	{
		int min = 9999;

		for (int i = 0; i < tiles.size(); i++)
		{
			String s = (String)tiles.get(i);
			String[] pips = s.split("-", 2);
			int p1 = Integer.parseInt(pips[0]);
			int p2 = Integer.parseInt(pips[1]);
			min = Math.min(min, p1);
			min = Math.min(min, p2);
		}

		return min;
	}

	public void setScore(long score)
	{
		this.score = score;
		listener.onValueChanged(score);
	}

}
