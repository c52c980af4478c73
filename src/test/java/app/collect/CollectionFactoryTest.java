/*
 * Checks CollectionFactory's unmodifiable maps and sets, built from argument lists, varargs and
 * key/value arrays. It also covers how repeated keys, repeated elements and mismatched arrays are
 * handled.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionFactoryTest {
    @Test
    public void mapOfBuildsAnUnmodifiableMapWhereLaterKeysWin() {
        Map map = CollectionFactory.mapOf("a", 1, "b", 2, "c", 3);
        assertEquals(Map.of("a", 1, "b", 2, "c", 3), map);
        assertThrows(UnsupportedOperationException.class, () -> map.put("d", 4));
        // Map.of rejects a repeated key, but mapOf keeps the last value, so "a" ends up mapped to
        // 3.
        assertEquals(Map.of("a", 3, "b", 2), CollectionFactory.mapOf("a", 1, "b", 2, "a", 3));
    }

    @Test
    public void mapOfArraysPairsKeysWithValuesAndRejectsUnequalLengths() {
        // Empty arrays give an empty map. The one-pair and four-pair cases check that keys and
        // values are paired by index.
        assertEquals(Map.of(), CollectionFactory.mapOfArrays(new Object[0], new Object[0]));
        assertEquals(Map.of("k", "v"), CollectionFactory.mapOfArrays(new Object[] {"k"}, new Object[] {"v"}));
        Map map = CollectionFactory.mapOfArrays(new Object[] {1, 2, 3, 4}, new Object[] {"w", "x", "y", "z"});
        assertEquals(Map.of(1, "w", 2, "x", 3, "y", 4, "z"), map);
        assertThrows(UnsupportedOperationException.class, () -> map.remove(1));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> CollectionFactory.mapOfArrays(new Object[] {1, 2}, new Object[] {"w"}));
        // Two keys against one value fail, and the message gives both lengths, keys first.
        assertTrue(e.getMessage(), e.getMessage().contains("2 != 1"));
    }

    @Test
    public void setOfBuildsUnmodifiableSetsCollapsingDuplicates() {
        // Set.of rejects a repeated element, but setOf accepts the repeated "a" and keeps one
        // copy.
        Set set = CollectionFactory.setOf("a", "b", "a");
        assertEquals(Set.of("a", "b"), set);
        assertThrows(UnsupportedOperationException.class, () -> set.add("c"));
        // Six arguments with 5 given twice leave five elements.
        Set many = CollectionFactory.setOfVarargs(1, 2, 3, 4, 5, 5);
        assertEquals(Set.of(1, 2, 3, 4, 5), many);
        assertThrows(UnsupportedOperationException.class, () -> many.remove(1));
    }
}
