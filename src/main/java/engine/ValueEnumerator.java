/*
 * Enumerates a SortedIntMap's values by index from 0, calling SortedIntMap.sizeOf on every
 * hasMoreElements check, so iteration stops at the size the map reports at that moment.
 */
package engine;

import java.util.Enumeration;

public final class ValueEnumerator
  implements Enumeration
{
  private final SortedIntMap owner;
  private int index;

  private ValueEnumerator(SortedIntMap map, int start)
  {
    this.owner = map;
    this.index = 0;
  }

  public ValueEnumerator(SortedIntMap map) { this(map, 0); }

  public final boolean hasMoreElements()
  {
    return this.index < SortedIntMap.sizeOf(this.owner);
  }

  public final Object nextElement()
  {
    return SortedIntMap.valuesOf(this.owner)[(this.index++)];
  }
}
