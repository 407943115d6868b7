/*
 * Form extends Base and declares nothing more, neither methods nor constants.
 */
package lotus.domino;

public interface Form extends Base
{
}
