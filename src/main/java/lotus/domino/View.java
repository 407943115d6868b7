/*
 * View extends Base and declares no methods or constants of its own.
 */
package lotus.domino;

public interface View extends Base
{
}
