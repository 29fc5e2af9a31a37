package Core;

import engine.Core_2;
import engine.SpriteLayer;

import unnamed.GameSave;

/**
 * The MIDlet. start opens the best-score store and hands the screens to SceneManager.
 */
public final class Main extends Core_2
{
    private static final String STORE_NAME = "score";

    /**
     * The lite edition: the menu shows title_lite and a game ends when its round reaches
     * GameSave.maxLevel.
     */
    public static boolean lite = true;

    public final void start()
    {
        // Create runs before load so that loadScore finds a store even on a first run.
        GameSave.createStore(STORE_NAME);
        GameSave.loadScore(STORE_NAME);
        // SceneManager starts at state 1, so the loading screen comes first.
        SpriteLayer.add(new SceneManager());
    }
}
