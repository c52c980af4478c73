// Stand-in for libGDX's AssetManager: queues fonts and sounds and loads them synchronously.
package V;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    /** load(path, type). */
    public void V(String path, Class<?> type) {
        queue.put(path, type);
    }

    /** finishLoading. */
    public void n() {
        for (Map.Entry<String, Class<?>> item : queue.entrySet()) {
            g0.a_2 file = U.i_2.e.b(item.getKey());
            Object asset;
            if (item.getValue() == i0.b_2.class) {
                asset = new i0.b_2(file);
            } else if (item.getValue() == Y.b_2.class) {
                asset = U.i_2.c.h(file);
            } else {
                throw new IllegalArgumentException("No loader for " + item.getValue());
            }
            loaded.put(item.getKey(), asset);
        }
        queue.clear();
    }

    /** get(path, type). */
    public Object t(String path, Class<?> type) {
        Object asset = loaded.get(path);
        if (!type.isInstance(asset)) {
            throw new IllegalStateException("Asset not loaded: " + path);
        }
        return asset;
    }
}
