package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;

/** A test that talks to the loopback server (stubs/localserver): started before each case, stopped after. */
public abstract class WithLocalServer {

    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits on the main looper (where the default queue delivers) until the answer is there. */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /** Waits on the main looper until the service has received count requests; answers what it has received. */
    List<LocalServer.Received> awaitReceived(String service, int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.received(service).size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.received(service);
    }
}
