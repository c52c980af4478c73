package app.graphics;

import graphics.Texture;

/**
 * A texture made from generated pixels, sized like them.
 */
public class GlTexture extends Texture {
    public GlTexture(PixmapTextureSource source) {
        super(source.pixmap.getWidth(), source.pixmap.getHeight());
    }
}
