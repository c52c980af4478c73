/*
 * Rebuilds the pool of avatars for other players from 17 names (male_1 to male_5 and female_1 to
 * female_12). The player's saved avatar is skipped, and each remaining name becomes a texture
 * drawable with an empty label.
 */
package domino;

import app.Assets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public abstract class AvatarSetup
{
	public static List avatars = new ArrayList();
	public static List avatarLabels = new ArrayList();

	public static void initAvatars()
	{
		// Clearing first keeps repeated calls from piling up entries.
		avatars.clear();
		avatarLabels.clear();
		List names = new ArrayList();

		for (int i = 1; i <= 5; i++)
		{
			names.add("male_" + i);
		}

		for (int i = 1; i <= 12; i++)
		{
			names.add("female_" + i);
		}

		String playerAvatar = GameData.avatar();

		for (int i = 0; i < names.size(); i++)
		{
			String name = (String)names.get(i);
			if (name.equals(playerAvatar))
			{
				continue;
			}

			avatars.add(new TextureRegionDrawable(Assets.getTexture(name)));
			avatarLabels.add("");
		}

		// The two lists are shuffled separately, so label order has no link to avatar order.
		Collections.shuffle(avatars);
		Collections.shuffle(avatarLabels);
	}

}
