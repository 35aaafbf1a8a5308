/*
 * Each sendMsg queues one task on a single background thread, so the call returns at once and
 * connections happen one after another. Every message opens and closes its own socket, and an
 * undeliverable message is dropped.
 */
package com.jalvovio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalvovio.pluginlibs.AppPlugin;
import com.jalvovio.pluginlibs.MyLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends event-log messages to the log server named by the manifest's
 * meta-data log_server_host and log_server_port, one line each, in order.
 */
public class CJSocketClient {
	private static final String TAG = "CJSocketClient";
	private static CJSocketClient instance = null;
	private final ExecutorService mSender = Executors.newSingleThreadExecutor();

	public static CJSocketClient getInstance() {
		if (instance == null)
			instance = new CJSocketClient();
		return instance;
	}

	public void sendMsg(final String msg) {
		// This is read on the caller's thread, so AppPlugin's activity must already be set. Only
		// its application context is kept for the task.
		final Context context = AppPlugin.getInstance().getActivity().getApplicationContext();
		mSender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Bundle meta = context.getPackageManager().getApplicationInfo(
							context.getPackageName(), PackageManager.GET_META_DATA).metaData;
					// Host and port are looked up again for every message, so they are never
					// cached between sends.
					Socket socket = new Socket(meta.getString("log_server_host"), meta.getInt("log_server_port"));
					try {
						OutputStream out = socket.getOutputStream();
						out.write((msg + "\n").getBytes(StandardCharsets.UTF_8));
						out.flush();
					} finally {
						socket.close();
					}
				} catch (PackageManager.NameNotFoundException | IOException e) {
					// This prints only when MyLogger.logFlag is on, so by default a lost message
					// leaves no trace.
					MyLogger.log(TAG, "log server unreachable, lost: " + msg + " (" + e + ")");
				}
			}
		});
	}
}
