/*
 * MIDlet entry point: the first startApp boots the engine and shows the game canvas. Later
 * startApp calls after pauseApp, and all other lifecycle calls, go to empty hooks a subclass can
 * override.
 */
package engine;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.ImageLoader;

public class Core_2 extends MIDlet
{
  private boolean paused = false;
  private static Core_2 instance;

  public void startApp()
  {
    if(this.paused)
    {
      resume();
    } 
    else {
        // Order matters: SpriteLayer and InputDispatcher must exist before the game thread runs
        // frames or keys arrive, since their static methods use them, and the fps is set before
        // Game.start so run has a frame interval.
        instance = this;
        Timer2.setFps(30);
        Timer2.setStep(30);
    	InputDispatcher.init();
    	Game.init();
        SpriteLayer.getInstance();
        new ImageLoader();
    	start();
        Display.getDisplay(this).setCurrent(Game.getInstance());
        Game.getInstance().start();
    }
    this.paused = false;
  }

  public void start()
  {
  }
  
  public void resume()
  {
  }

  public void pause()
  {
  }

  public void finish()
  {
  }

  public void pauseApp() {
    this.paused = true;
    pause();
  }

  public void destroyApp(boolean unconditional) {
      finish();
  }
  
  /**
   * Uses the instance stored by the first startApp, so calling it before then throws
   * NullPointerException.
   */
  public static void exit(){
    instance.notifyDestroyed();
    instance.destroyApp(true);
  }
  
  public static Core_2 getInstance()
  {
      return instance;
  }
}
