/*
 * Checks TickTimer's pause rules and tick wraparound by calling run directly instead of waiting
 * for its schedule.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class TickTimerTest
{
    @Test
    public void pausingBeforeStartIsIgnoredAndAPausedTimerDoesNotTick()
    {
        TickTimer timer = new TickTimer(100000);
        // A timer that has not started reports paused and setPaused(false) leaves it so; run then
        // adds no tick. After start, setPaused(true) freezes the ticks, and a second start clears
        // the pause.
        timer.setPaused(false);
        assertTrue(timer.isPaused());
        timer.run();
        assertEquals(0, timer.getTicks());
        timer.start();
        timer.setPaused(true);
        int ticks = timer.getTicks();
        timer.run();
        assertEquals(ticks, timer.getTicks());
        timer.start();
        assertFalse(timer.isPaused());
        timer.stop();
        assertFalse(timer.isRunning());
    }

    @Test
    public void ticksWrapToZeroInsteadOfOverflowing() throws Exception
    {
        TickTimer timer = new TickTimer(100000);
        timer.start();
        // Waits for a first tick so the timer is known to be running, then forces ticks to
        // Integer.MAX_VALUE; the next run must give 0, not a negative count.
        while (timer.getTicks() == 0) {
            Thread.sleep(5);
        }
        Field ticks = TickTimer.class.getDeclaredField("ticks");
        ticks.setAccessible(true);
        ticks.setInt(timer, Integer.MAX_VALUE);
        timer.run();
        assertEquals(0, timer.getTicks());
        timer.stop();
    }
}
