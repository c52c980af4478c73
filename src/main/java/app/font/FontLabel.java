package app.font;

import app.graphics.GlTexture;
import app.graphics.RgbaColor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image of a text that FontGenerator renders in the given colour at the given pixel size; the
 * label is empty until pack() renders the text and sizes the actor to it. An empty font means
 * the default one.
 */
public class FontLabel extends Image {
	private final FontGenerator generator;

	public FontLabel(String font, String text, Color color, int size) {
		// A zero-sized placeholder texture gives the Image a region before pack() has rendered
		// anything.
		super(new TextureRegion(new Texture(0, 0)));
		generator = new FontGenerator(text, font, new RgbaColor(color.red, color.green, color.blue, color.alpha), size, 0, true, 1, 0, 0);
	}

	/**
	 * Only stored; the label is not redrawn until pack() runs again.
	 */
	public void setBold(boolean bold) {
		generator.bold = bold;
	}

	public void pack() {
		// A null result leaves the previous drawable and size unchanged.
		GlTexture texture = generator.generate();
		if (texture != null) {
			// The region is named by its text, as atlas regions are named by their entry.
			setDrawable(new TextureRegionDrawable(new TextureRegion(texture) {
				@Override
				public String toString() {
					return generator.characters;
				}
			}));
			setSize(texture.getWidth(), texture.getHeight());
		}
	}
}
