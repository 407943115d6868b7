package lotus.notes;

/**
 * The thread group that an agent runs in. It counts the threads of the group that are
 * initialised now, and among them those initialised through NotesThread.sinitThread.
 */
public class AgentThreadGroup extends ThreadGroup
{
    private int activeNotesThreadCount = 0;
    private int staticActiveNotesThreadCount = 0;

    public AgentThreadGroup(String name) {
	super(name);
    }

    public synchronized void bumpActiveNotesThreadCount(int adjust) {
	activeNotesThreadCount += adjust;
    }

    public synchronized void bumpStaticActiveNotesThreadCount(int adjust) {
	staticActiveNotesThreadCount += adjust;
    }

    public synchronized int getActiveNotesThreadCount() {
	return activeNotesThreadCount;
    }

    public synchronized int getStaticActiveNotesThreadCount() {
	return staticActiveNotesThreadCount;
    }
}
