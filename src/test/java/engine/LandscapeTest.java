/*
 * Starts the emulator with a 400 by 240 screen and checks that the menu is still laid out in
 * portrait: the renderer's camera is 240 wide and 400 high. A pixel at (5, 200) of the back buffer
 * must match the same pixel of bg_menu.png. The game is hidden first so the loop is held while the
 * pixel is read.
 */
package engine;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LandscapeTest
{
    @Test
    public void landscapeScreenDrawsTheMenuIntoAPortraitBackBuffer() throws Exception
    {
        GameDriver.start(400, 240);
        GameDriver.waitForScene(GameDriver.MENU);
        GameDriver.frames(3);
        GameDriver.hide();
        Game game = Game.getInstance();
        assertEquals(400, game.getWidth());
        assertEquals(240, Game.getRenderer().getCameraWidth(), 0);
        assertEquals(400, Game.getRenderer().getCameraHeight(), 0);
        Image backBuffer = (Image) GameDriver.field(game, "backBuffer");
        int[] drawn = new int[1];
        int[] menuBackground = new int[1];
        backBuffer.getRGB(drawn, 0, 1, 5, 200, 1, 1);
        Image.createImage("/Images/bg_menu.png").getRGB(menuBackground, 0, 1, 5, 200, 1, 1);
        assertEquals(menuBackground[0], drawn[0]);
    }
}
