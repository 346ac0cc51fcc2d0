/*
 * Base for the Robolectric tests. Its @Before gives each test the application and its default
 * preferences, with both server URLs aimed at a closed port. It also binds OpenVPNService and
 * resets static state in VpnStatus, InterstitialManager, MyApplication and AppRate. Tests that
 * need data call serve(), which runs a local HTTP server over stubs/server and repoints the URLs,
 * and then fetch() to run ServerFetchTask to completion. idle and await run pending main-looper
 * work. The server, if one was started, stops after each test.
 */
package com.app.vpn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ads.InterstitialManager;
import app.ads.ServerFetchTask;

import com.sun.net.httpserver.HttpServer;
import com.utils.MyApplication;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import hotchemi.android.rate.AppRate;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for every test: a fresh app whose server settings point at this machine, with
 * OpenVPNService bound as Android would, and the static state of earlier tests cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected SharedPreferences prefs;
    protected HttpServer server;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Nothing listens on port 1: the configuration servers are down.
        prefs.edit().putString("configUrl", "http://127.0.0.1:1/").putString("listUrl", "http://127.0.0.1:1/").commit();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                Robolectric.buildService(OpenVPNService.class).create().get().onBind(new Intent(OpenVPNService.START_SERVICE)));
        // These are static fields, so values left by an earlier test, such as listeners of
        // destroyed activities or a loaded ad, would otherwise carry into this one.
        VpnStatus.listeners.clear();
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
        InterstitialManager.adCounter = 0;
        InterstitialManager.interstitialAd = null;
        InterstitialManager.canShowAd = false;
        MyApplication.nativeAd = null;
        MyApplication.adLoadAllowed = true;
        // AppRate's singleton field is private, so reflection is the only way to null it from
        // here.
        Field rate = AppRate.class.getDeclaredField("singleton");
        rate.setAccessible(true);
        rate.set(null, null);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Serves stubs/server on 127.0.0.1, its links pointed at this server, and the settings at it. */
    protected String serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/server", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            // Text files have the fixed address in their links rewritten to this server's address,
            // so the config and list point back here. PNG bytes are left alone because rewriting
            // them as text would corrupt them.
            if (!file.toString().endsWith(".png")) body = new String(body, UTF_8).replace("http://127.0.0.1:8765", address).getBytes(UTF_8);
            // A missing or empty file gets 404, and a length of -1 means no body is sent.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Runs after start, so any fetch made after serve() returns already reaches the running
        // server.
        prefs.edit().putString("configUrl", address + "/config.txt").putString("listUrl", address + "/list.json").commit();
        return address;
    }

    /** Runs ServerFetchTask to its end, as the splash screen starts it. */
    protected void fetch() throws Exception {
        // get blocks for at most 10 seconds until doInBackground returns; idle then runs what the
        // task posted to the main thread.
        new ServerFetchTask(app).execute("").get(10, TimeUnit.SECONDS);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's background threads, then runs what they posted. */
    protected static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up after 100 rounds of 50 ms, about 5 seconds, without failing, so callers assert
        // the condition afterwards themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    protected MainActivity2 launchMain() {
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }
}
