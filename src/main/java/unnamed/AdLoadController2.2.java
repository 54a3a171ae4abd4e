package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_BIT_4 = 4;
    // 广告位Id。
    private final String positionKey;
    // 广告管理器。
    private final AdPositionController adManager;
    // 是否销毁。
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private final String appKey;
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private ViewStateHolder adRequest;
    // 状态管理标志。
    private int flags = 0;
    private long createdAt;
    // 广告加载链。
    private AdLoaderChain adConfig;
    // 广告事件回复。
    private AdEventDispatcher adCallback;
    // 上下文。
    private Context context;
    // 数据持有。
    private ValueHolder config;
    // 前缀日志。
    private String logTag;
    private long loadStartTime;
    private final Map<String, ReadingState> loaderHolders = new ConcurrentHashMap<>();
    private AdLoaderRegistry2 adDisplayer;
    private boolean enabled;

    /**
     * 加载广告流程。
     */
    private void startLoad(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(this);
        info.setDescription(this.positionKey);
        info.setListener(this.adCallback);
        info.setContext(this.context);
        info.setEndpoint(this.adRequest);
        info.setLabel(bean.getStgId());
        info.setSize(bean.getAdPositionType());
        info.setVersion(loader.getLoadMode() == 0 ? 0 : 1);
        info.setTag(loader.getLoadTag());
        this.adConfig = ChainedAdLoader2.create(info, loader);
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getSource().getSourceType());
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getLoadMode());
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getLoadInfo());
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        this.appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getStatus());
        this.adManager.setAutoStrategy(bean);
        this.adConfig.getAdContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位情景id
     */
    public static String getAdSlotId(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = controller.positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 显示广告内容物。
     *
     * @param controller     {@link AdLoadController2}
     * @param adPositionBean {@link PositionConfigBean}
     * @param adLoader       {@link AdLoader}
     * @param sceneId        info
     */
    public static void showAdFor(AdLoadController2 controller, PositionConfigBean adPositionBean, AdLoader adLoader, String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showAd(adPositionBean, adLoader, sceneId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除标记。
     */
    private void clearFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告。
     *
     * @param sceneId        广告情景
     * @param adPositionBean {@link PositionConfigBean} 广告位配置
     */
    private void requestAd(String sceneId, PositionConfigBean adPositionBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // 如果广告适配类为空, 并且不需要自动竞价则无需加载了
        if (adPositionBean.getAdConfig() == null && !adPositionBean.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046343L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.adConfig != null) {
            if (AppBootstrap.isFeatureOn()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isPreloaded() && !this.enabled) {
                    DebugLog3.logError(this.logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    DebugLog3.logError(this.logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
            this.enabled = false;
            this.adConfig.release();
        }
        long sinceLoadStart = SystemClock.uptimeMillis() - this.loadStartTime;
        boolean bidMode = hasFlagFailed() || hasFlagClosed() || hasFlagShown() || hasFlag64() || isStateFlag1024();
        AdChainBuilder.LoadParams params = new AdChainBuilder.LoadParams();
        params.tag = sceneId;
        params.sceneId = this.appKey;
        params.bidMode = bidMode;
        params.context = this.context;
        params.session = this;
        params.positionConfig = adPositionBean;
        params.listener = this.config;
        params.requestTime = sinceLoadStart;
        this.adConfig = AdChainBuilder.buildChain(params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告控制器。
     */
    private void release() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(this.logTag, this + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        this.destroyed.set(true);
        // 释放广告回复。
        if (this.adCallback != null) {
            this.adCallback.setDelegate(null);
        }
        // 释放加载器
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null) {
            if (!AdLoaderCache.getInstance().canStartLoad(this)) {
                DebugLog3.logDebug(this.logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            // 如果是预加载广告那么需要销毁。
            else if (activeLoader.isPreloaded()) {
                DebugLog3.logDebug(this.logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})+activeLoader);
                releaseLoader(activeLoader);
            }
        }
        this.context = null;
        this.adRequest = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有指定标记的flag值。
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (this.flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 尝试开启广告异步流程处理。
     */
    private void postCleanup() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor5.execute(this::handleLoadResult);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logMessage(AdLoadController2 controller, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.handleMessage(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
