package lotus.domino.local;

import java.lang.ref.ReferenceQueue;

/**
 * The reference queue of the back end's objects, and the count of threads that are initialised
 * now. The newest queue made is notesQueue.
 */
public class NotesReferenceQueue extends ReferenceQueue
{
    public static NotesReferenceQueue notesQueue;
    private int threadCount = 0;

    public NotesReferenceQueue(boolean startCleanup) {
	notesQueue = this;
    }

    public synchronized void incThreadCount() {
	threadCount++;
    }

    public synchronized void decThreadCount() {
	threadCount--;
    }
}
