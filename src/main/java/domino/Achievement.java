package domino;

import app.Prefs;

public class Achievement
{
	public String prefKey;
	public String description;
	public int[] targets;
	public long[] rewards;
	public int progress = 0;

	public Achievement(String string, String string2, int[] arrn, long[] arrl)
	{
		prefKey = string;
		description = string2;
		targets = arrn;
		rewards = arrl;

		// Progress is saved under prefKey plus "_index"; reset writes to the same key.
		progress = Prefs.getInt(string + "_index", 0);
	}

	public void reset()
	{
		progress = 0;
		Prefs.putInt(prefKey + "_index", progress);
	}

	public enum AchievementType
	{
		Login,
		GameCount,
		WinTimes,
		StreakWinTimes;
	}
}
