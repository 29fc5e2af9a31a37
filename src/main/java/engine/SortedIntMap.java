/*
 * Maps int keys to objects using two parallel arrays kept in ascending key order, so lookups are
 * binary searches and inserts or removals shift the tail of both arrays by one slot. put first
 * calls containsKey, which stores the found index in lastIndex, and then either overwrites that
 * slot or finds the insertion point, growing both arrays by growBy slots when they are full. Only
 * the first size slots hold entries; package-level static accessors expose the count and the
 * backing value array, and valueEnumeration hands the map to a ValueEnumerator.
 */
package engine;

import java.util.Enumeration;

public final class SortedIntMap
{
    // variable declarations
    private int[] keys;
    /**
     * values[i] belongs to keys[i]; both arrays keep the same length and are replaced by longer
     * copies together when put grows them.
     */
    private Object[] values;
    /**
     * Count of live entries; slots from size up to the array length are spare capacity.
     */
    private int size;
    /**
     * Slots added per growth; zero or a negative value makes put throw IndexOutOfBoundsException
     * once the arrays are full.
     */
    private int growBy;
    /**
     * Result of the latest containsKey call: the key's slot, or a negative value when absent. put
     * reads it right after its own containsKey call.
     */
    private int lastIndex;

    //////////////////////////////////////////////////////////////////////
    //                            constructor
    //////////////////////////////////////////////////////////////////////
    public SortedIntMap( final int initialCapacity)
    {
        // Starts with initialCapacity slots and grows by one slot whenever it is full.
        this(initialCapacity, 1);
    }

    //////////////////////////////////////////////////////////////////////
    //                            constructor
    //////////////////////////////////////////////////////////////////////
    public SortedIntMap( final int initialCapacity, final int growBy)
    {
        // A capacity of 0 is accepted; with a positive growBy the first put grows the arrays to
        // growBy slots.
        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
        size = 0;
        this.growBy = growBy;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void put( final int key, final Object value)
    {
        // On a hit, containsKey has already left the slot in lastIndex, which the else branch
        // reuses instead of searching again.
        if ( !containsKey(key))
        {
            if (size == keys.length)
            {
                //Array is full
                if (growBy <= 0)
                {
                    throw new IndexOutOfBoundsException(
                            "Array is full and not growable (" + keys.length +
                            ")");
                }
                else
                {
                    //Array is full but growable
                    //Create bigger array
                    int newSize = values.length + growBy;
                    // Example: 4 full slots with growBy 3 give 7 slots; with a positive growBy
                    // this test holds.
                    if (size < newSize)
                    {
                        int[] newKeys = new int[newSize];
                        Object[] newObjects = new Object[newSize];
                        try
                        {
                            // Only the size live entries are copied; the added tail slots start as
                            // 0 and null.
                            System.arraycopy(keys, 0, newKeys, 0, size);
                            System.arraycopy(values, 0, newObjects, 0, size);
                        }
                        catch (Exception ens)
                        {
                            System.out.println("ens");
                        }
                        values = newObjects;
                        keys = newKeys;
                    }
                }
            }
            //Now we can add the element
            final int i = insertionPoint(key);
            // Example: keys [10, 20, 30], putting 25: insertionPoint returns 2, so 30 moves to
            // slot 3 and 25 lands in slot 2, keeping the order. When i equals size nothing moves.
            System.arraycopy(keys, i, keys, i + 1, size - i);
            System.arraycopy(values, i, values, i + 1, size - i);
            //new added
            size++;
            keys[i] = key;
            values[i] = value;
        }
        else
        {
            //already in list. We simply replace value.
            values[lastIndex] = value;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final boolean remove( final int key)
    {
        // A missing key gives a negative index, which removeAt turns into false without touching
        // the arrays.
        final int i = indexOfKey(key);
        return removeAt(i);
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    private boolean removeAt( final int index)
    {
        if (index < 0)
        {
            return false;
        }
        try
        {
            // Shifts the size - index - 1 entries after index one slot left, overwriting the
            // removed one; removing the last entry copies nothing.
            System.arraycopy(keys, index + 1, keys, index, size - index - 1);
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        catch (IndexOutOfBoundsException rem)
        {
            System.out.println("rem");
        }
        size--;
        return true;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void clear()
    {
        // free the array memory       
        for (int i = 0; i < size; i++) {
            // Only used slots are reset, so the capacity stays as it was for later puts.
            keys[i] = 0;
            values[i] = null;}
            size = 0;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final Object get( final int key)
    {
        final int i;

        // A stored null value and a missing key both give null here; containsKey tells them apart.
        if ((i = indexOfKey(key)) < 0)
        {
            return null;
        }
        else
        {
            return values[i];
        }
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final boolean containsKey( final int key)
    {
        // Every call overwrites lastIndex, including the one made inside put.
        lastIndex = indexOfKey(key);
        return ( lastIndex >= 0);
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    private int indexOfKey( final int key)
    {
        int start = 0;
        int end = size - 1;

        while (start <= end)
        {
            // Binary search over the first size keys, which must be sorted ascending and distinct.
            final int i = (start + end) / 2;
            if (keys[i] > key)
            {
                end = i - 1;
            }
            else if (keys[i] < key)
            {
                start = i + 1;
            }
            else
            {
                return i;
            }
        }
        // A miss encodes the insertion point p as -1 - p, which is always negative: looking up 25
        // in [10, 20, 30] ends with start 2 and returns -3.
        return -1 - start;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    private int insertionPoint( final int key)
    {
        int start = 0;
        int end = size - 1;

        while (start <= end)
        {
            final int i = (start + end) / 2;
            if (keys[i] > key)
            {
                end = i - 1;
            }
            else if (keys[i] < key)
            {
                start = i + 1;
            }
            else
            {
                return i;
            }
        }
        // Index of the first key greater than key, or size if none. put calls this only for absent
        // keys, so the match branch above is not taken from there.
        return start;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    static int sizeOf( final SortedIntMap x)
    {
        return x.size;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    static Object[] valuesOf( final SortedIntMap x)
    {
        // Gives out the backing array itself; only its first sizeOf(x) slots are current entries,
        // in ascending key order.
        return x.values;
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    public final Enumeration valueEnumeration()
    {
        return new ValueEnumerator(this);
    }
}
