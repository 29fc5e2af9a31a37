/*
 * Checks Tile's type table. Each of the 14 type ids gets the variant listed in VARIANTS and only 6
 * and 9 start special. spawn picks a type with the matching variant and a timer period by type,
 * and refresh turns a special into variant 0 or 1 while keeping its type.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.GameDriver;

public class TileTest
{
    /**
     * Expected variant for type ids 0 to 13, by index.
     */
    private static final int[] VARIANTS = {0, 1, 2, 0, 1, 2, 3, 0, 1, 3, 0, 1, 0, 1};

    @BeforeClass
    public static void startDevice() throws Exception
    {
        GameDriver.startPortrait();
        GameDriver.waitForScene(GameDriver.MENU);
    }

    @Test
    public void eachTypeHasItsVariantAndOnlySixAndNineAreSpecial()
    {
        Tile tile = new Tile(0);
        for (int type = 0; type < VARIANTS.length; type++) {
            tile.setType(type, 0);
            assertEquals(type, tile.typeId);
            assertEquals(VARIANTS[type], tile.variant);
            assertEquals(type == 6 || type == 9, tile.special);
        }
    }

    @Test
    public void spawnedTypesGetTheirVariantAndTimer() throws Exception
    {
        Tile tile = new Tile(0);
        // spawn(0, 0) only gives type 0 or 1. Forty spawns with 9 and a second argument cycling 0
        // to 4 check the period read from the timer: 750 to 1000 for types 0 and 1, 600 to 800 for
        // 2, exactly 1000 for 6 and 9, and 450 to 550 for the rest.
        tile.spawn(0, 0);
        assertTrue(tile.typeId == 0 || tile.typeId == 1);
        for (int i = 0; i < 40; i++) {
            tile.spawn(9, i % 5);
            int type = tile.typeId;
            int period = (Integer) GameDriver.field(tile.timer, "period");
            assertEquals(VARIANTS[type], tile.variant);
            if (type <= 1) {
                assertTrue(period >= 750 && period <= 1000);
            } else if (type == 2) {
                assertTrue(period >= 600 && period <= 800);
            } else if (type == 6 || type == 9) {
                assertEquals(1000, period);
            } else {
                assertTrue(period >= 450 && period <= 550);
            }
        }
    }

    @Test
    public void refreshRevealsASpecialAsMaleOrFemale()
    {
        Tile tile = new Tile(0);
        tile.setType(9, 0);
        tile.refresh();
        assertFalse(tile.special);
        assertEquals(9, tile.typeId);
        assertTrue(tile.variant == 0 || tile.variant == 1);
    }
}
