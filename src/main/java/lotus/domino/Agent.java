/*
 * Agent is only a Base type here and declares no methods.
 */
package lotus.domino;

public interface Agent extends Base
{
}
