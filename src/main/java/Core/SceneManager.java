package Core;

import engine.Actor;
import engine.Core_2;
import engine.SpriteLayer;

/**
 * Switches the screens. The scenes write the next screen into state; dispose, which runs every
 * frame before the scenes' own, shows it once state differs from currentState.
 * 1 loading screen, 5 menu, 665 game, 664 help, 666 close.
 */
public final class SceneManager extends Actor
{
    public static int state = 1;
    public static int currentState = -1;
    /**
     * Set by SplashScene to ask for the menu to be loaded; cleared once it is built.
     */
    public static boolean menuReady = false;

    private Actor scene;
    private MainMenuScene menu;

    public SceneManager(){
        super(1);
    }

    public final void update(){
        if (menuReady)
        {
            this.menu = new MainMenuScene();
            menuReady = false;
        }
    }

    public final void dispose(){
        // Only a change of state rebuilds the screen, so a state written several times in one
        // frame switches just once.
        if (state == currentState) {
            return;
        }
        currentState = state;
        // Null only on the very first switch.
        if (this.scene != null) {
            SpriteLayer.remove(this.scene);
        }
        switch (state)
        {
        case 1:
            this.scene = new SplashScene();
            break;
        case 5:
            // Needs the menu already built by update, which happens only after menuReady was set;
            // before that menu is null.
            this.menu.onEnter();
            this.scene = this.menu;
            break;
        case 665:
            GameScene game = new GameScene();
            game.show();
            this.scene = game;
            break;
        case 664:
            this.scene = new HelpScene();
            break;
        case 666:
            // The old scene is already removed, and returning skips re-adding it.
            Core_2.exit();
            return;
        }
        SpriteLayer.add(this.scene);
    }
}
