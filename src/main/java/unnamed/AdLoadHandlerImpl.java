/*
 * Reacts to a finished ad load by forwarding the loader's eCPM, converted to a decimal by the
 * RevenueTracker singleton, to a message callback as text. Only loaders whose ad type is 5 produce
 * a message; a null loader or any other type returns without calling anything.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandlerImpl implements AdLoaderListener2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setMessageCallback(MessageCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046359L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046359L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 6;
    }

    @Override
    public void loadAd(AdLoader loader, MessageCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715829046359L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The literal 5 equals AdCodes2.AdTypeCodes.TYPE_5; every other type skips the tracker
        // entirely.
        if (loader.getAdType() == 5) {
            // The id is read before the lambda is registered, so the lambda logs the id as it was
            // at this point.
            String hashCode = loader.getLoaderId();
            RevenueTracker.getInstance().withDecimal(loader.getEcpm(), decimal -> {
                long innerStart = System.currentTimeMillis();
                DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + hashCode);
                DebugLog3.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // For type-5 loaders the callback must be non-null, because it is dereferenced
                // here whenever the tracker delivers the decimal; the message is the decimal's
                // toString() text.
                callback.onMessage(decimal.toString());
                long innerEnd = System.currentTimeMillis() - innerStart;
                if (innerEnd > 1715829046359L) System.out.println(innerEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715829046359L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
