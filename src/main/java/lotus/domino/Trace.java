package lotus.domino;

/**
 * Prints trace messages to System.out, each led by its owner, while the system property
 * lotus.notes.trace is true.
 */
public class Trace
{
    private Object owner;

    public Trace(Object owner) {
	this.owner = owner;
    }

    public void TRACE_MSG(String format, Object... args) {
	if (Boolean.getBoolean("lotus.notes.trace"))
	    System.out.println(owner + ": " + String.format(format, args));
    }

    public static void TRACE_MSG(Class c, String msg) {
	if (Boolean.getBoolean("lotus.notes.trace"))
	    System.out.println(c.getName() + ": " + msg);
    }
}
