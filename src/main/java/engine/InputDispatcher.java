package engine;

public final class InputDispatcher
{
  private static SortedIntMap pressedKeys;
  private static SortedIntMap releasedKeys;
  private static SortedIntMap heldKeys;

  /**
   * Must run before any key event reaches press or release.
   */
  public static void init()
  {
    pressedKeys = new SortedIntMap(3);
    releasedKeys = new SortedIntMap(3);
    heldKeys = new SortedIntMap(3);
  }

  /**
   * Only keys are stored; the values are null. press fills the pressed and released sets. release
   * removes the key from pressed and adds it to held. clear() empties released and held each
   * frame, so pressed lasts until the key goes up.
   */
  protected static void press(int keyCode)
  {
    if (!releasedKeys.containsKey(keyCode))
    {
      releasedKeys.put(keyCode, null);
    }
    if (!pressedKeys.containsKey(keyCode))
      pressedKeys.put(keyCode, null);
  }

  protected static void release(int keyCode)
  {
    if (pressedKeys.containsKey(keyCode))
      pressedKeys.remove(keyCode);
    if (!heldKeys.containsKey(keyCode))
      heldKeys.put(keyCode, null);
  }

  protected static void clear()
  {
    releasedKeys.clear();
    heldKeys.clear();
  }
}
