/*
 * Shares one ad token and one session code across ad loaders whose source position key matches a
 * decoded constant. sessionId is drawn once per tracker. token stays null until bindLoader sees
 * its first matching loader and copies that loader's token. bindLoader and bindLoaderChain then
 * stamp the token and session onto each matching loader. bindLoaderChain walks the chain from its
 * head but never captures a token itself. A matching loader must therefore pass through bindLoader
 * first if the chain is to receive a non-null token.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderTracker {
    private String token = null;
    /**
     * The session code is fixed when the tracker is built and is reused for every loader it binds.
     */
    private int sessionId = DeviceIdUtils.generateRandomCode();

    public LoaderTracker(String str) {
        DebugLog3.logDebug(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
    }

    public void bindLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader only goes through the timing check.
        if (loader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715829046292L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(loader.getAdSource().getPositionKey())) {
                // Only the first matching loader sets the token. Later matches get that same token
                // even if their own differs.
                if (token == null) {
                    token = loader.getAdToken();
                    DebugLog3.logDebug(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getLoaderId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + token);
                }
                loader.token = token;
                // The session is passed as the decimal string of sessionId.
                loader.bindSession(loader.getController(), String.valueOf(sessionId));
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1715829046292L) {
                System.out.println(currentTimeMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void bindLoaderChain(AdLoaderChain adLoaderChain, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog3.logDebug(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + token);
        // A null chain leaves adLoader null, so the loop body never runs.
        AdLoader adLoader = adLoaderChain != null ? adLoaderChain.headLoader : null;
        while (adLoader != null) {
            // Loaders without an ad source yield a null key, which cannot equal the decoded
            // constant, so they are skipped.
            String sourceType = adLoader.getAdSource() != null ? adLoader.getAdSource().getPositionKey() : null;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                adLoader.token = token;
                adLoader.bindSession(adLoader.getController(), String.valueOf(sessionId));
            }
            // The walk ends when getNextLoader returns null.
            adLoader = adLoader.getNextLoader();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715829046292L) {
            System.out.println(currentTimeMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
