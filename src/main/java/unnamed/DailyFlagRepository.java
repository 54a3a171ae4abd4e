/*
 * Caches one boolean flag per UTC calendar day. fetch answers from the cached value when it was
 * loaded today; otherwise it requests JSON through JsonRequestTask and passes the reply to
 * handleResponse, which stores the value, the load time and the loaded mark before calling back.
 * fetch, handleResponse and reset share the three fields, so reset forces the next fetch to go to
 * the network. A failed request reports false to the callback and leaves the cache as it was.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyFlagRepository implements FlagFetcher {

    /**
     * Set to true only in handleResponse. Together with loadedAtMillis and cachedValue it marks a
     * usable cache entry.
     */
    private boolean loaded = false;
    /**
     * Wall-clock milliseconds of the last parsed response, where 0 means nothing has been loaded.
     */
    private long loadedAtMillis = 0;
    private Boolean cachedValue;

    @Override
    public void reset(Context context) {
        long startMillis = System.currentTimeMillis();
        // Clearing all three fields makes the cache test in fetch fail, so the next fetch sends a
        // new request.
        loaded = false;
        loadedAtMillis = 0;
        cachedValue = null;
        // Device info is sent on every reset, whatever the cache state was.
        DeviceReportHelper.sendDeviceInfo();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046743L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void fetch(SuccessCallback<Boolean> callback) {
        long startMillis = System.currentTimeMillis();
        // The cached value is used only when all four cache conditions hold and a callback exists.
        // With a null callback the request is still sent, which refreshes the cache.
        if (loaded && cachedValue != null && loadedAtMillis > 0 && isSameDay(loadedAtMillis) && callback != null) {
            callback.onSuccess(cachedValue);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1715829046743L)
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The reply goes to handleResponse and an error goes to the second lambda. Either may run
        // after this method has returned.
        new JsonRequestTask(AppBootstrap.getApplication())
                .requestJson(
                        json -> handleResponse(callback, json),
                        error -> {
                            long errorStartMillis = System.currentTimeMillis();
                            // An error reports false but does not set loaded, so the next fetch
                            // tries the network again.
                            if (callback != null) callback.onSuccess(false);
                            long errorElapsedMillis = System.currentTimeMillis() - errorStartMillis;
                            if (errorElapsedMillis > 1715829046743L)
                                System.out.println(errorElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                );
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046743L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Compares the calendar days (UTC) of now and the saved time
    private boolean isSameDay(long savedMillis) {
        long startMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Subtracting the remainder modulo 86400000 ms gives the start of each UTC day. For
        // example, 90000000 and 86500000 both reduce to 86400000, so they count as the same day.
        boolean result = (now - (now % 86400000L)) == (savedMillis - (savedMillis % 86400000L));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046743L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void handleResponse(SuccessCallback<Boolean> callback, JSONObject json) {
        long startMillis = System.currentTimeMillis();
        // The result is true only when the key is present and optBoolean reads it as true. A
        // missing key yields false.
        boolean result = json.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        loaded = true;
        // The load time is taken after parsing, so the same-day test in fetch is measured from
        // this moment.
        loadedAtMillis = System.currentTimeMillis();
        cachedValue = result;
        if (callback != null) callback.onSuccess(result);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1715829046743L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
