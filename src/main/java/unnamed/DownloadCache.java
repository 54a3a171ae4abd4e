/*
 * Downloads files by key over HTTP into cache files supplied by the file store, and hands each
 * caller either the file's absolute path or an error message. fetch answers at once from an
 * existing file, queues the callback when the same key is already downloading, or starts a
 * download. refreshIfStale deletes the file and downloads it again, at most once per
 * CACHE_DURATION_MS for a key. The pending-key set and the map of waiting callbacks are shared by
 * both paths. When a download ends, finish clears the key and returns its waiters, so each of them
 * gets the same result.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadCache {

    /**
     * Minimum gap between two refreshes of one key: 300000 ms, which is five minutes.
     */
    public static final int CACHE_DURATION_MS = 300000;
    private final AdStrategyManager2 fileStore;
    /**
     * Keys with a download in flight; a key is added before download starts and removed only by
     * finish, which is how fetch and refreshIfStale tell that a download is running.
     */
    private final Set<String> pendingKeys;
    /**
     * Time of the last refresh for each key, read and written only by refreshIfStale; fetch never
     * updates it.
     */
    private final Map<String, Long> lastRequestTimes;
    /**
     * Callbacks of fetch calls that arrived while their key was pending, keyed like pendingKeys
     * and guarded by the same lock.
     */
    private final Map<String, List<ResultCallback7<String>>> waitingCallbacks;

    public DownloadCache(AdStrategyManager2 fileStore) {
        this.fileStore = fileStore;
        // A synchronized set locks on itself, so the synchronized blocks on it in waitFor and
        // finish also exclude the set's own add, remove and contains calls.
        this.pendingKeys = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
        this.waitingCallbacks = new HashMap<>();
    }

    /** Keeps the callback of a fetch for a key that is already downloading; false if it is not. */
    private boolean waitFor(String key, ResultCallback7<String> callback) {
        // Checking membership and adding the callback under one lock means finish cannot drain the
        // list between the two steps, so a queued callback is not lost.
        synchronized (this.pendingKeys) {
            if (!this.pendingKeys.contains(key)) {
                return false;
            }
            List<ResultCallback7<String>> waiting = this.waitingCallbacks.get(key);
            if (waiting == null) {
                waiting = new ArrayList<>();
                this.waitingCallbacks.put(key, waiting);
            }
            waiting.add(callback);
            return true;
        }
    }

    /** Ends the key's download; answers the callbacks of the fetches that waited for it. */
    private List<ResultCallback7<String>> finish(String key) {
        synchronized (this.pendingKeys) {
            // Removing the key and taking its list in one step means a later waitFor sees the key
            // as not pending and returns false, instead of adding to a list that no one will read.
            this.pendingKeys.remove(key);
            List<ResultCallback7<String>> waiting = this.waitingCallbacks.remove(key);
            // Returns an empty list when no fetch waited, so callers can loop without a null
            // check.
            return waiting != null ? waiting : Collections.<ResultCallback7<String>>emptyList();
        }
    }

    /**
     * Sends an asynchronous GET for url through the shared OkHttp client; the method returns
     * before the request ends, and callback runs later on an OkHttp worker thread.
     */
    private void download(final String key, String url, final ResultCallback7<String> callback) {
        // Each method here records its start time and, at its end, prints the elapsed time only
        // when it exceeds a fixed limit.
        long enterTime = System.currentTimeMillis();
        ApiClient.getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure goes straight to callback as the exception's message; no cache
                // file was opened, so nothing is deleted.
                long enterTime = System.currentTimeMillis();
                ResultCallback7 adConfigCallback = callback;
                if (adConfigCallback != null) {
                    adConfigCallback.onError(e.getMessage());
                }
                long cost = System.currentTimeMillis() - enterTime;
                if (cost > 1715829046128L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long enterTime = System.currentTimeMillis();
                boolean success;
                // The target file comes from the file store for this key, and opening a sink on it
                // truncates whatever that path held.
                File cacheFile = getFileStore(DownloadCache.this).getCacheFile(key);
                DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile.getAbsolutePath());
                BufferedSink buffer = null;
                String message = null;
                try {
                    // Any status outside 200–299 closes the response and throws with the status
                    // code as its message, so the catch treats it like a write failure; for
                    // example, a 404 reaches the callback as the prefix followed by "404".
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    // The body streams straight into the file, and success is set only after the
                    // sink is closed and all bytes are flushed.
                    buffer = Okio.buffer(Okio.sink(cacheFile));
                    buffer.writeAll(response.body().source());
                    buffer.close();
                    success = true;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    message = exception.getMessage();
                    // Deleting the file on any failure leaves no partial download at the cache
                    // path.
                    cacheFile.delete();
                    success = false;
                } finally {
                    if (buffer != null) {
                        buffer.close();
                    }
                }
                // The callback hears the result only after the file is closed, so a path it
                // receives points at a complete file.
                ResultCallback7 adConfigCallback = callback;
                if (adConfigCallback != null) {
                    if (success) {
                        adConfigCallback.onSuccess(cacheFile.getAbsolutePath());
                    } else {
                        adConfigCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                }
                long cost = System.currentTimeMillis() - enterTime;
                if (cost > 1715829046129L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1715829046129L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached path for key through callback, downloading from url only when there is no
     * file and no download already running for that key.
     */
    public void fetch(final String key, String url, final ResultCallback7<String> callback) {
        long enterTime = System.currentTimeMillis();
        File existingFile = this.fileStore.getExistingCacheFile(key);
        if (existingFile != null) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A cached file is answered synchronously on the caller's thread, before fetch
            // returns.
            callback.onSuccess(existingFile.getAbsolutePath());
        } else if (waitFor(key, callback)) {
            DebugLog3.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1715829046129L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Marking the key pending before the download starts lets fetch calls made in the
            // meantime join the wait list instead of starting a second request.
            this.pendingKeys.add(key);
            download(key, url, new ResultCallback7<String>() {
                @Override
                public void onSuccess(String filePath) {
                    long enterTime = System.currentTimeMillis();
                    // finish runs first, so the key is cleared and the waiters get the path before
                    // the caller that started the download; for example, with two queued fetches,
                    // three callbacks receive the same path.
                    for (ResultCallback7<String> waiting : finish(key)) {
                        waiting.onSuccess(filePath);
                    }
                    ResultCallback7 adConfigCallback = callback;
                    if (adConfigCallback != null) {
                        adConfigCallback.onSuccess(filePath);
                    }
                    long cost = System.currentTimeMillis() - enterTime;
                    if (cost > 1715829046128L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long enterTime = System.currentTimeMillis();
                    // Errors fan out the same way, and because the key is no longer pending, the
                    // next fetch starts a fresh download.
                    for (ResultCallback7<String> waiting : finish(key)) {
                        waiting.onError(error);
                    }
                    ResultCallback7 adConfigCallback = callback;
                    if (adConfigCallback != null) {
                        adConfigCallback.onError(error);
                    }
                    long cost = System.currentTimeMillis() - enterTime;
                    if (cost > 1715829046128L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1715829046129L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes the cached file for key and downloads it again from url, unless a download is
     * running or this key was last refreshed less than CACHE_DURATION_MS ago.
     */
    public void refreshIfStale(final String key, String url) {
        long enterTime = System.currentTimeMillis();
        if (this.pendingKeys.contains(key)) {
            long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1715829046129L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Long lastRequestTime = this.lastRequestTimes.get(key);
        // A key never refreshed counts as time 0, so the gap equals the whole current clock value
        // and the refresh goes ahead; for example, a refresh at 1,000,000 ms blocks another one
        // until 1,300,000 ms.
        long lastTime = lastRequestTime != null ? lastRequestTime.longValue() : 0;
        if (System.currentTimeMillis() - lastTime < (long) CACHE_DURATION_MS) {
            long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1715829046129L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The time is stored before the download starts, so a failed refresh also blocks retries
        // for the full window.
        this.lastRequestTimes.put(key, System.currentTimeMillis());
        this.pendingKeys.add(key);

        File existingFile = this.fileStore.getExistingCacheFile(key);
        if (existingFile != null) {
            // The old copy is handed to the file store for deletion before the new download writes
            // to the key's cache file.
            this.fileStore.deleteFile(existingFile);
        }
        // No caller waits on a refresh itself, so its callback only drains and answers the fetches
        // queued while it ran.
        download(key, url, new ResultCallback7<String>() {
            @Override
            public void onSuccess(String filePath) {
                long enterTime = System.currentTimeMillis();
                for (ResultCallback7<String> waiting : finish(key)) {
                    waiting.onSuccess(filePath);
                }
                long cost = System.currentTimeMillis() - enterTime;
                if (cost > 1715829046128L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long enterTime = System.currentTimeMillis();
                for (ResultCallback7<String> waiting : finish(key)) {
                    waiting.onError(error);
                }
                long cost = System.currentTimeMillis() - enterTime;
                if (cost > 1715829046128L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1715829046129L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the download callback uses to reach the file store through
     * DownloadCache.this.
     */
    public static AdStrategyManager2 getFileStore(DownloadCache downloadCache) {
        long enterTime = System.currentTimeMillis();
        AdStrategyManager2 fileStore = downloadCache.fileStore;
        long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1715829046129L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileStore;
    }

    /**
     * Returns the live pending set itself, not a copy, so changes made through it affect fetch and
     * refreshIfStale.
     */
    public static Set getPendingKeys(DownloadCache downloadCache) {
        long enterTime = System.currentTimeMillis();
        Set<String> pendingKeys = downloadCache.pendingKeys;
        long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1715829046129L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingKeys;
    }
}
