/* Stand-in for the native game, libgame (not rebuilt here): it counts the purchase completions it
 * is handed and returns that count as text. */
#include <jni.h>
#include <stdio.h>

static int completions = 0;

JNIEXPORT jstring JNICALL
Java_com_lormedor_cococs2dx_example3_ZombieStreet_PurchaseComplete(JNIEnv *env, jobject self)
{
	char text[16];
	snprintf(text, sizeof text, "%d", ++completions);
	return (*env)->NewStringUTF(env, text);
}
