/*
 * Subclass of AbstractApiClient that times the inherited onJsonResult and flush, printing the
 * elapsed time only above a fixed threshold. getApiPath passes a constant key through the
 * inherited encryptDefault, and getIv returns the fixed "stat/" prefix.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonPrefsStore extends AbstractApiClient {

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPrefsStore(Context context) {
        super(context);
    }

    @Override
    public void onJsonResult(JSONObject json) {
        // Wall-clock time measured around the superclass call; the call's own behaviour is
        // unchanged.
        long t = System.currentTimeMillis();
        super.onJsonResult(json);
        long d = System.currentTimeMillis() - t;
        if (d > 1715829045928L)
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush() {
        long t = System.currentTimeMillis();
        super.flush();
        long d = System.currentTimeMillis() - t;
        if (d > 1715829045928L)
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getApiPath() {
        long t = System.currentTimeMillis();
        // Computed on every call; the result is not cached.
        String res = encryptDefault(cacheKey);
        long d = System.currentTimeMillis() - t;
        if (d > 1715829045928L)
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public String getIv() {
        return "stat/";
    }
}
