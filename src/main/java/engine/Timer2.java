/*
 * Holds the engine's static timing values: the frame interval in ms, the fixed step in seconds,
 * the last frame's elapsed seconds and a start time stamp.
 */
package engine;

public final class Timer2
{
  private static long lastTime = 0L;

  private static float elapsed = 0.0F;

  private static float step = 33.0F;

  private static int fpsInterval = -1;

  public static float getElapsed()
  {
    return elapsed;
  }

  protected static void setElapsed(float t) {
    elapsed = t;
  }

  public static float getStep() {
    return step;
  }

  /**
   * Takes steps per second and stores seconds per step: 30 gives about 0.0333.
   */
  public static void setStep(int step) {
    Timer2.step = (1.0F / step);
  }

  public static int getFps()
  {
    if (fpsInterval > 0) {
      return 1000 / fpsInterval;
    }
    return -1;
  }

  /**
   * Integer division loses precision: setFps(60) stores 16 ms, and getFps then returns 1000/16 =
   * 62; an fps of zero or less stores -1.
   */
  public static void setFps(int fps)
  {
    if (fps > 0)
      fpsInterval = 1000 / fps;
    else
      fpsInterval = -1;
  }

  public static long getTime()
  {
    return lastTime;
  }

  protected static void setTime(long newTime) {
    lastTime = newTime;
  }

  private Timer2()
  {
  }
}
