/*
 * Gives OkHttp one event listener per call, which forwards the call's lifecycle events to
 * RequestTracker keyed by the request URL. get() builds a factory whose create method returns a
 * fresh TimingEventListener, so the url field belongs to a single call. callStart records the URL,
 * and each later hook passes it to a differently named RequestTracker method. connectFailed,
 * connectionAcquired and connectionReleased only call super. Each hook also times its own body and
 * prints the elapsed milliseconds with decoded text when they pass a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {

    /**
     * Full URL of this listener's call, set in callStart and null until then; the other hooks rely
     * on OkHttp reporting callStart first, which it does for every call.
     */
    private String url;

    /**
     * Returns a new factory on every call; register it with an OkHttpClient builder's
     * eventListenerFactory so that each Call gets its own listener.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        EventListener.Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Successful end of the call, reported through RequestTracker.refresh; a call ends with either
     * this hook or callFailed, so each call reaches at most one of refresh and expose.
     */
    @Override
    public void callEnd(Call call) {
        // The start/elapsed pattern in every hook measures only this hook's own work, not the
        // network phase it reports; output appears only past the threshold.
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        RequestTracker.refresh(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failed end of the call; the exception is not passed on, and only the URL goes to
     * RequestTracker.expose.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        RequestTracker.expose(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First event of every call; url must be assigned before activate runs, so that activate and
     * all later hooks get the URL rather than null.
     */
    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // HttpUrl.toString gives the full canonical URL including any query, so two calls that
        // differ only in their query parameters use different keys.
        this.url = call.request().url().toString();
        RequestTracker.activate(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires once a new connection, including any TLS handshake, is set up; it is skipped when a
     * pooled connection is reused, and release then is not called for that call.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        RequestTracker.release(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls super; a failed route can be followed by another connectStart for the next route,
     * which calls destroy again with the same URL.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can fire several times for one call when more than one route is tried, so destroy may
     * receive the same URL repeatedly.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        RequestTracker.destroy(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls super; RequestTracker is not told when a connection is taken for this call.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls super; returning the connection to the pool is not reported either.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with dnsStart's click by calling pause; neither hook fires when the call reuses a
     * pooled connection.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        RequestTracker.pause(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        RequestTracker.click(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The byte count is dropped, and only the URL goes to close; the body hooks fire only for
     * requests that carry a body.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        RequestTracker.close(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls resume just before the request body is written; it is absent for requests without a
     * body.
     */
    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        RequestTracker.resume(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The sent Request is ignored, and refreshInfo receives only the URL.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        RequestTracker.refreshInfo(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls recycle as header writing begins; this happens for each request the call sends, so a
     * followed redirect can fire it again.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        RequestTracker.recycle(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls load after the response body has been fully consumed; the byte count is not forwarded.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        RequestTracker.load(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls hide when reading of the response body begins.
     */
    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        RequestTracker.hide(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The status code is not examined, so error responses reach show the same way as successful
     * ones.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        RequestTracker.show(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls reset when the response headers start to arrive.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        RequestTracker.reset(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TLS hooks fire only for HTTPS connections; update marks the end of the handshake.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        RequestTracker.update(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls finish at the start of the TLS handshake, before the handshake's update call.
     */
    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        RequestTracker.finish(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
