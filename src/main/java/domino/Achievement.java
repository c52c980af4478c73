/*
 * Holds one achievement's targets and rewards plus a progress value kept in preferences under
 * prefKey plus "_index". The constructor loads that value, defaulting to 0, and reset writes 0
 * back.
 */
package domino;

import app.Prefs;

public class Achievement
{
	public String prefKey;
	public String description;
	public int[] targets;
	public long[] rewards;
	public int progress = 0;

	public Achievement(String prefKey, String description, int[] targets, long[] rewards)
	{
		this.prefKey = prefKey;
		this.description = description;
		this.targets = targets;
		this.rewards = rewards;

		progress = Prefs.getInt(prefKey + "_index", 0);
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
