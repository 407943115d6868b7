/*
 * Tests Platform against faked operating systems: each case sets os.name, os.arch and optionally
 * ASCII_CODE_PAGE, loads a fresh Platform so its static block reads them, and calls its static
 * methods by reflection. Supported pairs must give the library name from the table, unsupported
 * ones return the name unchanged, and the embedded file code page is mapped for z/OS and OS/390
 * but not for Linux.
 */
package lotus.domino.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class PlatformTest
{
    /**
     * Platform reads the OS in its static block, so each case initialises a fresh copy of it,
     * in a class loader of its own, with os.name, os.arch and ASCII_CODE_PAGE set for it.
     */
    private static Class<?> platformFor(String name, String arch, String codePage) throws Exception {
	// The properties are cloned and restored in finally, so the faked OS values never outlive the
	// class load.
	Properties saved = (Properties)System.getProperties().clone();
	try {
	    System.setProperty("os.name", name);
	    System.setProperty("os.arch", arch);
	    if (codePage != null)
		System.setProperty("ASCII_CODE_PAGE", codePage);
	    URL classes = Platform.class.getProtectionDomain().getCodeSource().getLocation();
	    // The parent is the platform loader, which cannot see Platform, so this loader defines a
	    // new copy and runs its static block again.
	    ClassLoader loader = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader());
	    return Class.forName(Platform.class.getName(), true, loader);
	} finally {
	    System.setProperties(saved);
	}
    }

    private static Object call(Class<?> platform, String method, Object... args) throws Throwable {
	Class<?>[] types = new Class<?>[args.length];
	// Every parameter is taken as String; with no arguments the type array is empty and the
	// no-argument method is found.
	java.util.Arrays.fill(types, String.class);
	Method m = platform.getMethod(method, types);
	try {
	    return m.invoke(null, args);
	} catch (InvocationTargetException e) {
	    // Unwraps the reflection wrapper so callers and assertThrows see the exception Platform
	    // itself threw.
	    throw e.getCause();
	}
    }

    private static void assertLibName(String expected, String name, String arch) throws Throwable {
	Class<?> platform = platformFor(name, arch, null);
	assertEquals(true, call(platform, "isSupported"), name + " " + arch);
	assertEquals(expected, call(platform, "getLibName", "lsxbe"), name + " " + arch);
    }

    private static void assertUnsupported(String name, String arch) throws Throwable {
	Class<?> platform = platformFor(name, arch, null);
	assertEquals(false, call(platform, "isSupported"), name + " " + arch);
	// On an unsupported platform the name comes back unchanged, even when empty, instead of being
	// rejected.
	assertEquals("lsxbe", call(platform, "getLibName", "lsxbe"));
	assertEquals("", call(platform, "getLibName", ""));
    }

    @Test
    void libraryNameFollowsTheOsTable() throws Throwable {
	assertLibName("nlsxbe", "Windows 10", "x86");
	assertLibName("alsxbe", "Windows NT", "alpha");
	assertUnsupported("Windows 10", "amd64");
	assertLibName("ilsxbe", "OS/2", "x86");
	assertLibName("lsxbe_r", "AIX", "ppc64");
	assertLibName("lsxbe", "Linux", "amd64");
	assertLibName("liblsxbe", "OS/400", "ppc");
	assertUnsupported("Plan 9", "amd64");
    }

    @Test
    void getLibNameRejectsAnEmptyNameOnASupportedPlatform() throws Throwable {
	Class<?> platform = platformFor("Linux", "amd64", null);
	assertThrows(IllegalArgumentException.class, () -> call(platform, "getLibName", ""));
    }

    @Test
    void embeddedFileCodePageIsMappedOnZosOnly() throws Throwable {
	// Each case loads its own Platform with the given ASCII_CODE_PAGE; UTF-8 on z/OS and any page
	// on Linux give null.
	assertEquals("Cp1047", call(platformFor("z/OS", "s390x", "IBM-1047"), "getEmbeddedFileCodePage"));
	assertEquals("Cp943", call(platformFor("z/OS", "s390x", "IBM-932"), "getEmbeddedFileCodePage"));
	assertEquals("Cp943C", call(platformFor("OS/390", "s390", "IBM-932C"), "getEmbeddedFileCodePage"));
	assertEquals("ISO8859_1", call(platformFor("z/OS", "s390x", "ISO8859-1"), "getEmbeddedFileCodePage"));
	assertNull(call(platformFor("z/OS", "s390x", "UTF-8"), "getEmbeddedFileCodePage"));
	assertNull(call(platformFor("Linux", "amd64", "IBM-1047"), "getEmbeddedFileCodePage"));
    }
}
