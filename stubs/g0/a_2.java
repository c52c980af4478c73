// Stand-in for libGDX's FileHandle (internal files), on the Android AssetManager.
package g0;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final AssetManager assets;
    private final String path;

    public a_2(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** list(suffix): the directory's entries whose names end with suffix. */
    public a_2[] f(String suffix) {
        List<a_2> files = new ArrayList<>();
        try {
            for (String name : assets.list(path)) {
                if (name.endsWith(suffix)) {
                    files.add(new a_2(assets, path.isEmpty() ? name : path + "/" + name));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot list " + path, e);
        }
        return files.toArray(new a_2[0]);
    }

    /** path. */
    public String j() {
        return path;
    }

    /** exists (files). */
    public boolean c() {
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + path, e);
        }
    }

    /** The directory holding this file ("" at the top). */
    public String parent() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }
}
