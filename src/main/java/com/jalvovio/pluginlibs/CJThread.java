/*
 * Posts work to the main thread, or to the GL thread of the view given to setGLView, which must
 * run before runOnGLThread.
 */
package com.jalvovio.pluginlibs;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class CJThread {
	private static GLSurfaceView mGLView = null;

	public static void setGLView(GLSurfaceView glView) {
		mGLView = glView;
	}

	public static void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void runOnGLThread(Runnable runnable) {
		mGLView.queueEvent(runnable);
	}
}
