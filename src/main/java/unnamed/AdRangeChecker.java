/*
 * Decides whether a price is high enough by running two tests against stored AdStatistics. The
 * first VideoAdInfo range whose bounds contain the reward-video finish count is checked, and a
 * price at or above that range's ecpm passes. If that fails, the last recentTimes stored ecpms are
 * averaged, scaled by beyondPercent and a decoded factor, and the price is compared with the
 * result. Parse failures in either test are swallowed and count as not passing.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AdRangeChecker {
    private static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * price must parse as a BigDecimal; a null or malformed price throws inside the try blocks,
     * which makes both tests fail quietly instead of throwing.
     */
    public static boolean shouldShow(List<VideoAdInfo> mVideoAdInfoList, UserStats mUserConfig, String price) {
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

            if(mVideoAdInfoList != null) {
                mVideoAdInfoList.toString();
            }

            if(mUserConfig != null) {
                mUserConfig.toString();
            }

        }
        // With no statistics loaded, neither test runs and the method falls through to false.
        AdStatistics adStatistics = ConfigStore.loadConfig();
        if(adStatistics != null) {
            String msg = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adStatistics.toString();
            if(mVideoAdInfoList != null) {
                long rewardVideoFinishCount = adStatistics.rewardVideoFinishCount;
                Iterator<VideoAdInfo> it = mVideoAdInfoList.iterator();
                while (it.hasNext()) {
                    VideoAdInfo videoAdInfo = it.next();
                    // Both bounds are inclusive: for start 5 and end 10, finish counts 5 through
                    // 10 match.
                    if (videoAdInfo.videoStartTime <= rewardVideoFinishCount && rewardVideoFinishCount <= videoAdInfo.videoEndTime) {
                        if(DebugFlags.isDebugEnabled()) {
                            String msg1 = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + videoAdInfo.toString();
                        }
                        // A parse failure here still reaches the break, so later ranges are never
                        // tried.
                        try {
                            BigDecimal bigDecimalPrice = new BigDecimal(price);
                            BigDecimal bigDecimalRangePrice = new BigDecimal(videoAdInfo.ecpm);
                            // compareTo ignores scale, so a price of "12.5" against an ecpm of
                            // "12.50" counts as equal and passes.
                            if (bigDecimalPrice.compareTo(bigDecimalRangePrice) >= 0) {
                                if(DebugFlags.isDebugEnabled()) {
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    );

                                }
                                return true;
                            }

                        } catch (Exception e) {

                        }
                        // only the first matching range is checked
                        break;
                    }
                }
            }

            if(DebugFlags.isDebugEnabled()) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );

            }

            // The history test runs only when the range test did not return true and both user
            // stats and stored ecpms exist.
            if(mUserConfig != null && adStatistics.lastRewardVideoEcpms != null) {

                // The stored ecpms are held as one delimited string and split on a decoded
                // separator.
                List<String> priceList = Arrays.asList(adStatistics.lastRewardVideoEcpms.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )));

                int targetCount = mUserConfig.recentTimes;
                if (DebugFlags.isDebugEnabled()) {
                    String msg1 = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + priceList.size();
                }
                    // When fewer entries are stored than recentTimes asks for, the history test is
                    // skipped.
                    if (priceList.size() >= targetCount) {
                        if(DebugFlags.isDebugEnabled()) {
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            );

                        }
                        int historyEcpmsSize = priceList.size();
                        List<String> validPriceList = priceList;
                        // Keeps the newest entries: with 5 stored and recentTimes 3, subList(2, 5)
                        // keeps the last three.
                        if (historyEcpmsSize > targetCount) {
                            validPriceList = priceList.subList(historyEcpmsSize - targetCount, priceList.size());
                        }
                        try {
                            // A recentTimes of 0 leaves an empty window, so the division below
                            // throws inside this try and the test fails.
                            BigDecimal totalEcpms = new BigDecimal(0);
                            for (String price1 : validPriceList) {
                                totalEcpms = totalEcpms.add(new BigDecimal(price1));
                            }

                            // DECIMAL64 rounds to 16 digits, so a non-terminating quotient such as
                            // 10/3 does not throw.
                            BigDecimal avgEcpm = totalEcpms.divide(new BigDecimal(validPriceList.size()), MathContext.DECIMAL64);
                            // Threshold = average × beyondPercent × decoded factor f; for example,
                            // an average of 10 and a beyondPercent of 120 give 1200·f.
                            BigDecimal targetEcpm = new BigDecimal(mUserConfig.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            )));
                            avgEcpm = avgEcpm.multiply(targetEcpm);
                            if (DebugFlags.isDebugEnabled()) {
                                String msg1 = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + avgEcpm.toString();
                            }

                            BigDecimal bigDecimalRangePrice = new BigDecimal(price);
                            // The price passes when it is at or above the scaled average.
                            if (bigDecimalRangePrice.compareTo(avgEcpm) >= 0) {
                                if(DebugFlags.isDebugEnabled()) {
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    );

                                }
                                return true;
                            }

                        } catch (Exception e) {

                        }

                    }
            }
        }
        if(DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

        }
        // Reached with no statistics, or when neither test passed.
        return false;
    }

}
