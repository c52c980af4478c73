/*
 * Exposes Android's ArraySet through the AbstractSet interface: add, contains, iterator and size
 * go straight to the wrapped set, and the other Set operations come from AbstractSet built on
 * those four.
 */
package app.compact;

import android.util.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

/** A small array-backed set; the work is done by Android's ArraySet. */
public class CompactSet extends AbstractSet {
    private final ArraySet set;

    public CompactSet(int capacity) {
        set = new ArraySet(capacity);
    }

    @Override public boolean add(Object element) {
        return set.add(element);
    }

    @Override public boolean contains(Object element) {
        return set.contains(element);
    }

    @Override public Iterator iterator() {
        return set.iterator();
    }

    @Override public int size() {
        return set.size();
    }
}
