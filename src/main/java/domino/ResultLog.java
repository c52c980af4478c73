package domino;

import android.util.Log;
import domino.Opponent.Difficulty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The computer players' choice of tile, and the record of the setting each round is played at.
 */
public abstract class ResultLog
{
	private static final Random random = new Random();
	/**
	 * Static and shared: the latest log call sets it for every later choice.
	 */
	private static Difficulty difficulty = Difficulty.Easy;

	/** Called as a round starts; the difficulty holds for the round's choices. */
	public static void log(Difficulty d, List<Hand> hands, String style)
	{
		difficulty = d;
		Log.d("ResultLog", style + ": " + d + ", " + hands.size() + " hands, rate " + GameData.currentRate);
	}

	/**
	 * A playable tile of the hand, "" when none. The stronger the difficulty and the higher the
	 * stake's rate, the more often the heaviest playable tile is laid instead of a random one.
	 */
	public static String chooseCard(Hand hand)
	{
		List<String> playable = new ArrayList<>();
		String best = "";
		// The hand's tiles must be String ids; any other element fails the cast.
		for (Object o : hand.tiles)
		{
			String id = (String) o;
			if (ResultStyle.current.canPlay(id))
			{
				playable.add(id);
				// On equal sums the first such tile in hand order stays the best.
				if (best.isEmpty() || Hand.tileSum(id) > Hand.tileSum(best))
				{
					best = id;
				}
			}
		}
		if (playable.isEmpty())
		{
			return "";
		}
		// Easy 0.25, Medium 0.5, Hard 0.75, plus the rate (0 to 0.6)
		float skill = (difficulty.ordinal() + 1) / 4f + GameData.currentRate;
		// Medium at rate 0.3 gives skill 0.8, so the heaviest tile is played 80% of the time. A
		// skill of 1 or more always picks it, and the random pick may also land on it.
		return random.nextFloat() < skill ? best : playable.get(random.nextInt(playable.size()));
	}
}
