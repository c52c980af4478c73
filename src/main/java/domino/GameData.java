/*
 * Keeps static game state in preferences: the money balance, and win and game counts per stake
 * tier. A tier is the position of a stake in thresholds. init must run before recordResult or
 * startRound, since it allocates and loads the wins and totals arrays. startRound then picks the
 * round's difficulty and rate from the stake's tier.
 */
package domino;

import app.Prefs;
import core.MoneyChangedEvent;
import util.RandomRange;
import domino.Opponent.Difficulty;
import events.EventBus;

public abstract class GameData
{
	public static String playerName = "";
	public static float winRatio = 1.6f;
	public static float lossRatio = .1f;
	public static int[] wins;
	public static int[] totals;
	public static int playCount;
	public static Difficulty currentDifficulty;
	public static float currentRate;

	public static long money = 5000;
	public static int[] thresholds = new int[]{5000,
			10000,
			100000,
			500000,
			1000000,
			2000000};

	public static Difficulty[] difficulties = new Difficulty[]{Difficulty.Easy, Difficulty.Easy,
			Difficulty.Medium, Difficulty.Medium,
			Difficulty.Hard, Difficulty.Hard};
	/**
	 * One rate per tier, the same length as thresholds and difficulties.
	 */
	public static float[] rates = new float[]{0, 0, .1f, .15f, .25f, .6f};



	private static String avatarKey = "domino_avatar";

	/**
	 * The balance is clamped at 0, saved at once, and announced with the requested amount rather
	 * than the applied change. Example: money 300 and amount -500 leave 0, and the event reports
	 * -500.
	 */
	public static void addMoney(long amount)
	{
		money += amount;

		money = Math.max(0, money);

		Prefs.putLongAndFlush("money", money);
		EventBus.getInstance().post(new MoneyChangedEvent(money, amount));
	}

	/**
	 * Matches exactly only; a stake not in thresholds, such as 7000, falls back to tier 0.
	 */
	public static int indexOf(long stake)
	{
		for (int i = 0; i < thresholds.length; i++)
		{
			if (thresholds[i] != stake)
			{
				continue;
			}

			return i;
		}

		return 0;
	}

	private static void loadStats(int tier)
	{
		wins[tier] = (int)Prefs.getLong("domino_win" + tier, 0);
		totals[tier] = (int)Prefs.getLong("domino_total" + tier, 0);
	}

	private static void saveStats()
	{
		for (int i = 0; i < thresholds.length; i++)
		{
			Prefs.putLongAndFlush("domino_total" + i, totals[i]);
			Prefs.putLongAndFlush("domino_win" + i, wins[i]);
		}
	}

	public static String avatar()
	{
		return Prefs.getString(avatarKey, "male_1");
	}

	public static boolean isRateShown()
	{
		return Prefs.getBoolean("IsShowedRate", false);
	}

	public static void markRateShown()
	{
		Prefs.putBoolean("IsShowedRate", true);
	}

	public static void init()
	{
		money = Prefs.getLong("money", money);

		// A missing key yields the field's 5000, and any stored balance under 10000 is raised to
		// 10000 at every init.
		if (money < 10000)
		{
			money = 10000;
		}

		wins = new int[thresholds.length];
		totals = new int[thresholds.length];

		winRatio = 1.6f;
		lossRatio = .1f;

		for (int i = 0; i < thresholds.length; i++)
		{
			loadStats(i);
		}
	}

	public static void recordResult(boolean won, long stake)
	{
		int tier = indexOf(stake);
		totals[tier] += 1;

		if (won)
		{
			wins[tier] += 1;
		}

		saveStats();
	}

	public static void setAvatar(String avatar)
	{
		Prefs.putStringAndFlush(avatarKey, avatar);
	}

	public static void startRound(long stake)
	{
		playCount += 1;
		currentDifficulty = difficultyFor(stake);
		currentRate = rateFor(stake);
	}

	private static float rateFor(long stake)
	{
		return rates[indexOf(stake)];
	}

	/**
	 * A tier stays Easy until it has 6 recorded games. After that the difficulties entry applies:
	 * tier 4 (stake 1000000), for example, becomes Hard.
	 */
	private static Difficulty difficultyFor(long stake)
	{
		int tier = indexOf(stake);
		if (totals[tier] < 6)
		{
			return Difficulty.Easy;
		}

		return difficulties[tier];
	}

	public static float randomRate()
	{
		return RandomRange.random(1.1f, 2.2f);
	}

}
