/*
 * Calls createStore twice on the same name with a saved score in between. The second call must
 * keep that score: loadScore reads 42 back and the store still holds one record.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import engine.GameDriver;

public class GameSaveTest
{
    @Test
    public void createStoreKeepsASavedScoreThatLoadReadsBack() throws Exception
    {
        GameDriver.startPortrait();
        GameDriver.waitForScene(GameDriver.MENU);
        GameSave.createStore("test");
        GameSave.savedScore = 42;
        GameSave.saveScore();
        GameSave.savedScore = 0;
        GameSave.createStore("test");
        GameSave.loadScore("test");
        assertEquals(42, GameSave.savedScore);
        assertEquals(1, RecordStore.openRecordStore("test", false).getNumRecords());
    }
}
