import lotus.domino.NotesThread;
import lotus.domino.util.Platform;
import lotus.notes.AgentThreadGroup;

/**
 * Runs a NotesThread for each argument in an agent thread group, one with a Runnable target, and
 * sinitThread/stermThread on the main thread, then prints the group's active count.
 */
public class NotesThreadExample
{
    public static void main(String[] args) throws InterruptedException {
	System.out.println("Platform: " + Platform.getName() + " " + Platform.getArchitecture()
		+ ", supported " + Platform.isSupported() + ", library " + Platform.getLibName("lsxbe"));
	AgentThreadGroup group = new AgentThreadGroup("agent");
	NotesThread[] threads = new NotesThread[args.length + 1];
	for (int i = 0; i < args.length; i++) {
	    String arg = args[i];
	    threads[i] = new NotesThread(group, arg) {
		public void runNotes() {
		    System.out.println(arg + ": native thread " + getNativeThreadID());
		}
	    };
	}
	threads[args.length] = new NotesThread(() -> System.out.println("Runnable target ran"));
	for (NotesThread t : threads)
	    t.start();
	NotesThread.sinitThread();
	System.out.println("main thread initialised");
	NotesThread.stermThread();
	for (NotesThread t : threads)
	    t.join();
	System.out.println("Active NotesThreads in the group: " + group.getActiveNotesThreadCount());
    }
}
