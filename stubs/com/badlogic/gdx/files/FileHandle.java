// Stand-in for libGDX's FileHandle (internal files), on the Android AssetManager.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** The directory's entries whose names end with suffix. */
    public FileHandle[] list(String suffix) {
        List<FileHandle> files = new ArrayList<>();
        try {
            for (String name : assets.list(path)) {
                if (name.endsWith(suffix)) {
                    files.add(new FileHandle(assets, path.isEmpty() ? name : path + "/" + name));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot list " + path, e);
        }
        return files.toArray(new FileHandle[0]);
    }

    public String path() {
        return path;
    }

    /** True if the file exists. */
    public boolean exists() {
        // A directory gives false here, since it cannot be opened; libGDX's Android handle also
        // counts an asset directory with entries as existing.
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
        // Gives the path as a string, where libGDX's parent() returns a FileHandle.
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }
}
