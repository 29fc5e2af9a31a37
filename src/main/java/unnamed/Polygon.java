/*
 * Keeps a shape as an array of Points plus its axis-aligned bounding box, using the box's minimum
 * corner as the Placement position. The constructor stores the given array itself and computes the
 * box once; setPosition then moves every vertex by the change in that corner, keeping vertices and
 * position in step. getVertices returns that same array, so callers see moved vertices and their
 * edits reach this polygon.
 */
package unnamed;

/**
 * <p>Description: Represents a complex shape of Points</p>
 */
public class Polygon extends Placement
{
    private Point[] vertices;
    /**
     * Size of the bounding box, set by computeBounds; setPosition does not recompute them.
     */
    private float width, height;

    //////////////////////////////////////////////////////////////////////
    //                              constructor
    //////////////////////////////////////////////////////////////////////
    public Polygon( final Point[] vertices )
    {
        this.vertices = vertices;
        // Calls the inherited setPosition so the vertices stay where given; the override would
        // shift them by the difference from whatever position Placement held before.
        super.setPosition( computeBounds() );
    }

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    protected final Point computeBounds()
    {
        float minX, minY, maxX, maxY;

        // An empty array fails here with ArrayIndexOutOfBoundsException. Example: vertices (2,5),
        // (6,1), (4,3) give minimum (2,1) and maximum (6,5), so width 4, height 4 and returned
        // corner (2,1).
        minX = vertices[ 0 ].getX();
        minY = vertices[ 0 ].getY();
        maxX = vertices[ 0 ].getX();
        maxY = vertices[ 0 ].getY();
        for( int i = 1; i < vertices.length; i++ )
        {
            Point v;

            v = vertices[ i ];
            if( minX > v.getX() ) { minX = v.getX(); }
            if( minY > v.getY() ) { minY = v.getY(); }
            if( maxX < v.getX() ) { maxX = v.getX(); }
            if( maxY < v.getY() ) { maxY = v.getY(); }
        }// loop() - for

        width = maxX - minX;
        height = maxY - minY;

        return new Point( minX, minY );
    }

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    public final void setPosition( final Point position )
    {
        final Point translate;

        // Example: moving the corner from (2,1) to (10,10) gives a translation of (8,9), so the
        // vertex (6,5) becomes (14,14).
        translate = position.minus( super.getPosition() );
        super.setPosition( position );
        for( int i = 0; i < vertices.length; i++ )
        {
            final Point offset;

            offset = vertices[ i ].offset( translate );
            // Each element is replaced in the stored array, which is the caller's array too.
            vertices[ i ] = offset;
        }// loop() - for
    }

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    public final Point getMinPoint()
    {
        return super.getPosition();
    }

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    public final Point[] getVertices()
    {
        return vertices;
    }

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    public final float getHeight()
    {
        return height;
    }// getHeight()

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    public final float getWidth()
    {
        return width;
    }// getWidth()

    //////////////////////////////////////////////////////////////////////
    //                              methods
    //////////////////////////////////////////////////////////////////////
    public String toString()
    {
        String asJavaVM;
        String asClass;

        asJavaVM = getClass().getName() + "@" +
            Integer.toHexString( hashCode() ) + ":";

        // Lists every vertex after the class name and hash, comma-separated; like computeBounds it
        // needs at least one vertex.
        asClass = asJavaVM + vertices[ 0 ].toString();
        for( int i = 1; i < vertices.length; i++ )
        {
            final Point v;

            v = vertices[ i ];
            asClass = asClass.concat( ", " ).concat( v.toString() );
        }

        return asClass;
    }// toString()
}
