package com.evnodex.banni;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.evnodex.banni.backend.BackendServer;
import com.evnodex.banni.backend.State;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.start.StartActivity;
import com.hyphenate.chat.EMServerSide;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import okhttp3.Dispatcher;

/**
 * Base of the job tests: the app as the manifest builds it (BanNiApplication), the backend stand-in on a
 * free port with the app's base-URL setting pointed at it, and a clean IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    /**
     * Android's part that the host (Robolectric on a JVM) lacks, for the whole run: http connections
     * answer getHeaderFields() case-insensitively, as Android's do. Once per JVM: a test class with
     * its own shadows gets its own Robolectric class loader, and so its own copy of this class.
     */
    static {
        if (System.getProperty("banni.androidHeaders") == null) {
            URL jvm;
            try {
                jvm = new URL("http://127.0.0.1/"); // keeps the JVM's own http handler
            } catch (IOException e) {
                throw new ExceptionInInitializerError(e);
            }
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new AndroidHeaders((HttpURLConnection) new URL(jvm, u.toString()).openConnection());
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                    return new AndroidHeaders((HttpURLConnection) new URL(jvm, u.toString()).openConnection(p));
                }
            });
            System.setProperty("banni.androidHeaders", "on");
        }
    }

    /** Android's normal-level permissions among those the manifest asks for, which Android grants at install. */
    private static final String[] INSTALL_TIME = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.FOREGROUND_SERVICE"};

    @Before
    public void startBackend() throws ReflectiveOperationException {
        forgetBlankjState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INSTALL_TIME);
        EMServerSide.reset();
        server = BackendServer.start(0);
        SPStaticUtils.put("base_url", server.baseUrl());
        mediaFromTheBackend();
    }

    @After
    public void stopBackend() {
        Glide.tearDown();
        server.stop();
        EMServerSide.reset();
    }

    /**
     * Uploaded media is shown from the CDN hosts the code names (the upload service's side); here the
     * upload stand-in keeps the files in the backend stand-in, so Glide fetches the same name from there
     * and no outside host is called.
     */
    private void mediaFromTheBackend() {
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().prepend(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options options) {
                                Uri uri = Uri.parse(url.toStringUrl());
                                return http.buildLoadData("127.0.0.1".equals(uri.getHost()) ? url
                                        : new GlideUrl(server.filesUrl() + uri.getLastPathSegment()), w, h, options);
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /**
     * blankj's SPUtils keeps its SharedPreferences, and ToastUtils its last toast, in static fields,
     * which outlive the application of a test: forget them, so every test starts as a fresh install.
     */
    private static void forgetBlankjState() throws ReflectiveOperationException {
        Field toast = ToastUtils.class.getDeclaredField("sWeakToast");
        toast.setAccessible(true);
        toast.set(null, null);
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        Field defaults = SPStaticUtils.class.getDeclaredField("sDefaultSPUtils");
        defaults.setAccessible(true);
        defaults.set(null, null);
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run (advancing its clock) until the app has no request in flight. */
    protected static void awaitAnswers() {
        long end = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 10; ) {
            assertTrue("the app's requests did not end", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = networkIdle() ? quiet + 1 : 0;
        }
    }

    /** No request of the app is queued or running (their answers are posted to the main looper by then). */
    protected static boolean networkIdle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0;
    }

    /** Lets the main looper run for 100 ms of its clock. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started screen that is not a system request (a permission prompt), or null. */
    protected static Intent nextScreen() {
        Intent i;
        while ((i = nextStarted()) != null && i.getComponent() == null) {
            // a permission request
        }
        return i;
    }

    /** Waits until the app starts an activity of the given class and builds it as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T awaitStarted(Class<T> type) {
        return launch(type, awaitStartedIntent(type));
    }

    /** Waits until the app starts an activity of the given class; the intent it started it with. */
    protected static Intent awaitStartedIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Builds and shows an activity with the given intent (created, started, resumed, visible). */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity Android built in place of one that was re-created (as on a rotation). */
    protected static <T extends Activity> T recreated(T activity) {
        settle();
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        return controller.get();
    }

    /**
     * A user added to the backend stand-in's state (hold its lock), with a code made from the id and
     * the shared avatar.
     */
    protected State.User addUser(int id, String nick) {
        State.User u = new State.User();
        u.id = id;
        u.code = "8861" + (id - 10100);
        u.nick_name = nick;
        u.avatar = server.filesUrl() + "avatar.png";
        server.state().users.add(u);
        return u;
    }

    /**
     * Pulls the list up for more: the load-more listener the screen registered gets the call (the
     * layout shows no footer to drag), and the answer is waited for.
     */
    protected static void loadMore(SmartRefreshLayout layout) throws Exception {
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        awaitAnswers();
    }

    /** The pull listener the screen registered on a SmoothRefreshLayout. */
    protected static SmoothRefreshLayout.OnRefreshListener pull(SmoothRefreshLayout layout) throws Exception {
        Field listener = SmoothRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        return (SmoothRefreshLayout.OnRefreshListener) listener.get(layout);
    }

    /** The intent the launcher starts the app with. */
    protected static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
    }

    /** The app's start from its launcher (the splash stores the server's config), then the seeded user signs in. */
    protected static MainActivity startAndSignIn(String phone) {
        launch(StartActivity.class, launcher());
        awaitStarted(LoginActivity.class);
        return signIn(phone);
    }

    /** Signs a seeded user in through the login screen (password 123456) and returns the main screen. */
    protected static MainActivity signIn(String phone) {
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edit_phonenum)).setText(phone);
        ((EditText) root.findViewById(R.id.edit_password)).setText("123456");
        ((CompoundButton) root.findViewById(R.id.cbRule)).setChecked(true);
        root.findViewById(R.id.login_button).performClick();
        return awaitStarted(MainActivity.class);
    }

    /** The text of the latest toast, whether the app made it with Toast or with blankj's ToastUtils. */
    protected static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            View message = toast.getView().findViewById(android.R.id.message);
            if (message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the text view with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view with that id in the activity's window. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps the visible text (or the nearest clickable view holding it). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no visible \"" + text + "\" in " + visibleTexts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text view whose trimmed text is text, or null (a null root holds none). */
    protected static View find(View v, String text) {
        return first(v, true, shown -> text.equals(shown.trim()));
    }

    /** The text view whose text is exactly text, hidden or not, or null. */
    protected static View findText(View v, String text) {
        return first(v, false, text::equals);
    }

    /** The first text view in the tree of v whose text matches; visibleOnly leaves out what is not visible. */
    private static View first(View v, boolean visibleOnly, Predicate<String> matches) {
        if (v == null || visibleOnly && v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && matches.test(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), visibleOnly, matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The other side acts on its own phone: a form POST to the backend stand-in as that user; the answer's body. */
    protected String actAs(int userId, String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Bear " + server.tokenFor(userId));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** The texts a user sees in a view tree. */
    protected static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The JVM's HttpURLConnection keeps header names as the server wrote them ("Content-length" from the
     * JDK's server), while Android's answers getHeaderFields() case-insensitively; Aria reads
     * getHeaderFields().get("Content-Length"). Everything else is the JVM's connection.
     */
    private static final class AndroidHeaders extends HttpURLConnection {
        private final HttpURLConnection c;

        AndroidHeaders(HttpURLConnection c) {
            super(c.getURL());
            this.c = c;
        }

        @Override public Map<String, List<String>> getHeaderFields() {
            Map<String, List<String>> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            c.getHeaderFields().forEach((k, v) -> {
                if (k != null) m.put(k, v);
            });
            return m;
        }
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public void setRequestMethod(String m) throws ProtocolException { c.setRequestMethod(m); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
        @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
    }
}
