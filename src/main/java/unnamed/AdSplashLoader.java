/*
 * Subclass of AbstractAdPosition in which canLoad and tryLoad answer false, shouldRetry answers
 * true and displayAd takes no action. Loaders enter through appendLoader, which drops any loader
 * that is not ready, and through showLoader, which files the loader under sourceName before
 * handing it to the superclass. The tag built in the constructor prefixes every log line this
 * class writes.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSplashLoader extends AbstractAdPosition {


    public AdSplashLoader(ConnectionInfo index, PositionConfigBean positionConfigBean) {
        super(index, positionConfigBean);
        // Reads position and placement right after super returns, so the tag holds whatever the
        // superclass constructor assigned to them, joined with the connection label.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + index.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldRetry() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean tryLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void displayAd(Activity activity, int adsPosition) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not ready is only logged and never reaches super.appendLoader.
        if (!adLoader.isReady()) {
            DebugLog3.logDebug(tag, tag + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046277L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Logs the autoRefill flag under the tag before the loader is placed.
        DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
        // With no parent the loader is only stored; with a parent it is detached (passing false),
        // stored under sourceName and added again, in that order.
        if (parent == null) {
            storeLoader(sourceName, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            storeLoader(sourceName, adLoader);
            addLoader(adLoader);
        }
        // Runs in both branches, after the loader has been stored under sourceName.
        super.showLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
