/*
 * Groups constants in nested interfaces: one config key, seven URL keys and three load-state
 * codes.
 */
package unnamed;

public interface AppKeys {

    interface ConfigKeys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface UrlKeys {
        /**
         * Interface fields are implicitly public static final, so these decode calls run once,
         * when UrlKeys is first initialized.
         */
        String URL_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL_KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LoadState {
        /**
         * Zero means no result yet, distinct from success (1) and failure (2).
         */
        int STATE_NONE = 0;
        int STATE_SUCCESS = 1;
        int STATE_FAILED = 2;
    }
}
