/*
 * Runs SpriteLayer's frame steps one by one. add and remove take effect only at flushAdds and
 * flushRemoves. An actor added and removed before either flush never runs, and a render priority
 * that is already in use moves an actor to the next free one.
 */
package engine;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteLayerTest
{
    private static class Counting extends Actor
    {
        /**
         * Counts update calls, so a test can see in which runUpdates the actor took part.
         */
        int updates;

        Counting(int priority)
        {
            super(priority);
        }

        public void update()
        {
            updates++;
        }
    }

    @BeforeClass
    public static void createLayer()
    {
        SpriteLayer.getInstance();
    }

    @Test
    public void addAndRemoveWaitForTheFrameEdges()
    {
        Counting actor = new Counting(40);
        SpriteLayer.add(actor);
        assertTrue(SpriteLayer.contains(actor));
        // Before flushAdds, contains already reports the actor but runUpdates skips it; after the
        // flush one run gives one update.
        SpriteLayer.runUpdates();
        assertEquals(0, actor.updates);
        SpriteLayer.flushAdds();
        SpriteLayer.runUpdates();
        assertEquals(1, actor.updates);

        // A removed actor keeps updating until flushRemoves, which brings it to 2; after the flush
        // it is gone and the count stays 2.
        SpriteLayer.remove(actor);
        SpriteLayer.runUpdates();
        assertEquals(2, actor.updates);
        SpriteLayer.flushRemoves();
        assertFalse(SpriteLayer.contains(actor));
        SpriteLayer.runUpdates();
        assertEquals(2, actor.updates);
    }

    @Test
    public void anActorAddedAndRemovedInOneFrameIsDroppedAndFreesNoOtherSlot()
    {
        Counting owner = new Counting(60);
        SpriteLayer.add(owner);
        SpriteLayer.flushAdds();
        // owner moves from 60 to 61, the priority queued asks for. queued is removed before the
        // adds are flushed, so it never runs and owner keeps its slot and gets its one update.
        owner.setRenderPriority(61);
        owner.setUpdatePriority();
        Counting queued = new Counting(61);
        SpriteLayer.add(queued);
        SpriteLayer.remove(queued);
        SpriteLayer.flushRemoves();
        SpriteLayer.flushAdds();
        assertFalse(SpriteLayer.contains(queued));
        SpriteLayer.runUpdates();
        assertEquals(1, owner.updates);
        assertEquals(0, queued.updates);
    }

    @Test
    public void aPriorityClashMovesTheActorUpToTheNextFreeSlot()
    {
        Actor a = new Actor(2);
        Actor b = new Actor(3);
        Actor c = new Actor(5);
        SpriteLayer.add(a);
        SpriteLayer.add(b);
        SpriteLayer.add(c);
        SpriteLayer.flushAdds();
        // 2 and 3 are held by a and b, so c goes to 4, the next free value, and a and b keep
        // theirs.
        c.setRenderPriority(2);
        assertEquals(4, c.getRenderPriority());
        assertEquals(2, a.getRenderPriority());
        assertEquals(3, b.getRenderPriority());
    }
}
