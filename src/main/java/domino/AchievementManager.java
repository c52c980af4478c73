/*
 * Builds four achievements, one for each AchievementType, and announces changes on the event bus.
 * The constructor publishes itself as the static instance, fills the list and posts an
 * AchievementsChangedEvent. resetAll later reads that instance, zeroes each achievement's stored
 * progress and posts the event again.
 */
package domino;

import core.AchievementsChangedEvent;
import domino.Achievement.AchievementType;
import events.EventBus;
import java.util.ArrayList;
import java.util.List;

public class AchievementManager
{
	public static AchievementManager instance;
	public List achievements = new ArrayList();
	public AchievementManager()
	{
		instance = this;

		createAchievements();

		notifyChanged();
	}

	/**
	 * Each prefKey is the enum name, so GameCount keeps its progress under "GameCount_index".
	 * Within each achievement, targets and rewards have equal lengths (1 or 9). Each call appends
	 * four more entries.
	 */
	public final void createAchievements()
	{
		achievements.add(new Achievement(
			AchievementType.Login.name(),
			"Login every day!", new int[]{1}, new long[]{1000}));

		achievements.add(new Achievement(
			AchievementType.GameCount.name(),
			"Play % games!", new int[]{10, 20, 30, 50, 70, 100, 150, 300, 500},
			new long[]{300, 500, 800, 1000, 2000, 3000, 5000, 10000, 20000}));
		achievements.add(new Achievement(
			AchievementType.WinTimes.name(),
			"Win % games!", new int[]{3, 5, 10, 15, 20, 30, 50, 70, 100},
			new long[]{500, 800, 1000, 2000, 3000, 5000, 10000, 20000, 40000}));

		achievements.add(new Achievement(
			AchievementType.StreakWinTimes.name(),
			"Win % consecutive games!", new int[]{3, 5, 8, 10, 15, 20, 30, 40, 100},
			new long[]{1000, 2000, 3000, 5000, 10000, 20000, 40000, 60000, 800000}));
	}

	public static void notifyChanged()
	{
		EventBus.getInstance().post(new AchievementsChangedEvent());
	}

	public static void resetAll()
	{
		// A manager must have been constructed first, because instance is set only in the
		// constructor.
		for (Achievement achievement : (List<Achievement>) instance.achievements)
		{
			achievement.reset();
		}

		notifyChanged();
	}

}
