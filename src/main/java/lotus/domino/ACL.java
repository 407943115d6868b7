/*
 * An empty subtype of Base that declares no methods of its own.
 */
package lotus.domino;

public interface ACL extends Base
{
}
