package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdScheduler extends AdLoaderChain implements Observer {
    public static final int MSG_LOAD_AD = 1;
    public static final int STATE_NONE = -1;
    private static final int MAX_LOAD_COUNT = 25;
    public AdLoaderChain parentController;
    public AbstractAdChain currentSource;
    public AdLoader currentLoader;
    public boolean isRequesting;
    public boolean fallbackEnabled2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long s = System.currentTimeMillis();

            if (msg.what == MSG_LOAD_AD) {
                AdLoader adLoader = (AdLoader) msg.obj;
                // 标记该 loader 已投递
                getLoaderStates(AbstractAdScheduler.this).put(adLoader, Boolean.TRUE);
                DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

            }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046258L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    private Controller config2;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestScore = -1.0;
    private AdLoader lastLoader;
    private boolean isDisplaying;
    public boolean isBiddingMode;
    public AbstractAdScheduler(ConnectionInfo info) {
        super(info);
    }
    public boolean fallbackEnabled;
    public boolean preloadEnabled;
    private boolean adShown;
    private AdLoader pendingLoader;
    private boolean finished2 = false;
    public boolean exhausted = false;

    /**
     * 选择最佳的广告加载器，基于eCPM和加载状态。
     */
    private AdLoader selectBestLoader() {
        long s = System.currentTimeMillis();

        AdLoader currentLoader = headLoader;
        AdLoader bestLoader = null;

        if (currentLoader == null) {
        long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }


        while (currentLoader != null) {
            if (isLoaderReady2(currentLoader)) {
                // 没有 eCPM 的加载器不参与比较
                if (currentLoader.ecpm != null && (bestLoader == null || currentLoader.ecpm > bestLoader.ecpm)) {
                    bestLoader = currentLoader;
                }
            }

            currentLoader = currentLoader.getNextLoader();
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bestLoader;

    }

    /**
     * 检查是否所有加载器都已结束且均未成功。
     */
    private boolean canLoadNext() {
        long s = System.currentTimeMillis();

        AdLoader currentLoader = headLoader;
        while (currentLoader != null) {
            if (!(currentLoader.isLoaded() && currentLoader.isAdAvailable() && currentLoader.isNotExpired())) {
                if (currentLoader.loadFinished && !currentLoader.loadSucceeded) {
                    currentLoader = currentLoader.getNextLoader();
                } else {
                    long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            } else {
                long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;

    }

    /**
     * 通知用户广告已加载。
     */
    private void notifyAdLoaded() {
        long s = System.currentTimeMillis();

        AdLoader firstLoader = getFirstLoader();

        if (config != null) {
            if (firstLoader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdSource().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPrice());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isEnabled());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
            }
        }
        String ecpm = firstLoader != null ? firstLoader.getPositionId() : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

        // 通知用户广告已加载
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void scheduleLoadMessage(AdLoader currentLoader) {
        long s = System.currentTimeMillis();

        Message msg = Message.obtain(loadHandler, MSG_LOAD_AD, currentLoader);
        loadHandler.sendMessageDelayed(msg, timestamp);
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyLoadFinished() {
        long s = System.currentTimeMillis();

        AdLoader firstLoader = getFirstLoader();
        if (config != null) {
            if (firstLoader != null) {
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdSource().getSourceName());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPrice());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdType());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.isEnabled());
                config.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());
            }
        }
        String ecpm = firstLoader != null ? firstLoader.getPositionId() : "";
        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

        // 通知用户广告已加载
        if (dispatcher != null) {
            dispatcher.onAdLoaded();
        }
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始广告加载的核心方法。
     */
    private void startLoading(AdLoader bestLoader) {
        long s = System.currentTimeMillis();

        isRequesting = true;

        DebugLog3.logInfoWithFile(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);

        // 触发加载逻辑
        onLoaderReady(bestLoader);
        
            long e = System.currentTimeMillis() - s;
            if (e > 1715829046259L)System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
