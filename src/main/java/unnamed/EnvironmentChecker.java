/*
 * Answers boolean checks by comparing the app's channel ID from AppBootstrap with the config's
 * primary key, its secondary key, or a decoded fixed value. Each top-level method tests one match.
 * StateChecker combines them: either config key, the secondary key or the fixed value, a constant
 * true, and a numeric range rule. Checks read the channel ID on every call, and nothing is cached.
 */
package unnamed;

/**
 * 渠道号检测工具
 */
public class EnvironmentChecker {

    /**
     * 渠道号是否等于配置中的次要标识
     */
    public static boolean isEnvironmentValid() {
        long start = System.currentTimeMillis();
        boolean b = false;
        // equals is called on the channel ID, so a null channel ID throws NullPointerException,
        // while a null config key just gives false.
        if (AppBootstrap.getChannelId().equals(AppBootstrap.getAppConfig().getSecondaryKey()))
            b = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 渠道号是否等于内置的固定值
     */
    public static boolean isDeviceValid() {
        long start = System.currentTimeMillis();
        boolean b = false;
        if (AppBootstrap.getChannelId().equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            b = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * 渠道号是否等于配置中的主要标识
     */
    public static boolean isSystemValid() {
        long start = System.currentTimeMillis();
        boolean b = false;
        if (AppBootstrap.getChannelId().equals(AppBootstrap.getAppConfig().getPrimaryKey()))
            b = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    public static class StateChecker {
        /**
         * True when the channel ID equals either the primary or the secondary config key; the
         * primary is compared first.
         */
        public static boolean matchesEnvironment() {
            long start = System.currentTimeMillis();
            boolean b = false;

            String channelId = AppBootstrap.getChannelId();
            AdConfig appConfig = AppBootstrap.getAppConfig();
            if (channelId.equals(appConfig.getPrimaryKey()) || channelId.equals(appConfig.getSecondaryKey()))
                b = true;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return b;
        }

        /**
         * True when the channel ID equals the secondary config key or a decoded fixed value.
         */
        public static boolean isSignatureValid() {
            long start = System.currentTimeMillis();
            boolean b = false;

            String channelId = AppBootstrap.getChannelId();
            if (channelId.equals(AppBootstrap.getAppConfig().getSecondaryKey())
                    || channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
                b = true;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return b;
        }

        /**
         * Returns true regardless of channel or config.
         */
        public static boolean isAlwaysValid() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /**
         * 渠道号为 61~72 时返回 false，除非 isEnvironmentValid() 成立
         */
        public static boolean isVersionAllowed() {
            long start = System.currentTimeMillis();
            String channelId = AppBootstrap.getChannelId();
            // Stays 0 when the channel ID is not a plain integer; since 0 is outside 61 to 72,
            // such channels pass.
            int versionCode = 0;

            try {
                versionCode = Integer.parseInt(channelId);
            } catch (Exception e) {

            }

            boolean b = false;

            // A match on the secondary key passes first, even inside the range. For example,
            // channel "65" with a different secondary key gives false, while "60" or "73" gives
            // true.
            if (EnvironmentChecker.isEnvironmentValid())
                b = true;
            else if (61 <= versionCode && versionCode <= 72)
                b = false;
            else
                b = true;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046460L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return b;
        }
    }

}
