/*
 * A TimedHolder of an untyped loaded ad, built from a channel timeout in milliseconds and
 * optionally the ad itself; the constants give states 0, 1 and 2 the names idle, active and done.
 */
package unnamed;

public class AdResult extends TimedHolder<Object> {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DONE = 2;

    public AdResult(int channelTimeoutMs) {
        super(channelTimeoutMs);
    }

    public AdResult(int channelTimeoutMs, Object loadedAd) {
        super(channelTimeoutMs, loadedAd);
    }
}
