/*
 * Document only marks a Base type and declares no members at all.
 */
package lotus.domino;

public interface Document extends Base
{
}
