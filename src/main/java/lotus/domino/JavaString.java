package lotus.domino;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The library's messages, read from the resource bundle lotus/domino/JavaString.properties.
 */
public class JavaString
{
    public static String getFormattedString(String key, Object... args) {
	return MessageFormat.format(ResourceBundle.getBundle("lotus.domino.JavaString").getString(key), args);
    }
}
