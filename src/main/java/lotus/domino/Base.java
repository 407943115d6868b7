package lotus.domino;

/**
 * The common type of the objects that the native back end hands to callers.
 */
public interface Base
{
}
