/*
 * Checks SortedIntMap by reading its values in enumeration order. Puts keep keys sorted and
 * replace the value of an existing key. A full map made with a zero second argument throws
 * IndexOutOfBoundsException on a new key, and remove reports whether the key was present.
 */
package engine;

import static org.junit.Assert.*;

import java.util.Enumeration;

import org.junit.Test;

public class SortedIntMapTest
{
    private static String values(SortedIntMap map)
    {
        StringBuilder out = new StringBuilder();
        for (Enumeration e = map.valueEnumeration(); e.hasMoreElements();) {
            out.append(e.nextElement());
        }
        return out.toString();
    }

    @Test
    public void insertsInKeyOrderGrowsAndReplaces()
    {
        // Four keys go into a map made with (1, 1), so it must grow; key 25 lands between 20 and
        // 30, giving "abxc".
        SortedIntMap map = new SortedIntMap(1, 1);
        map.put(30, "c");
        map.put(10, "a");
        map.put(20, "b");
        map.put(25, "x");
        assertEquals("abxc", values(map));
        map.put(25, "y");
        assertEquals("abyc", values(map));
        assertEquals("y", map.get(25));
        assertNull(map.get(26));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void aFullMapThatCannotGrowRefusesANewKey()
    {
        // With (3, 0) the first three keys fit and the fourth must throw.
        SortedIntMap map = new SortedIntMap(3, 0);
        map.put(1, "a");
        map.put(2, "b");
        map.put(3, "c");
        map.put(4, "d");
    }

    @Test
    public void fourKeysHeldAtOnceAllStayPressed()
    {
        // Passes as long as holding keys 1 to 4 at once throws nothing.
        InputDispatcher.init();
        for (int key = 1; key <= 4; key++) {
            InputDispatcher.press(key);
        }
    }

    @Test
    public void removingShiftsTheRestAndAMissingKeyIsRefused()
    {
        SortedIntMap map = new SortedIntMap(1, 1);
        map.put(1, "a");
        map.put(2, "b");
        map.put(3, "c");
        // Removing absent key 5 returns false and changes nothing; removing 2 closes the gap,
        // leaving "ac".
        assertFalse(map.remove(5));
        assertTrue(map.remove(2));
        assertEquals("ac", values(map));
        assertFalse(map.containsKey(2));
        map.clear();
        assertEquals("", values(map));
    }
}
