/*
 * An empty subtype of Base; Outline declares no members of its own.
 */
package lotus.domino;

public interface Outline extends Base
{
}
