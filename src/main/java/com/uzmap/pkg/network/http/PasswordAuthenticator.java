/*
 * Default java.net authenticator that hands each credential request to an app callback on the main
 * thread. install registers one shared instance. getPasswordAuthentication runs on the requesting
 * thread: it posts a message carrying a fresh Credentials object and blocks on this
 * authenticator's monitor until woken. It returns a PasswordAuthentication only when both user and
 * password are non-empty.
 */
package com.uzmap.pkg.network.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.uzmap.pkg.lib.network.Trace;
import com.uzmap.pkg.lib.util.StringUtil;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class PasswordAuthenticator extends Authenticator {

	public static interface AuthCallback {

		boolean onAuthRequest(String url, String name, Credentials credentials);
	}

	private static PasswordAuthenticator instance;

	private final Handler handler;
	private AuthCallback callback;

	private PasswordAuthenticator(Context context) {
		// Runs on the main looper; a false return from the callback clears the credentials and
		// reports failure through them. The bundle keys, spelled as they are here, must match
		// those written in requestCredentials.
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				final Credentials credentials = (Credentials) msg.obj;
				final String account = msg.getData().getString("acount");
				final String url = msg.getData().getString("url");
				if (!callback.onAuthRequest(url, account, credentials)) {
					credentials.clear();
					credentials.notifyFailure();
				}
			}
		};
	}

	/**
	 * Asks the callback on the main thread and blocks until the credentials are answered.
	 */
	private Credentials requestCredentials(final String url, final String account) {
		// Without a callback no prompt is made, and authentication fails with null.
		if (this.callback == null) {
			return null;
		}
		final Credentials credentials = new Credentials(this);
		final Message obtainMessage = this.handler.obtainMessage(0, credentials);
		obtainMessage.getData().putString("url", url);
		obtainMessage.getData().putString("acount", account);
		// Sending inside the synchronized block means any notification that locks this
		// authenticator cannot run until wait() releases the monitor, so it cannot be missed.
		// Credentials holds this instance.
		synchronized (this) {
			this.handler.sendMessage(obtainMessage);
			try {
				wait();
			} catch (InterruptedException ex) {
				Log.e("ldx", "Caught exception while waiting for authentication");
				Log.e("ldx", Log.getStackTraceString(ex));
				Thread.currentThread().interrupt();
				return null;
			}
			return credentials;
		}
	}

	public static final void install(final Context context) {
		if (PasswordAuthenticator.instance == null) {
			PasswordAuthenticator.instance = new PasswordAuthenticator(context);
		}
		Authenticator.setDefault(PasswordAuthenticator.instance);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		Trace.log("getPasswordAuthentication", this);
		// Requests without a requesting site get no credentials.
		final String site = (this.getRequestingSite() != null) ? this.getRequestingSite().toString() : null;
		if (site == null) {
			return null;
		}
		final Credentials requestCredentials = this.requestCredentials(site, this.getRequestingPrompt());
		final String user = (requestCredentials != null) ? requestCredentials.getUser() : null;
		final String password = (requestCredentials != null) ? requestCredentials.getPassword() : null;
		return (StringUtil.isEmpty(user) || StringUtil.isEmpty(password)) ? null
				: new PasswordAuthentication(user, password.toCharArray());
	}
}
