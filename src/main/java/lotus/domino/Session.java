/*
 * Session here is only a Base type and declares no methods.
 */
package lotus.domino;

public interface Session extends Base
{
}
