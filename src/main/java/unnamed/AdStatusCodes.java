/*
 * Groups integer codes into two nested interfaces whose fields are implicitly public static final
 * compile-time constants. Their values are copied into callers when they compile, so a changed
 * value needs the callers rebuilt. No two values within either group are equal.
 */
package unnamed;

public class AdStatusCodes {
    /**
     * Five-digit error codes, all between 40001 and 45001.
     */
    public interface ErrorCodes {
        int NET_ERROR = 40210;
        int PARAM_ERROR = 40201;
        int SERVER_ERROR = 44001;
        int NO_FILL_ERROR = 40102;
        int NO_NETWORK_ERROR = 40103;
        int TIMEOUT_ERROR = 40304;
        int CONNECT_ERROR = 40303;
        int PARSE_ERROR = 40305;
        int QUOTA_ERROR = 40301;
        int AUTH_ERROR = 40302;
        int INTERNAL_ERROR = 45000;
        int DATA_ERROR = 40306;
        int SERVICE_ERROR = 45001;
        int RESPONSE_ERROR = 40313;
        int UNKNOWN_ERROR = 40001;
    }

    /**
     * Four-digit event codes: 1000 to 1008 for initialization and config, 2001 to 2015 for ad
     * events, 3001 and 3002 for errors, plus the special values 3838, 7777, 8887, 8888 and 9999.
     */
    public interface ResultCodes {
        int BANNER_CLOSED = 2006;
        int INIT_COMPLETE = 1002;
        int INIT_START = 1001;
        int INIT_FAILED = 1003;
        int DEBUG_MODE = 8888;
        int TEST_MODE = 3838;
        int FEED_LOADED = 2004;
        int SPLASH_SHOWN = 2002;
        int SPLASH_ERROR = 3002;
        int SHUTDOWN = 9999;
        int PREINIT = 1000;
        int INTERACTION_LOADED = 2007;
        int PROBE = 8887;
        int TIMEOUT = 7777;
        int REWARD_SHOWN = 2015;
        int BANNER_LOADED = 2003;
        int CONFIG_ERROR = 3001;
        int CONFIG_LOADED = 1008;
        int REWARD_CLOSED = 2014;
        int SPLASH_LOADED = 2001;
        int BANNER_SHOWN = 2005;
    }
}
