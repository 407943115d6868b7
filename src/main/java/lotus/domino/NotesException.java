package lotus.domino;

/**
 * The checked exception of the back end: the message is the text, and id the error number.
 */
public class NotesException extends Exception
{
    public int id;

    public NotesException(int id, String text) {
	super(text);
	this.id = id;
    }
}
