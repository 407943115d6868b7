/*
 * Runs Java code on a thread that the native Notes library has initialized, and terminates it when
 * run ends. The native library is loaded lazily by checkLoaded, using double-checked locking on
 * dummyObj, before any init or term call. initThread and termThread pair per instance and are
 * guarded by the initialized flag; sinitThread and stermThread do the same for the calling thread
 * without an instance. Both paths adjust counts in the nearest AgentThreadGroup ancestor and the
 * reference queue's thread count, then call native init or term, serialized when syncInitTerm asks
 * for it.
 */
package lotus.domino;

import lotus.domino.local.NotesReferenceQueue;
import lotus.domino.util.Platform;
import lotus.notes.AgentThreadGroup;

public class NotesThread extends Thread
{
    private Trace trace = new Trace(this);
    public static Boolean dummyObj = new Boolean(true);
    public static boolean isLoaded = false;
    /**
     * True from initThread until termThread clears it. run, termThread and finalize all check this
     * flag.
     */
    boolean initialized;
    /**
     * Read from native code during load. A value of 0 makes init and term call native code
     * directly, 1 or more routes them through a class-wide lock, and 2 also prints each call.
     */
    static int syncInitTerm = 0;
    /**
     * Kept apart from Thread's own copy so run can choose between target.run and runNotes.
     */
    Runnable target;

    private synchronized static native void NnotesInitThread();
    private synchronized static native void NnotesTermThread();
    private synchronized static native void NnotesLoad(boolean initialize);
    private synchronized static native int NnotesGetNativeThreadID();
    private static native int NnotesSyncInitTerm();

    protected int getNativeThreadID()
    {
	return NnotesGetNativeThreadID();
    }
    
    public NotesThread() {
	super();
	trace.TRACE_MSG("NotesThread()");
    }

    public NotesThread(Runnable target) {
	super(target);
	this.target = target;
	trace.TRACE_MSG("NotesThread(%s)",target);
    }

    public NotesThread(String name) {
	super(name);
	trace.TRACE_MSG("NotesThread(%s)",name);
    }
    
    public NotesThread(Runnable target, String name) {
	super(target, name);
	this.target = target;
	trace.TRACE_MSG("NotesThread(%s, %s)",target, name);
    }
    
    public NotesThread(ThreadGroup group, String name) {
	super(group, name);
	trace.TRACE_MSG("NotesThread(%s, %s)",group, name);
    }

    public NotesThread(ThreadGroup group, Runnable target, String name) {
	super(group, target, name);
	this.target = target;
	trace.TRACE_MSG("NotesThread(%s, %s, %s)",group, target, name);
    }

    public NotesThread(ThreadGroup group, Runnable target) {
	super(group, target);
	this.target = target;
	trace.TRACE_MSG("NotesThread(%s, %s)", group, target);
    }

    /**
     * Walks up the current thread's group chain to the nearest AgentThreadGroup, and returns null
     * if none is found.
     */
    static AgentThreadGroup getAgentThreadGroup() {
	ThreadGroup g = Thread.currentThread().getThreadGroup();
	while (g != null && !(g instanceof AgentThreadGroup))
	    g = g.getParent();
	return (g instanceof AgentThreadGroup) ? (AgentThreadGroup)g : null;
    }
    
    private static void bumpActiveNotesThreadCount(int adjust) {
	AgentThreadGroup g = getAgentThreadGroup();
	if ( g != null )
	    g.bumpActiveNotesThreadCount(adjust);
    }
    
    private static void bumpStaticActiveNotesThreadCount(int adjust) {
	AgentThreadGroup g = getAgentThreadGroup();
	if ( g != null )
	    g.bumpStaticActiveNotesThreadCount(adjust);
    }

    /**
     * Without an agent group this reports 1, so termThread and stermThread still go ahead with
     * native term.
     */
    private static int getActiveNotesThreadCount() {
	AgentThreadGroup g = getAgentThreadGroup();
	return (g != null) ? g.getActiveNotesThreadCount() : 1;
    }
    
    private static int getStaticActiveNotesThreadCount() {
	AgentThreadGroup g = getAgentThreadGroup();
	return (g != null) ? g.getStaticActiveNotesThreadCount() : 1;
    }

    public void initThread() {
	trace.TRACE_MSG("initThread()");
	NotesThread.checkLoaded();

	// Makes repeated calls do nothing, so run can call initThread even after a caller already did.
	if (!initialized)
	{
		NotesThread.bumpActiveNotesThreadCount(1);
		NotesThread.sinitTermThread(true);
		NotesReferenceQueue.notesQueue.incThreadCount();
		initialized = true;
		
		/* Need to register java thread for agentsession as well */
		if ( NotesThread.getAgentThreadGroup() != null ) {
			lotus.domino.local.Session.registerJavaThread();
		}
	}
    }

    /**
     * Undoes initThread. If the agent group's count is already 0,
     * native term is skipped but initialized is still cleared.
     */
    public void termThread() {
	if (initialized) {
	    NotesThread.checkLoaded();
	    if ( getActiveNotesThreadCount() > 0 ){
		NotesThread.bumpActiveNotesThreadCount(-1);
		NotesReferenceQueue.notesQueue.decThreadCount();
		NotesThread.sinitTermThread(false);
	    }
	    initialized = false;
	}
	trace.TRACE_MSG("termThread()");
    }

    private static void sinitTermThread(boolean initialize) {
	if (NotesThread.syncInitTerm >= 1) {
	    if (NotesThread.syncInitTerm == 2) {
		System.out.println("DOM["+NnotesGetNativeThreadID()+"]: sInitTerm: sync=" + NotesThread.syncInitTerm + ", bInit=" + initialize);
	    }
	    NotesThread.sinitTermThreadSync(initialize);
	} else {
	    if (initialize) {
		NnotesInitThread();
	    } else {
		NnotesTermThread();
	    }
	}
    }

    /**
     * Being a synchronized static method, it locks NotesThread.class, so no two threads run native
     * init or term at the same time on this path.
     */
    private synchronized static void sinitTermThreadSync(boolean initialize) {
	if (initialize) {
            NnotesInitThread();
	} else {
            NnotesTermThread();
	}
    }

    /**
     * Static counterpart of initThread for threads that are not NotesThread instances. It raises
     * both the static and the general agent counts and has no guard, so each call needs exactly
     * one matching stermThread.
     */
    public static void sinitThread() {
	NotesThread.checkLoaded();
	NotesThread.bumpStaticActiveNotesThreadCount(1);
	NotesThread.bumpActiveNotesThreadCount(1);
	NotesThread.sinitTermThread(true);
	NotesReferenceQueue.notesQueue.incThreadCount();
	Trace.TRACE_MSG(NotesThread.class, "sinitThread()");
    }

    /**
     * When an agent group's static count is already 0, only the trace runs, so an unmatched call
     * does not push the counts below zero.
     */
    public static void stermThread() {
    	if ( getStaticActiveNotesThreadCount() > 0)
    	{
		NotesThread.checkLoaded();
		NotesThread.bumpStaticActiveNotesThreadCount(-1);
		NotesThread.bumpActiveNotesThreadCount(-1);
		NotesReferenceQueue.notesQueue.decThreadCount();
		NotesThread.sinitTermThread(false);
	}
	Trace.TRACE_MSG(NotesThread.class, "stermThread()");
    }

    /**
     * Declared final, so subclasses put their work in runNotes or pass a Runnable. termThread runs
     * in finally, so native term happens even when the work throws; exceptions are printed, not
     * rethrown.
     */
    public final void run() {
	trace.TRACE_MSG("begin run()");
	if ( !initialized ) initThread();
	
	try {

	    if ( target != null ) {
		target.run();
	    } else {
		runNotes();
	    }
	} catch( NotesException e ) {
	    e.printStackTrace();
	} catch ( Exception e ) {
	    e.printStackTrace();
	} finally {
	    termThread();
	    trace.TRACE_MSG("end run()");
	}
    }

    public void runNotes() throws NotesException {
    }
    
    /**
     * Prints a warning for an instance that was left initialized, meaning termThread was never
     * called.
     */
    public void finalize() {
	if ( initialized )
	    System.out.println( JavaString.getFormattedString("thread_not_terminated",toString()));
    }
    
    private static void load(boolean initialize) throws NotesException {
	try {
	    String osName = Platform.getName();
	    boolean skipNativeLoad = Boolean.getBoolean("lotus.notes.internal.InfoPaneBuilder");
	    String dllname = null;
	    String longname = null;
	    
	    // On OS/400, setting lotus.notes.nativecreated to any value skips the load, and
	    // lotus.notes.load.location supplies a directory that turns the library name into a full
	    // path for System.load.
	    if ( osName.equals("OS/400") )
	    {
		String loadOverride = System.getProperty("lotus.notes.nativecreated");
		if ( loadOverride != null ) {
		    skipNativeLoad = true;
		    if ( loadOverride.equalsIgnoreCase("TRUE") )
			skipNativeLoad = true;
		}
		longname = System.getProperty("lotus.notes.load.location");
	    }
	    
	    if (!Platform.isSupported())
		throw new NotesException(0, JavaString.getFormattedString("system_dll", osName));
	    dllname = Platform.getLibName("lsxbe");
	    if (longname != null) {
		dllname = longname + "/" + dllname;
		System.out.println("NotesThread...dllname: " + dllname);
	    }
	    // When skipNativeLoad is true nothing is loaded and isLoaded stays false, so later
	    // checkLoaded calls try again.
	    if (!skipNativeLoad) {
		if (longname != null) System.load(dllname);
		else System.loadLibrary(dllname);
		// isLoaded is set only after both native calls return, so a failure here leaves it false
		// and the next checkLoaded tries again.
		NotesThread.NnotesLoad(initialize);
		NotesThread.syncInitTerm = NnotesSyncInitTerm();
		NotesThread.isLoaded = true;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * The second isLoaded check, made inside the lock, stops two threads that both saw false from
     * loading twice. Failures are swallowed, so callers continue even when loading failed.
     */
    private static void checkLoaded() {
	if (!NotesThread.isLoaded) {
	    synchronized (NotesThread.dummyObj) {
		if (!NotesThread.isLoaded) {
		    try {
			NotesThread.load(true);
                        // maybe someone else started the reference queue
			if (lotus.domino.local.NotesReferenceQueue.notesQueue == null)
		            new lotus.domino.local.NotesReferenceQueue(false);
		    } catch (Exception e) {
		    }
		}
	    }
	}
    }

}
