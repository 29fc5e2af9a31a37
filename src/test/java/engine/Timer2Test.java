/*
 * setFps(30) reads back as 30 and setFps(0) reads back as -1. setStep(30) gives a step of one
 * thirtieth of a second.
 */
package engine;

import static org.junit.Assert.*;

import org.junit.Test;

public class Timer2Test
{
    @Test
    public void fpsIsKeptAsWholeMillisecondsAndStepInSeconds()
    {
        Timer2.setFps(30);
        assertEquals(30, Timer2.getFps());
        Timer2.setFps(0);
        assertEquals(-1, Timer2.getFps());
        Timer2.setStep(30);
        assertEquals(1.0F / 30, Timer2.getStep(), 1e-6);
    }
}
