/*
 * Exercises NotesThread through its life: a thread is initialised while its target runs and
 * terminated after, a failing runNotes is caught, threads of an AgentThreadGroup are counted while
 * initialised, and sinitThread and stermThread adjust both counts. Further tests capture
 * System.out to check the sync-level messages, the finalize report and tracing switched by
 * lotus.notes.trace. The sync level is process-wide, so the test that changes it restores it.
 */
package lotus.domino;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import lotus.domino.local.NotesReferenceQueue;
import lotus.notes.AgentThreadGroup;
import org.junit.jupiter.api.Test;

/**
 * Runs NotesThread through the stand-in for the native back end, stubs/lsxbe.c.
 */
class NotesThreadTest
{
    interface Job
    {
	void run() throws Exception;
    }

    /**
     * Restores the old stream in finally, so a failing job cannot leave later output going into
     * the buffer.
     */
    private static String captureOut(Job job) throws Exception {
	PrintStream out = System.out;
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	System.setOut(new PrintStream(buffer, true));
	try {
	    job.run();
	} finally {
	    System.setOut(out);
	}
	return buffer.toString();
    }

    /** Runs the job on a plain thread of the group and rethrows what it threw. */
    private static void runIn(ThreadGroup group, Job job) throws Exception {
	// A one-element array carries the failure out of the lambda; join makes the write visible
	// before it is read.
	Throwable[] failure = new Throwable[1];
	Thread t = new Thread(group, () -> {
	    try {
		job.run();
	    } catch (Throwable e) {
		failure[0] = e;
	    }
	});
	t.start();
	t.join();
	if (failure[0] != null)
	    throw new AssertionError(failure[0]);
    }

    @Test
    void runnableRunsInitialisedAndTheThreadIsTerminatedAfter() throws Exception {
	boolean[] initializedInside = new boolean[1];
	// The flag is read on the running thread itself, so it shows the state during the run rather
	// than after.
	NotesThread t = new NotesThread(() -> initializedInside[0] = ((NotesThread)Thread.currentThread()).initialized);
	t.start();
	t.join();
	assertTrue(initializedInside[0]);
	assertFalse(t.initialized);
	assertTrue(NotesThread.isLoaded);
	assertNotNull(NotesReferenceQueue.notesQueue);
    }

    @Test
    void notesExceptionFromRunNotesIsCaughtAndTheThreadTerminated() {
	NotesThread t = new NotesThread() {
	    public void runNotes() throws NotesException {
		throw new NotesException(1, "runNotes failed");
	    }
	};
	// run is called directly rather than start, so anything escaping runNotes would surface here
	// on the test thread.
	assertDoesNotThrow(t::run);
	assertFalse(t.initialized);
    }

    @Test
    void notesThreadIsCountedInItsAgentGroupWhileItRuns() throws Exception {
	AgentThreadGroup group = new AgentThreadGroup("agent");
	int[] countInside = new int[1];
	// The count is taken inside the target: 1 while it runs, then 0 after join.
	NotesThread t = new NotesThread(group, () -> countInside[0] = group.getActiveNotesThreadCount(), "agent thread");
	t.start();
	t.join();
	assertEquals(1, countInside[0]);
	assertEquals(0, group.getActiveNotesThreadCount());

	// termThread with the group's count already at 0 clears initialized and leaves the count.
	runIn(group, () -> {
	    NotesThread u = new NotesThread();
	    // Runs on a thread of the agent group, so the current thread's group during initThread and
	    // termThread is that group.
	    u.initThread();
	    group.bumpActiveNotesThreadCount(-1);
	    u.termThread();
	    assertFalse(u.initialized);
	    assertEquals(0, group.getActiveNotesThreadCount());
	});
    }

    @Test
    void sinitAndStermThreadCountAPlainThreadOfTheAgentGroup() throws Exception {
	AgentThreadGroup group = new AgentThreadGroup("agent");
	// sinitThread acts on the calling thread, and the test thread is not in the group, hence
	// runIn.
	runIn(group, () -> {
	    NotesThread.sinitThread();
	    assertEquals(1, group.getActiveNotesThreadCount());
	    assertEquals(1, group.getStaticActiveNotesThreadCount());
	    NotesThread.stermThread();
	    assertEquals(0, group.getActiveNotesThreadCount());
	    assertEquals(0, group.getStaticActiveNotesThreadCount());
	    // With the static count at 0, stermThread changes nothing.
	    NotesThread.stermThread();
	    assertEquals(0, group.getActiveNotesThreadCount());
	    assertEquals(0, group.getStaticActiveNotesThreadCount());
	});
    }

    @Test
    void syncLevelTwoPrintsEachInitAndTerm() throws Exception {
	new NotesThread().run();	// loads the library, which sets syncInitTerm
	int saved = NotesThread.syncInitTerm;
	// The old level is restored in finally so later tests see the level the library set.
	NotesThread.syncInitTerm = 2;
	try {
	    int[] nativeId = new int[1];
	    NotesThread t = new NotesThread() {
		public void runNotes() {
		    nativeId[0] = getNativeThreadID();
		}
	    };
	    String out = captureOut(t::run);
	    assertTrue(out.contains("DOM[" + nativeId[0] + "]: sInitTerm: sync=2, bInit=true"), out);
	    assertTrue(out.contains("DOM[" + nativeId[0] + "]: sInitTerm: sync=2, bInit=false"), out);
	} finally {
	    NotesThread.syncInitTerm = saved;
	}
    }

    @Test
    void finalizeReportsAThreadThatWasNeverTerminated() throws Exception {
	NotesThread t = new NotesThread("unterminated");
	t.initThread();
	// finalize is called directly; an initialised, unterminated thread prints one line, and after
	// termThread it prints nothing.
	assertEquals("Thread " + t + " was initialized and never terminated", captureOut(t::finalize).trim());
	t.termThread();
	assertEquals("", captureOut(t::finalize));
    }

    @Test
    void traceIsPrintedOnlyWhenSwitchedOn() throws Exception {
	NotesThread t = new NotesThread("traced");
	System.setProperty("lotus.notes.trace", "true");
	String out;
	try {
	    out = captureOut(t::run);
	} finally {
	    // Cleared in finally, so the quiet thread below and later tests print no trace.
	    System.clearProperty("lotus.notes.trace");
	}
	assertTrue(out.contains(t + ": begin run()"), out);
	assertTrue(out.contains(t + ": termThread()"), out);
	assertTrue(out.contains(t + ": end run()"), out);
	assertEquals("", captureOut(new NotesThread("quiet")::run));
    }
}
