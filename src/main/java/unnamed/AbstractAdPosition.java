package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractAdPosition extends AbstractAdCacheLoader {

    public final String positionKey2 =
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
    public ConnectionInfo host;

    public PositionConfigBean positionConfig;

    public AbstractAdPosition(ConnectionInfo h, PositionConfigBean cfg) {
        super(h, cfg);
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        host = h;
        adEventHandler.setPositionKey(positionKey);
        adFetcher = new PositionAdLoader(this, cfg, host, shouldRetry());
    }

    @Override
    public String getLogTag() {
        long __startMs = System.currentTimeMillis();
        String __result = positionKey2;
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1715829046265L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __result;
    }

    @Override
    public void getAdContext() {
        long __startMs = System.currentTimeMillis();
        super.getAdContext();
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1715829046265L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasCachedAds() {
        long __startMs = System.currentTimeMillis();
        boolean __result = positionConfig == null || positionConfig.isEmpty();
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1715829046265L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __result;
    }

    public void setPositionConfig(PositionConfigBean cfg) {
        long __startMs = System.currentTimeMillis();
        positionConfig = cfg;
        adFetcher.setPositionConfig(cfg);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1715829046265L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimeout(long cfg) {
        long __startMs = System.currentTimeMillis();
        setTimestamp(cfg);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1715829046265L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
