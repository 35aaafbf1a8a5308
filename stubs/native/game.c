/*
 * Stand-in for the game's native library, not the real game: it holds no key, and it
 * takes the login and payment results, prints each to stderr and tells the engine's
 * stand-in view (GameGLSurfaceView.receive).
 */
#include <jni.h>
#include <stdio.h>

static void receive(JNIEnv *env, const char *call)
{
	fprintf(stderr, "game: %s\n", call);
	jclass view = (*env)->FindClass(env, "com/brivolin/herotap/engine/GameGLSurfaceView");
	jmethodID m = (*env)->GetStaticMethodID(env, view, "receive", "(Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, view, m, (*env)->NewStringUTF(env, call));
}

/* The real key stays in the real library: none here. */
JNIEXPORT jstring JNICALL Java_com_brivolin_herotap_AppSDKManager_getGooglePublicKey(JNIEnv *env, jobject self)
{
	return NULL;
}

JNIEXPORT void JNICALL Java_com_jalvovio_sdkeasylibs_SDKObjectBase_nativeLoginResult(JNIEnv *env, jclass cls, jboolean success)
{
	receive(env, success ? "loginResult(true)" : "loginResult(false)");
}

JNIEXPORT void JNICALL Java_com_jalvovio_sdkeasylibs_SDKObjectBase_nativePayResult(JNIEnv *env, jclass cls, jboolean success, jstring orderID)
{
	char call[256];
	const char *order = orderID ? (*env)->GetStringUTFChars(env, orderID, NULL) : NULL;
	snprintf(call, sizeof call, "payResult(%s, %s)", success ? "true" : "false", order ? order : "null");
	if (order)
		(*env)->ReleaseStringUTFChars(env, orderID, order);
	receive(env, call);
}
