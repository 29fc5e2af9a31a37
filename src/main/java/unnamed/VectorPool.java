/*
 * Construction creates an empty Vector, capacity zero growing by one, held only locally.
 */
package unnamed;

import java.util.Vector;

public final class VectorPool
{
    public VectorPool()
    {
    	@SuppressWarnings( "unused" )
        final Vector v;
        
        v = new Vector( 0, 1 );
    }
}
