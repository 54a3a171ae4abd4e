/*
 * Decides whether a full-screen ad position can load, and hands showing off to AdWaterfall.
 * canLoad examines the loader from pollLoader(true). If that loader is failed, expired or bidding,
 * and is also shown or approved by CachedAd.shouldLoad, it swaps in a replacement from
 * takeDefaultLoader and checks again. With no loader at all, it defers to the parent position.
 * Retries are switched off.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdSource extends AbstractAdPosition {
    public FullScreenAdSource(ConnectionInfo adContainerBase, PositionConfigBean positionConfigBean) {
        super(adContainerBase, positionConfigBean);
        // tag joins placement, the container label and position with decoded pieces, and it
        // prefixes the log line written when canLoad swaps loaders.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContainerBase.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.position + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldRetry() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout;
        long endTime = System.currentTimeMillis();
        was_timeout = endTime - startTime > 1715829046277L;
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this position never asks for a retry.
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        AdLoader primaryLoader = pollLoader(true);
        if (primaryLoader != null) {
            // A loader is replaced only when both groups hold: it is failed, expired or bidding,
            // and it has been shown or CachedAd.shouldLoad approves it. For example, an expired
            // loader that was not shown and for which shouldLoad returns false fails the second
            // group, so canLoad returns true with that loader.
            if ((primaryLoader.isFailed() || primaryLoader.isExpired() || primaryLoader.isBidding()) && (primaryLoader.isShown() || CachedAd.shouldLoad(primaryLoader))) {
                // 当前加载器不可用时换用下一个加载器并重新判断
                AdLoader nextLoader = takeDefaultLoader(primaryLoader.isBidding());
                if (nextLoader != null) {
                    DebugLog3.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId(), autoRefill);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(primaryLoader);
                    addLoader(nextLoader);
                    boolean result = canLoad();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1715829046277L) {
                        was_timeout = true;
                    }
                    if (was_timeout) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715829046277L) {
                    was_timeout = true;
                }
                if (was_timeout) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With no replacement available, the result is false and the parent position is
                // not consulted.
                return false;
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715829046277L) {
                was_timeout = true;
            }
            if (was_timeout) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no loader here, the answer comes from the parent position, or is false when there
        // is no parent.
        int hasNextPosition = this.parent != null ? 1 : 0;
        if (hasNextPosition == 0) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715829046277L) {
                was_timeout = true;
            }
            if (was_timeout) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean nextResult = this.parent.canLoad();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829046277L) {
            was_timeout = true;
        }
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextResult;
    }

    @Override
    public void displayAd(Activity activity, int showMode) {
        long startTime = System.currentTimeMillis();
        boolean was_timeout;
        // Showing is delegated entirely, with this position, the activity and showMode passed
        // unchanged.
        AdWaterfall.showAd(this, activity, showMode);
        long endTime = System.currentTimeMillis();
        was_timeout = endTime - startTime > 1715829046277L;
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
