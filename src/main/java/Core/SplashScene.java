/*
 * Draws a loading screen with a face image. update drives a start-once timer and the shared
 * SceneManager.menuReady flag, and dispose moves SceneManager to state 5 once update has set done.
 */
package Core;

import engine.Actor;
import engine.RenderContext;

import unnamed.GameImages;
import unnamed.Point;
import unnamed.TickTimer;

public final class SplashScene extends Actor
{
    private TickTimer timer = new TickTimer(500);
    private boolean done = false;
    
    public SplashScene(){
        super(4);
    }
    
    public final void render(RenderContext context){
        context.drawImage(GameImages.bgLoad, new Point(0.0F ,0.0F) , 0);
        context.drawImage(GameImages.faceBackground, new Point(0.0F ,320.0F) , 0);
        context.drawImage(GameImages.faceA03, new Point(0.0F ,320.0F) , 0);
    }
    
    public final void update(){
        try
        {
            if (this.done) {
                return;
            }
            // The first update starts the timer and raises menuReady, so the check below returns
            // on every call while menuReady stays true.
            if ((!this.timer.isRunning()) && (!SceneManager.menuReady))
            {
                this.timer.start();
                SceneManager.menuReady = true;
            }
            if (SceneManager.menuReady) {
                return;
            }
            // Reached only while menuReady is false and the timer is running; more than 4 ticks
            // stops the timer and sets done, which dispose turns into state 5.
            if (this.timer.getTicks() > 4)
            {
                this.timer.stop();
                this.done = true;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * This is called every frame by runDisposes. It changes state only after done.
     */
    public final void dispose(){
        if (this.done) {
            SceneManager.state = 5;
        }
    }
}
