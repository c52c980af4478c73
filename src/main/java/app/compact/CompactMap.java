package app.compact;

import android.util.ArrayMap;

import java.util.AbstractMap;
import java.util.Set;

/** A small array-backed map; the work is done by Android's ArrayMap. */
public class CompactMap extends AbstractMap {
    private final ArrayMap map;

    public CompactMap(int capacity) {
        map = new ArrayMap(capacity);
    }

    @Override public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override public Object get(Object key) {
        return map.get(key);
    }

    /**
     * AbstractMap builds size, containsKey, remove and iteration on this set, so all of them reach
     * the ArrayMap.
     */
    @Override public Set entrySet() {
        return map.entrySet();
    }
}
