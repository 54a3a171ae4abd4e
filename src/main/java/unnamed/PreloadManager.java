/*
 * Coordinates ad requests that share a placement id, so that one request occupies a placement
 * while later ones are queued or answered at once. load hands each call to a single background
 * thread, so preload calls never overlap. Through the callback, preload reports true when another
 * request already occupies the placement, and false when this request is registered or the
 * placement is empty. Two shared structures drive this: loadingKeys lists placements with an
 * unstarted request in flight, and pendingByKey maps a placement to a started request and the
 * requests waiting on it. Listeners added to the registered request clear these entries when it
 * loads or fails, and cancel any waiters.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {

    /**
     * Per placement, a map whose single key is the started request and whose value lists the
     * requests attached to it; an empty inner map counts as free.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<PreloadItem, CopyOnWriteArrayList<PreloadItem>>> pendingByKey =
            new ConcurrentHashMap<>();

    /**
     * May hold the same placement more than once when several unstarted requests are registered
     * for it; each listener removes one occurrence.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * Initialization-on-demand holder: the instance is built when the holder class is first
     * initialized, and the JVM makes that initialization thread-safe.
     */
    public static class SingletonHolder {
        private static final PreloadManager instance = new PreloadManager();

        private SingletonHolder() {
        }

        public static PreloadManager get() {
            return instance;
        }
    }

    public static PreloadManager getInstance() {
        return SingletonHolder.get();
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Equality and hash come from the wrapped request, so the request must be set before the item
     * is used as a map key or compared.
     */
    public static class PreloadItem {
        private NativeAdManager request;

        private PreloadItem() {
        }

        @Override
        public boolean equals(Object obj) {

            if (this == obj) return true;
            if (!(obj instanceof PreloadItem)) return false;
            return request.equals(((PreloadItem) obj).request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    public static class PreloadCallback extends AdEventLogger {

        public final NativeAdManager request;

        public PreloadCallback(NativeAdManager request) {

            this.request = request;
        }
    }

    private void preload(final NativeAdManager request, final ResultCallback9<Boolean> callback) {

        final String placementId = request.getPlacementId();
        if (TextUtils.isEmpty(placementId)) {
            callback.onResult(false);
            return;
        }

        final PreloadItem item = new PreloadItem();
        item.request = request;
        // A started request is checked against in-flight loads first and then against an existing
        // pending entry; only when both are free is it registered with an empty wait list.
        if (request.isStarted()) {
            if (loadingKeys.contains(placementId)) {
                String str1 = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String str2 = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});

                callback.onResult(true);
                return;
            }

            final ConcurrentHashMap<PreloadItem, CopyOnWriteArrayList<PreloadItem>> pendingObj;
            if (pendingByKey.containsKey(placementId)) {
                ConcurrentHashMap<PreloadItem, CopyOnWriteArrayList<PreloadItem>> exisWaitList = pendingByKey.get(placementId);
                if (exisWaitList == null) {
                    exisWaitList = new ConcurrentHashMap<>();
                }
                pendingObj = exisWaitList;
            } else {
                pendingObj = new ConcurrentHashMap<PreloadItem, CopyOnWriteArrayList<PreloadItem>>();
                pendingByKey.put(placementId, pendingObj);
            }


            // Another started request already owns this placement, so this one gets true and is
            // not tracked.
            if (!pendingObj.isEmpty()) {
                callback.onResult(true);
                return;
            }

            pendingObj.put(item, new CopyOnWriteArrayList<PreloadItem>());
            // When the started request finishes, cancel every request that was waiting on it
            item.request.addListener(new PreloadCallback(request) {

                @Override
                public void onAdLoaded() {

                    final String adInfo = StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    String str = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Example: started A registers {A: []}; unstarted B then arrives and is
                    // appended, giving {A: [B]}; when A loads, B.cancelAd() runs and the
                    // placement's entry is removed.
                    List<PreloadItem> waitList = findWaiters(request);
                    if (waitList == null) {
                        return;
                    }
                    for (PreloadItem waterItem : waitList) {
                        waterItem.request.cancelAd();
                    }
                    PreloadManager.this.pendingByKey.remove(request.getPlacementId());
                }

                @Override
                public void onAdFailed(String error) {

                    final String errorInfo = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    final String adRequestInfo = request.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    List<PreloadItem> waitList = findWaiters(request);
                    if (waitList == null) {
                        return;
                    }
                    for (PreloadItem waterItem : waitList) {
                        waterItem.request.cancelAd();
                    }
                    PreloadManager.this.pendingByKey.remove(request.getPlacementId());
                }
            });
            // The registered started request gets false, the same as an unstarted request that is
            // registered below.
            callback.onResult(false);

        } else {
            // Attach to an already pending request for the same placement, if any
            if (pendingByKey.containsKey(placementId)) {
                ConcurrentHashMap<PreloadItem, CopyOnWriteArrayList<PreloadItem>> pendingObj = pendingByKey.get(placementId);
                if (pendingObj != null) {
                    // An empty pending map falls through to the unstarted path below, which
                    // registers this request in loadingKeys.
                    if (pendingObj.isEmpty()) {


                    } else {
                        Iterator<PreloadItem> iterator = pendingObj.keySet().iterator();
                        if (iterator.hasNext()) {
                            // Only the first key is used; the unstarted request is queued under it
                            // so that the started request's listener cancels it later.
                            PreloadItem attachItem = iterator.next();
                            CopyOnWriteArrayList<PreloadItem> waitList = pendingObj.get(attachItem);
                            if (waitList == null) {
                                waitList = new CopyOnWriteArrayList<PreloadItem>();
                                pendingObj.put(attachItem, waitList);
                            }
                            waitList.add(item);
                            callback.onResult(true);
                            return;
                        }
                    }
                }
            }

            // These listeners only free the placement in loadingKeys; unlike those on the started
            // path, they cancel nothing.
            item.request.addListener(new PreloadCallback(request) {

                @Override
                public void onAdLoaded() {

                    PreloadManager.this.loadingKeys.remove(placementId);
                }

                @Override
                public void onAdFailed(String error) {

                    PreloadManager.this.loadingKeys.remove(placementId);
                }
            });

            loadingKeys.add(placementId);
            callback.onResult(false);

        }
    }

    /**
     * Returns the wait list of the first key that has one, or null for a null placement, a missing
     * entry or an empty map; the caller iterates the live CopyOnWriteArrayList, whose iterator
     * works on a snapshot and tolerates concurrent appends.
     */
    private List<PreloadItem> findWaiters(NativeAdManager wait) {
        List<PreloadItem> retList;
        final String waitPlacementId = wait.getPlacementId();
        if (waitPlacementId == null) {
            return null;
        }

        if (pendingByKey.containsKey(waitPlacementId)) {
            ConcurrentHashMap<PreloadItem, CopyOnWriteArrayList<PreloadItem>> pendingObj = pendingByKey.get(waitPlacementId);
            if (pendingObj != null) {
                if (pendingObj.isEmpty()) {
                    return null;
                } else {
                    for (PreloadItem attachItem : pendingObj.keySet()) {
                        retList = pendingObj.get(attachItem);
                        if (retList != null) {
                            return retList;
                        }
                    }
                }
            }
        }

        return null;

    }

    public void load(final NativeAdManager request, final ResultCallback9<Boolean> callback) {
        // The single-thread executor runs preload calls one at a time, and the callback runs on
        // that worker thread rather than on the caller's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                preload(request, callback);
            }
        });
    }
}
