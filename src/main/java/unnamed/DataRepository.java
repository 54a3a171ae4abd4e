/*
 * Process-wide repository that turns GlobalConfigFetcher responses into AdConfig3 results for a
 * two-way callback. loadData hands success straight through, while loadParsedData first parses the
 * raw JSON response with fastjson; both reduce errors to their message string. Each public method
 * times its own work and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DataRepository {

    private static volatile DataRepository instance;
    private static final String EMPTY = "";

    private final GlobalConfigFetcher api;

    /**
     * Keeps only the application context, so the singleton never holds an Activity passed in by
     * the caller.
     */
    private DataRepository(Context context) {
        Context appContext = context.getApplicationContext();
        this.api = new GlobalConfigFetcher(appContext);
    }

    /**
     * The context matters only on the first successful call; later calls return the existing
     * instance and ignore their argument.
     */
    public static DataRepository getInstance(Context context) {

        long t1 = System.currentTimeMillis();

        try {
            if (instance == null) {
                synchronized (DataRepository.class) {
                    if (instance == null) {
                        instance = new DataRepository(context);
                    }
                }
            }
        } catch (Throwable e) {
            // On failure the elapsed time is still checked and printed before the original
            // Throwable is rethrown unchanged.
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715829046132L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046132L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void loadData(ResultCallback7<AdConfig3> callback) {

        long t1 = System.currentTimeMillis();
        // The outer timing covers only the requestGlobalConfig call itself; callback work is timed
        // separately inside the error lambda.
        api.requestGlobalConfig(
                callback::onSuccess,
                error -> {
                    long start = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long t2 = System.currentTimeMillis();
                    if (t2 - start > 1715829046132L) {
                        System.out.println(t2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046132L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadParsedData(ResultCallback7<AdConfig3> callback) {

        long t1 = System.currentTimeMillis();
        api.requestGlobalConfigJson(
                response -> {
                    long start = System.currentTimeMillis();
                    // The response is turned into a string and re-parsed as AdConfig3; a parse
                    // exception leaves this lambda instead of reaching callback.onError.
                    callback.onSuccess(JSON.parseObject(response.toString(), AdConfig3.class));
                    long t2 = System.currentTimeMillis();
                    if (t2 - start > 1715829046132L) {
                        System.out.println(t2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long start = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long t2 = System.currentTimeMillis();
                    if (t2 - start > 1715829046132L) {
                        System.out.println(t2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046132L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
