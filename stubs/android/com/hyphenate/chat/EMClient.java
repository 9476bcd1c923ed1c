/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.chat.EMClient): the IM client of this process,
 * all in memory, no network. login checks the accounts of EMServerSide (the service side the
 * backend registers users with), keeps the current user and tells the connection listeners; logout
 * forgets the user and its joined rooms. Its managers keep conversations, rooms and listeners. */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.List;

public class EMClient {

    /** Guards the client's and EMServerSide's state; callbacks are always called outside it. */
    static final Object LOCK = new Object();

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMConferenceManager conferenceManager = new EMConferenceManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private volatile Context context;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; the options carry nothing the stand-in uses. */
    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The application context given to init, or null before init. */
    public Context getContext() {
        return context;
    }

    /**
     * Logs a registered IM account in (synchronously, on the calling thread): onSuccess and then
     * every connection listener's onConnected, or onError with USER_NOT_FOUND (no such account),
     * USER_AUTHENTICATION_FAILED (wrong password) or USER_ALREADY_LOGIN (someone is logged in).
     */
    public void login(String username, String password, EMCallBack callback) {
        int error;
        String text;
        List<EMConnectionListener> listeners = null;
        synchronized (LOCK) {
            if (username == null || username.isEmpty()) {
                error = EMError.INVALID_USER_NAME;
                text = "invalid user name";
            } else if (password == null || password.isEmpty()) {
                error = EMError.INVALID_PASSWORD;
                text = "invalid password";
            } else if (currentUser != null) {
                error = EMError.USER_ALREADY_LOGIN;
                text = "user " + currentUser + " is already logged in";
            } else {
                error = EMServerSide.checkPassword(username, password);
                text = error == EMError.USER_NOT_FOUND ? "user not found" : "invalid password";
                if (error == EMError.EM_NO_ERROR) {
                    currentUser = username;
                    listeners = new ArrayList<>(connectionListeners);
                }
            }
        }
        if (listeners == null) {
            if (callback != null) {
                callback.onError(error, text);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : listeners) {
            listener.onConnected();
        }
    }

    /** Logs the current user out (if any) and leaves its joined rooms; returns EMError.EM_NO_ERROR. */
    public int logout(boolean unbindToken) {
        synchronized (LOCK) {
            signOut();
        }
        return EMError.EM_NO_ERROR;
    }

    /** The logged-in user name, or null. */
    public String getCurrentUser() {
        synchronized (LOCK) {
            return currentUser;
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (LOCK) {
            if (listener != null && !connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (LOCK) {
            connectionListeners.remove(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    /** Under LOCK: forgets the current user and its joined rooms. */
    void signOut() {
        if (currentUser != null) {
            chatroomManager.leaveAll(currentUser);
        }
        currentUser = null;
    }

    /** The service dropped this user's session: log it out and tell the connection listeners. */
    void disconnect(String username, int errorCode) {
        List<EMConnectionListener> listeners;
        synchronized (LOCK) {
            if (username == null || !username.equals(currentUser)) {
                return;
            }
            signOut();
            listeners = new ArrayList<>(connectionListeners);
        }
        for (EMConnectionListener listener : listeners) {
            listener.onDisconnected(errorCode);
        }
    }

    /** Under LOCK: forgets login, listeners, conversations and rooms (the context stays). */
    void resetState() {
        currentUser = null;
        connectionListeners.clear();
        chatManager.resetState();
        chatroomManager.resetState();
    }

    /** Runs a callback later on the main looper (as the SDK calls back from its own thread). */
    static void postCallback(Runnable runnable) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (RuntimeException e) {
            main = null;
        }
        if (main != null) {
            new Handler(main).post(runnable);
        } else {
            new Thread(runnable, "EMClient-callback").start();
        }
    }
}
