package engine;

public final class InputDispatcher
{
  private static SortedIntMap downKeys;
  private static SortedIntMap pressedKeys;
  private static SortedIntMap releasedKeys;

  /**
   * Must run before any key event reaches press or release.
   */
  public static void init()
  {
    downKeys = new SortedIntMap(3);
    pressedKeys = new SortedIntMap(3);
    releasedKeys = new SortedIntMap(3);
  }

  /**
   * Only keys are stored; the values are null. press fills the pressed and down sets. release
   * removes the key from down and adds it to released. clear() empties pressed and released each
   * frame, so down lasts until the key goes up.
   */
  protected static void press(int keyCode)
  {
    if (!pressedKeys.containsKey(keyCode))
    {
      pressedKeys.put(keyCode, null);
    }
    if (!downKeys.containsKey(keyCode))
      downKeys.put(keyCode, null);
  }

  protected static void release(int keyCode)
  {
    if (downKeys.containsKey(keyCode))
      downKeys.remove(keyCode);
    if (!releasedKeys.containsKey(keyCode))
      releasedKeys.put(keyCode, null);
  }

  protected static void clear()
  {
    pressedKeys.clear();
    releasedKeys.clear();
  }
}
