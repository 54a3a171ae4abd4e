package unnamed;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BATCH_SIZE = 8;
    private static final int CACHE_CAPACITY = 256;
    private static final int CACHE_SIZE_KB = 1024;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_4 = 4;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_FAILED = 2;
    private static final int LARGE_BUFFER_LIMIT = 512;
    private static final int XLARGE_BUFFER_SIZE = 2048;
    private boolean autoRetry;
    private final String appKey;
    private final AtomicBoolean cancelled;
    private final String positionKey;
    private AdEventDispatcher adCallback;
    private AdLoadListenerHolder adDisplayer;
    private PositionConfigCallback adLoadListener;
    private String adPositionKey;
    private AdLoaderChain adConfig;
    private PositionConfig requestConfig;
    private String adPositionTypeName;
    private int adPositionType;
    private ValueHolder config;
    private ViewStateHolder adRequest;
    private boolean enabled;
    private BottomAdPoolItemHolder loadCallback;
    private AdLoader cachedLoader = null;
    private boolean enabled2;
    private boolean destroyed2 = false;
    private List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private Context context;
    private long createdAt;
    private long lastUpdateTime;
    private long lastRequestTime;
    private int flags = 0;
    private AdLoader currentLoader;
    private final AdPositionController adManager;
    private final Map<String, ReadingState> loaderHolders = new ConcurrentHashMap<>();
    private StringBuilder logBuffer;
    private String adSceneKey;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private long loadStartTime;
    private final Handler mainHandler;
    public volatile boolean loadActive;
    public String sourceName;
    private String logTag;
    public static long DEFAULT_TIMEOUT_MS = 5000L;

    public AdLoadController2(Context context, @NonNull ValueHolder config) {
        this(context, config, null, null);
    }

    private void cancelTimeout() {
        long j = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        cancelled.compareAndSet(true, false);
        autoRetry = true;
        // 耗时检查，阈值远大于任何实际耗时
        long j4 = System.currentTimeMillis() - j;
        if (j4 > 1715829046344L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAdTimed(AdLoadController2 adLoadController2, String adPositionId, PositionConfigBean adConfig) {
        long j2 = System.currentTimeMillis();
        adLoadController2.requestAd(adPositionId, adConfig);
        long j5 = System.currentTimeMillis() - j2;
        if (j5 > 1715829046345L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectBestLoader() {
        long j = System.currentTimeMillis();
        AdLoader[] list = AdLoaderManager.selectLoaderCandidates(this.positionKey, this, null, true, false);
        AdLoader adLoader;
        if (list != null && list.length > 0) {
            adLoader = list[0];
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.IlI1I11I() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.lill1() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.i1Il1II1() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.llIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.lIiI11()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.IIl11li() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.ii1iIIIiI1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
        }
        String sourceName = getAdSourceName();
        AdLoader adLoader1;
        AdLoader adLoader2;
        if (sourceName != null) {
            adLoader2 = loadAd(sourceName, adSceneKey, 0);
            if (adLoader2 != null) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.IlI1I11I()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.lill1()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.i1Il1II1()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.llIl()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.lIiI11()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.IIl11li()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader2.ii1iIIIiI1()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
            }
            adLoader1 = loadAd(sourceName, adSceneKey, 1);
            if (adLoader1 != null) {
                DebugLog3.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.IlI1I11I()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.lill1()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.i1Il1II1()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.llIl()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.lIiI11()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.IIl11li()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader1.ii1iIIIiI1()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSceneKey);
            }
        } else {
            adLoader1 = null;
            adLoader2 = null;
        }
        // 三个候选中取 lIiI11() 较高者，相等时优先 loadAd 返回的源
        if (adLoader1 == null || adLoader2 != null && adLoader2.lIiI11() > adLoader1.lIiI11()) {
            adLoader1 = adLoader2;
        }
        if (adLoader1 != null && (adLoader == null || !(adLoader.lIiI11() > adLoader1.lIiI11()))) {
            adLoader = adLoader1;
        }
        long j8 = System.currentTimeMillis() - j;
        if (j8 > 1715829046344L) {
            System.out.println(j8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    private void unregisterFromManager() {
        long j3 = System.currentTimeMillis();
        cancelled.compareAndSet(true, false);
        if (!autoRetry) {
            AdLoaderCache.getInstance().failWaiters(this);
        }
        long j6 = System.currentTimeMillis() - j3;
        if (j6 > 1715829046344L) {
            System.out.println(j6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastRequestTime(AdLoadController2 adLoadController2) {
        long j1 = System.currentTimeMillis();
        long j6 = adLoadController2.createdAt;
        long j5 = System.currentTimeMillis() - j1;
        if (j5 > 1715829046345L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j6;
    }

    public static AdEventDispatcher getAdPool(AdLoadController2 adLoadController2) {
        long j2 = System.currentTimeMillis();
        AdEventDispatcher adListener = adLoadController2.adCallback;
        long j6 = System.currentTimeMillis() - j2;
        if (j6 > 1715829046345L) {
            System.out.println(j6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    private void dispatchRequest(IndexedValue adLoadResult) {
        long j2 = System.currentTimeMillis();
        adManager.onLoadResult(this, getActiveLoader(), adLoadResult);
        long j5 = System.currentTimeMillis() - j2;
        if (j5 > 1715829046344L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setReady(AdLoadController2 adLoadController2, boolean b) {
        long j1 = System.currentTimeMillis();
        adLoadController2.autoRetry = b;
        long j2 = System.currentTimeMillis() - j1;
        if (j2 > 1715829046345L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static boolean isReady(AdLoadController2 adLoadController2) {
        long j = System.currentTimeMillis();
        boolean autoRetry = adLoadController2.autoRetry;
        long j4 = System.currentTimeMillis() - j;
        if (j4 > 1715829046345L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoRetry;
    }

    public static AdPositionController getRequestDispatcher(AdLoadController2 adLoadController2) {
        long j = System.currentTimeMillis();
        AdPositionController requestDispatcher = adLoadController2.adManager;
        long j5 = System.currentTimeMillis() - j;
        if (j5 > 1715829046344L) {
            System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestDispatcher;
    }

    public static ViewStateHolder getAdSettings(AdLoadController2 adLoadController2) {
        long j = System.currentTimeMillis();
        ViewStateHolder adSettings = adLoadController2.adRequest;
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1715829046345L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSettings;
    }

    public static String setRequestId(AdLoadController2 adLoadController2, String s) {
        long j2 = System.currentTimeMillis();
        adLoadController2.adPositionTypeName = s;
        long j4 = System.currentTimeMillis() - j2;
        if (j4 > 1715829046344L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private void reportLoadEvent(PositionConfigBean adPosition, int sum) {
        long j1 = System.currentTimeMillis();
        TrackedRecord event = new TrackedRecord();
        ViewStateHolder adRequest = this.adRequest;
        if (adRequest != null) {
            event.setToken(adRequest.getToken());
            event.setPositionKey(this.positionKey);
            event.setPayload(this.adRequest.getToken());
            event.setExtras(this.adRequest.getExtras());
        }
        if (adPosition == null) {
            adPosition = AdPositionCache.getPositionConfig(this.positionKey);
        }
        if (adPosition != null) {
            event.setPrefix(adPosition.getCpAdPosId());
            event.setVAdPosId(adPosition.getVAdPosId());
            event.setVadPosName(adPosition.getVadPosName());
            event.setAdPosName(adPosition.getAdPosName());
            event.setAdPositionType(adPosition.getAdPositionType());
            event.setAdPositionTypeName(adPosition.getAdPositionTypeName());
            event.setEventType(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            event.setCount(String.valueOf(sum));
            event.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.setStgId(adPosition.getStgId());
            event.setStgName(adPosition.getStgName());
            event.setBody(adPosition.getCrowdId());
            event.setModuleId(adPosition.getModuleId());
            event.setModuleName(adPosition.getModuleName());
            event.setLimit(adPosition.getEcpmLimit());
            event.setSceneKey(this.adSceneKey);
        }
        EventReporter2.reportCustom(event, getBidConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j4 = System.currentTimeMillis() - j1;
        if (j4 > 1715829046344L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
