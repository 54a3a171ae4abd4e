/*
 * Runs the downloader against a JDK HttpServer on the loopback address. The server is set up fresh
 * before each test and stopped after it. packageDownload builds the same RequestBuilder3 each
 * time: an AdFileCache folder, FileExistsCheckTask and an ApkDownloadSource that relays to the
 * test's listener. TaskExecutor runs the download off the main thread, and each test polls while
 * idling the main looper so that posted callbacks run. Both a real package and a patterned body
 * that is no package are served. The memory download store is also checked alone.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A web page's file download (the JS bridge's downloadFile): RequestBuilder3 with the page's save
 * folder, the file check and a progress listener, started by TaskExecutor, fetched from a server
 * on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesDownloadTest {
    private HttpServer server;
    /**
     * 20,000 bytes: the progress checks below expect exactly this length.
     */
    private final byte[] body = new byte[20000];

    @Before
    public void serve() throws Exception {
        // Clears roots left by an earlier test, whose app folders differ from this one's.
        forgetFileProviderRoots();
        // The cast wraps every 256 bytes, for example i = 300 gives 44, so the content is a
        // repeating byte pattern.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Port 0 lets the system pick a free port, which served() reads back; a backlog of 0 takes
        // the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The exact length is declared, so the client knows the total size.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Test
    public void packageDownloadsAndIsHandedToTheInstaller() throws Exception {
        // Uses a build output in package format, unlike the patterned body, so that the install
        // step is reached.
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        server.createContext("/real.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous listener write results that the test thread reads.
        File[] downloaded = new File[1];
        Throwable[] failed = new Throwable[1];
        AdRequest2 request = served("real.apk");
        RequestBuilder3 builder = packageDownload(new DownloadListener3() {
            @Override public void onStart() { }
            @Override public void onProgress(long current, long total) { }
            @Override public void onDownloaded(File file) { downloaded[0] = file; }
            @Override public void onError(Throwable throwable) { failed[0] = throwable; }
        });
        TaskExecutor.getInstance().startActionTask(request, builder);
        // Polls for at most 500 × 10 ms, about five seconds, and idles the main looper each time
        // so that callbacks posted to it run.
        for (int i = 0; i < 500 && failed[0] == null && downloaded[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets anything posted after onDownloaded run, such as starting the
        // installer.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed[0]);
        assertArrayEquals(apk, Files.readAllBytes(downloaded[0].toPath()));
        // The installer intent was recorded by the shadow application rather than run, and its
        // data points at the downloaded file.
        android.content.Intent install = shadowOf(page.getApplication()).getNextStartedActivity();
        assertTrue(install.getData().toString().endsWith("real.apk"));
    }

    @Test
    public void memoryStoreKeepsADownloadWhileItRunsAndDropsItWhenDone() {
        DownloadStore store = MemoryDownloadStore.newFactory().provide();
        FileDownloadModel model = new FileDownloadModel();
        model.setId(7);
        store.insertModel(model);
        // Updating the bytes so far keeps the model in the store.
        store.updateSoFarBytes(7, 1024);
        assertSame(model, store.findModel(7));
        // Setting the total is taken as the download's end, so the model is dropped.
        store.updateTotalBytes(7, 2048);
        assertNull(store.findModel(7));
    }

    private AdRequest2 served(String name) {
        AdRequest2 request = new AdRequest2();
        // Uses the port chosen at start, so tests never depend on a fixed port.
        request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name);
        request.setName(name);
        return request;
    }

    private static RequestBuilder3 packageDownload(DownloadListener3 listener) {
        RequestBuilder3 builder = RequestBuilder3.createDefault();
        builder.setTracker(new AdFileCache("downloads"));
        builder.setPolicy(new FileExistsCheckTask());
        builder.setExecutor(new ApkDownloadSource(listener));
        return builder;
    }

    @After
    public void stop() throws Exception {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
        forgetFileProviderRoots();
    }

    /** FileProvider keeps its roots in a static map; each Robolectric test has other app folders. */
    static void forgetFileProviderRoots() throws Exception {
        // Reached by reflection because the field is private and static, so it is shared across
        // Robolectric tests.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void fileThatIsNoPackageDownloadsButIsReportedAsAnError() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        File[] downloaded = new File[1];
        Throwable[] failed = new Throwable[1];
        boolean[] started = new boolean[1];
        long[] progress = new long[1];

        AdRequest2 request = served("app.apk");
        request.setSilent(false);
        RequestBuilder3 builder = packageDownload(new DownloadListener3() {
            @Override public void onStart() { started[0] = true; }
            @Override public void onProgress(long current, long total) { progress[0] = current; }
            @Override public void onDownloaded(File file) { downloaded[0] = file; }
            @Override public void onError(Throwable throwable) { failed[0] = throwable; }
        });
        TaskExecutor.getInstance().startActionTask(request, builder);

        // Asks the same cache and request for the path, so it is where the download is saved.
        File saved = new AdFileCache("downloads").getFile(request);
        for (int i = 0; i < 500 && failed[0] == null && downloaded[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(started[0]);
        // The last progress report equals the full 20,000 bytes, so the whole body arrived before
        // the error.
        assertTrue(progress[0] == body.length);
        assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
        // The file is complete yet reported as a failure, and onDownloaded never fires.
        assertNotNull(failed[0]);
        assertNull(downloaded[0]);
    }

    @Test
    public void aFailedDownloadWithoutListenerLeavesItsFileFreeForTheNext() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        long[] progress = new long[1];
        Throwable[] failed = new Throwable[1];
        AdRequest2 request = served("app.apk");
        RequestBuilder3 builder = packageDownload(new DownloadListener3() {
            @Override public void onStart() { }
            @Override public void onProgress(long current, long total) { progress[0] = current; }
            @Override public void onDownloaded(File file) { }
            @Override public void onError(Throwable throwable) { failed[0] = throwable; }
        });
        // Runs the task on this thread, so it has finished before the second start.
        UrlDownloadTask quiet = new UrlDownloadTask();
        quiet.setRequest(request);
        quiet.setContext(builder);
        quiet.run(); // downloads a file that is no package: fails, with no one to tell

        // Starts the same request again; a full progress count shows that the earlier failed
        // attempt did not block the file.
        TaskExecutor.getInstance().startActionTask(request, builder);
        for (int i = 0; i < 500 && failed[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(progress[0] == body.length);
    }
}
