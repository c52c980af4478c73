package domino;

import app.Assets;
import drawable.TextLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AvatarSetup
{
	public static List avatars = new ArrayList();
	public static List avatarLabels = new ArrayList();

	/**
	 * Builds the pool of opponent avatars, leaving out the one the player picked.
	 */
	public static void initAvatars()
	{
		avatars.clear();
		avatarLabels.clear();
		List list = new ArrayList();

		for (int i = 1; i <= 5; i++)
		{
			list.add("male_" + i);
		}

		for (int i = 1; i <= 12; i++)
		{
			list.add("female_" + i);
		}

		String key = GameData.avatar();

		for (int i = 0; i < list.size(); i++)
		{
			String name = (String)list.get(i);
			if (name.equals(key))
			{
				continue;
			}

			TextLabel label = new TextLabel(Assets.getTexture(name));

			avatars.add(label);
			avatarLabels.add("");
		}

		// The two lists are shuffled separately, so an index gives no fixed pairing between them.
		Collections.shuffle(avatars);
		Collections.shuffle(avatarLabels);
	}

}
