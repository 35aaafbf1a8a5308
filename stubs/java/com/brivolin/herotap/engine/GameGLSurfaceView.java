/*
 * Stand-in for the game engine's GL view, not the real engine: it loads the game's
 * native library (its stand-in is stubs/native/game.c) and runs a renderer that draws
 * nothing, so that queued events run on a real GL thread.
 */
package com.brivolin.herotap.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameGLSurfaceView extends GLSurfaceView {
	/** What the game's library was handed, each as "thread: call". */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	static {
		System.loadLibrary("game");
	}

	public GameGLSurfaceView(Context context) {
		super(context);
		setRenderer(new Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			public void onDrawFrame(GL10 gl) {
			}
		});
	}

	/** Called by the game's native library with each result it gets. */
	static void receive(String call) {
		received.add(Thread.currentThread().getName() + ": " + call);
		Log.i("Game", call);
	}
}
