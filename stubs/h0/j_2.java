// Stand-in for libGDX's Texture (obfuscated name); behaviour lives in graphics.Texture.
package h0;

public class j_2 extends graphics.Texture {
    /** TextureFilter. */
    public enum b_2 { Linear }

    public j_2(String internalPath) {
        super(internalPath);
    }

    public j_2(i_2 pixmap) {
        super(pixmap.width, pixmap.height);
    }

    /** setFilter(min, mag). */
    public void D(b_2 minFilter, b_2 magFilter) {
        setFilter(Filter.valueOf(minFilter.name()), Filter.valueOf(magFilter.name()));
    }
}
