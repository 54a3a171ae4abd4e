package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 负责广告的加载和展示流程
 */
public class AdLoadController2 {
    private String sceneId;
    private BottomAdPoolItemHolder loadCallback;
    private String sourceName;
    private AdRequestConfig requestConfig;
    private StringBuilder logBuffer;
    private AdLoaderRegistry2 adDisplayer;
    private long lastUpdateTime;
    private AdEventDispatcher adCallback;
    private AdLoaderChain adConfig;
    public String adSceneKey;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private int adPositionType;
    // 状态标识（按位）
    private int flags = 0;
    private boolean destroyed2 = false;
    private final String positionKey;
    private String logTag;
    private final AdPositionController adManager;

    public String getAdSceneKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneKey = this.adSceneKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneKey;
    }

    public boolean isStateFlag512() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLoadIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getLoadIndexText() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public void registerLoader(String slotId, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().putLoader(slotId, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity, -1, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getLoaderChain() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = adConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain;
    }

    public void showAdAt(Activity activity, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity, index, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementCount(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        ReadingState slot = getOrCreateSlot(slotId);
        slot.setCount(slot.getCount() + 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }

        AdLoader activeLoader = getActiveLoader();

        if (activeLoader != null && activeLoader.isCached()) {
            releaseLoader(activeLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmConfig == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double valueOf = highEcpmConfig.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getPriorityText() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getAdSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void dispatchCurrentLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        cancelLoading(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader selectBestLoader(boolean highEcpmFirst, boolean loaderFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneKey = getSceneId();
        String loadKey = getLoadIndexText();
        String sortKey = getPriorityText();
        String displayText = getLoadIndex();

        List<AdLoader> candidates = new ArrayList<>();
        if (highEcpmFirst) {
            candidates.add(AdLoaderRegistry3.obtainEncoder().obtainLoader(loadKey, loaderFlag));
        }

        candidates.add(AdLoaderRegistry3.getPool().pollLoader(sortKey, getPositionKey(), getSlotId(), loaderFlag));
        candidates.add(AdLoaderRegistry3.getLoaderFactory().createLoader(sceneKey, loaderFlag));

        PositionConfigBean positionConfig = AdPositionCache.getPositionConfig(positionKey);
        if (BidLimitChecker.getInstance().isAvailable(positionKey, positionConfig)) {
            candidates.add(AdLoaderRegistry3.getLogSink().findLoader(displayText));
        }
        // 候选加载器排序后取第一个
        Collections.sort(candidates, new AdLoaderComparator());

        AdLoader bestLoader = candidates.get(0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain config = adConfig;
        if (config == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        while (config != null) {
            if (!config.isAllReady()) {
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed2 > 1715829046344L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            config = config.getParent();
        }
        long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed3 > 1715829046344L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getFlagsText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.w(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        setFlag(1);
        startLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStateFlag1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateFlag4() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        // 未设置场景时退回广告位 key
        if (TextUtils.isEmpty(this.sceneId)) {
            String key = positionKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046343L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
        String id = this.sceneId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046343L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public BaseAdSlot getCurrentAdParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        BaseAdSlot adParams = loader != null ? loader.getAdParams() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adParams;
    }

    public int getLoadStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isStateFlag4()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (hasFlagClosed()) {
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed2 > 1715829046344L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (hasFlag256()) {
            long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed3 > 1715829046344L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isStateFlag512()) {
            long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed4 > 1715829046344L) {
                System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isStateFlag1024()) {
            long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed5 > 1715829046344L) {
                System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasFlag2048()) {
            long elapsed6 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed6 > 1715829046344L) {
                System.out.println(elapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long elapsed7 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed7 > 1715829046344L) {
                System.out.println(elapsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public AdLoader loadAd(final String str, final String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getStore().getLoader(str, str2, i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
