/*
 * Builds read-only maps and sets from a few arguments or from arrays. Each public method fills a
 * backing collection from newMap or newSet, which is compact up to a size limit and hash-based
 * beyond it, then wraps it as unmodifiable. Array and varargs inputs of zero or one element return
 * the JDK's empty and singleton collections instead.
 */
package app.collect;

import app.compact.CompactMap;
import app.compact.CompactSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class CollectionFactory {

    /**
     * Keys are put in argument order, so a later equal key replaces the earlier value under the
     * Map contract and the result may hold fewer than three entries.
     */
    public static Map mapOf(Object key1, Object value1, Object key2, Object value2, Object key3, Object value3) {
        Map myMap = newMap(3, false);
        myMap.put(key1, value1);
        myMap.put(key2, value2);
        myMap.put(key3, value3);
        return Collections.unmodifiableMap(myMap);
    }

    public static Map mapOfArrays(Object[] keysArr, Object[] valuesArr) {
        int lengthKeys = keysArr.length;
        int lengthVals = valuesArr.length;
        // Lengths are checked before anything is built; three keys with two values fail with "...
        // 3 != 2".
        if (lengthKeys != lengthVals) {
            throw new IllegalArgumentException(
                    "Key and values array lengths not equal: " + lengthKeys + " != " + lengthVals);
        }
        switch (lengthKeys) {
            case 0:
                return Collections.emptyMap();
            case 1:
                return Collections.singletonMap(keysArr[0], valuesArr[0]);
            default:
                Map myMap = newMap(lengthKeys, false);
                for (int i = 0; i < keysArr.length; i++) {
                    myMap.put(keysArr[i], valuesArr[i]);
                }
                return Collections.unmodifiableMap(myMap);
        }
    }

    public static Set setOf(Object element1, Object element2, Object element3) {
        Set set = newSet(3, false);
        set.add(element1);
        set.add(element2);
        set.add(element3);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Sizes up to four are filled by hand, three of them through setOf, and five or more go
     * through Collections.addAll. Equal elements collapse under the Set contract, so a, a, b gives
     * two elements.
     */
    public static Set setOfVarargs(Object... elements) {
        switch (elements.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            case 2:
                {
                    Set set = newSet(2, false);
                    set.add(elements[0]);
                    set.add(elements[1]);
                    return Collections.unmodifiableSet(set);
                }
            case 3:
                return setOf(elements[0], elements[1], elements[2]);
            case 4:
                {
                    Set set = newSet(4, false);
                    set.add(elements[0]);
                    set.add(elements[1]);
                    set.add(elements[2]);
                    set.add(elements[3]);
                    return Collections.unmodifiableSet(set);
                }
            default:
                {
                    Set set = newSet(elements.length, false);
                    Collections.addAll(set, elements);
                    return Collections.unmodifiableSet(set);
                }
        }
    }

    private static Map newMap(int numMappings, boolean checkDups) {
        // Above 256 mappings, a load factor of 1.0 lets the table take every mapping without
        // resizing: 300 mappings get a 512-slot table that fills only at 512.
        if (numMappings <= 256) {
            return new CompactMap(numMappings);
        }

        return new HashMap(numMappings, 1.0f);
    }

    private static Set newSet(int size, boolean checkDups) {
        Set set;
        // checkDups lowers the compact limit from 256 to 128 and uses a 0.75 load factor for
        // larger sets. With it false, 200 elements stay in a CompactSet; with it true, they go to
        // a HashSet.
        int maxSize = true == checkDups ? 128 : 256;
        if (size <= maxSize) {
            set = new CompactSet(size);
        } else {
            float loadFactor = true == checkDups ? .75f : 1.0f;
            set = new HashSet(size, loadFactor);
        }
        return set;
    }
}
