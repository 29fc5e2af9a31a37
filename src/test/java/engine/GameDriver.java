package engine;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import Core.SceneManager;

/**
 * Starts the real MIDlet, Core.Main, once per test JVM in MicroEmulator's headless launcher, and
 * taps and waits the way a player does.
 */
public final class GameDriver
{
    public static final int LOADING = 1;
    public static final int MENU = 5;
    public static final int HELP = 664;
    public static final int GAME = 665;

    private static boolean started;

    public static synchronized void start(int width, int height)
    {
        // Only the first call starts the device; later calls are ignored whatever their size, so
        // the first test to start fixes the screen size for the whole JVM.
        if (!started) {
            started = true;
            // The system class loader puts the MIDlet in the tests' loader, so its static fields
            // are the ones the tests read. Memory RMS means each JVM starts with no saved score.
            org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                "--resizableDevice", String.valueOf(width), String.valueOf(height), "Core.Main"});
        }
    }

    public static void startPortrait()
    {
        start(240, 400);
    }

    public static void tap(int x, int y)
    {
        // Held for three frames so the game's update sees the press before the release.
        press(x, y);
        frames(3);
        release();
        frames(1);
    }

    public static void press(int x, int y)
    {
        Game.getInstance().pointerPressed(x, y);
    }

    public static void release()
    {
        Game.getInstance().pointerReleased(0, 0);
    }

    /** The phone hides the game, as when a call comes in. */
    public static void hide()
    {
        Game.getInstance().hideNotify();
        frames(2);
    }

    public static void show()
    {
        Game.getInstance().showNotify();
    }

    /** Sleeps about n frames of the 30 fps loop. */
    public static void frames(int n)
    {
        try {
            // 34 ms is 1000 / 30 rounded up.
            Thread.sleep(n * 34L);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public interface Condition
    {
        boolean holds() throws Exception;
    }

    public static void waitFor(String what, Condition condition) throws Exception
    {
        // Fails after 20 seconds, polling every 10 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Waits until the scene for state is the one showing, and returns it. */
    public static Actor waitForScene(final int state) throws Exception
    {
        waitFor("scene " + state, new Condition() {
            public boolean holds() {
                // Both checks are needed: currentState changes in dispose, but the new scene is
                // only registered once the layer flushes its adds.
                return SceneManager.currentState == state && scene(state) != null;
            }
        });
        return scene(state);
    }

    /** The registered scene actor of a state: menu 2, game 3, loading 4, help 5. */
    public static Actor scene(int state)
    {
        // Any other state, help included, maps to id 5.
        int id = state == MENU ? 2 : state == GAME ? 3 : state == LOADING ? 4 : 5;
        return (Actor) SpriteLayer.getActorsById().get(id);
    }

    public static boolean registered(int id)
    {
        return SpriteLayer.getActorsById().containsKey(id);
    }

    /** The best score in the game's one record store, as GameSave writes it to record 1. */
    public static int storedBest() throws Exception
    {
        // Takes the first store listed, so it assumes no other store such as GameSaveTest's
        // exists.
        RecordStore store = RecordStore.openRecordStore(RecordStore.listRecordStores()[0], false);
        return new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
    }

    public static Object field(Object owner, String name) throws Exception
    {
        // getDeclaredField looks only in the object's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
