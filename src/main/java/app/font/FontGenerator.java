/*
 * Renders a string of characters with a font, colour, shadow and other style settings into a
 * bitmap through FontRasterizer, then uploads its pixels as an OpenGL texture. The public
 * constructor and setMirror fill the settings fields, and generate reads them. generate first
 * consults a static cache of earlier results, then rasterises and copies the pixels through a
 * shared static byte buffer into a Gdx2DPixmap wrapped in a GlTexture. Cache keys are snapshots
 * made by copy and matched with sameAs, so later changes to a generator leave stored entries
 * alone.
 */
package app.font;

import android.graphics.Bitmap;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import app.graphics.GlTexture;
import app.graphics.PixmapTextureSource;
import app.graphics.RgbaColor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FontGenerator {

	/**
	 * Maps copied generators to their textures for the life of the process; nothing in this class
	 * removes entries.
	 */
	protected static HashMap fontCache = new HashMap();
	// Shared scratch buffer for the rendered pixels, grown when a bitmap does not fit
	static byte[]            pixelBuffer = new byte[4096 * 1024];

	protected String   fontFile      = "";
	protected String   characters    = "";
	protected int      size          = 15;
	protected RgbaColor  color         = RgbaColor.DEFAULT;
	protected int      shadowRadius  = 0;
	protected int      shadowDx      = 0;
	protected int      shadowDy      = 0;
	protected boolean  bold          = false;
	protected RgbaColor  shadowColor   = RgbaColor.DEFAULT;
	protected float    borderWidth   = 0;
	protected boolean  antialias     = true;
	protected int      oversample    = 1;
	protected boolean  mirror        = false;

	protected boolean cacheEnabled = true;

	public GlTexture generate () {
		if (cacheEnabled) {
			// The class overrides neither equals nor hashCode, so a HashMap lookup would match
			// only the same object. Instead, every entry is scanned and compared field by field
			// with sameAs.
			for (Map.Entry entry : (Set<Map.Entry>)fontCache.entrySet()) {
				if (((FontGenerator)entry.getKey()).sameAs(this))
					return (GlTexture)entry.getValue();
			}
		}

		// Colour components are scaled by 255 and truncated, so a component of 0.5 becomes 127.
		Bitmap bitmap = FontRasterizer.render(
				fontFile,
				characters,
				size,
				(int)(color.r * 255f),
				(int)(color.g * 255f),
				(int)(color.b * 255f),
				(int)(color.a * 255f),
				shadowRadius,
				shadowDx,
				shadowDy,
				bold,
				(int)(shadowColor.r * 255f),
				(int)(shadowColor.g * 255f),
				(int)(shadowColor.b * 255f),
				(int)(shadowColor.a * 255f),
				borderWidth,
				antialias,
				oversample,
				mirror
		);

		// A null bitmap returns null and adds nothing to the cache.
		if (bitmap == null) return null;

		// Four bytes per pixel: a 200 x 40 bitmap needs 32000 bytes, which fits the initial 4 MiB
		// buffer, so only larger bitmaps cause a reallocation.
		int len = bitmap.getWidth() * bitmap.getHeight() * 4;
		if (pixelBuffer.length < len) {
			pixelBuffer = new byte[len];
		}

		// A freshly wrapped buffer starts at position 0, so the pixels land at the start of the
		// shared array that setPixels then reads.
		ByteBuffer buffer = ByteBuffer.wrap(pixelBuffer);
		buffer.order(ByteOrder.nativeOrder());
		bitmap.copyPixelsToBuffer(buffer);

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Gdx2DPixmap pixmap = new Gdx2DPixmap(width, height, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
		pixmap.setBlend(Gdx2DPixmap.GDX2D_BLEND_NONE);
		pixmap.setScale(Gdx2DPixmap.GDX2D_SCALE_NEAREST);
		pixmap.S(1);
		pixmap.setPixels(pixelBuffer);

		GlTexture texture = new GlTexture(new PixmapTextureSource(pixmap));
		// Linear filtering for both minification and magnification smooths the glyphs when the
		// texture is drawn scaled.
		texture.setFilter(GlTexture.TextureFilter.Linear, GlTexture.TextureFilter.Linear);

		// A copy is stored so that later setMirror calls on this generator cannot alter the key of
		// an existing entry.
		if (cacheEnabled)
			fontCache.put(this.copy(), texture);

		return texture;
	}

	public FontGenerator copy () {
		FontGenerator copy = new FontGenerator();
		copy.fontFile         = this.fontFile;
		copy.characters       = this.characters;
		copy.size             = this.size;
		copy.color            = this.color.copy();
		copy.shadowRadius     = this.shadowRadius;
		copy.shadowDx         = this.shadowDx;
		copy.shadowDy         = this.shadowDy;
		copy.bold             = this.bold;
		copy.shadowColor      = this.shadowColor.copy();
		copy.borderWidth      = this.borderWidth;
		copy.antialias        = this.antialias;
		copy.oversample       = this.oversample;
		copy.mirror           = this.mirror;
		copy.cacheEnabled     = this.cacheEnabled;
		return copy;
	}

	/**
	 * Compares every style field except cacheEnabled, so two generators differing only in caching
	 * match the same entry.
	 */
	public boolean sameAs (FontGenerator other) {
		return this.fontFile.equals(other.fontFile)
				&& this.characters.equals(other.characters)
				&& this.size == other.size
				&& this.color.equals(other.color)
				&& this.shadowRadius == other.shadowRadius
				&& this.shadowDx == other.shadowDx
				&& this.shadowDy == other.shadowDy
				&& this.bold == other.bold
				&& this.shadowColor.equals(other.shadowColor)
				&& this.borderWidth == other.borderWidth
				&& this.antialias == other.antialias
				&& this.oversample == other.oversample
				&& this.mirror == other.mirror;
	}

	boolean isCacheEnabled() {

		return cacheEnabled;
	}

	public FontGenerator setMirror(boolean mirror) {
		this.mirror = mirror;
		return this;
	}

	/**
	 * bold, shadowColor and borderWidth are not parameters and keep their field defaults: false,
	 * RgbaColor.DEFAULT and 0.
	 */
	public FontGenerator (
			String characters,
			String fontPath,
			RgbaColor baseColor,
			int fontSize,
			int shadowRadius,
			boolean antialias,
			int oversample,
			int shadowDx,
			int shadowDy
	) {
		this.characters  = characters;
		this.fontFile    = fontPath;
		this.color       = baseColor.copy();
		this.size        = fontSize;
		this.shadowRadius = shadowRadius;
		this.antialias   = antialias;
		this.oversample  = oversample;
		this.shadowDx    = shadowDx;
		this.shadowDy    = shadowDy;
	}

	/**
	 * Used only by copy, which assigns every field itself.
	 */
	private FontGenerator () {}

}
