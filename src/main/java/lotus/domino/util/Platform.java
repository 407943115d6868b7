package lotus.domino.util;

import java.util.Random;

public class Platform
{
	protected static String osname;
	protected static String osver;
	protected static String osarch;
	protected static String prefix = null;
	protected static String suffix = null;
	protected static String ascii_code_page = null;	// for z/OS; null means unknown
	/**
	 * Starts true and is cleared for an unrecognised OS, or for Windows on an architecture other
	 * than x86 or alpha.
	 */
	protected static boolean fFound = true;
	protected static boolean callGC = false;	// for OS/400 only
	protected static Random ran = null;

	static
	{
		// Read the operating system properties
		osname = System.getProperty("os.name");
		osver = System.getProperty("os.version");
		osarch = System.getProperty("os.arch");

		// On Windows the library name prefix depends on the CPU architecture.
		if(osname.startsWith("Windows"))
		{
			if(osarch.equals("x86"))
				prefix = "n";
			else if(osarch.equals("alpha"))
				prefix = "a";
			else
				fFound = false;
		}
		// OS/2
		else if(osname.equals("OS/2"))
		{
			prefix = "i";
		}
		// AIX
		else if(osname.equals("AIX"))
		{
			// AIX doesn't have a 'prefix', only a 'suffix'.
			suffix = "_r";
		}
		// START: Solaris and alike...
		else if(osname.equals("SunOS")
				|| osname.equals("Solaris")
				|| osname.equals("Mac OS X")
				|| osname.equals("Linux")
				|| osname.equals("HP-UX")
				|| osname.equals("HPUX")
				|| osname.equals("OS/390")
				|| osname.equals("z/OS")
				)
		{
			// Solaris and alike don't have a 'prefix' or a 'suffix', it's the same
			// name all the way :) 
		}
		// END: Solaris and alike...
		
		else if (osname.equals("OS/400"))
		{
			// OS/400 uses a "lib" prefix and occasionally requests garbage collection
			prefix = "lib";
			suffix = "";
			callGC = true;
			ran = new Random();
		}
		
		else
			fFound = false;

		// only for OS/390 and z/OS:
		if((osname.equals("OS/390")) || (osname.equals("z/OS"))) {
			ascii_code_page = System.getProperty("ASCII_CODE_PAGE");
		}
	}

	public static String getEmbeddedFileCodePage()
	{
		String returnValue = null;

		// only for z/OS and OS/390, and only if the ASCII code page is known
		if( ((osname.equals("z/OS")) || (osname.equals("OS/390"))) && ascii_code_page != null ) {
			// strictly IBM defined ASCII_CODE_PAGE's
			if(ascii_code_page.startsWith("IBM-")) {
				// convert IBM-xxx to Cpxxx
				returnValue = "Cp" + ascii_code_page.substring(4);

				// IBM-932 maps to Cp943 or Cp943C
				if(ascii_code_page.startsWith("IBM-932")) {
					// Any other IBM-932 variant maps to Cp943.
					if(ascii_code_page.compareTo("IBM-932C") == 0) {
						returnValue = "Cp943C";
					} else {
						returnValue = "Cp943";
					}
				}
			} else if(ascii_code_page.startsWith("ISO8859-")) {
				// convert ISO8859-x to ISO8859_x
				returnValue = "ISO8859_" + ascii_code_page.substring(8);
			}
		}

		// Null when not on z/OS or OS/390, when the code page is unknown, or when it has another
		// form; IBM-1047 gives Cp1047.
		return returnValue;
	}

	public static String getPrefix()
	{
		return ((fFound) ? prefix : null);
	}

	public static String getSuffix()
	{
		return ((fFound) ? suffix : null);
	}

	public static String getLibName(String libname)
	{
		if(fFound)
		{
			// An empty or null name is rejected only on a supported platform; otherwise it is
			// returned unchanged, even null.
			if(libname == null || libname.length() == 0)
				throw new IllegalArgumentException();
			
			String pre = ((prefix == null) ? "" : prefix);
			String suf = ((suffix == null) ? "" : suffix);
			
			// For example "foo" becomes "nfoo" on Windows x86, "foo_r" on AIX and "libfoo" on
			// OS/400.
			return pre+libname+suf;
		}
		else
		{
			return libname;
		}
	}

	public static String getName()
	{
		return osname;
	}

	public static String getVersion()
	{
		return osver;
	}

	public static String getArchitecture()
	{
		return osarch;
	}

	public static boolean isSupported()
	{
		return fFound;
	}
	
	public static boolean doCallGC()
	{
		if (!callGC)
			return false;
		// ran is created only when callGC is set, so this line is reached only on OS/400, where it
		// returns true on about one call in four.
		if (ran.nextInt(4) == 0)
			return true;
		return false;
	}
}
