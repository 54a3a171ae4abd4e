/*
 * Each public method stamps one phase for a URL: activate starts a record, refresh and expose
 * close it, and closing removes the record and logs it as one line. Records are kept per URL, not
 * per call, so two calls to one URL at once share a record.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times each phase of an HTTP call (TimingEventListener, one method per OkHttp event) and logs
 * the phases of a call, in milliseconds from its start, when it ends or fails.
 */
public final class RequestTracker {
    private static final String TAG = "RequestTracker";
    /**
     * Inner maps keep phases in the order they were first marked, which is also the order they are
     * logged in.
     */
    private static final Map<String, Map<String, Long>> CALLS = new ConcurrentHashMap<>();

    private RequestTracker() {
    }

    private static void mark(String url, String phase) {
        if (url == null) {
            return;
        }
        // computeIfAbsent makes one inner map per URL even under races; the inner map is not
        // thread-safe, hence the lock.
        Map<String, Long> phases = CALLS.computeIfAbsent(url, k -> new LinkedHashMap<>());
        synchronized (phases) {
            // A phase marked twice keeps its first place in the order but takes the later time.
            phases.put(phase, System.currentTimeMillis());
        }
    }

    private static void end(String url, String phase) {
        mark(url, phase);
        // A null url is never recorded, so nothing is logged for it.
        Map<String, Long> phases = url == null ? null : CALLS.remove(url);
        if (phases == null) {
            return;
        }
        StringBuilder line = new StringBuilder(url);
        synchronized (phases) {
            // Example: callStart 1000, dnsStart 1012 and callEnd 1250 log "url callStart=0
            // dnsStart=12 callEnd=250"; with no callStart, the raw clock times are printed.
            Long start = phases.get("callStart");
            for (Map.Entry<String, Long> e : phases.entrySet()) {
                line.append(' ').append(e.getKey()).append('=')
                        .append(start == null ? e.getValue() : e.getValue() - start);
            }
        }
        Log.d(TAG, line.toString());
    }

    public static void activate(String url) { mark(url, "callStart"); }
    public static void refresh(String url) { end(url, "callEnd"); }
    public static void expose(String url) { end(url, "callFailed"); }
    public static void click(String url) { mark(url, "dnsStart"); }
    public static void pause(String url) { mark(url, "dnsEnd"); }
    public static void destroy(String url) { mark(url, "connectStart"); }
    public static void finish(String url) { mark(url, "secureConnectStart"); }
    public static void update(String url) { mark(url, "secureConnectEnd"); }
    public static void release(String url) { mark(url, "connectEnd"); }
    public static void recycle(String url) { mark(url, "requestHeadersStart"); }
    public static void refreshInfo(String url) { mark(url, "requestHeadersEnd"); }
    public static void resume(String url) { mark(url, "requestBodyStart"); }
    public static void close(String url) { mark(url, "requestBodyEnd"); }
    public static void reset(String url) { mark(url, "responseHeadersStart"); }
    public static void show(String url) { mark(url, "responseHeadersEnd"); }
    public static void hide(String url) { mark(url, "responseBodyStart"); }
    public static void load(String url) { mark(url, "responseBodyEnd"); }
}
