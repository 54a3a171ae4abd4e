/*
 * Ad scheduler that screens ad loaders by price, using whichever mode ConfigChecker reports. The
 * constructor builds a log tag from the placement, the connection label, the position and a mode
 * label. storeLoader and notifyListener pass a loader on to the superclass unless it is loaded or
 * cached and its eCPM fails the price check. In that case they only log a warning and stop.
 * switchLoader releases the current loader and then either drops it or stores and re-adds it,
 * based on the same check. tryLoad and canLoad return false, and displayAd only times itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdStrategy extends AbstractAdScheduler {
    /**
     * The modes are tested in order: single, eCPM, waterfall, floor. The first one that matches
     * sets the label; if none matches, the label stays empty. Floor mode is the only one that also
     * replaces the tag prefix.
     */
    public BiddingAdStrategy(ConnectionInfo connectionInfo) {
        super(connectionInfo);
        String startbaby = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label = "";
        if (ConfigChecker.isSingleMode()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigChecker.isEcpmMode()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigChecker.isWaterfallMode()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigChecker.isFloorMode()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            startbaby = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Every log call in this class uses this tag as its prefix; placement and position are not
        // declared in this class.
        tag = startbaby + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + connectionInfo.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true when the loader should be rejected. In eCPM mode the test is inclusive, so with
     * threshold 5.0 a price of 5.0 is rejected. A null threshold becomes 0, which rejects only
     * prices of 0 or less. In floor mode the test is strict, so with floor 5.0 a price of 5.0 is
     * kept. A null floor never rejects. In any other mode the result is false.
     */
    private boolean isEcpmBelowFloor(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        double price = ad.getEcpm();
        DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

        if (ConfigChecker.isEcpmMode()) {
            double threshold = 0;
            // getEcpmThreshold is called twice; the null test comes first so that unboxing cannot
            // throw.
            if (ConfigChecker.getEcpmThreshold() != null) {
                threshold =  ConfigChecker.getEcpmThreshold();
            }
            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            boolean result = (price <= threshold);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (ConfigChecker.isFloorMode()) {
            Double floorPrice = ConfigChecker.getFloorPrice();
            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
             // The null test runs first, so price is never compared against a null floor, which
             // would throw on unboxing.
             boolean result = (floorPrice != null && price < floorPrice);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
             return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Null-safe: a null loader counts as not ready, so callers skip the price check for it and go
     * straight to the superclass.
     */
    private boolean isLoaderReady3(AdLoader targetAd) {
        long startTime = System.currentTimeMillis();
        boolean result = targetAd != null && (targetAd.isLoaded() || targetAd.isCached());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void switchLoader(AdLoader currentAd, AdLoader nextAd) {
        long startTime = System.currentTimeMillis();
        if (currentAd != null) {
            double currentEcpm = currentAd.getEcpm();
            DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (isEcpmBelowFloor(currentAd)) {
                if (ConfigChecker.isEcpmMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (ConfigChecker.isFloorMode()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog3.logInfo(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A loader that fails the price check is released and not stored, so it is gone
                // from this scheduler.
                releaseLoader(currentAd);
            } else {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // The passing loader is released before being stored again. storeLoader here
                // dispatches to this class's override, so the loader goes through the readiness
                // and price checks a second time before reaching the superclass.
                releaseLoader(currentAd);
                storeLoader(sourceName, currentAd);
                addLoader(currentAd);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady3(adLoader)) {
            if (isEcpmBelowFloor(adLoader)) {
                DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // This point is reached for loaders that are not ready or that pass the price check.
        super.storeLoader(key, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyListener(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logDebug(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady3(adLoader)) {
            if (isEcpmBelowFloor(adLoader)) {
                DebugLog3.logWarn(key, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        super.notifyListener(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void displayAd(Activity activity, int sceneId) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
