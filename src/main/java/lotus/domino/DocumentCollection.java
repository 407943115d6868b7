/*
 * An empty subtype of Base; DocumentCollection declares no methods of its own.
 */
package lotus.domino;

public interface DocumentCollection extends Base
{
}
