/*
 * Runs the game on its own thread over a canvas. Each redraw adds queued actors, runs updates,
 * clears one-frame input, consumes fixed time steps, runs disposes, paints, and then applies
 * queued removals. Redraws are paced by Timer2's fps in a busy loop. On a portrait screen the
 * renderer draws straight to the screen; otherwise it draws into a 240x400 image that is copied to
 * the screen turned 90 degrees. Pointer events land in static fields that scenes poll and clear.
 */
package engine;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.Point;
import unnamed.VectorPool;

public final class Game extends GameCanvas
  implements Runnable
{
  private RenderContext renderer;
  private float frameTime;
  private long lastFrameStamp;
  private long lastTick;
  private int frameMillis;
  /**
   * Ring buffer of the last 30 frame times in ms; frameSum is their running total and frameCursor
   * the slot to overwrite next.
   */
  private int[] frameHistory;

  private int frameSum = 0;

  private int frameCursor = 0;

  private int clearColor;

  private boolean running;
  private boolean paused;
  private static Game instance;
  private boolean portrait;
  private Image backBuffer;
  private RenderContext backRenderer;
  private boolean needsRedraw = true;

  private static int pointerX = 0;
  private static int pointerY = 0;
  private static boolean pointerDown = false;

  public static void init()
  {
    instance = new Game();
  }

  public static Game getInstance()
  {
    return instance;
  }

  public Game()
  {
    super(false);
    setFullScreenMode(true);
    this.renderer = new RenderContext(null);
    this.backRenderer = new RenderContext(null);
    new VectorPool();
    this.frameHistory = new int[30];
    this.clearColor = 16777215;
    this.running = false;
    this.paused = false;
    for (int i = 0; i < 30; i++)
      this.frameHistory[i] = 0;
    this.frameSum = 0;
    this.frameCursor = 0;
    // Portrait means taller than wide. In landscape the renderer targets a fixed 240x400 back
    // buffer, and backRenderer later copies it onto the screen.
    this.portrait = (getHeight() > getWidth());
    if (!this.portrait)
    {
      this.backBuffer = Image.createImage(240, 400);
    }
    if (this.portrait)
    {
      this.renderer.setGraphics(getGraphics());
      this.renderer.setCameraSize(getWidth(), getHeight());
    }
    else {
      this.renderer.setGraphics(this.backBuffer.getGraphics());
      this.renderer.setCameraSize(this.backBuffer.getWidth(), this.backBuffer.getHeight());

      this.backRenderer.setGraphics(getGraphics());
    }
  }

  public final void start() {
    Thread runner = new Thread(this);
    this.frameTime = 0.0F;
    Timer2.setTime(System.currentTimeMillis());
    this.lastTick = Timer2.getTime();
    this.lastFrameStamp = Timer2.getTime();
    this.running = true;
    runner.start();
  }

  public final void run() {
    try {
      while (this.running) {
        if (this.needsRedraw)
        {
          // Time since the last processed frame; adding it to lastFrameStamp below moves the stamp
          // up to this measurement.
          this.frameMillis = (int)(System.currentTimeMillis() - this.lastFrameStamp);

          // Keeps the rolling total current in constant time: the value about to be overwritten is
          // subtracted and the new one added.
          this.frameSum = (this.frameSum - this.frameHistory[this.frameCursor] + this.frameMillis);
          this.frameHistory[this.frameCursor] = this.frameMillis;
          this.frameCursor += 1;
          if (this.frameCursor >= 30) {
            this.frameCursor = 0;
          }

          // Stored in seconds: a 50 ms frame gives 0.05.
          Timer2.setElapsed(this.frameMillis / 1000.0F);
          this.lastFrameStamp += this.frameMillis;
          if (!this.paused)
          {
            // Adds take effect before updates and removals only after painting, so an actor queued
            // for removal during this frame's updates is still reached by the dispose and render
            // passes.
            SpriteLayer.flushAdds();
            SpriteLayer.runUpdates();
            // Cleared after updates, so a press or release recorded before runUpdates is seen by
            // one update pass.
            InputDispatcher.clear();
            // frameTime carries the part smaller than one step into the next frame. With a step of
            // 1/30 s, a 0.05 s frame uses one step and carries about 0.0167 s.
            this.frameTime = SpriteLayer.tick(this.frameTime + Timer2.getElapsed());
            SpriteLayer.runDisposes();
            RenderContext g = this.renderer;
            g.setUseOffset(false);
            g.setColor(this.clearColor);
            // In landscape the back buffer is 240x400 while the screen is wider than tall, so the
            // width and height are swapped to cover the buffer.
            if (getWidth() > getHeight())
            {
              g.fillRect(new Point(), getHeight(), getWidth());
            } else {
              g.fillRect(new Point(), getWidth(), getHeight());
            }
            g.setColor(0);
            SpriteLayer.runRenders(this.renderer);
            if (!this.portrait)
            {
              this.backRenderer.drawRegion(this.backBuffer, 
                0, 0, 240, 400, 0, 
                0, 0, true);
            }
            flushGraphics();
            SpriteLayer.flushRemoves();
          }
          this.needsRedraw = false;
        }
        // With setFps(30), getFps returns 1000/33 = 30, so a redraw is due every 1000/30 = 33 ms;
        // the loop spins between checks without sleeping.
        if (System.currentTimeMillis() - this.lastTick >= 1000 / Timer2.getFps())
        {
          this.needsRedraw = true;
          this.lastTick = System.currentTimeMillis();
        }
      }
    }
    catch (Exception e)
    {
      // Any exception ends the loop, and with it this thread, so frames stop.
      e.printStackTrace();
    }
  }

  protected final void keyReleased(int keyCode)
  {
    super.keyReleased(keyCode);
    InputDispatcher.release(keyCode);
  }

  protected final void keyPressed(int keyCode)
  {
    super.keyPressed(keyCode);
    InputDispatcher.press(keyCode);
  }

  /**
   * Only one pointer is tracked: each press overwrites the shared coordinates and sets the flag
   * scenes read through isPointerDown.
   */
  protected final void pointerPressed(int x, int y) {
    super.pointerPressed(x, y);
    String pointerNum = System.getProperty("com.nokia.pointer.number");
    if (pointerNum != null) {
      Integer.parseInt(pointerNum);
    }
    pointerX = x;
    pointerY = y;
    pointerDown = true;
  }

  protected final void pointerReleased(int x, int y) {
    super.pointerReleased(x, y);
    String pointerNum = System.getProperty("com.nokia.pointer.number");
    if (pointerNum != null) {
      Integer.parseInt(pointerNum);
    }
    // Release zeroes the coordinates as well as the flag, so getPointerY returns 0 afterwards.
    pointerX = 0;
    pointerY = 0;
    pointerDown = false;
  }

  protected final void pointerDragged(int x, int y) {
    super.pointerDragged(x, y);
    String pointerNum = System.getProperty("com.nokia.pointer.number");
    if (pointerNum != null) {
      Integer.parseInt(pointerNum);
    }
    // Dragging moves the coordinates but leaves the down flag as it is, so a press already handled
    // and cleared is not seen again.
    pointerX = x;
    pointerY = y;
  }

  public static int getPointerX() {
    return pointerX;
  }

  public static int getPointerY() {
    return pointerY;
  }

  public static void clearPointer() {
    // Only the down flag is cleared; the coordinates stay until release.
    pointerDown = false;
  }

  public static boolean isPointerDown() {
    return pointerDown;
  }

  protected final void sizeChanged(int w, int h) {
    this.renderer.setCameraSize(w, h);
  }

  public static RenderContext getRenderer()
  {
    return instance.renderer;
  }

  protected final void showNotify()
  {
    super.showNotify();
    this.paused = false;
  }

  protected final void hideNotify()
  {
    super.hideNotify();
    // While paused, run skips all frame work; runPauses passes the pause to each visible actor in
    // the update map, and showNotify only lifts the flag.
    this.paused = true;
    SpriteLayer.runPauses();
  }
}
