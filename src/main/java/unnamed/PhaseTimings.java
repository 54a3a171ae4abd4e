/*
 * Records named points in a load pipeline as SystemClock.elapsedRealtime milliseconds and derives
 * durations and gaps by subtracting pairs of them. Each setter stamps the current clock into one
 * field, except setNetStamp, which stores a caller-supplied value. Each duration getter subtracts
 * two stamps and clamps negatives to zero, so a stamp that was never set, or was set out of order,
 * yields 0 rather than a negative time. Every method wraps its body in a System.currentTimeMillis
 * measurement and prints that elapsed time with a decoded suffix only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.os.SystemClock;

public class PhaseTimings {
    /**
     * Every stamp starts at 0, meaning unset. Set stamps hold elapsedRealtime milliseconds, which
     * keep counting through deep sleep and ignore wall-clock changes.
     */
    private long queueStart;
    private long parseStart;
    private long parseEnd;
    private long fetchStart;
    private long fetchEnd;
    private long decodeStart;
    private long decodeEnd;
    private long renderMark;
    private long netStamp;
    private long cacheStamp;
    private long resultStamp;
    private long displayStamp;
    private long uploadStart;
    private long uploadEnd;
    private long renderStart;
    private long dispatchStart;
    private long loadStamp;
    private long finishStart;
    private long renderEnd;

    /**
     * Subtracts dispatchStart from renderStart, so setDispatchStart must run before setRenderStart
     * for a nonzero result; for example, 2000 and 2120 give 120.
     */
    public long getDispatchDuration() {
        // Wall-clock timing of this method's own body, kept separate from the monotonic stamps;
        // the print runs only above the threshold constant.
        long _startTime = System.currentTimeMillis();
        long res = Math.max(0, renderStart - dispatchStart);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setQueueStart() {
        long _startTime = System.currentTimeMillis();
        // Stamps the start of the queue phase; getQueueDuration measures from here to parseStart.
        queueStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getNetStamp() {
        long _startTime = System.currentTimeMillis();
        // Returned unchanged. Unlike the other stamps, it comes from setNetStamp's argument rather
        // than the clock, so its units are whatever the caller used.
        long res = netStamp;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setFetchEnd() {
        long _startTime = System.currentTimeMillis();
        // Pairs with setDecodeStart in getDecodeGap, which subtracts decodeStart from this value.
        fetchEnd = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers resultStamp and falls back to displayStamp when no result was stamped. For example,
     * resultStamp 0 and displayStamp 7300 return 7300; if neither was set, the result is 0.
     */
    public long getLatestStamp() {
        long _startTime = System.currentTimeMillis();
        if (resultStamp != 0) {
            long _endTime = System.currentTimeMillis() - _startTime;
            if (_endTime > 1715829046696L)
                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return resultStamp;
        }
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return displayStamp;
    }

    public void setRenderMark() {
        long _startTime = System.currentTimeMillis();
        // Start point for getFetchGap, which measures from this mark to fetchStart.
        renderMark = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDecodeStart() {
        long _startTime = System.currentTimeMillis();
        // Subtracted from fetchEnd in getDecodeGap; getDecodeDuration does not use it.
        decodeStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getDecodeDuration() {
        long _startTime = System.currentTimeMillis();
        // Measures from finishStart, not decodeStart, to decodeEnd. For example, finishStart 4000
        // and decodeEnd 4450 give 450; an unset decodeEnd gives 0 after clamping.
        long res = Math.max(0, decodeEnd - finishStart);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public long getUploadDuration() {
        long _startTime = System.currentTimeMillis();
        // Measures from loadStamp to uploadEnd; uploadStart is not used here, only in
        // getUploadGap.
        long res = Math.max(0, uploadEnd - loadStamp);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setFetchStart() {
        long _startTime = System.currentTimeMillis();
        // End point for getFetchGap.
        fetchStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUploadStart() {
        long _startTime = System.currentTimeMillis();
        // Compared with parseEnd in getUploadGap; it is not the base of getUploadDuration.
        uploadStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCacheStamp() {
        long _startTime = System.currentTimeMillis();
        // Base stamp for getLoadDuration, and also exposed directly through getCacheStamp.
        cacheStamp = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getUploadGap() {
        long _startTime = System.currentTimeMillis();
        // Gap between the end of parsing and the start of upload; for example, parseEnd 3000 and
        // uploadStart 3040 give 40.
        long res = Math.max(0, uploadStart - parseEnd);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setResultStamp() {
        long _startTime = System.currentTimeMillis();
        // Once nonzero, getLatestStamp and getLoadDuration prefer this stamp over displayStamp.
        resultStamp = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setFinishStart() {
        long _startTime = System.currentTimeMillis();
        // Start point for getDecodeDuration.
        finishStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setParseStart() {
        long _startTime = System.currentTimeMillis();
        // Read only by getQueueDuration, where it marks the end of the queue phase.
        parseStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNetStamp(long v) {
        long _startTime = System.currentTimeMillis();
        // Stored as given with no clock read, so a caller can record a time taken elsewhere; no
        // duration getter subtracts it.
        netStamp = v;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getQueueDuration() {
        long _startTime = System.currentTimeMillis();
        // For example, queueStart 1000 and parseStart 1250 give 250. If parseStart is still 0, the
        // difference is -1000 and Math.max returns 0.
        long res = Math.max(0, parseStart - queueStart);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setDisplayStamp() {
        long _startTime = System.currentTimeMillis();
        // Fallback stamp used by getLatestStamp and getLoadDuration when resultStamp is unset or
        // not after cacheStamp.
        displayStamp = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCacheStamp() {
        long _startTime = System.currentTimeMillis();
        long res = cacheStamp;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setDispatchStart() {
        long _startTime = System.currentTimeMillis();
        // Start point for getDispatchDuration.
        dispatchStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDecodeEnd() {
        long _startTime = System.currentTimeMillis();
        // End point for getDecodeDuration.
        decodeEnd = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUploadEnd() {
        long _startTime = System.currentTimeMillis();
        // End point for getUploadDuration.
        uploadEnd = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getDecodeGap() {
        long _startTime = System.currentTimeMillis();
        // Subtracts decodeStart from fetchEnd, so the result is positive only when decoding was
        // stamped as starting before the fetch ended. For example, decodeStart 5000 and fetchEnd
        // 5080 give 80; otherwise the result is clamped to 0.
        long res = Math.max(0, fetchEnd - decodeStart);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public long getLoadDuration() {
        long _startTime = System.currentTimeMillis();
        // First tries resultStamp minus cacheStamp, which is also non-positive while resultStamp
        // is still 0.
        long res = resultStamp - cacheStamp;
        // Falls back to displayStamp. For example, with cacheStamp 5000, resultStamp 0 and
        // displayStamp 5300, the first try gives -5000 and the fallback gives 300.
        if (res <= 0) res = displayStamp - cacheStamp;
        // Clamps in case displayStamp is also unset or earlier than cacheStamp.
        res = Math.max(0, res);
        long _endTime1 = System.currentTimeMillis() - _startTime;
        if (_endTime1 > 1715829046696L)
            System.out.println(_endTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setParseEnd() {
        long _startTime = System.currentTimeMillis();
        // Base of getUploadGap.
        parseEnd = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRenderStart() {
        long _startTime = System.currentTimeMillis();
        // End point for getDispatchDuration.
        renderStart = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getFetchGap() {
        long _startTime = System.currentTimeMillis();
        // For example, renderMark 8000 and fetchStart 8060 give 60; a fetchStart that is unset or
        // earlier clamps to 0.
        long res = Math.max(0, fetchStart - renderMark);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public void setLoadStamp() {
        long _startTime = System.currentTimeMillis();
        // Start point for getUploadDuration.
        loadStamp = SystemClock.elapsedRealtime();
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1715829046696L)
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
