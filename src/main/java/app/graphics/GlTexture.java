package app.graphics;

import com.badlogic.gdx.graphics.Texture;

/**
 * A texture made from generated pixels, sized like them.
 */
public class GlTexture extends Texture {
    public GlTexture(PixmapTextureSource source) {
        // The texture's size comes from the pixmap, so the source must hold one.
        super(source.pixmap.getWidth(), source.pixmap.getHeight());
    }
}
