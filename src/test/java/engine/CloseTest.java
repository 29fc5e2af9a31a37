/*
 * Starts the game in portrait and waits for the menu. It taps near the top-right corner at (230,
 * 10), then waits until MicroEmulator no longer reports Core.Main as the current MIDlet.
 */
package engine;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Core.Main;

public class CloseTest
{
    @Test
    public void closeButtonEndsTheMidlet() throws Exception
    {
        GameDriver.startPortrait();
        GameDriver.waitForScene(GameDriver.MENU);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Main);
        GameDriver.tap(230, 10);
        GameDriver.waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));
    }
}
