package app.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws a text with Android's Canvas and Paint into a bitmap just large enough for it, its border
 * and its shadow. An empty font file means the default typeface.
 */
public class FontRasterizer {
	public static Bitmap render(String fontFile, String chars, int size, int r, int g, int b, int a,
								int shadowRadius, int shadowDx, int shadowDy, boolean bold,
								int shadowR, int shadowG, int shadowB, int shadowA, float borderWidth, boolean antialias,
								int oversample, boolean mirror) {
		try {
			Typeface face = fontFile.isEmpty() ? Typeface.DEFAULT : Typeface.createFromFile(fontFile);
			Paint paint = new Paint();
			paint.setTypeface(Typeface.create(face, bold ? Typeface.BOLD : Typeface.NORMAL));
			paint.setAntiAlias(antialias);
			// Every size is scaled by oversample, so the bitmap is that many times larger than the
			// requested text.
			paint.setTextSize(size * oversample);
			Paint.FontMetrics metrics = paint.getFontMetrics();
			// Room on each side for shadow blur, shadow offset and border, in oversampled pixels.
			// For example, radius 2, offsets (3, -1), border 1.5 and oversample 2 give ceil((2 + 3
			// + 1.5) * 2) = 13.
			int pad = (int) Math.ceil((shadowRadius + Math.max(Math.abs(shadowDx), Math.abs(shadowDy)) + borderWidth) * oversample);
			int width = (int) Math.ceil(paint.measureText(chars)) + 2 * pad;
			int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * pad;
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			if (mirror) {
				// Mirrors around the bitmap's centre so the flipped text stays inside the bitmap.
				canvas.scale(-1, 1, width / 2f, height / 2f);
			}
			float x = pad;
			// FontMetrics ascent is negative, so the baseline sits one ascent below the top pad.
			float y = pad - metrics.ascent;
			int shadowColor = Color.argb(shadowA, shadowR, shadowG, shadowB);
			if (shadowRadius > 0) {
				paint.setShadowLayer(shadowRadius * oversample, shadowDx * oversample, shadowDy * oversample, shadowColor);
			}
			// The border is a stroke in the shadow colour, drawn under the filled text.
			if (borderWidth > 0) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(borderWidth * oversample);
				paint.setColor(shadowColor);
				canvas.drawText(chars, x, y, paint);
				paint.setStyle(Paint.Style.FILL);
			}
			paint.setColor(Color.argb(a, r, g, b));
			canvas.drawText(chars, x, y, paint);
			return bitmap;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
