/*
 * Checks NumberDisplay's six digit sprites: the charset frame each shows, where they lie, and what
 * negative and oversized values draw. Each value is set while the game is hidden, then committed
 * by three frames after show. The sprites are read through the private digitSprites and
 * frameSequence fields.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.GameDriver;

public class NumberDisplayTest
{
    @BeforeClass
    public static void startDevice() throws Exception
    {
        GameDriver.startPortrait();
        GameDriver.waitForScene(GameDriver.MENU);
    }

    /** Changes the display while the loop is held, then lets a frame commit the change. */
    private static void set(NumberDisplay display, int value, boolean left)
    {
        GameDriver.hide();
        display.setValue(value, left);
        GameDriver.show();
        GameDriver.frames(3);
    }

    private static SpriteActor[] digits(NumberDisplay display) throws Exception
    {
        return (SpriteActor[]) GameDriver.field(display, "digitSprites");
    }

    /** The charset frame each digit sprite shows, or -1 where the sprite is not registered. */
    private static String frames(NumberDisplay display) throws Exception
    {
        StringBuilder out = new StringBuilder();
        for (SpriteActor digit : digits(display)) {
            out.append(GameDriver.registered(digit.getId()) ? ((int[]) GameDriver.field(digit, "frameSequence"))[0] : -1).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void digitsUseTheirFramesAndLayOutFromTheUnits() throws Exception
    {
        NumberDisplay left = new NumberDisplay(2);
        left.setPosition(new Point(100, 21));
        set(left, 307, true);
        // 307 with left true fills sprites 0 to 2 with frames 6, 9 and 2, units first, and leaves
        // sprites 3 to 5 unregistered.
        assertEquals("6 9 2 -1 -1 -1", frames(left));
        SpriteActor[] sprites = digits(left);
        // With left true the units sit at x 148 and each higher digit is 16 further left, down to
        // 116. With left false the units sit at the given x of 100, and the digits step down to
        // 68.
        assertEquals(148, sprites[0].getX());
        assertEquals(132, sprites[1].getX());
        assertEquals(116, sprites[2].getX());
        assertEquals(21, sprites[0].getY());

        NumberDisplay right = new NumberDisplay(3);
        right.setPosition(new Point(100, 21));
        set(right, 307, false);
        sprites = digits(right);
        assertEquals(100, sprites[0].getX());
        assertEquals(84, sprites[1].getX());
        assertEquals(68, sprites[2].getX());
    }

    @Test
    public void negativeShowsMinusMarksAndLargeValuesShowAllNines() throws Exception
    {
        NumberDisplay display = new NumberDisplay(4);
        display.setPosition(new Point(0, 0));
        set(display, -5, true);
        // -5 puts frame 10 in three sprites: sprites 3 to 5 with left true, sprites 0 to 2 with
        // false. 1000000 has more than six digits and shows frame 8 in all six.
        assertEquals("-1 -1 -1 10 10 10", frames(display));
        set(display, -5, false);
        assertEquals("10 10 10 -1 -1 -1", frames(display));
        set(display, 1000000, true);
        assertEquals("8 8 8 8 8 8", frames(display));
    }
}
