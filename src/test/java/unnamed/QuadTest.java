/*
 * Checks that Quad.overlaps counts touching edges and corners as overlap, and that Polygon and
 * Quad bounds follow moves and resizes.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class QuadTest
{
    @Test
    public void quadsThatTouchAtAnEdgeOverlap()
    {
        Quad a = new Quad(new Point(0, 0), 10, 10);
        // a spans 0 to 10 on both axes. A quad starting at x 10 touches it and overlaps, one at
        // 10.5 is clear, and one spanning y -6 to -1 stops short of 0.
        assertTrue(Quad.overlaps(a, new Quad(new Point(10, 5), 5, 5)));
        assertTrue(Quad.overlaps(new Quad(new Point(-5, -5), 5, 5), a));
        assertFalse(Quad.overlaps(a, new Quad(new Point(10.5F, 0), 5, 5)));
        assertFalse(Quad.overlaps(a, new Quad(new Point(0, -6), 5, 5)));
    }

    @Test
    public void polygonBoundsFollowItsVerticesAndMoveWithIt()
    {
        Polygon p = new Polygon(new Point[] {new Point(1, 2), new Point(4, 0), new Point(3, 5)});
        assertEquals(new Point(1, 0), p.getMinPoint());
        assertEquals(3, p.getWidth(), 0);
        assertEquals(5, p.getHeight(), 0);
        // Moving sets the min point to (11, 10) and shifts every vertex by (10, 10), so (4, 0)
        // becomes (14, 10).
        p.setPosition(new Point(11, 10));
        assertEquals(new Point(11, 10), p.getMinPoint());
        assertEquals(new Point(14, 10), p.getVertices()[1]);

        Quad q = new Quad(new Point(2, 3), 4, 5);
        q.setWidth(10);
        q.setHeight(1);
        // Vertex 2 is the corner opposite the min point: (2 + 10, 3 + 1) = (12, 4). The min point
        // itself stays at (2, 3).
        assertEquals(new Point(12, 4), q.getVertices()[2]);
        assertEquals(10, q.getWidth(), 0);
        assertEquals(new Point(2, 3), q.getMinPoint());
    }
}
