// Stand-in for libGDX's Files, on the Android AssetManager.
package U;

import android.content.res.AssetManager;

public class e_2 {
    private final AssetManager assets;

    e_2(AssetManager assets) {
        this.assets = assets;
    }

    /** internal(path). */
    public g0.a_2 b(String path) {
        return new g0.a_2(assets, path);
    }
}
