package app.graphics;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

/**
 * The pixels a GlTexture is made from.
 */
public class PixmapTextureSource {
    /**
     * Read by GlTexture for its size; kept as given.
     */
    public final Gdx2DPixmap pixmap;

    public PixmapTextureSource(Gdx2DPixmap pixmap) {
        this.pixmap = pixmap;
    }
}
