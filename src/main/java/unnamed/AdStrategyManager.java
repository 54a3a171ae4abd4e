/*
 * Fetches ad strategy data and hands it to callers as Document objects, using a network client, a
 * download cache and a shared data store. The proto request is the only path that records a load
 * status (idle, success, failed) and releases the listeners queued while no result had arrived.
 * Listeners added after a result get it at once instead of being queued. The file and JSON paths
 * put draft sections first, then append the sections the data store resolves through its own
 * callback, and only then report the Document.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 策略管理器（单例）。
 */
public class AdStrategyManager {

    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final boolean DEBUG = false;

    /**
     * Built over the application object from AppBootstrap; its proto, file and JSON requests each
     * report back through lambdas that route into this class.
     */
    private final StrategyApi requestClient;
    private final DownloadCache fileManager;
    private final AdStrategyManager2 dataStore;

    /**
     * Holds listeners that arrived while status was idle; every access synchronizes on the list
     * itself, and notifyListeners empties it so each queued listener is told at most once.
     */
    private final List<ResultCallback9<Boolean>> pendingCallbacks = new ArrayList<>();

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    /**
     * Starts idle; any proto success sets success, but an error sets failed only from idle, so a
     * later error never replaces an earlier success while a later success does replace a failure.
     */
    private int status = STATUS_IDLE;

    /**
     * 获取单例。
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdStrategyManager result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * dataStore is assigned and given this manager as listener before fileManager is built,
     * because the DownloadCache constructor receives the dataStore reference and would get null if
     * the order were swapped.
     */
    public AdStrategyManager() {
        requestClient = new StrategyApi(AppBootstrap.getApplication());
        dataStore = AdStrategyManager2.getInstance();
        dataStore.setListener(this);
        fileManager = new DownloadCache(dataStore);
    }

    /**
     * 从网络获取策略；返回 {@link Document}。
     */
    public void requestStrategy(final ResultCallback7<Document> callback) {
        long startTime = System.currentTimeMillis();
        requestClient.requestStrategyProto(
                response -> onStrategySuccess(callback, response),
                error -> onStrategyError(callback, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 加载指定文件。
     */
    public void loadFile(String appId, String dpName, ResultCallback7<String> callback) {
        long startTime = System.currentTimeMillis();
        fileManager.fetch(appId, dpName, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 保存文件（缓存）。
     */
    public void saveFile(String appId, String dpName) {
        long startTime = System.currentTimeMillis();
        fileManager.refreshIfStale(appId, dpName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 从网络获取策略（file）。
     */
    public void requestFileStrategy(final RequestCallbacks.SuccessCallback<Document> callback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        requestClient.requestStrategyFile(response -> this.handleFileResponse(callback, response), errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 加载文件，成功后通知数据存储。
     */
    public void loadFileThenRequest(final String appId, final String dpName) {
        long startTime = System.currentTimeMillis();
        fileManager.fetch(appId, dpName, new ResultCallback7<String>() {
            @Override
            public void onSuccess(String path) {
                long startTimeInner = System.currentTimeMillis();
                // Reaches the outer instance's dataStore through the static accessor; this is the
                // same object as the dataStore field.
                AdStrategyManager.getDataStore(AdStrategyManager.this).onStrategyDownloaded(appId, dpName);
                long elapsed = System.currentTimeMillis() - startTimeInner;
                if (elapsed > 1715829046129L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            @Override
            public void onError(String error) {
                long startTimeInner = System.currentTimeMillis();
                // ignore
                long elapsed = System.currentTimeMillis() - startTimeInner;
                if (elapsed > 1715829046129L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 从网络获取策略（JSON）。
     */
    public void requestJsonStrategy(final RequestCallbacks.SuccessCallback<Document> callback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        requestClient.requestStrategy(response -> this.handleJsonResponse(callback, response), errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * status is set before the caller's callback runs, so isReady is already true inside it and an
     * addListener made there is answered immediately rather than queued.
     */
    private void onStrategySuccess(ResultCallback7<Document> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        status = STATUS_SUCCESS;
        callback.onSuccess(AdStrategyConverter.parseResponse(response));
        notifyListeners(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The caller's callback gets only the Volley error message; queued listeners are then released
     * with false.
     */
    private void onStrategyError(ResultCallback7<Document> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onError(error.getMessage());
        if (status == STATUS_IDLE) {
            status = STATUS_FAILED;
        }
        notifyListeners(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Drafts are cached one by one in the data store and copied into the result list first; the
     * data store then loads the remaining sections and calls back, possibly after this method
     * returns.
     */
    private void handleFileResponse(RequestCallbacks.SuccessCallback<Document> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        final Document document = AdStrategyConverter.parseResponse(response);
        final ArrayList<Document.Section> list = new ArrayList<>();
        final ArrayList<Document.Section> drafts = document.getDrafts();
        list.addAll(drafts);
        for (Document.Section section : drafts) {
            dataStore.cacheGroup(section);
        }
        dataStore.loadGroups(document.getSections(), sections -> {
            long startTimeInner = System.currentTimeMillis();
            list.addAll(sections);
            // The Document's sections are replaced by the merged list, drafts first; for example 2
            // drafts plus 3 loaded sections give 5 sections in that order.
            document.setSections(list);
            if (callback != null) {
                callback.onSuccess(document);
            }
            long elapsed = System.currentTimeMillis() - startTimeInner;
            if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The list is attached to the Document before it is filled, so sections appended later in the
     * parseGroups callback appear in the same Document that is reported.
     */
    private void handleJsonResponse(RequestCallbacks.SuccessCallback<Document> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        final Document document = new Document();
        final ArrayList<Document.Section> list = new ArrayList<>();
        document.setSections(list);
        // One response array is parsed with fastjson into draft Section objects; a second array is
        // handed unparsed to the data store's parseGroups.
        List<Document.Section> drafts = JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{},new byte[]{})).toString(), Document.Section.class);
        list.addAll(drafts);
        JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{},new byte[]{}));
        dataStore.parseGroups(array, sections -> {
            long startTimeInner = System.currentTimeMillis();
            list.addAll(sections);
            if (callback != null) {
                callback.onSuccess(document);
            }
            long elapsed = System.currentTimeMillis() - startTimeInner;
            if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Each queued callback is passed to TaskExecutor5.execute with the same value rather than
     * called inline, and the list is cleared under the same lock, so listeners added afterwards
     * are not hit by this result.
     */
    private void notifyListeners(boolean value) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            for (ResultCallback9<Boolean> callback : pendingCallbacks) {
                TaskExecutor5.execute(() -> {
                    long startTimeInner = System.currentTimeMillis();
                    callback.onResult(value);
                    long elapsed = System.currentTimeMillis() - startTimeInner;
                    if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                });
            }
            pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 添加待处理监听器。
     */
    public void addListener(ResultCallback9<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (status == STATUS_IDLE) {
            synchronized (pendingCallbacks) {
                DebugLog3.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(status == STATUS_SUCCESS);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 移除待处理监听器。
     */
    public void removeListener(ResultCallback9<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 是否已加载。
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = status != STATUS_IDLE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * 获取数据存储。
     */
    public static AdStrategyManager2 getDataStore(AdStrategyManager manager) {
        long startTime = System.currentTimeMillis();
        AdStrategyManager2 result = manager.dataStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static final class SingletonHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {}

        public static AdStrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdStrategyManager result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046129L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }
    }
}
