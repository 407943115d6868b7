/*
 * Replication extends Base and adds no methods or constants at all.
 */
package lotus.domino;

public interface Replication extends Base
{
}
