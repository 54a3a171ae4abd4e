package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdSource extends AbstractAdPosition {
    public FullScreenAdSource(ConnectionInfo adContainerBase, PositionConfigBean positionConfigBean) {
        super(adContainerBase, positionConfigBean);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContainerBase.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{});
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
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        boolean was_timeout = false;
        AdLoader primaryLoader = pickLoader(true);
        if (primaryLoader != null) {
            if ((primaryLoader.isFailed() || primaryLoader.isExpired() || primaryLoader.isBidding()) && (primaryLoader.isShown() || CachedAd.shouldLoad(primaryLoader))) {
                // 当前加载器不可用时换用下一个加载器并重新判断
                AdLoader nextLoader = pickNextLoader(primaryLoader.isBidding());
                if (nextLoader != null) {
                    DebugLog3.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId(), logFile);
                    loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(primaryLoader);
                    promoteLoader(nextLoader);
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
        int hasNextPosition = this.nextPosition != null ? 1 : 0;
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
        boolean nextResult = this.nextPosition.canLoad();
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
        AdWaterfall.showAd(this, activity, showMode);
        long endTime = System.currentTimeMillis();
        was_timeout = endTime - startTime > 1715829046277L;
        if (was_timeout) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
