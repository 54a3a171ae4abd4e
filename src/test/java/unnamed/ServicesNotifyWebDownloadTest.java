/*
 * Each test serves the build's packaged resources file from a JDK HttpServer on a free loopback
 * port, starts a download through JsBridgeApi, and pumps the Robolectric main looper in short
 * sleeps until a result shows up. The first test collects what the bridge reports through a
 * CompletionHandler. The second reads progress from the shadow NotificationManager while the
 * server holds back half the body until the test has seen it. Both end by finding the installer's
 * intent among the activities the application started. stop runs before and after every test, so
 * one test's server and FileProvider roots never reach the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.CompletionHandler;

/**
 * A web page's file download through the JS bridge (JsBridgeApi.downloadFile): the page hears the
 * progress and the end, and a package is handed to the installer; or with a progress notification
 * (downloadWithNotification, DownloadNotifier). The page's keys are hidden
 * strings (empty here), so the one value the page sends is the URL, the name and the folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesNotifyWebDownloadTest {
    private HttpServer server;

    @Test
    public void pageHearsTheProgressAndTheEndAndThePackageIsInstalled() throws Exception {
        // The assertions check only the name at the end of the install URI, so any readable file
        // serves as the package body.
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        // Port 0 lets the system choose a free port, which the test reads back from getAddress()
        // to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            // The exact length is declared up front, so the client knows the total size it counts
            // its progress against.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler may be called from the download thread while the test thread reads, hence
        // the copy-on-write lists.
        List<String> progress = new CopyOnWriteArrayList<>();
        List<String> done = new CopyOnWriteArrayList<>();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        JsBridgeApi.downloadFile(new JSONObject().put("", url), new CompletionHandler<String>() {
            @Override public void complete(String retValue) { done.add(retValue); }
            @Override public void complete() { done.add(""); }
            @Override public void setProgressData(String value) { progress.add(value); }
        });
        // At most 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // callbacks posted to it can run.
        for (int i = 0; i < 500 && done.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted alongside the final completion before the lists are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The list must hold exactly one entry, so the end is reported only once.
        assertEquals("[{\"\":2}]", done.toString());
        assertEquals("{\"\":0}", progress.get(0)); // started
        assertTrue(progress.size() >= 2); // then the bytes
        // Returns the first started intent not yet taken, or null if none was started, which would
        // fail the next line.
        Intent install = shadowOf(page.getApplication()).getNextStartedActivity();
        assertTrue(install.getData().toString().endsWith("game.apk"));
    }

    /** A page that answers the notification service's hidden (empty) name. */
    public static class Page extends Activity {
        @Override
        public Object getSystemService(String name) {
            return name.isEmpty() ? super.getSystemService(NOTIFICATION_SERVICE) : super.getSystemService(name);
        }
    }

    @Test
    public void downloadWithNotificationShowsItsProgressThenInstalls() throws Exception {
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        // Holds the server's second half until the test has seen a progress value, so a
        // mid-download figure can be observed.
        CountDownLatch seen = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tool.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // The split covers odd lengths too: a 1001-byte file goes out as 500 bytes, then
                // 501.
                out.write(apk, 0, apk.length / 2);
                out.flush();
                seen.await(5, TimeUnit.SECONDS); // the rest once the progress was seen
                out.write(apk, apk.length / 2, apk.length - apk.length / 2);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        server.start();
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // The shadow of this manager is where the download's notifications are looked for.
        NotificationManager manager = page.getSystemService(NotificationManager.class);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tool.apk";
        // No handler is passed, so the notification is the only place the progress can be seen.
        JsBridgeApi.downloadWithNotification(new JSONObject().put("", url));
        int shownProgress = 0;
        // getInt gives 0 when a notification lacks EXTRA_PROGRESS, so the loop keeps polling until
        // some notification shows a non-zero value; on a timeout it stays 0 and the check below
        // fails.
        for (int i = 0; i < 500 && shownProgress == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                shownProgress = n.extras.getInt(Notification.EXTRA_PROGRESS);
            }
        }
        // Released after the loop even on a timeout, so the server sends the rest rather than
        // waiting its own five seconds.
        seen.countDown();
        // With half of the bytes sent, the figure should sit near 50 out of 100; the band leaves
        // ten points either side.
        assertTrue(shownProgress >= 40 && shownProgress <= 60);
        Intent install = null;
        // Each round takes at most one started intent, polling until the install shows up.
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(page.getApplication()).getNextStartedActivity();
        }
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty()); // the progress is gone
        assertTrue(install.getData().toString().endsWith("tool.apk_0")); // the package id: name and version
    }

    @Before
    @After
    public void stop() throws Exception {
        // stop(0) closes the server at once without waiting for exchanges still open.
        if (server != null) server.stop(0);
        // FileProvider keeps its roots in a static map; each Robolectric test has other app folders
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it needs setAccessible and is read with a null
        // instance.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
