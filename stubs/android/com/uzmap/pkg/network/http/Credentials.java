/* Stand-in for the APICloud web engine (com.uzmap.pkg.network.http.Credentials): the user name and
 * password that PasswordAuthenticator waits for while its callback asks for them. */
package com.uzmap.pkg.network.http;

/** One pending answer to an HTTP authentication challenge. */
public class Credentials {

    private final PasswordAuthenticator authenticator;
    private String user;
    private String password;

    public Credentials(PasswordAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /** Forgets the user name and password. */
    public void clear() {
        user = null;
        password = null;
    }

    /** Wakes the authenticator waiting for this answer (it then reads an empty answer). */
    public void notifyFailure() {
        synchronized (authenticator) {
            authenticator.notifyAll();
        }
    }
}
