/*
 * Base for a bidding ad loader that is handed its bid price instead of fetching an ad itself.
 * initialize stores the placement, price and report URLs and signals a completed load at once,
 * while finishLoading signals failure and releases resources. When the auction settles,
 * onWinnerLoaded or onHigherLoaderFound runs. Only while bidding, it records the outcome, turns an
 * eCPM into an integer cent price, hands that to the subclass's reportWinResult or
 * reportLoseResult, and reports to AdInfoReporter when the matching URL is set. Both price rules
 * add margins read from AdConfigManager.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractCascadeAdLoader extends AdLoader {

    public String placementId;
    public Double bidPrice;
    public String lossReportUrl;
    public String reportUrl;
    /**
     * Set in onHigherLoaderFound before computeFallbackPrice reads it; while null, the fallback
     * caps against this loader's own eCPM.
     */
    public AdLoader higherLoader;
    public AdLoader nextLoader;
    /**
     * Cents passed on a loss, produced by computeFallbackPrice.
     */
    public int reportPrice;
    /**
     * Cents passed on a win, produced by priceToCents from the winner's eCPM.
     */
    public int winPrice;
    public AdLoader winnerLoader;
    /**
     * Written true after a loss and false after a win; nothing shown here reads it.
     */
    @Deprecated
    public boolean downgraded;

    public AbstractCascadeAdLoader(Context context, BaseAdSlot adSource, PositionConfigBean.PositionConfigItem item,
            AdEventListener3 listener, ViewStateHolder params, String positionId) {
        super(context, adSource, item, listener, params, positionId);
    }

    /**
     * Converts a price in currency units to whole cents after adding the configured max ratio.
     */
    public int priceToCents(double price) {
        long currentTimeMillis = System.currentTimeMillis();

        BigDecimal maxRatio = AdConfigManager.getInstance().getMaxRatio();
        // BigDecimal.valueOf goes through the double's decimal text, so 1.237 plus a ratio of 0.05
        // is exactly 1.287, truncated by DOWN to 1.28, then 128.
        int cents = BigDecimal.valueOf(price)
                .add(maxRatio)
                .setScale(2, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100L))
                .intValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cents;
    }

    // Price reported on a loss: a little below the own eCPM, capped by the winner's eCPM plus the configured margin.
    public int computeFallbackPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal minRatio = AdConfigManager.getInstance().getMinRatio();
        // Random whole number from 1 to 5, because floor of a value in [1, 6) drops the fraction.
        double priceReduction = Math.floor(Math.random() * 5.0 + 1.0);
        double higherLoaderECPM;
        // With no higher loader known, the cap uses this loader's own eCPM plus the min ratio, so
        // the reduced own price nearly always wins the min.
        if (higherLoader != null) {
            higherLoaderECPM = higherLoader.getEcpm();
        } else {
            higherLoaderECPM = getEcpm();
        }

        // Takes the smaller of own eCPM minus 1 to 5 cents and the capped price, scales to cents
        // with intValue truncating, and floors at 0. Own 3.00, higher 2.50 and ratio 0.10 give
        // min(about 2.95, 2.6), so 260.
        int price = Math.max(
                0,
                BigDecimal.valueOf(
                        Math.min(
                                getEcpm() - priceReduction * 0.01,
                                higherLoaderECPM + minRatio.doubleValue()
                        )
                ).multiply(BigDecimal.valueOf(100L)).intValue()
        );

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return price;
    }

    public abstract void reportWinResult();

    public abstract void reportLoseResult();

    @Override
    public void onWinnerLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's handling runs before any bidding state is changed here.
        super.onWinnerLoaded(adLoader);
        if (isBidding()) {
            downgraded = false;
            setBidResult(8);
            setRivalResult(4);
            winnerLoader = adLoader;
            // winPrice must be set before reportWinResult, which is expected to send it.
            winPrice = priceToCents(adLoader.getEcpm());
            DebugLog3.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            DebugLog3.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            reportWinResult();
            DebugLog3.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + winPrice
            );
            // The event is skipped whenever the config asks loads to be skipped.
            if (!AdConfigManager.getInstance().shouldSkipLoad()) {
                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // false marks a win; the report is sent only when a win URL was supplied to
            // initialize.
            if (!TextUtils.isEmpty(reportUrl)) {
                AdInfoReporter.reportBidResult(adStatistic, false, winPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always available; there is no state check.
     */
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Always allows loading; the ad is never fetched by this class.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public void onHigherLoaderFound(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's handling runs first, as in onWinnerLoaded.
        super.onHigherLoaderFound(adLoader);
        if (isBidding()) {
            downgraded = true;
            setBidResult(4);
            setRivalResult(8);
            // Must precede computeFallbackPrice, which caps against this loader's eCPM.
            higherLoader = adLoader;
            reportPrice = computeFallbackPrice();
            DebugLog3.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // reportPrice is already computed, so the subclass can send it.
            reportLoseResult();
            DebugLog3.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + reportPrice
            );
            // true marks a loss; sent only when a loss URL was supplied.
            if (!TextUtils.isEmpty(lossReportUrl)) {
                AdInfoReporter.reportBidResult(adStatistic, true, reportPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void releaseResources();

    /**
     * Note the parameter order: the win URL comes before the loss URL. The bid is kept both in the
     * field and through setBidPrice.
     */
    public void initialize(String placementId, Double bidPrice, String reportUrl, String lossReportUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.placementId = placementId;
        this.bidPrice = bidPrice;
        this.lossReportUrl = lossReportUrl;
        this.reportUrl = reportUrl;
        setBidPrice(bidPrice);
        markLoadStart();
        // Uptime rather than wall-clock time, so the start mark is unaffected by clock changes.
        adStatistic.setStartTime(SystemClock.uptimeMillis());
        DebugLog3.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
        );
        // The load counts as finished as soon as the price is recorded, so callers see success
        // right away.
        notifyLoaded();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends this loader as failed with no error object, then lets the subclass free what it holds.
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        notifyLoadFailed(null);
        // Runs after the failure is signalled, so listeners are notified before resources go away.
        releaseResources();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
