package Core;

import javax.microedition.lcdui.Image;

import engine.Actor;
import engine.Game;
import engine.RenderContext;

import unnamed.ImageLoader;
import unnamed.Point;

/**
 * Help screen. A tap goes back through the loading screen to a fresh menu.
 */
public final class HelpScene extends Actor
{
    private Image helpImage;

    public HelpScene(){
        super(5);
        this.helpImage = ImageLoader.load("/Images/help.png");
    }

    public final void render(RenderContext context){
        context.drawImage(this.helpImage, new Point(0.0F ,0.0F) , 0);
    }

    public final void update(){
        if (Game.isPointerDown())
        {
            // Consumes the press so the next screen does not see this same tap.
            Game.clearPointer();
            // State 1 is the loading screen, and SceneManager only switches to it on its next
            // dispose.
            SceneManager.state = 1;
        }
    }
}
