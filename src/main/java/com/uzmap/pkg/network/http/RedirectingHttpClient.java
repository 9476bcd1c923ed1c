package com.uzmap.pkg.network.http;

import com.uzmap.pkg.lib.network.BaseHttpClient;
import com.uzmap.pkg.lib.network.HttpException;
import com.uzmap.pkg.lib.network.Trace;

/**
 * Timeout configurable in seconds; 301/302 responses are only traced and not
 * passed on to the base error handling.
 */
public class RedirectingHttpClient extends BaseHttpClient {

	private int timeoutMillis;

	@Override
	public int getTimeout() {
		return timeoutMillis <= 0 ? 30 * 1000 : timeoutMillis;
	}

	public void setTimeout(final int seconds) {
		this.timeoutMillis = seconds * 1000;
	}

	@Override
	public void handleError(HttpException ex) throws HttpException {
		boolean redirect = false;
		if (ex != null && ex.response != null) {
			int status = ex.response.statusCode;
			redirect = status == 301 || status == 302;
			if (redirect) {
				Trace.log("onRedirectResponse", ex);
				return;
			}
		}

		super.handleError(ex);
	}
}
