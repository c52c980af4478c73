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

	public Hand(List list)
	{
		tiles = list;
	}

	/**
	 * Tiles are strings of the form "a-b"; a malformed string throws.
	 */
	public static int tileSum(String string)
	{
		String[] arrstring = string.split("-", 2);
		return Integer.parseInt(arrstring[0]) + Integer.parseInt(arrstring[1]);
	}

	/**
	 * Reports the requested delta even when clamping to zero makes the real change smaller;
	 * listener must be set first.
	 */
	public void addScore(long n)
	{
		score += n;
		lastDelta = n;
		score = Math.max(score, 0);

		listener.onValueChanged(score);
	}

	public void reset()
	{
		lastDelta = 0;
		scored = false;
	}

	public int combination()
	{
		int sum = 0;

		for (int i = 0; i < tiles.size(); i++)
		{
			String s = (String)tiles.get(i);
			sum += tileSum(s);
		}

		// An empty hand returns -1 so it can be told apart from a hand whose pips total 0.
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
			int s2 = tileSum(s);
			min = Math.min(min, s2);
		}

		return min;
	}

	public int lowest()
	{
		int min = 9999;

		for (int i = 0; i < tiles.size(); i++)
		{
			String s = (String)tiles.get(i);
			String[] a = s.split("-", 2);
			int p1 = Integer.parseInt(a[0]);
			int p2 = Integer.parseInt(a[1]);
			min = Math.min(min, p1);
			min = Math.min(min, p2);
		}

		return min;
	}

	public void setScore(long n)
	{
		score = n;
		listener.onValueChanged(score);
	}

}
