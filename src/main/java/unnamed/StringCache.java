/*
 * A TimedHolder specialised to String values; its constructors only forward a timeout and an
 * optional initial value.
 */
package unnamed;

public class StringCache extends TimedHolder<String> {

    public static final int NO_TIMEOUT = 0;

    public StringCache() {
    }

    public StringCache(int timeoutMillis) {
        super(timeoutMillis);
    }

    public StringCache(int timeoutMillis, String value) {
        super(timeoutMillis, value);
    }
}
