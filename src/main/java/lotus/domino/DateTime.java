/*
 * DateTime extends Base and adds no methods or constants of its own.
 */
package lotus.domino;

public interface DateTime extends Base
{
}
