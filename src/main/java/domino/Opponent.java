package domino;

/**
 * A computer opponent's playing strength, chosen per stake by GameData.
 */
public abstract class Opponent
{
	public enum Difficulty
	{
		/**
		 * Order matters: ResultLog derives skill from ordinal(), with Easy lowest.
		 */
		Easy, Medium, Hard
	}
}
