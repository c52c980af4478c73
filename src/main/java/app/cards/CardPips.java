/*
 * Draws the pips for one value from 0 to 6 inside a fixed 124x130 box. Two parallel tables,
 * indexed by the same value, give the pip centres and the pip diameter. CardView creates one of
 * these for each half of a face-up card. Value 0 has an empty layout, so nothing is drawn for it.
 */
package app.cards;

import app.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CardPips extends Actor {
	// pip centres for each value from 0 to 6
	private static Vector2[][] pipLayouts = new Vector2[][]{new Vector2[0], new Vector2[]{new Vector2(62, 65)}, new Vector2[]{new Vector2(40, 42), new Vector2(84, 88)}, new Vector2[]{new Vector2(40, 42), new Vector2(62, 65), new Vector2(84, 88)}, new Vector2[]{new Vector2(40, 42), new Vector2(40, 88), new Vector2(84, 42), new Vector2(84, 88)}, new Vector2[]{new Vector2(40, 42), new Vector2(40, 88), new Vector2(84, 42), new Vector2(84, 88), new Vector2(62, 65)}, new Vector2[]{new Vector2(28, 42), new Vector2(62, 42), new Vector2(96, 42), new Vector2(28, 88), new Vector2(62, 88), new Vector2(96, 88)}};
	// pip diameter for each value
	private static int[] pipSizes = new int[]{0, 42, 38, 34, 32, 32, 30};
	private int pipIndex;
	private TextureRegion pipImage;

	public CardPips(int value) {
		setSize(124, 130);
		pipIndex = value;
		pipImage = Assets.getTexture("card_point");
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// A missing texture or a value outside 0 to 6 draws nothing, instead of indexing past the
		// tables.
		if (pipImage != null && pipIndex < pipLayouts.length && pipIndex >= 0) {
			Color color = getColor();
			// Alpha is multiplied by the parent's alpha, so fades applied to the card also fade
			// its pips.
			batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
			float absX = getX();
			float absY = getY();
			getScaleX();
			getScaleY();
			float size = pipSizes[pipIndex];
			Vector2[] points = pipLayouts[pipIndex];
			int count = points.length;

			for (int index = 0; index < count; ++index) {
				Vector2 p = points[index];
				float px = absX + p.x;
				// Each pip is centred on its table point. For example, value 1 (size 42) draws a
				// 42x42 pip at (x+41, y+44).
				float py = absY + p.y - size / 2.0F;
				batch.draw(pipImage, px - size / 2.0F, py, size, size);
			}

		}
	}
}
