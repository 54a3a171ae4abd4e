/*
 * Wraps an AdLoader with the SystemClock.elapsedRealtime moment it was cached, and stamps that
 * same moment onto the loader so it can be rebuilt later from the loader alone. compareWith orders
 * entries for sorting: entries of the same bidding kind go by eCPM, entries of nonzero level go by
 * level and then priority, and the rest go by eCPM. isExpired measures the age against a limit in
 * minutes. For an expired level-0 loader it asks the loader's controller to tryAddLoader, and on
 * success it checks the age again against the loader's own TTL. shouldLoad uses this check on a
 * loader's stored cache time.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 一条缓存的广告，记录加载时间，用于排序以及判断缓存是否过期。
 */
public class CachedAd implements Comparable {
    public final AdLoader loader;
    /**
     * Milliseconds on the elapsedRealtime clock, so wall-clock changes don't affect it.
     * getRemainingTime and isExpired subtract it from that same clock.
     */
    private final long loadTime;
    private boolean shown;

    private final String logTag;

    private CachedAd(final AdLoader loader, final long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Writing the time back to the loader is what lets shouldLoad later rebuild an equivalent
        // entry through createAt.
        this.loader.setCacheTime(loadTime);
        this.shown = false;

        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    public boolean getShown() {
        return shown;
    }

    public void setShown(boolean state) {
        shown = state;
    }

    public long getLoadTime() {
        return loadTime;
    }

    /**
     * True only for a non-null loader at level 0. Such loaders may get the alternate expiry limit
     * and the tryAddLoader path in isExpired, and compareWith orders them by eCPM instead of
     * level.
     */
    private boolean isInvalid(AdLoader loader) {

        return loader != null && loader.getLevel() == 0;
    }

    /**
     * Worked example: a TTL of 30 minutes gives 1,800,000 ms, and a load 1,200,000 ms ago leaves
     * 600,000. Once the age passes the TTL, the result stays at 0 rather than going negative.
     */
    public long getRemainingTime() {
        long current = SystemClock.elapsedRealtime();
        long elapsed = current - loadTime;
        long totalValid = loader.getTtl() * 60L * 1000L;
        return Math.max(0, totalValid - elapsed);
    }

    /**
     * A negative result sorts this entry first. The result is 0 only for the same loader instance
     * or for equal hash codes, since every tie ends in a hash-code comparison. The first matching
     * tier decides: a shared bidding kind, then both entries at nonzero level, then the eCPM
     * fallback.
     */
    public int compareWith(final CachedAd other) {
        AdLoader thisLoader = this.loader;
        AdLoader thatLoader = other.loader;
        if (thisLoader == thatLoader) {
            return 0;
        } else if ((thisLoader.isBidding() && thatLoader.isBidding())
                || (thisLoader.isPriceBidding() && thatLoader.isPriceBidding())
                || (thisLoader.isServerBidding() && thatLoader.isServerBidding())) {
            // Higher eCPM comes first, for example 12.0 against 8.0 gives -1.
            if (thisLoader.getEcpm() > thatLoader.getEcpm()) {
                return -1;
            } else if (thisLoader.getEcpm() < thatLoader.getEcpm()) {
                return 1;
            } else {
                // With equal eCPM, the smaller load time, meaning the older entry, sorts first.
                return this.loadTime != other.getLoadTime() ? Long.compare(this.loadTime, other.getLoadTime()) : Integer.compare(thisLoader.hashCode(), thatLoader.hashCode());
            }
        } else if (!isInvalid(thisLoader) && !isInvalid(thatLoader)) {
            // Lower level first, for example level 1 against level 2 gives -1; priority breaks
            // ties the same way.
            if (thisLoader.getLevel() < thatLoader.getLevel()) {
                return -1;
            } else if (thisLoader.getLevel() > thatLoader.getLevel()) {
                return 1;
            } else if (thisLoader.getPriority() < thatLoader.getPriority()) {
                return -1;
            } else if (thisLoader.getPriority() > thatLoader.getPriority()) {
                return 1;
            } else {
                return Integer.compare(thisLoader.hashCode(), thatLoader.hashCode());
            }
        } else {
            return thisLoader.getEcpm() > thatLoader.getEcpm() ? -1 : thisLoader.getEcpm() < thatLoader.getEcpm() ? 1 : Integer.compare(thisLoader.hashCode(), thatLoader.hashCode());
        }
    }

    @Override
    public int compareTo(Object other) {
        // Any argument that isn't a CachedAd throws ClassCastException.
        return compareWith((CachedAd) other);
    }

    public static CachedAd create(final AdLoader loader) {
        return createAt(loader, SystemClock.elapsedRealtime());
    }

    public static CachedAd createAt(final AdLoader loader, final long time) {
        return new CachedAd(loader, time);
    }

    /**
     * False for a null loader or one never stamped, whose cache time is 0. Otherwise the entry is
     * rebuilt at the stamped time and tested, so this carries isExpired's side effects, including
     * a possible tryAddLoader call.
     */
    public static boolean shouldLoad(AdLoader loader) {
        return !(loader == null || loader.getCacheTime() == 0)
                && createAt(loader, loader.getCacheTime()).isExpired();
    }

    public boolean isExpired() {

        final boolean invalid = isInvalid(loader);
        // Only level-0 loaders with shouldSkipLoad enabled use the source info's bidCacheTime,
        // falling back to the TTL when there is no source info; all other loaders use the TTL.
        final int validMinutes =  (invalid && AdConfigManager.getInstance().shouldSkipLoad())
                ? (AdPositionCache.getSourceInfo() != null ? AdPositionCache.getSourceInfo().bidCacheTime : loader.getTtl())
                : loader.getTtl();
        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;
        // Uses >=, so with 5 minutes an age of exactly 300,000 ms already counts as expired.
        boolean expired = elapsedTime >= TimeUnit.MINUTES.toMillis(validMinutes);
        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalid
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime / 1000
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + validMinutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoadController2 highController = loader.getController();
        // Only expired level-0 entries are offered to the controller; any other entry keeps the
        // result computed above.
        if (expired && invalid) {
            boolean lowLoaderValid;
            // In both branches lowLoaderValid ends up as tryAddLoader on the loader's controller,
            // or false when there is none; the branches differ only in their log line.
            if (highController == null
                    || highController.isLoading()
                    || highController.hasStateFlagOne()
                    || highController.hasFlagPending()
                    || highController.hasFlag64()
                    || highController.hasFlag128()
                    || highController.isStateFlag1024()) {

                lowLoaderValid = loader.getController() != null
                        && loader.getController().tryAddLoader(loader);
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowLoaderValid);
            } else {
                AdLoadController2 lowController = loader.getController() != null
                        ? loader.getController()
                        : loader.getController();
                lowLoaderValid = (lowController != null && lowController.tryAddLoader(loader));
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowLoaderValid);
            }

            if (lowLoaderValid) {
                // 可以顶替时，按加载器自身的有效分钟数重新判断是否过期。
                int maxExpiredTime = loader.getTtl();
                // Worked example: with bidCacheTime 5, a TTL of 30 and an age of 10 minutes, the
                // entry first counts as expired. After the loader is accepted, the check against
                // the TTL turns that to false.
                expired = elapsedTime >= TimeUnit.MINUTES.toMillis(maxExpiredTime);
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxExpiredTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
            } else {
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + validMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (expired) {
                DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + validMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This value already reflects the recheck when the loader was accepted.
        return expired;
    }

    @Override
    public String toString() {
        // When the loader has no controller, an empty string takes the place of the position key.
        return new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append('}')
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getController() == null ? "" : loader.getController().getPositionKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
    }
}
