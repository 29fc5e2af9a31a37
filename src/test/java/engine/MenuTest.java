/*
 * Checks the menu in the shared emulator. Start shows loading before the menu and opens one record
 * store. The sound band at (120, 270) switches music and sound together, help at (120, 230) leads
 * back through loading to a new menu, and hiding stops the music. Music is judged by the state of
 * the menu's private player.
 */
package engine;

import static org.junit.Assert.*;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import Core.HelpScene;
import Core.MainMenuScene;
import unnamed.GameSave;

public class MenuTest
{
    /**
     * Set once in startGame. waitFor throws AssertionError after 20 seconds, so false means the
     * loading scene was not seen showing in that time.
     */
    private static boolean loadingShownFirst;

    @BeforeClass
    public static void startGame() throws Exception
    {
        GameDriver.startPortrait();
        try {
            GameDriver.waitForScene(GameDriver.LOADING);
            loadingShownFirst = true;
        } catch (AssertionError e) {
            loadingShownFirst = false;
        }
    }

    private static Actor menu() throws Exception
    {
        return GameDriver.waitForScene(GameDriver.MENU);
    }

    private static int musicState(Actor menu) throws Exception
    {
        // Two frames give the player time to change state after a tap, hide or show.
        GameDriver.frames(2);
        return ((Player) GameDriver.field(menu, "player")).getState();
    }

    @Test
    public void startOpensTheScoreStoreAndShowsLoadingThenMenu() throws Exception
    {
        assertTrue(loadingShownFirst);
        assertTrue(menu() instanceof MainMenuScene);
        // Exactly one store exists, and its record 1 holds the same best score that loadScore read
        // at start.
        assertEquals(1, RecordStore.listRecordStores().length);
        assertEquals(GameSave.savedScore, GameDriver.storedBest());
    }

    @Test
    public void soundBandSwitchesMusicAndSoundTogether() throws Exception
    {
        Actor menu = menu();
        assertEquals(Player.STARTED, musicState(menu));
        GameDriver.tap(120, 270);
        assertFalse(GameSave.musicEnabled);
        assertFalse(GameSave.soundEnabled);
        assertEquals(Player.PREFETCHED, musicState(menu));
        GameDriver.tap(120, 270);
        assertTrue(GameSave.musicEnabled);
        assertTrue(GameSave.soundEnabled);
        assertEquals(Player.STARTED, musicState(menu));
    }

    @Test
    public void helpShowsAndATapGoesBackToAFreshMenu() throws Exception
    {
        Actor menu = menu();
        GameDriver.tap(120, 230);
        assertTrue(GameDriver.waitForScene(GameDriver.HELP) instanceof HelpScene);
        // Actor id 2, the menu, is unregistered while help shows.
        assertFalse(GameDriver.registered(2));
        GameDriver.tap(120, 100);
        GameDriver.waitForScene(GameDriver.LOADING);
        // The menu after help must be a new object, not the one shown before.
        assertNotSame(menu, menu());
    }

    @Test
    public void hidingTheMenuStopsItsMusicUntilShownAgain() throws Exception
    {
        Actor menu = menu();
        GameDriver.hide();
        // PREFETCHED is the player stopped with its resources kept; show returns it to STARTED.
        assertEquals(Player.PREFETCHED, musicState(menu));
        GameDriver.show();
        assertEquals(Player.STARTED, musicState(menu));
    }
}
