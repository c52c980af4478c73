// Stand-in for libGDX's TextureAtlas (obfuscated name); behaviour lives in g2d.Atlas.
package i0;

public class l_2 extends g2d.Atlas {
    /** AtlasRegion. */
    public static class a_2 extends g2d.Atlas.Entry {
        public a_2(graphics.Texture page, int x, int y, int width, int height) {
            super(page, x, y, width, height);
        }
    }

    public l_2(files.FileHandle file) {
        super(file);
    }

    @Override
    protected graphics.Texture newPage(String internalPath) {
        return new h0.j_2(internalPath);
    }

    @Override
    protected Entry newEntry(graphics.Texture page, int x, int y, int width, int height) {
        return new a_2(page, x, y, width, height);
    }

    /** getTextures. */
    public Pages n() {
        return getTextures();
    }

    /** findRegion. */
    public a_2 h(String name) {
        return (a_2) findRegion(name);
    }
}
