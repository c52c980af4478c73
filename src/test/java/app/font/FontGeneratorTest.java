/*
 * Renders a text texture through FontGenerator under Robolectric's native graphics. Generators
 * with equal settings must return the same cached texture, and a different size must get its own.
 */
package app.font;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.graphics.GlTexture;
import app.graphics.RgbaColor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontGeneratorTest {
    /**
     * Every setting is fixed except the size, so the size alone tells the cache entries apart.
     */
    static FontGenerator generator(int size) {
        return new FontGenerator("Gaple 123", "", new RgbaColor(1, 0.5f, 0, 1), size, 0, true, 1, 0, 0);
    }

    @Test
    public void equalSettingsGetTheCachedTexture() {
        GlTexture first = generator(24).generate();
        assertNotNull(first);
        assertTrue(first.getWidth() > 0 && first.getHeight() > 0);
        assertSame(first, generator(24).generate());
        GlTexture larger = generator(48).generate();
        assertNotSame(first, larger);
        // Going from size 24 to size 48 must give a taller texture.
        assertTrue(larger.getHeight() > first.getHeight());
        assertSame(larger, generator(48).generate());
    }
}
