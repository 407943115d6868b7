/*
 * NoteCollection is only a Base type here, with no declared methods.
 */
package lotus.domino;

public interface NoteCollection extends Base
{
}
