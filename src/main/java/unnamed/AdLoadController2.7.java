package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载控制器
 */
public class AdLoadController2 {
    private final Map<String, ReadingState> loaderHolders = new ConcurrentHashMap<>();

    /** 广告事件监听器列表 */
    private List<AdEventListener3> listeners = new CopyOnWriteArrayList<>();

    /** 外部设置的 AdLoader 实例 */
    private AdLoader currentLoader;

    /** 广告请求参数 */
    private ViewStateHolder adRequest;

    /**
     * 为 true 时，缺失或过期的加载器会被重新选择
     */
    private boolean destroyed2 = false;

    private int adPositionType;

    /** AdLoader 执行链 */
    private AdLoaderChain adConfig;

    /**
     * 广告管理器引用
     * 用于广告事件记录
     */
    private final AdPositionController adManager;

    /**
     * 广告位置标识键
     */
    private final String positionKey;

    /**
     * 缓存的 AdLoader 实例
     */
    private AdLoader cachedLoader = null;

    private PositionConfigCallback adLoadListener;

    /**
     * 场景名称
     */
    private String logTag;

    /** 广告配置 */
    private ValueHolder config;

    /** 配置更新时间戳（毫秒） */
    private long lastUpdateTime;

    /**
     * 上下文对象
     */
    private Context context;

    private boolean enabled;

    private boolean enabled2;

    /**
     * 设置高 eCPM 广告位置配置
     *
     * @param config 高 eCPM 配置项
     * @param createdAt 创建时间
     */
    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long lastUpdateTime, long createdAt) {
        long startTime = System.currentTimeMillis();

        // 重置标志位并设置标志 64
        clearFlags();
        setFlag(64);

        // 保存配置
        this.highEcpmConfig = config;
        this.lastUpdateTime = lastUpdateTime;
        this.createdAt = createdAt;

        // 初始化并执行加载
        startLoad();

        // 监控耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 创建时间 */
private long createdAt;

    /** 高 eCPM 配置对象 */
private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    /** 请求配置 */
private AdInfo2 requestConfig;

    /**
     * 获取广告请求参数
     *
     * @return ViewStateHolder 广告请求对象
     */
    public ViewStateHolder getAdRequest() {
        long methodStart = System.currentTimeMillis();
        ViewStateHolder result = adRequest;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告位
     *
     * @param activity Android Activity 上下文
     */
    public void loadAd(Activity activity, ViewStateHolder request) {
        long startTime = System.currentTimeMillis();
        showAd(activity, -1, request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前加载器的信息
     *
     * @return 广告加载器信息，如果无可用加载器则返回 null
     */
    public LoaderInfo getLoaderInfo() {
        long methodStart = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        LoaderInfo result = loader != null ? loader.getLoaderInfo() : null;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前可用的 AdLoader
     *
     * <p>先从执行链获取加载器；若需要且加载器缺失或已过期，则重新选择</p>
     *
     * @return 可用的 AdLoader 实例，如果无可用加载器则返回 null
     */
    public AdLoader getActiveLoader() {
        long methodStart = System.currentTimeMillis();

        // 从执行链获取加载器
        AdLoader currentLoader = adConfig != null ? adConfig.getFirstLoader() : null;

        // 记录加载器信息
        if (currentLoader != null) {
            DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdPlatform() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpmPrice() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getWeight() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoadState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getRequestId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adConfig.getAdUnitId());
        }

        // 加载器缺失或已过期时重新选择
        if (destroyed2 && (currentLoader == null || currentLoader.isExpired())) {
            currentLoader = selectBestLoader();
        }
        AdLoader result = currentLoader;

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前广告的 eCPM 值
     *
     * @return eCPM 值，无请求配置时返回 null
     */
    public Double getEcpm() {
        long methodStart = System.currentTimeMillis();

        if (requestConfig == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1715829046343L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Double result = requestConfig.getWeight();

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag2048() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag256() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag128() {
        long methodStart = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046343L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置请求配置并重新加载
     *
     * @param adInfo2 请求配置
     */
    public void setEcpmSource(AdInfo2 adInfo2) {
        long methodStart = System.currentTimeMillis();

        // 重置标志位并设置标志 4
        clearFlags();
        setFlag(4);

        // 保存配置
        this.requestConfig = adInfo2;

        // 初始化并执行加载
        startLoad();

        // 监控耗时
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加广告事件监听器
     *
     * @param listener 广告事件监听器
     */
    public void addListener(AdEventListener3 listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建 Slot
     *
     * <p>如果 Slot 不存在，则创建新的 Slot 对象，并按广告位配置设置其启用状态。</p>
     *
     * @return 返回对应的 Slot 对象
     */
    public ReadingState getOrCreateSlot(String id) {
        long startTime = System.currentTimeMillis();
        ReadingState result;
        if (loaderHolders.containsKey(id)) {
            result = loaderHolders.get(id);
        } else {
            // 创建新的 Slot
            result = new ReadingState();

            // 设置广告是否开启到 Slot 中
            boolean enabled = AdConfigManager.getInstance().shouldShowAd(positionKey);
            result.setEnabled(enabled);

            loaderHolders.put(id, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取 Slot 的启用状态
     */
    public boolean isSlotReady(String id) {
        long startTime = System.currentTimeMillis();
        ReadingState holder = getOrCreateSlot(id);
        boolean result = holder.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查当前加载器是否就绪
     *
     * @return boolean true 表示有就绪的加载器
     */
    public boolean hasReadyLoader() {
        long methodStart = System.currentTimeMillis();
        boolean result = getActiveLoader() != null && getActiveLoader().isReady();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1715829046344L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置 Slot 的级别
     */
    public void setSlotState(String id, int state) {
        long startTime = System.currentTimeMillis();
        ReadingState holder = getOrCreateSlot(id);
        holder.setLevel(state);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器的记录复制到槽位的记录中
     *
     * @param slotKey 槽位唯一标识
     * @param loader  AdLoader 加载器实例
     */
    public void copyLoaderStateToSlot(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // 获取该槽位对应的本地加载器持有者实例
        ReadingState holder = getOrCreateSlot(slotKey);

        // 获取加载器中存储的记录
        TrackedRecord loaderInfo = loader.getTrackedRecord();

        // 获取槽位中存储的记录
        TrackedRecord expectedInfo = holder.getRange();

        if (expectedInfo != null) {
            expectedInfo.setLegacyId(loaderInfo.getLegacyId());
            expectedInfo.setHint(loaderInfo.getHint());
            expectedInfo.setTag2(loaderInfo.getHeader());
            expectedInfo.setRegion(loaderInfo.getRegion());
            expectedInfo.setWeight(loaderInfo.getWeight());
            expectedInfo.setRatio(loaderInfo.getRatio());
            expectedInfo.setReady(loaderInfo.isReady());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置标志 512 与 32 后重新加载
     */
    public void clearFlagsLow() {
        long methodStart = System.currentTimeMillis();
        clearFlags();
        setFlag(512);
        setFlag(32);

        // 初始化并执行加载
        startLoad();

        // 监控耗时
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void reportAndReset() {
        long methodStart = System.currentTimeMillis();
        if (AppBootstrap.isFeatureOn()) {
            Toast.makeText(context, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), Toast.LENGTH_SHORT).show();
        }
        adManager.logEvent(adRequest != null ? adRequest.getToken() : null);
        // 监控耗时
        long elapsedMs = System.currentTimeMillis() - methodStart;
        if (elapsedMs > 1715829046344L) {
            System.out.println(elapsedMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 获取缓存的 AdLoader 实例
     */
    public AdLoader getCachedLoader() {
        long start = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046344L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public int getPositionType() {
        long start = System.currentTimeMillis();
        int result = adPositionType;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public String getSlotLabel(String id) {
        long start = System.currentTimeMillis();
        String result = getOrCreateSlot(id).getLabel();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046344L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置标志位，设置标志 256 与 2 后重新加载
     */
    public void markFlags256And2() {
        long start = System.currentTimeMillis();
        clearFlags();
        setFlag(256);
        setFlag(2);
        startLoad();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置外部提供的加载器并重新加载
     */
    public void setCurrentLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        clearFlags();
        setFlag(8);
        this.currentLoader = loader;
        startLoad();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag64() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogTag() {
        long start = System.currentTimeMillis();
        String result = logTag;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled2() {
        long start = System.currentTimeMillis();
        boolean result = enabled2;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasFlag8() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将广告响应数据写入槽位记录
     */
    public void applyAdResponse(String id, AdResponse.Data data) {
        long start = System.currentTimeMillis();
        if (data == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1715829046344L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TrackedRecord record = getOrCreateSlot(id).getRange();
        if (record != null) {
            record.setTitle(data.title);
            record.setDescription(data.description);
            record.setIconUrl(data.iconUrl);
            record.setImageUrl(data.imageUrl);
            record.setButtonText(data.buttonText);
            record.setInteractionType(2);
            if (record.getInteractionType() > 0) {
                record.setInteractionType(record.getInteractionType());
            } else {
                record.setInteractionType(2);
            }
            AppDownloadInfo.Data appData = data.appInfo;
            if (appData != null) {
                record.setAppName(appData.getAppName());
                record.setAppDetails(data.appInfo.getDeveloper(), data.appInfo.getVersion());
            }
        }
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046344L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位，设置标志 2 后重新加载
     */
    public void markFlag2() {
        long start = System.currentTimeMillis();
        clearFlags();
        setFlag(2);
        startLoad();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1715829046343L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
