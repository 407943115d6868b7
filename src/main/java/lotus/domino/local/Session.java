package lotus.domino.local;

/**
 * The agent session, which lives in the native back end.
 */
public class Session
{
    public static native void registerJavaThread();
}
