/*
 * Holds one AdConfig3 and reports whether its request-frequency config is present and enabled.
 */
package unnamed;

/**
 * AdConfig3 配置的持有者
 */
public class SessionHolder {

    private final AdConfig3 session;

    public SessionHolder(AdConfig3 session) {
        this.session = session;
    }

    public boolean isValid() {
        long start = System.currentTimeMillis();
        // False when the session or its adReqFreqConfig is null or enabled is false; getSession
        // runs up to three times.
        boolean isValid = getSession() != null && getSession().adReqFreqConfig != null && getSession().adReqFreqConfig.enabled;
        long time = System.currentTimeMillis() - start;
        // Elapsed time is compared with a fixed threshold; only above it is the time printed with
        // a decoded suffix.
        if (time > 1715829046360L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    public AdConfig3 getSession() {
        long start = System.currentTimeMillis();
        AdConfig3 result = session;
        long time = System.currentTimeMillis() - start;
        if (time > 1715829046360L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
}
