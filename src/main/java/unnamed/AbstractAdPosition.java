/*
 * Ad position that extends the cache loader by giving the inherited event handler a position key
 * and by creating a PositionAdLoader as its fetcher. The constructor's body runs after super
 * returns, so adEventHandler and adUnitId are already set by the base constructor when they are
 * used here. setPositionConfig keeps its own reference to the config and also passes it to the
 * fetcher, and hasCachedAds reads that reference.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractAdPosition extends AbstractAdCacheLoader {

    /**
     * Java runs field initializers after the super constructor returns and before the rest of this
     * constructor, so this concatenates adUnitId as the base constructor left it. getLogTag
     * returns this value unchanged.
     */
    public final String positionKey2 =
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
    public ConnectionInfo host;

    /**
     * Stays null after construction, because the constructor hands cfg only to super and to the
     * loader. It is set only when setPositionConfig is called.
     */
    public PositionConfigBean positionConfig;

    public AbstractAdPosition(ConnectionInfo h, PositionConfigBean cfg) {
        super(h, cfg);
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        host = h;
        adEventHandler.setPositionKey(positionKey);
        // shouldRetry() is called once, here, and its result is passed to the loader at
        // construction.
        adFetcher = new PositionAdLoader(this, cfg, host, shouldRetry());
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String result = positionKey2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046265L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void getAdContext() {
        long start = System.currentTimeMillis();
        super.getAdContext();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046265L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasCachedAds() {
        long start = System.currentTimeMillis();
        // Yields true when no config has been set through setPositionConfig yet, or when the set
        // config reports empty.
        boolean result = positionConfig == null || positionConfig.isEmpty();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046265L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPositionConfig(PositionConfigBean cfg) {
        long start = System.currentTimeMillis();
        positionConfig = cfg;
        // The same object goes to the fetcher, so both sides keep referring to one config after
        // this call.
        adFetcher.setPositionConfig(cfg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046265L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimeout(long cfg) {
        long start = System.currentTimeMillis();
        // Delegates to the inherited setTimestamp with the value unchanged.
        setTimestamp(cfg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829046265L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
