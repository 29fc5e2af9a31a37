/*
 * Declares an empty interface with no methods or constants.
 */
package engine;

public abstract interface TickListener
{
}
