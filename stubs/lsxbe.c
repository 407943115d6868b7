/*
 * Stand-in for the native back end's library (liblsxbe): the back end itself is a host that
 * these machines lack. It keeps only the state that the Java natives need: whether the runtime
 * is loaded and initialised, each thread's init depth, the number of threads initialised now,
 * and whether a thread is registered with the agent session. It prints nothing.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdlib.h>
#include <unistd.h>
#include <sys/syscall.h>

static int loaded = 0;
static int initialized = 0;
static int threadsInitialized = 0;
static __thread int initDepth = 0;
static __thread int registered = 0;

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesLoad(JNIEnv *env, jclass cls, jboolean initialize)
{
	loaded = 1;
	if (initialize)
		initialized = 1;
}

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesInitThread(JNIEnv *env, jclass cls)
{
	if (initDepth++ == 0)
		__atomic_add_fetch(&threadsInitialized, 1, __ATOMIC_SEQ_CST);
}

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesTermThread(JNIEnv *env, jclass cls)
{
	if (initDepth > 0 && --initDepth == 0)
		__atomic_sub_fetch(&threadsInitialized, 1, __ATOMIC_SEQ_CST);
}

JNIEXPORT jint JNICALL Java_lotus_domino_NotesThread_NnotesGetNativeThreadID(JNIEnv *env, jclass cls)
{
	return (jint)syscall(SYS_gettid);
}

JNIEXPORT jint JNICALL Java_lotus_domino_NotesThread_NnotesSyncInitTerm(JNIEnv *env, jclass cls)
{
	const char *level = getenv("LSXBE_SYNC_INITTERM");
	return level ? atoi(level) : 0;
}

JNIEXPORT void JNICALL Java_lotus_domino_local_Session_registerJavaThread(JNIEnv *env, jclass cls)
{
	registered = 1;
}
