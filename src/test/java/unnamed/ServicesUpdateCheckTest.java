/*
 * A JDK HttpServer on a loopback port answers /check with latestVersion's text, counts requests
 * and keeps the last raw query, and check() points a RequestBuilder3 at it with a Fetcher that
 * parses the body as a version code. Results are awaited by sleeping and idling the main looper
 * until a counter reaches its target, since callbacks can be posted there from other threads. The
 * last test instead runs the default builder against LocalServer with the installed app's version
 * lowered, taps the prompt's positive button and waits for the install intent. serve and stop
 * bracket every test, so each test gets a fresh server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.syvetor.main.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check (RequestBuilder3, TaskExecutor, the HTTP check worker and the version check)
 * against a server on this machine: no newer version means "none", and a scheduled check asks
 * again after its interval; the app's own check of its server prompts a newer version, downloads
 * and installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesUpdateCheckTest {
    private HttpServer server;
    /**
     * Incremented on the server's thread and read on the test thread, so it must be atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Written by a test before it dispatches and read on the server's thread, hence volatile.
     */
    private volatile String latestVersion = "1";
    private volatile String query;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/check", exchange -> {
            // getRawQuery keeps the percent-encoding, so the test can see whether a value's "&" or
            // "=" arrived encoded.
            query = exchange.getRequestURI().getRawQuery();
            requests.incrementAndGet();
            byte[] body = latestVersion.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private RequestBuilder3 check(LoadListener listener) {
        return RequestBuilder3.createDefault()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/check")
                .setReporter(new Fetcher() {
                    @Override
                    public AdRequest2 resolve(String d) {
                        // trim drops a trailing newline or spaces; a body that isn't a number
                        // throws NumberFormatException here.
                        return new AdRequest2().setVersionCode(Integer.parseInt(d.trim()));
                    }
                })
                .setHandler(listener);
    }

    /**
     * Gives up silently after 500 rounds of 10 ms, about five seconds, leaving the assertions
     * after it to fail.
     */
    private static void waitFor(AtomicInteger counter, int count) throws InterruptedException {
        for (int i = 0; i < 500 && counter.get() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scheduledCheckWithoutNewerVersionAsksAgainAfterItsInterval() throws Exception {
        AtomicInteger none = new AtomicInteger();
        // The test later advances the looper by one second to reach the retry, which matches the
        // interval of 1 given here.
        check(new Listener() {
            @Override public void onComplete() { none.incrementAndGet(); }
        }).schedule(1);
        waitFor(none, 1);
        assertEquals(1, requests.get());
        // the retry is posted after the listener heard the answer
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            // Sleeps without idling, so the retry, once posted, stays pending until idleFor moves
            // the clock forward.
            Thread.sleep(10);
        }
        // Advancing the fake clock by one second runs the posted retry, which makes the second
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(none, 2);
        assertEquals(2, requests.get());
        assertEquals(2, none.get());
    }

    @Test
    public void newerVersionIsReportedAsAnUpdate() throws Exception {
        // The Fetcher turns this body into version code 2, which the listener expects to receive
        // through onReady.
        latestVersion = "2";
        AtomicInteger ready = new AtomicInteger();
        // A one-element array lets the anonymous listener hand its result to the test.
        AdRequest2[] update = new AdRequest2[1];
        check(new Listener() {
            @Override public void onReady(AdRequest2 data) { update[0] = data; ready.incrementAndGet(); }
        }).dispatch();
        waitFor(ready, 1);
        assertTrue(update[0] != null);
        assertEquals(2, update[0].getVersionCode());
    }

    @Test
    public void aCheckParameterWithSpacesAndSignsReachesTheServerWhole() throws Exception {
        AtomicInteger none = new AtomicInteger();
        check(new Listener() {
            @Override public void onComplete() { none.incrementAndGet(); }
        }).setRequest(new RequestBuilder2().setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/check")
                .setParams(Map.of("channel", "Xiaomi store&id=2"))).dispatch();
        waitFor(none, 1);
        // URLEncoder gives "Xiaomi+store%26id%3D2", so the "&" and "=" must reach the server
        // encoded inside one value instead of starting a second parameter.
        assertEquals("channel=" + URLEncoder.encode("Xiaomi store&id=2", "utf-8"), query);
    }

    @Test
    public void newerVersionOnTheAppsServerIsPromptedDownloadedAndInstalled() throws Exception {
        // Called before the test and again in finally, keeping FileProvider's cached roots from
        // one test out of the next.
        ServicesDownloadTest.forgetFileProviderRoots();
        LocalServer local = LocalServer.start();
        try {
            Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the installed app is older than the served package (the app's own, version 1)
            shadowOf(page.getPackageManager()).getInternalMutablePackageInfo(page.getPackageName()).versionCode = 0;
            local.putFile("/basis/app.apk", Files.readAllBytes(new File("target/resources.ap_").toPath()));
            // The check's reply names version 1, the package URL on the same server, and a message
            // the dialog is expected to show.
            local.putData("basis", new JSONObject().put("versionCode", 1).put("url", local.baseUrl() + "basis/app.apk")
                    .put("title", "1.0").put("message", "Faster start"));
            // Kept so the loop can tell a newly shown dialog from an earlier one by identity.
            Dialog before = ShadowDialog.getLatestDialog();

            // Nothing is set on this builder, yet requests reach LocalServer's basis data, as the
            // received list checked below shows.
            RequestBuilder3.createDefault().dispatch();
            for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == before; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            // endsWith allows other text before the served message.
            assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().endsWith("Faster start"));
            // The positive button starts the package download.
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent install = null;
            // Intents without data are passed over, so only one that carries the package's URI
            // ends the loop.
            for (int i = 0; i < 500 && (install == null || install.getData() == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(page.getApplication()).getNextStartedActivity();
            }
            // Index 0 is the version check; index 1, the second request, must be the package
            // download.
            assertEquals("/basis/app.apk", local.received("basis").get(1).path);
            // The install URI has to end in the file name CacheFileProvider gives the same URL and
            // version code, so the downloaded file is the one handed to the installer.
            assertTrue(install.getData().toString().endsWith(new CacheFileProvider().getFile(
                    new AdRequest2().setUrl(local.baseUrl() + "basis/app.apk").setVersionCode(1)).getName()));
        } finally {
            local.stop();
            ServicesDownloadTest.forgetFileProviderRoots();
        }
    }

    /**
     * Every callback is empty, so each test overrides only the one it counts.
     */
    private static class Listener implements LoadListener {
        @Override public void onStart2() { }
        @Override public void onCancel() { }
        @Override public void onComplete() { }
        @Override public void onError2(Throwable error) { }
        @Override public void onReady(AdRequest2 data) { }
        @Override public void onResult(AdRequest2 data) { }
    }
}
